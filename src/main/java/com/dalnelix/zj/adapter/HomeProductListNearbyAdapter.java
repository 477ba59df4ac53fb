/*
 * Feeds a list view with nearby-product rows from ProductNearbyList items. Each row shows an
 * image, name, a ¥-prefixed price, an optional amount-off label and a distance label. A null list
 * becomes an empty ArrayList; otherwise the caller's list is held by reference. getView inflates
 * item_homeproduct_nearby only when no view is offered for reuse and keeps the child views in a
 * ViewHolder tag. It rewrites the text labels on every call, so a reused row shows the current
 * item's text.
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
import com.dalnelix.zj.entity.homenearbyproduct.ProductNearbyList;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListNearbyAdapter extends BaseAdapter {

	private Context context;
	private List<ProductNearbyList> product_nearby_list;

	public HomeProductListNearbyAdapter(Context context,
			List<ProductNearbyList> product_nearby_list) {
		this.context = context;
		if(product_nearby_list == null){
			this.product_nearby_list  = new ArrayList<ProductNearbyList>();
		}else{
			this.product_nearby_list = product_nearby_list;
		}
		
	}

	@Override
	public int getCount() {
		return product_nearby_list.size();
	}

	@Override
	public Object getItem(int position) {
		return product_nearby_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_homeproduct_nearby, null);
			viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
			viewHolder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(product_nearby_list.get(position).getImage() != null){
			ImageLoader.getInstance().displayImage(product_nearby_list.get(position).getImage(), viewHolder.iv_img);
		}
		viewHolder.tv_name.setText(product_nearby_list.get(position).getName());
		viewHolder.tv_price.setText("¥" + product_nearby_list.get(position).getPrice());
		// The discount label shows only for a discount that is non-null, non-empty and not exactly
		// "0". For example, "5" shows "已减5元", while "0.0" still shows because only the exact text
		// "0" is excluded.
		if(product_nearby_list.get(position).getDiscount() != null && !"".equals(product_nearby_list.get(position).getDiscount()) && !"0".equals(product_nearby_list.get(position).getDiscount())){
			viewHolder.tv_discount.setText("已减" + product_nearby_list.get(position).getDiscount() + "元");
			viewHolder.tv_discount.setVisibility(View.VISIBLE);
		}else{
			// Hidden here; the branch above shows it again when a recycled row gets an item
			// that has a discount.
			viewHolder.tv_discount.setVisibility(View.GONE);
		}
		// Juli divided by 1000 is passed to Util.formatMoney, so "2300" gives 2.3, followed by
		// adapter_qianmi. Null or exactly "0" shows adapter_ganggangqianmi, and text that is not a
		// number throws NumberFormatException.
		if(product_nearby_list.get(position).getJuli() != null && !product_nearby_list.get(position).getJuli().equals("0")){
			// 距离
			viewHolder.tv_distance.setText(Util.formatMoney(String.valueOf(Double.parseDouble(product_nearby_list.get(position).getJuli()) / 1000)) + context.getResources().getString(R.string.adapter_qianmi));
		}else{
			viewHolder.tv_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
		}
		return convertView;
	}

	/**
	 * Holds the row's image and four text views, found once per inflated row.
	 */
	public class ViewHolder {
		private ImageView iv_img;
		private TextView tv_name, tv_price, tv_discount, tv_distance;
	}	
}
