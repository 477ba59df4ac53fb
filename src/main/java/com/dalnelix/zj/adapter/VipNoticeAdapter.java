/*
 * Fills the help and notice grid on the membership page, with one cell per entry showing its logo
 * and title. The data can be swapped with setList, which redraws the grid. Cells are recycled
 * through a ViewHolder in the view tag.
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
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 会员权益页的帮助/公告格子：图标和标题
 */
public class VipNoticeAdapter extends BaseAdapter {
	private Context context;
	private List<OpenVipGet.NoticeBean> list;

	public VipNoticeAdapter(Context context, List<OpenVipGet.NoticeBean> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Accepts null, in which case getCount returns zero and the grid empties.
	 */
	public void setList(List<OpenVipGet.NoticeBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null counts as empty, so the adapter works before data is loaded.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_notice, null);
			viewHolder.vip_notice_logo = (ImageView) convertView.findViewById(R.id.vip_notice_logo);
			viewHolder.vip_notice_title = (TextView) convertView.findViewById(R.id.vip_notice_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Logo and title come from the gift fields of each notice entry, and both are set on every
		// bind so that recycled cells are overwritten.
		ImageLoader.getInstance().displayImage(list.get(position).getGift_logo(), viewHolder.vip_notice_logo);
		viewHolder.vip_notice_title.setText(list.get(position).getGift_title());
		return convertView;
	}

	public class ViewHolder {
		private ImageView vip_notice_logo;
		private TextView vip_notice_title;
	}
}
