/*
 * Fills one adapter_shop_personal_center_fxdj row per entry with an icon loaded through
 * ImageLoader, a name, three seller reward values shown as percentages, and a value field. After
 * binding, two fixed labels in the row have the literal "分销" replaced by Constant.DIY_FX_NAME when
 * that setting holds a usable name. Row views are inflated once and reused through a ViewHolder
 * kept in the view tag.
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ShopPersonalCenterDjjfDDLVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterFxdjAdapter extends BaseAdapter {
	private Context context;
	private List<ShopPersonalCenterDjjfDDLVo> drp_degree_list;

	public ShopPersonalCenterFxdjAdapter(Context context, List<ShopPersonalCenterDjjfDDLVo> drp_degree_list) {
		this.context = context;
		this.drp_degree_list = drp_degree_list;
	}

	@Override
	public int getCount() {
		// The list is read directly, so the constructor must receive a non-null list.
		return drp_degree_list.size();
	}

	@Override
	public Object getItem(int position) {
		return drp_degree_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			// With a null parent the root's XML layout params are not applied by a parent; the
			// class-level SuppressLint silences the lint warning about this call.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_fxdj, null);
			viewHolder.adapter_shop_personal_center_fxdj_frmx_img_sptp = (ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_img_sptp);
			viewHolder.adapter_shop_personal_center_fxdj_frmx_tv_sptp = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_tv_sptp);
			viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr);
			viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr);
			viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr);
			viewHolder.adapter_shop_personal_center_fxdj_frmx_tv_sxjf = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdj_frmx_tv_sxjf);
			viewHolder.tv_fenxiao02= (TextView) convertView.findViewById(R.id.tv_fenxiao02);
			viewHolder.tv_fenxiao03= (TextView) convertView.findViewById(R.id.tv_fenxiao03);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The ImageView is reused across positions, so every bind issues a fresh ImageLoader
		// request for the current entry's icon.
		ImageLoader.getInstance().displayImage(drp_degree_list.get(position).getIcon(), viewHolder.adapter_shop_personal_center_fxdj_frmx_img_sptp);
		viewHolder.adapter_shop_personal_center_fxdj_frmx_tv_sptp.setText(drp_degree_list.get(position).getName());
		// Each reward gets a percent sign appended, so a reward of 5 shows as "5%"; rewards 1, 2
		// and 3 go to three separate TextViews in that order.
		viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr.setText(drp_degree_list.get(position).getSeller_reward_1() + "%");
		viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr.setText(drp_degree_list.get(position).getSeller_reward_2() + "%");
		viewHolder.adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr.setText(drp_degree_list.get(position).getSeller_reward_3() + "%");
		viewHolder.adapter_shop_personal_center_fxdj_frmx_tv_sxjf.setText(drp_degree_list.get(position).getValue());
		//修改经销商名字
		if(!"null".equals(Constant.DIY_FX_NAME)&&Constant.DIY_FX_NAME!=null){
			// replace rewrites every occurrence and works on the text the view currently shows, so
			// on a recycled row it starts from text an earlier bind may already have changed.
			viewHolder.tv_fenxiao02.setText(viewHolder.tv_fenxiao02.getText().toString().replace("分销",Constant.DIY_FX_NAME));
			viewHolder.tv_fenxiao03.setText(viewHolder.tv_fenxiao03.getText().toString().replace("分销",Constant.DIY_FX_NAME));
		}
		return convertView;
	}

	public class ViewHolder {
		private ImageView adapter_shop_personal_center_fxdj_frmx_img_sptp;
		private TextView adapter_shop_personal_center_fxdj_frmx_tv_sptp;
		private TextView adapter_shop_personal_center_fxdj_tv_frmx_zxlr_lr;
		private TextView adapter_shop_personal_center_fxdj_tv_frmx_rjfxlr_lr;
		private TextView adapter_shop_personal_center_fxdj_tv_frmx_sjfxlr_lr;
		private TextView adapter_shop_personal_center_fxdj_frmx_tv_sxjf;
		private TextView tv_fenxiao02;
		private TextView tv_fenxiao03;

	}
}
