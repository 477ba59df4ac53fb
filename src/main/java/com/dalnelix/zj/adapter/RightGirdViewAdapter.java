/*
 * Fills the sub-category grid on the category screen, with one cell per entry showing its picture
 * and name. Cells are recycled through a ViewHolder stored in the view tag. Each bind sets both
 * views again from the entry at that position.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.classify.ClassifyVo02;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 分类右侧gridview的适配器：子分类的图片和名字
 */
public class RightGirdViewAdapter extends BaseAdapter {
	/**
	 * Must be non-null, because getCount reads its size directly. Note that the constructor takes
	 * the list before the context.
	 */
	private List<ClassifyVo02> list;
	private Context context;

	public RightGirdViewAdapter(List<ClassifyVo02> list, Context context) {
		this.list = list;
		this.context = context;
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
			// Inflated with no parent, so the XML root layout parameters are not resolved against
			// the grid.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_classify_right_grid, null);
			viewHolder.classify_right_grid_img = (ImageView) convertView.findViewById(R.id.classify_right_grid_img);
			viewHolder.classify_right_grid_name = (TextView) convertView.findViewById(R.id.classify_right_grid_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both views are set on every call so that a recycled cell never keeps the previous
		// category's picture or name.
		ImageLoader.getInstance().displayImage(list.get(position).getCat_pic(), viewHolder.classify_right_grid_img);
		viewHolder.classify_right_grid_name.setText(list.get(position).getCat_name());
		return convertView;
	}

	public class ViewHolder {
		private ImageView classify_right_grid_img;
		private TextView classify_right_grid_name;
	}
}
