/*
 * Adapter for popup lists of plain strings, one text row per entry. Row views are recycled, and
 * each row's TextView is cached in a ViewHolder stored in the view's tag.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;

import java.util.List;

/**
 * 弹出列表的选项，每行一段文字
 */
public class AlertDialogListAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public AlertDialogListAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Expects a non-null list; positions map directly to list indexes.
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
			// Inflated with a null parent, so the root's XML layout params are dropped.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_list_text, null);
			viewHolder.alert_list_text = (TextView) convertView.findViewById(R.id.alert_list_text);
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows reuse their cached holder instead of looking up the TextView again.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.alert_list_text.setText(list.get(position));
		return convertView;
	}

	public class ViewHolder {
		private TextView alert_list_text;
	}
}
