/*
 * Feeds a list view with rows built from FavorableAndDiscountVo02 items. Each row shows an image,
 * name, intro, current price, struck-through original price and an optional discount label. The
 * list passed in is held by reference, so getCount, getItem and getView all read its current
 * contents, and the adapter must be notified after the list changes. getView inflates the row
 * layout only for a new view and caches its child views in a ViewHolder stored as the view's tag.
 * A reused view gets the item at the given position written into those same child views.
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
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomePageButtomDiscountListAdapter extends BaseAdapter{

	private Context context;
	private List<FavorableAndDiscountVo02> list;

	/**
	 * The list is kept as given and not copied. A null list makes getCount throw
	 * NullPointerException, so callers must pass a list, even an empty one.
	 */
	public HomePageButtomDiscountListAdapter(Context context,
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
		// Row ids are simply positions, so an id refers to a different item once the list is
		// reordered or shortened.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to reuse. The row is inflated and its child
		// views are looked up once, and the holder goes into the tag so later binds skip
		// findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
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
		// 价格
		viewHolder.discount_text_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
		// 原价
		viewHolder.discount_text_original_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getOriginal_price());
		// Every bind applies the strike-through to the original price, whether the row was just
		// inflated or reused.
		viewHolder.discount_text_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The discount must parse as a float, or Float.valueOf throws NumberFormatException. It is
		// multiplied by 10 before Util.formatMoney, so "0.85" becomes 8.5 and the label reads
		// adapter_youhui, then the formatted 8.5, then adapter_zhe.
		if(list.get(position).getDiscount() != null){
			viewHolder.discount_text_discount.setText(context.getResources().getString(R.string.adapter_youhui) + Util.formatMoney(String.valueOf(Float.valueOf(list.get(position).getDiscount()) * 10)) + context.getResources().getString(R.string.adapter_zhe));
			viewHolder.discount_text_discount.setVisibility(View.VISIBLE);
		}else{
			// Hidden here and made visible again in the other branch, so a recycled row shows it
			// whenever its item has a discount.
			viewHolder.discount_text_discount.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds a row's child views, found once when the row is inflated and reused every time that
	 * row is bound again.
	 */
	public class ViewHolder {
		private ImageView discount_image_left;
		private TextView discount_text_name, discount_text_details, discount_text_price, discount_text_original_price, discount_text_discount;
	}	
}
