/*
 * Shows a grid of ClassifyDetailsVo02 items, one cell per list entry. getView inflates
 * classify_details_grid_adapter only when no recycled cell is passed in, caches its seven child
 * views in a ViewHolder stored as the cell's tag, then fills them from the item at that position.
 * The image goes through the shared ImageLoader singleton, name, price and sales go into text
 * views, and three optional badges are shown or hidden. The adapter keeps the caller's list
 * reference rather than a copy, so the caller owns its contents.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.classifydetail.ClassifyDetailsVo02;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassifyDetailsGridViewAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Shared item source: getCount, getItem and getView all index into it, so any position passed
	 * in must be below its size.
	 */
	private List<ClassifyDetailsVo02> list;
	
	public ClassifyDetailsGridViewAdapter(Context context, List<ClassifyDetailsVo02> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so an item's ID changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no recycled cell. Inflating with a null parent ignores
		// the layout root's layout_ params.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.classify_details_grid_adapter, null);
			viewHolder.classify_details_grid_adapter_left_icon = (ImageView) convertView.findViewById(R.id.classify_details_grid_adapter_left_icon);
			viewHolder.classify_details_grid_adapter_first_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_first_text);
			viewHolder.classify_details_grid_adapter_second_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_second_text);
			viewHolder.classify_details_grid_adapter_third_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_third_text);
			viewHolder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);
			viewHolder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);
			viewHolder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);
			// Storing the holder as the tag lets the else branch skip every findViewById lookup
			// when a cell is reused.
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Only a non-null image address is handed to ImageLoader, which loads it into the icon.
		if (list.get(position).getImage() != null) {
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.classify_details_grid_adapter_left_icon);
		}
		viewHolder.classify_details_grid_adapter_first_text.setText(list.get(position).getName());
		// The colour is read from Constant.getMaincolor() on every bind rather than once at
		// inflation.
		viewHolder.classify_details_grid_adapter_second_text.setTextColor(Constant.getMaincolor());
		// Price and sales are a resource prefix concatenated with the raw value; for a price of
		// "12.50", the text is the adapter_renminbi string followed by 12.50.
		viewHolder.classify_details_grid_adapter_second_text.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
		viewHolder.classify_details_grid_adapter_third_text.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());

		// The badge is shown only for non-null, non-empty text. Both branches set visibility
		// because a recycled cell still carries the previous item's state.
		if (list.get(position).getGive_points_txt() != null && !"".equals(list.get(position).getGive_points_txt())) {
			viewHolder.tv_givePoint.setVisibility(View.VISIBLE);
			viewHolder.tv_givePoint.setTextColor(Constant.getMaincolor());
			viewHolder.tv_givePoint.setText(list.get(position).getGive_points_txt());
		}
		else {
			viewHolder.tv_givePoint.setVisibility(View.GONE);
		}

		if (list.get(position).getReturn_point_txt() != null && !"".equals(list.get(position).getReturn_point_txt())) {
			viewHolder.tv_returnPoint.setVisibility(View.VISIBLE);
			viewHolder.tv_returnPoint.setTextColor(Constant.getMaincolor());
			viewHolder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
		}
		else {
			viewHolder.tv_returnPoint.setVisibility(View.GONE);
		}

		// Putting the constant first makes a null is_reservation simply hide the marker; only the
		// exact string "1" shows it.
		if ("1".equals(list.get(position).getIs_reservation())) {
			viewHolder.tv_yuyue.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.tv_yuyue.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Holds the child views found once at inflation, so rebinding touches only these fields.
	 */
	public class ViewHolder {
		private ImageView classify_details_grid_adapter_left_icon;
		private TextView classify_details_grid_adapter_first_text;
		private TextView classify_details_grid_adapter_second_text;
		private TextView classify_details_grid_adapter_third_text;
		private TextView tv_givePoint, tv_returnPoint, tv_yuyue;
	}
	
}
