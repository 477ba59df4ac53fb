/*
 * Shows each group-buying tier of GroupBuyingDetailsVoTuanConfigList as a card with a background
 * image, a price, a required member count and a level label. The price and count come from the
 * list entry. The background and label depend only on the row's position and cycle every eight
 * rows. Row views are cached in a ViewHolder set as the view tag, so recycled cards are rebound
 * without new lookups.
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
import com.dalnelix.zj.entity.GroupBuyingDetailsVoTuanConfigList;

import java.util.List;

public class GroupBuyingDetailsCardAdapter extends BaseAdapter {

	private List<GroupBuyingDetailsVoTuanConfigList> list;
	private Context context;

	/**
	 * Keeps the caller's list as given. Its order decides which level label and background each
	 * tier receives, because those follow the position, not the entry.
	 */
	public GroupBuyingDetailsCardAdapter(Context context, List<GroupBuyingDetailsVoTuanConfigList> list){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means a new card, which is inflated with its four views cached.
		// Otherwise the holder saved on the tag is reused.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_group_buying_details_card, null);
			viewHolder.adapter_group_buying_details_bg = (ImageView) convertView.findViewById(R.id.adapter_group_buying_details_bg);
			viewHolder.adapter_group_buying_details_card_price = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_price);
			viewHolder.adapter_group_buying_details_card_dabiao = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_dabiao);
			viewHolder.adapter_group_buying_details_card_number = (TextView) convertView.findViewById(R.id.adapter_group_buying_details_card_number);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The price is the adapter_renminbi string followed by the entry's raw price string.
		viewHolder.adapter_group_buying_details_card_price.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
		// The count text puts the entry's number between the adapter_zuokuohu and
		// adapter_rengoumai strings, so a number of 5 sits between those two strings.
		viewHolder.adapter_group_buying_details_card_number.setText(context.getResources().getString(R.string.adapter_zuokuohu) + list.get(position).getNumber() + context.getResources().getString(R.string.adapter_rengoumai));
		// position % 8 picks one of eight level labels and one of four backgrounds, and the
		// backgrounds repeat after four. For example, position 9 gives 9 % 8 = 1, so card_02 with
		// group_buying_erjidabiao. Position 4 gives card_01 again, but with
		// group_buying_wujidabiao. For any non-negative position exactly one branch matches, so a
		// recycled card always gets both its image and its label replaced.
		if(position % 8 == 0){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_01);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_yijidabiao));
		}else if(position % 8 == 1){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_02);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_erjidabiao));

		}else if(position % 8 == 2){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_03);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_sanjidabiao));

		}else if(position % 8 == 3){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_04);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_sijidabiao));

		}else if(position % 8 == 4){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_01);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_wujidabiao));

		}else if(position % 8 == 5){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_02);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_liujidabiao));

		}else if(position % 8 == 6){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_03);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_qijidabiao));

		}else if(position % 8 == 7){
			viewHolder.adapter_group_buying_details_bg.setImageResource(R.drawable.group_buying_details_card_04);
			viewHolder.adapter_group_buying_details_card_dabiao.setText(context.getResources().getString(R.string.group_buying_bajidabiao));

		}
		return convertView;
	}

	/**
	 * Each field holds one view of the card layout, as named in its trailing comment.
	 */
	public class ViewHolder{
		private ImageView adapter_group_buying_details_bg;//背景
		private TextView adapter_group_buying_details_card_price;//价格
		private TextView adapter_group_buying_details_card_dabiao;//达标等级
		private TextView adapter_group_buying_details_card_number;//必需数量
	}

}
