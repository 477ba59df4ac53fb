/*
 * Shows a logistics tracking trail with one row per entry, each row holding the entry's text and
 * time, in list order. Rows are recycled through a ViewHolder kept in the view tag. The row at
 * position 0 gets the main colour on its dot and its text. Every other row is set to fixed colour
 * literals.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.OrderDetailsWlcxDataVo;

import java.util.List;

/**
 * 物流查询的时间轴：每行一个节点（物流信息和时间），最新的一条在最上面并高亮
 */
public class OrderOrGoodsWlcxTimeLineAdapter extends BaseAdapter {
	/**
	 * Used only to get the layout inflater.
	 */
	private Context context;
	/**
	 * May be null, in which case getCount reports zero rows.
	 */
	private List<OrderDetailsWlcxDataVo> list;

	public OrderOrGoodsWlcxTimeLineAdapter(Context context, List<OrderDetailsWlcxDataVo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
			// Inflated with a null parent, so the root layout parameters in the XML are not
			// resolved against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_wlcx_timeline, null);
			viewHolder.wlcx_timeline_dot = convertView.findViewById(R.id.wlcx_timeline_dot);
			// Looked up once per new row and kept in the holder, so later binds skip findViewById.
			viewHolder.wlcx_timeline_context = (TextView) convertView.findViewById(R.id.wlcx_timeline_context);
			viewHolder.wlcx_timeline_time = (TextView) convertView.findViewById(R.id.wlcx_timeline_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.wlcx_timeline_context.setText(list.get(position).getContext());
		viewHolder.wlcx_timeline_time.setText(list.get(position).getTime());
		// Both branches set both colours. Without this, a recycled row that once showed position 0
		// would keep the highlight.
		if (position == 0) {
			viewHolder.wlcx_timeline_dot.setBackgroundColor(Constant.getMaincolor());
			viewHolder.wlcx_timeline_context.setTextColor(Constant.getMaincolor());
		} else {
			viewHolder.wlcx_timeline_dot.setBackgroundColor(0xffcccccc);
			viewHolder.wlcx_timeline_context.setTextColor(0xff666666);
		}
		return convertView;
	}

	public class ViewHolder {
		private View wlcx_timeline_dot;
		private TextView wlcx_timeline_context;
		private TextView wlcx_timeline_time;
	}
}
