/*
 * Feeds a list view with rows from FavorableAndDiscountVo02 items, using the same row layout and
 * view ids as the discount list. Here the discount is shown as an amount rather than scaled by 10.
 * getView inflates a row only when no view is offered for reuse and caches the child views in a
 * ViewHolder set as the view's tag. It then fills the image, name, intro, both prices and the
 * discount text from the item at that position. The list is held by reference, so changes to it
 * appear once the adapter is notified.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.FavorableAndDiscountVo02;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomePageButtomFavorableListAdapter extends BaseAdapter{

	private Context context;
	private List<FavorableAndDiscountVo02> list;

	public HomePageButtomFavorableListAdapter(Context context,
			List<FavorableAndDiscountVo02> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// This shares the discount list's layout, which is why the holder fields keep the
			// discount_ names.
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_buttom_discount_list_adapter, null);
			viewHolder.discount_image_left = (ImageView) convertView.findViewById(R.id.discount_image_left);
			viewHolder.discount_text_name = (TextView) convertView.findViewById(R.id.discount_text_name);
			viewHolder.discount_text_details = (TextView) convertView.findViewById(R.id.discount_text_details);
			viewHolder.discount_text_price = (TextView) convertView.findViewById(R.id.discount_text_price);
			viewHolder.discount_text_original_price = (TextView) convertView.findViewById(R.id.discount_text_original_price);
			viewHolder.discount_text_discount = (TextView) convertView.findViewById(R.id.discount_text_discount);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(list.get(position).getImage() != null){
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.discount_image_left);
		}
		viewHolder.discount_text_name.setText(list.get(position).getName());
		viewHolder.discount_text_details.setText(list.get(position).getIntro());
		// 现价
		viewHolder.discount_text_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
		// 原价
		viewHolder.discount_text_original_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getOriginal_price());
		// The discount label is built as adapter_lijian, the raw discount value and adapter_yuan,
		// with no parsing. Because of the string concatenation, a null discount is printed as the
		// text "null".
		viewHolder.discount_text_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// 优惠
		viewHolder.discount_text_discount.setText(context.getResources().getString(R.string.adapter_lijian) + list.get(position).getDiscount() + context.getResources().getString(R.string.adapter_yuan));
		return convertView;
	}

	/**
	 * Holds a row's child views, found once per inflated row and reused on each later bind of that
	 * row.
	 */
	public class ViewHolder {
		private ImageView discount_image_left;
		private TextView discount_text_name, discount_text_details, discount_text_price, discount_text_original_price, discount_text_discount;
	}	
}
