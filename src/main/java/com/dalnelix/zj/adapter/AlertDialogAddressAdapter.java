/*
 * List adapter for the province, city and district picker dialog. Each row shows the name of one
 * AreaVo from the given list. It reuses row views through a ViewHolder kept in the view's tag.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.address.AreaVo;

import java.util.List;

/**
 * 选择省、市、区弹窗的列表，每行一个地区名
 */
public class AlertDialogAddressAdapter extends BaseAdapter {
	private Context context;
	private List<AreaVo> list;

	public AlertDialogAddressAdapter(Context context, List<AreaVo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Expects a non-null list; the row count follows the list as it stands when the view asks.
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
			// Inflated without a parent, so the row layout's own layout params from the XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_list_text, null);
			viewHolder.alert_list_text = (TextView) convertView.findViewById(R.id.alert_list_text);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder in its tag, so findViewById runs only once
			// per row view.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.alert_list_text.setText(list.get(position).getName());
		return convertView;
	}

	public class ViewHolder {
		private TextView alert_list_text;
	}
}
