/*
 * Shows store points records, one adapter_shop_personal_center_jfdj row each, with the points, a
 * type text and a time produced by Util.convert. Rows are inflated once and recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ShopPersonalCenterFxjfSPLVo;
import com.dalnelix.zj.utils.Util;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterJfdjAdapter extends BaseAdapter {
	private Context context;
	private List<ShopPersonalCenterFxjfSPLVo> store_points_list;

	public ShopPersonalCenterJfdjAdapter(Context context, List<ShopPersonalCenterFxjfSPLVo> store_points_list) {
		this.context = context;
		this.store_points_list = store_points_list;
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size is the row count.
		return store_points_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_points_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Only a freshly inflated row needs its three TextViews looked up; a recycled row returns
		// the holder saved in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_jfdj, null);
			viewHolder.adapter_shop_personal_center_jfdj_xx = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfdj_xx);
			viewHolder.adapter_shop_personal_center_jfdj_tv_nr = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfdj_tv_nr);
			viewHolder.adapter_shop_personal_center_jfdj_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_jfdj_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Points and type text are strings set exactly as received, with no formatting.
		viewHolder.adapter_shop_personal_center_jfdj_xx.setText(store_points_list.get(position).getPoints());
		viewHolder.adapter_shop_personal_center_jfdj_tv_nr.setText(store_points_list.get(position).getType_txt());
		// timestamp must parse as a long, because a null or non-numeric value makes Long.parseLong
		// throw NumberFormatException while the row is drawn.
		viewHolder.adapter_shop_personal_center_jfdj_tv_sj.setText(Util.convert(Long.parseLong(store_points_list.get(position).getTimestamp())));
		return convertView;
	}

	public class ViewHolder {
		private TextView adapter_shop_personal_center_jfdj_xx;
		private TextView adapter_shop_personal_center_jfdj_tv_nr;
		private TextView adapter_shop_personal_center_jfdj_tv_sj;
	}
}
