/*
 * Renders the left-hand category list, one row per ClassifyVo01 showing its category name. One row
 * at a time is highlighted, tracked by currListPosition, which starts at 0. setCurrListPosition
 * stores a new index and redraws the list. getView then gives the matching row the main color, a
 * visible line and a visible triangle. Every other row gets the default text color with both
 * markers invisible. Rows are recycled through a ViewHolder kept as the view's tag.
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
import com.dalnelix.zj.entity.classify.ClassifyVo01;

import java.util.List;

/**
 * 分类左侧listview的适配器
 */
public class LeftListAdapter extends BaseAdapter {
	private List<ClassifyVo01> list;
	private Context context;
	/**
	 * Index of the highlighted row; 0 means the first category is highlighted before any selection
	 * is made.
	 */
	private int currListPosition = 0;

	public LeftListAdapter(List<ClassifyVo01> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setCurrListPosition(int currListPosition) {
		this.currListPosition = currListPosition;
		// Without this redraw, the previously highlighted row would keep its markers until it was
		// rebound.
		notifyDataSetChanged();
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

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The first time a row is inflated its three views are looked up once and stored in the
		// tag; later binds read them from there.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classify_list_item, null);
			viewHolder.classify_list_item_line = convertView
					.findViewById(R.id.classify_list_item_line);
			viewHolder.classify_list_item_text = (TextView) convertView
					.findViewById(R.id.classify_list_item_text);
			viewHolder.classify_list_item_triangle = (ImageView) convertView
					.findViewById(R.id.classify_list_item_triangle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.classify_list_item_text.setText(list.get(position)
				.getCat_name());
		viewHolder.classify_list_item_line.setBackgroundColor(Constant
				.getMaincolor());
		// Both branches set every state explicitly because a recycled row keeps whatever its
		// previous position set. For example, with currListPosition 2, a row reused from position
		// 2 for position 5 must have its line and triangle hidden again.
		if (currListPosition == position) {
			viewHolder.classify_list_item_text.setTextColor(Constant
					.getMaincolor());
			viewHolder.classify_list_item_line.setVisibility(View.VISIBLE);
			viewHolder.classify_list_item_triangle.setVisibility(View.VISIBLE);
		} else {
			viewHolder.classify_list_item_text.setTextColor(context
					.getResources().getColor(
							R.color.classify_left_text_default_color));
			viewHolder.classify_list_item_line.setVisibility(View.INVISIBLE);
			viewHolder.classify_list_item_triangle
					.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView classify_list_item_text;
		private View classify_list_item_line;// 线
		private ImageView classify_list_item_triangle;// 三角形
	}
}
