/*
 * Renders a ranking in adapter_shop_personal_center_tdpm rows: a logo via ImageLoader, a rank
 * number taken from the row position, a name, and sales with a ￥ prefix. The rank comes only from
 * list order; the adapter does no sorting. Rows are recycled through a ViewHolder kept in the view
 * tag.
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
import com.dalnelix.zj.entity.ShopPersonalCenterTdpmDTLVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterTdpmAdapter extends BaseAdapter {
	private Context context;
	private List<ShopPersonalCenterTdpmDTLVo> drp_team_list;

	public ShopPersonalCenterTdpmAdapter(Context context, List<ShopPersonalCenterTdpmDTLVo> drp_team_list) {
		this.context = context;
		this.drp_team_list = drp_team_list;
	}

	@Override
	public int getCount() {
		// drp_team_list must be non-null, since size() is called on it directly.
		return drp_team_list.size();
	}

	@Override
	public Object getItem(int position) {
		return drp_team_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			// This layout is shared with ShopPersonalCenterTdpmAdapter1, so both adapters look up
			// the same five child views.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_tdpm, null);
			viewHolder.adapter_shop_personal_center_layout_tdpm_img_tx = (ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_layout_tdpm_img_tx);
			viewHolder.adapter_shop_personal_center_layout_tdpm_tv_mc = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_layout_tdpm_tv_mc);
			viewHolder.adapter_shop_personal_center_tdpm_tv_name = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_tdpm_tv_name);
			viewHolder.adapter_shop_personal_center_layout_tdpm_tv_dqdp = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_layout_tdpm_tv_dqdp);
			viewHolder.adapter_shop_personal_center_tdpm_tv_xse_xx = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_tdpm_tv_xse_xx);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(drp_team_list.get(position).getLogo(), viewHolder.adapter_shop_personal_center_layout_tdpm_img_tx);
		// Rank is position plus one: the first entry (position 0) shows "1", the fifth shows "5".
		viewHolder.adapter_shop_personal_center_layout_tdpm_tv_mc.setText(String.valueOf(position+1));
		viewHolder.adapter_shop_personal_center_tdpm_tv_name.setText(drp_team_list.get(position).getName());
		// Sales appear as received after the ￥ sign, e.g. "350" shows as "￥350".
		viewHolder.adapter_shop_personal_center_tdpm_tv_xse_xx.setText("￥"+drp_team_list.get(position).getSales());
		// The dqdp view is hidden on every bind, so it takes no space in these rows;
		// ShopPersonalCenterTdpmAdapter1 fills it with text instead.
		viewHolder.adapter_shop_personal_center_layout_tdpm_tv_dqdp.setVisibility(View.GONE);
		return convertView;
	}

	public class ViewHolder {
		private ImageView adapter_shop_personal_center_layout_tdpm_img_tx;
		private TextView adapter_shop_personal_center_layout_tdpm_tv_mc;
		private TextView adapter_shop_personal_center_tdpm_tv_name;
		private TextView adapter_shop_personal_center_layout_tdpm_tv_dqdp;
		private TextView adapter_shop_personal_center_tdpm_tv_xse_xx;
	}
}
