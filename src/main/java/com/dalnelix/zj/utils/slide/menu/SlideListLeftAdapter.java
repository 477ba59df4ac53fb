/*
 * Builds, once in the constructor, a list of the first entry of each run of equal menuSection
 * values, then shows each run's menuTag as one row, reusing row views through a view holder. Later
 * changes to the given list do not reach this adapter.
 */
package com.dalnelix.zj.utils.slide.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分组左侧的分组名列表：每个分组（menuSection）一行，显示分组名（menuTag）。
 * 行的位置就是分组的序号。
 */
public class SlideListLeftAdapter extends BaseAdapter {
	private Context context;
	private List<MenuItemBean> sections;// 每个分组的第一项

	public SlideListLeftAdapter(Context context, List<MenuItemBean> list) {
		this.context = context;
		this.sections = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			// A group starts at the first entry and wherever menuSection changes, e.g. sections
			// 1,1,2,2,1 give three rows, because a repeated section that is not adjacent counts
			// again.
			if (i == 0 || list.get(i).getMenuSection() != list.get(i - 1).getMenuSection()) {
				sections.add(list.get(i));
			}
		}
	}

	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return sections.get(position);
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
			// Inflating with a null parent drops the root layout parameters from the XML, so the
			// ListView's defaults apply to the row.
			convertView = LayoutInflater.from(context).inflate(R.layout.slide_list_left_item, null);
			viewHolder.slide_list_left_item_name = (TextView) convertView.findViewById(R.id.slide_list_left_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.slide_list_left_item_name.setText(sections.get(position).getMenuTag());
		return convertView;
	}

	public class ViewHolder {
		private TextView slide_list_left_item_name;
	}
}
