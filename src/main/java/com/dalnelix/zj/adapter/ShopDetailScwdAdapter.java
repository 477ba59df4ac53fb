/*
 * Lists the users who saved the shop, with each row showing the avatar, the nickname and the time
 * the user added it. It reuses the fans row layout and its view ids, and recycles rows through a
 * ViewHolder in the view tag.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ShopDetailScwdUserList;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 收藏了店铺的用户列表：头像、昵称、收藏时间
 */
public class ShopDetailScwdAdapter extends BaseAdapter {
	private Context context;
	private List<ShopDetailScwdUserList> list;

	public ShopDetailScwdAdapter(Context context, List<ShopDetailScwdUserList> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is read directly.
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
			// This layout is shared with the fans list, so any change to its ids or look affects
			// both screens.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_fans, null);
			viewHolder.iv_fans_avatar = (CircularImage) convertView.findViewById(R.id.iv_fans_avatar);
			viewHolder.tv_fans_name = (TextView) convertView.findViewById(R.id.tv_fans_name);
			viewHolder.tv_fans_time = (TextView) convertView.findViewById(R.id.tv_fans_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All three views are rebound on each call so that a recycled row shows the current user.
		ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.iv_fans_avatar);
		viewHolder.tv_fans_name.setText(list.get(position).getNickname());
		viewHolder.tv_fans_time.setText(list.get(position).getAdd_time());
		return convertView;
	}

	public class ViewHolder {
		private CircularImage iv_fans_avatar;
		private TextView tv_fans_name;
		private TextView tv_fans_time;
	}
}
