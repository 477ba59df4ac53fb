/*
 * Binds a list of degree entries to rows, showing each entry's icon, name and three seller reward
 * amounts, each prefixed with ￥. There is no click handling and no store id; the list is fixed at
 * construction and read directly by getCount, getItem and getView. Rows are inflated once, their
 * child views are cached in a ViewHolder kept in the row tag, and all fields are refilled on every
 * bind.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckFrmxDrpDegreeListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows are inflated with a null parent, which lint warns about; the annotation silences that
 * warning.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckFrmxAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;

	public ShopPersonalCenterTgckFrmxAdapter(Context context,
			List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list) {
		super();
		this.context = context;
		this.drp_degree_list = drp_degree_list;
	}

	@Override
	public int getCount() {
		// The list must be non-null. After changing it, callers need notifyDataSetChanged so the
		// widget picks up the new count.
		return drp_degree_list.size();
	}

	@Override
	public Object getItem(int position) {
		return drp_degree_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Only a brand-new row is inflated and searched; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_personal_center_tgck_frmx, null);
			viewHolder.adapter_shop_personal_center_tgck_frmx_img_sptp = (ImageView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_frmx_img_sptp);
			viewHolder.adapter_shop_personal_center_tgck_frmx_tv_sptp = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_sptp);
			viewHolder.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr);
			viewHolder.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr);
			viewHolder.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr);
			// The tag stored here is what the else branch casts back to a ViewHolder.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is set on every bind so a recycled row never keeps another entry's icon or
		// text.
		ImageLoader.getInstance().displayImage(
				drp_degree_list.get(position).getIcon(),
				viewHolder.adapter_shop_personal_center_tgck_frmx_img_sptp);
		viewHolder.adapter_shop_personal_center_tgck_frmx_tv_sptp
				.setText(drp_degree_list.get(position).getName());
		// A seller reward of 3 is shown as ￥3; the concatenation works whatever type the getter
		// returns.
		viewHolder.adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr
				.setText("￥"
						+ drp_degree_list.get(position).getSeller_reward_1());
		viewHolder.adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr
				.setText("￥"
						+ drp_degree_list.get(position).getSeller_reward_2());
		viewHolder.adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr
				.setText("￥"
						+ drp_degree_list.get(position).getSeller_reward_3());
		return convertView;
	}

	/**
	 * Caches one row's icon and four text views between binds.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_tgck_frmx_img_sptp;
		private TextView adapter_shop_personal_center_tgck_frmx_tv_sptp,
				adapter_shop_personal_center_tgck_tv_frmx_zxlr_lr,
				adapter_shop_personal_center_tgck_tv_frmx_rjfxlr_lr,
				adapter_shop_personal_center_tgck_tv_frmx_sjfxlr_lr;

	}
}
