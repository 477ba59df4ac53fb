/*
 * Binds a list of product entries to rows, showing each product's image, name, price and three
 * reward amounts, and opens ShopPersonalCenterTgckFrmxActivity when a row is tapped. The list and
 * store id are fixed at construction, and getCount, getItem and getView all read that same list.
 * getView inflates a row only once, caches its child views in a ViewHolder stored in the row's
 * tag, and refills those cached views on every bind. Every row's click intent carries the same
 * store id along with that row's product id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopPersonalCenterTgckFrmxActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows are inflated without a parent view, which lint flags; this annotation suppresses that
 * warning for the whole class.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterTgckProductListVo> list;
	/**
	 * Passed unchanged under the STORE_ID_TGCK key to every detail screen opened from this list.
	 */
	private String storeId;

	public ShopPersonalCenterTgckAdapter(Context context,
			List<ShopPersonalCenterTgckProductListVo> list, String storeId) {
		super();
		this.context = context;
		this.list = list;
		this.storeId = storeId;
	}

	@Override
	public int getCount() {
		// Throws if the constructor was given a null list; an empty list simply yields no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder is built on every call, but the recycled branch replaces it with the one
		// cached in the row.
		ViewHolder viewHolder = new ViewHolder();
		// Only a new row is inflated and searched with findViewById; a recycled row reuses the
		// holder in its tag, which avoids repeating those lookups while scrolling.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_personal_center_tgck, null);
			viewHolder.adapter_shop_personal_center_tgck_img_sptp = (ImageView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_img_sptp);
			viewHolder.adapter_shop_personal_center_tgck_ly_all = (LinearLayout) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_ly_all);
			viewHolder.adapter_shop_personal_center_tgck_tv_sptp = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sptp);
			viewHolder.adapter_shop_personal_center_tgck_ly_spjg = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_ly_spjg);
			viewHolder.adapter_shop_personal_center_tgck_tv_tyzxlr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_tyzxlr);
			viewHolder.adapter_shop_personal_center_tgck_tv_zxlr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_zxlr);
			viewHolder.adapter_shop_personal_center_tgck_tv_zxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_zxlr_lr);
			viewHolder.adapter_shop_personal_center_tgck_tv_rjfxlr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_rjfxlr);
			viewHolder.adapter_shop_personal_center_tgck_tv_rjfxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_rjfxlr_lr);
			viewHolder.adapter_shop_personal_center_tgck_tv_sjfxlr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sjfxlr);
			viewHolder.adapter_shop_personal_center_tgck_tv_sjfxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_sjfxlr_lr);
			// Every inflated row gets its holder here, so the else branch can read it back from
			// the tag.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each bound field is rewritten on every call, because a recycled row still shows the
		// previous item's values.
		ImageLoader.getInstance().displayImage(
				list.get(position).getImage(),
				viewHolder.adapter_shop_personal_center_tgck_img_sptp);
		viewHolder.adapter_shop_personal_center_tgck_tv_sptp.setText(list.get(
				position).getName());
		// Concatenation turns whatever getPrice returns into text after the ￥ sign; for example,
		// 12.5 is shown as ￥12.5.
		viewHolder.adapter_shop_personal_center_tgck_ly_spjg.setText("￥"
				+ list.get(position).getPrice());
		viewHolder.adapter_shop_personal_center_tgck_tv_zxlr_lr.setText("￥"
				+ list.get(position).getReward_1());
		viewHolder.adapter_shop_personal_center_tgck_tv_rjfxlr_lr.setText("￥"
				+ list.get(position).getReward_2());
		viewHolder.adapter_shop_personal_center_tgck_tv_sjfxlr_lr.setText("￥"
				+ list.get(position).getReward_3());
		// The listener is set again on each bind, so a recycled row opens the item at its current
		// position. The final parameter is what lets the anonymous class capture that position.
		viewHolder.adapter_shop_personal_center_tgck_ly_all
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The product id is read from the list at click time, so it reflects what
						// the list holds at that position when the row is tapped.
						Intent intent = new Intent(context,
								ShopPersonalCenterTgckFrmxActivity.class);
						intent.putExtra("STORE_ID_TGCK", storeId);
						intent.putExtra("PRODUCT_ID", list
								.get(position).getProduct_id());
						context.startActivity(intent);
					}
				});
		// 自定义的分销名称
		if (!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME != null) {
			// This runs only when a custom name is set and is not the literal text "null", and it
			// replaces 分销 in both labels. On a recycled row the labels already hold the replaced
			// text, so the replace then changes nothing unless the custom name itself contains 分销.
			viewHolder.adapter_shop_personal_center_tgck_tv_rjfxlr
					.setText(viewHolder.adapter_shop_personal_center_tgck_tv_rjfxlr
							.getText().toString()
							.replace("分销", Constant.DIY_FX_NAME));
			viewHolder.adapter_shop_personal_center_tgck_tv_sjfxlr
					.setText(viewHolder.adapter_shop_personal_center_tgck_tv_sjfxlr
							.getText().toString()
							.replace("分销", Constant.DIY_FX_NAME));
		}
		return convertView;
	}

	/**
	 * Holds one row's child views, found once when the row is inflated and reused on each later
	 * bind.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_tgck_img_sptp;
		private LinearLayout adapter_shop_personal_center_tgck_ly_all;
		private TextView adapter_shop_personal_center_tgck_tv_sptp,
				adapter_shop_personal_center_tgck_ly_spjg,
				adapter_shop_personal_center_tgck_tv_zxlr,
				adapter_shop_personal_center_tgck_tv_zxlr_lr,
				adapter_shop_personal_center_tgck_tv_rjfxlr,
				adapter_shop_personal_center_tgck_tv_rjfxlr_lr,
				adapter_shop_personal_center_tgck_tv_sjfxlr,
				adapter_shop_personal_center_tgck_tv_sjfxlr_lr,
				adapter_shop_personal_center_tgck_tv_tyzxlr;
	}
}
