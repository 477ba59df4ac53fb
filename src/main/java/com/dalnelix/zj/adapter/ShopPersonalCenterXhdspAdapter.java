/*
 * Lists products, each row showing an image, a name and a formatted time, and opens
 * ProductDetailsActivity for the tapped product. getView inflates or recycles a row, binds the
 * entry at that position and attaches the click handler to the whole row layout.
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
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterXhdspAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference and read again on every getView and on every click.
	 */
	private List<ShopPersonalCenterProductListVo> product_list;

	public ShopPersonalCenterXhdspAdapter(Context context, List<ShopPersonalCenterProductListVo> product_list) {
		super();
		this.context = context;
		this.product_list = product_list;
	}

	@Override
	public int getCount() {
		return product_list.size();
	}

	@Override
	public Object getItem(int position) {
		return product_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Filled only for a newly inflated row; a recycled row uses the holder stored in its tag
		// instead.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_dzdwz, null);
			viewHolder.adapter_shop_personal_center_layout_dzdwz = (RelativeLayout) convertView.findViewById(R.id.adapter_shop_personal_center_layout_dzdwz);
			viewHolder.adapter_shop_personal_center_dzdwz_img = (ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_img);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_mc = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_mc);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(product_list.get(position).getImage(), viewHolder.adapter_shop_personal_center_dzdwz_img);
		viewHolder.adapter_shop_personal_center_dzdwz_tv_mc.setText(product_list.get(position).getName());
		// getAdd_time must hold a decimal integer text: Long.parseLong throws
		// NumberFormatException on null, empty or non-numeric values. Util.convert turns the
		// number into the text shown.
		viewHolder.adapter_shop_personal_center_dzdwz_tv_sj.setText(Util.convert(Long.parseLong(product_list.get(position).getAdd_time())));
		// The listener captures position and reads the list at click time, so the product sent is
		// whichever entry sits at that index then.
		viewHolder.adapter_shop_personal_center_layout_dzdwz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				// The details screen receives the product id and name as the PRODUCT_ID and
				// PRODUCT_NAME extras.
				intent.putExtra("PRODUCT_ID", product_list.get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", product_list.get(position).getName());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Caches a row's views in the convertView tag to avoid repeated lookups.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_dzdwz_img;
		private TextView adapter_shop_personal_center_dzdwz_tv_mc;
		private TextView adapter_shop_personal_center_dzdwz_tv_sj;
		private RelativeLayout adapter_shop_personal_center_layout_dzdwz;
	}
}
