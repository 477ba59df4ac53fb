/*
 * Binds a list of group-buying order members to rows of the adapter_grounp_buying_list layout,
 * with one row per list entry. The caller's list is held directly, so getCount and getView read
 * its current contents on every call. getView inflates a new row and caches its five views in a
 * ViewHolder stored as the view tag. On a recycled row it fetches that holder back and rewrites
 * the avatar, nickname, leader badge, mode text and time from the entry at the given position.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.OpenGroupBuyingListOrderList;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 拼团成员列表
 */
public class GrounpBuyingListAdapter extends BaseAdapter {

	private Context context;
	private List<OpenGroupBuyingListOrderList> list;

	/**
	 * Stores the list reference as given rather than a copy, so later changes by the caller appear
	 * on the next getView call.
	 */
	public GrounpBuyingListAdapter(Context context, List<OpenGroupBuyingListOrderList> list) {
		this.context = context;
		this.list = list;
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
		// The row id is just the position, so ids follow row order and are not tied to a
		// particular member.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grounp_buying_list, null);
			viewHolder.adapter_grounp_buying_list_img = (CircularImage) convertView.findViewById(R.id.adapter_grounp_buying_list_img);
			viewHolder.adapter_grounp_buying_list_name = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_name);
			viewHolder.adapter_grounp_buying_list_type = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_type);
			viewHolder.adapter_grounp_buying_list_mode = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_mode);
			viewHolder.adapter_grounp_buying_list_date = (TextView) convertView.findViewById(R.id.adapter_grounp_buying_list_date);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The avatar loads only when it is non-null; with a null avatar, a recycled row keeps the
		// image it last showed.
		if(list.get(position).getAvatar() != null){
			ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.adapter_grounp_buying_list_img);

		}
		viewHolder.adapter_grounp_buying_list_name.setText(list.get(position).getNickname());

		// Only the exact string "true" shows the leader badge. INVISIBLE, rather than GONE, keeps
		// the badge's space, so the row layout is the same either way.
		if(list.get(position).getIs_leader().equals("true")){
			viewHolder.adapter_grounp_buying_list_type.setVisibility(View.VISIBLE);
		}else{
			viewHolder.adapter_grounp_buying_list_type.setVisibility(View.INVISIBLE);
		}
		// The mode text depends only on the last character of data_type: "0" or "10" end in "0"
		// and get group_buying_renyuankaituan, while "1" or "01" get group_buying_zuiyoukaituan.
		if(list.get(position).getData_type().endsWith("0")){
			viewHolder.adapter_grounp_buying_list_mode.setText(context.getResources().getString(R.string.group_buying_renyuankaituan));

		}else{
			viewHolder.adapter_grounp_buying_list_mode.setText(context.getResources().getString(R.string.group_buying_zuiyoukaituan));
		}

		viewHolder.adapter_grounp_buying_list_date.setText(list.get(position).getAdd_time());

		return convertView;
	}

	/**
	 * Caches the views found when a row is first inflated, so recycled rows skip findViewById.
	 */
	public class ViewHolder{
		private CircularImage adapter_grounp_buying_list_img;
		private TextView adapter_grounp_buying_list_name;
		private TextView adapter_grounp_buying_list_type;
		private TextView adapter_grounp_buying_list_mode;
		private TextView adapter_grounp_buying_list_date;
	}
}
