/*
 * Lists store withdrawal records, each row showing status text, an amount and a time, and opens
 * ShopPersonalCenterTgckFrmxActivity when a row is tapped. The store id given at construction goes
 * with every tap. clear empties the list that the adapter shares with its caller.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopPersonalCenterTgckFrmxActivity;
import com.dalnelix.zj.entity.ShopPersonalCenterYjmxSWLVo;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterYjmxAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list;
	/**
	 * Forwarded unchanged as the STORE_ID_TGCK extra on every row tap.
	 */
	private String storeId;

	public ShopPersonalCenterYjmxAdapter(Context context, List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list, String storeId) {
		super();
		this.context = context;
		this.store_withdrawal_list = store_withdrawal_list;
		this.storeId = storeId;
	}

	@Override
	public int getCount() {
		return store_withdrawal_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_withdrawal_list.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_yjmx, null);
			viewHolder.adapter_shop_personal_center_yjmx_ly_all = (LinearLayout) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_ly_all);
			viewHolder.adapter_shop_personal_center_yjmx_tv_id = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_id);
			viewHolder.adapter_shop_personal_center_yjmx_tv_ddh = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_ddh);
			viewHolder.adapter_shop_personal_center_yjmx_tv_je = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_je);
			viewHolder.adapter_shop_personal_center_yjmx_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_yjmx_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.adapter_shop_personal_center_yjmx_tv_id.setText(store_withdrawal_list.get(position).getStatus_txt());
		viewHolder.adapter_shop_personal_center_yjmx_tv_ddh.setText(store_withdrawal_list.get(position).getStatus_txt());
		// The plus sign is prepended as text and the amount string is not parsed, so an amount of
		// "12.5" shows as "+12.5".
		viewHolder.adapter_shop_personal_center_yjmx_tv_je.setText("+" + store_withdrawal_list.get(position).getAmount());
		// The time is shown exactly as received, with no formatting.
		viewHolder.adapter_shop_personal_center_yjmx_tv_sj.setText(store_withdrawal_list.get(position).getAdd_time());
		// The listener on the whole row captures position and reads the list again at click time.
		viewHolder.adapter_shop_personal_center_yjmx_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopPersonalCenterTgckFrmxActivity.class);
				intent.putExtra("STORE_ID_TGCK", storeId);
				intent.putExtra("PRODUCT_ID", store_withdrawal_list.get(position).getAdd_time());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Empties the list given at construction, which the caller also holds. No notifyDataSetChanged
	 * call is made here, so the caller must make one to refresh the list view.
	 */
	public void clear() {
		store_withdrawal_list.clear();
	}

	/**
	 * Caches a row's views in the convertView tag.
	 */
	public class ViewHolder {
		private LinearLayout adapter_shop_personal_center_yjmx_ly_all;
		private TextView adapter_shop_personal_center_yjmx_tv_id, adapter_shop_personal_center_yjmx_tv_ddh, adapter_shop_personal_center_yjmx_tv_je, adapter_shop_personal_center_yjmx_tv_sj;
	}
}
