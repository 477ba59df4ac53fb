/*
 * Lists products in adapter_personal_center_wdlljl rows, each with an image loaded through
 * ImageLoader, a name, a price and an add time. Tapping a row opens ProductDetailsActivity for
 * that row's product, passing its id and name as extras. Child views are cached in a ViewHolder
 * stored in the view tag, so recycled rows skip findViewById.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.entity.membercenter.ShopPersonalCenterProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterLljlAdapter extends BaseAdapter {
	private Context context;
	private List<ShopPersonalCenterProductListVo> subject_list;

	public ShopPersonalCenterLljlAdapter(Context context, List<ShopPersonalCenterProductListVo> subject_list) {
		this.context = context;
		this.subject_list = subject_list;
	}

	@Override
	public int getCount() {
		// subject_list is dereferenced directly, so it must not be null.
		return subject_list.size();
	}

	@Override
	public Object getItem(int position) {
		return subject_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * position is final so the click listener built below can capture it.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdlljl, null);
			viewHolder.adapter_personal_center_layout_wdlljl = (RelativeLayout) convertView.findViewById(R.id.adapter_personal_center_layout_wdlljl);
			viewHolder.adapter_personal_center_wdlljl_img = (ImageView) convertView.findViewById(R.id.adapter_personal_center_wdlljl_img);
			viewHolder.adapter_personal_center_wdlljl_tv_mc = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdlljl_tv_mc);
			viewHolder.adapter_personal_center_wdlljl_tv_jg = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdlljl_tv_jg);
			viewHolder.adapter_personal_center_wdlljl_tv_sj = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdlljl_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(subject_list.get(position).getImage(), viewHolder.adapter_personal_center_wdlljl_img);
		viewHolder.adapter_personal_center_wdlljl_tv_mc.setText(subject_list.get(position).getName());
		// add_time is shown as the raw string, with no parsing or conversion.
		viewHolder.adapter_personal_center_wdlljl_tv_sj.setText(subject_list.get(position).getAdd_time());
		// The price is prefixed with ￥, so a price of "99" shows as "￥99".
		viewHolder.adapter_personal_center_wdlljl_tv_jg.setText("￥"+subject_list.get(position).getPrice());
		// A new listener replaces the old one on each bind, so a recycled row always opens the
		// product it currently shows rather than one from an earlier position.
		viewHolder.adapter_personal_center_layout_wdlljl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ProductDetailsActivity.class);//跳转到商品详情
		    	// Extras are read from the list at click time, so they reflect the list contents
		    	// when the row is tapped, not when it was bound.
		    	intent.putExtra("PRODUCT_ID", subject_list.get(position).getProduct_id());
		    	intent.putExtra("PRODUCT_NAME", subject_list.get(position).getName());
		    	context.startActivity(intent);
			}
		});
		return convertView;
	}

	public class ViewHolder {
		private RelativeLayout adapter_personal_center_layout_wdlljl;
		private ImageView adapter_personal_center_wdlljl_img;
		private TextView adapter_personal_center_wdlljl_tv_mc;
		private TextView adapter_personal_center_wdlljl_tv_jg;
		private TextView adapter_personal_center_wdlljl_tv_sj;
	}
}
