/*
 * Adapter for the price breakdown on the order page. Each row shows a DiscountBean's name on one
 * side and its amount on the other. setList swaps in a new breakdown and redraws the list. Row
 * views are recycled through a ViewHolder kept in the tag.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.DiscountBean;

import java.util.List;

/**
 * 下单页的金额明细：原价、折扣、满减等，每行左边名称右边金额
 */
public class DiscountDetailAdapter extends BaseAdapter {
	private Context context;
	private List<DiscountBean> list;

	public DiscountDetailAdapter(Context context, List<DiscountBean> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list reference outright, so a later change to the old list no longer shows; the
	 * new list must not be null because getCount calls size on it.
	 */
	public void setList(List<DiscountBean> list) {
		this.list = list;
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the row's XML layout params are not used.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_discount_detail, null);
			viewHolder.tv_dis_name = (TextView) convertView.findViewById(R.id.tv_dis_name);
			viewHolder.tv_dis_count = (TextView) convertView.findViewById(R.id.tv_dis_count);
			convertView.setTag(viewHolder);
		} else {
			// A reused row brings back both cached TextViews from its tag.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_dis_name.setText(list.get(position).getDisName());
		// getDisCount is shown as given, so any formatting comes from the bean.
		viewHolder.tv_dis_count.setText(list.get(position).getDisCount());
		return convertView;
	}

	public class ViewHolder {
		private TextView tv_dis_name;
		private TextView tv_dis_count;
	}
}
