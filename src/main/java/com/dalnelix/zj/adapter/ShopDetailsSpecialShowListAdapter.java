/*
 * Shows subject groups by date. Each list row has a date title and a vertical set of subject
 * cards, which are built on every bind from that group's subject list. Tapping a card opens the
 * subject details screen with the store id from Constant and the card's subject id. The first
 * row's title also carries the next update time when one was given.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.SpecialNavigationDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentSubjectGroupListVo;
import com.dalnelix.zj.entity.ContentSubjectListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专题展示：按日期分组，每组一个日期标题和该日的专题（图片、名字），点击专题打开专题详情。
 * 第一组的标题后面显示下次更新时间。
 */
public class ShopDetailsSpecialShowListAdapter extends BaseAdapter {
	private Context context;
	private List<ContentSubjectGroupListVo> list;
	/**
	 * Text of the next update time. A null or empty value leaves the first title unchanged.
	 */
	private String nextUpdate;

	public ShopDetailsSpecialShowListAdapter(Context context, List<ContentSubjectGroupListVo> list, String nextUpdate) {
		this.context = context;
		this.list = list;
		this.nextUpdate = nextUpdate;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_special_show_list, null);
			viewHolder.special_show_date = (TextView) convertView.findViewById(R.id.special_show_date);
			viewHolder.special_show_items = (LinearLayout) convertView.findViewById(R.id.special_show_items);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String date = list.get(position).getDate();
		// Only position 0 gets the suffix. For example, a date with a next-update value yields the
		// date, four spaces, the label and that value.
		if (position == 0 && nextUpdate != null && nextUpdate.length() > 0) {
			date = date + "    下次更新：" + nextUpdate;
		}
		viewHolder.special_show_date.setText(date);
		// Needed because the row may be recycled. Without clearing, the cards of the previous
		// group would stay and the new ones would be appended after them.
		viewHolder.special_show_items.removeAllViews();
		List<ContentSubjectListVo> subjectList = list.get(position).getSubject_list();
		// A group with no subject list shows only its date.
		if (subjectList != null) {
			for (final ContentSubjectListVo subject : subjectList) {
				// Card views are inflated anew on each bind and never recycled, so showing a row
				// costs one inflation per subject.
				View item = LayoutInflater.from(context).inflate(R.layout.adapter_special_show_list_item, null);
				ImageView special_show_item_pic = (ImageView) item.findViewById(R.id.special_show_item_pic);
				TextView special_show_item_name = (TextView) item.findViewById(R.id.special_show_item_name);
				ImageLoader.getInstance().displayImage(subject.getPic(), special_show_item_pic);
				special_show_item_name.setText(subject.getName());
				// subject is final for each loop pass, so each card's listener opens its own
				// subject.
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, SpecialNavigationDetailsActivity.class);
						// The store id is read from the shared Constant when the card is tapped,
						// not taken from the group data.
						intent.putExtra("STORE_ID", Constant.StoreId);
						intent.putExtra("SUBJECT_ID", subject.getSubject_id());
						context.startActivity(intent);
					}
				});
				viewHolder.special_show_items.addView(item);
			}
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView special_show_date;
		private LinearLayout special_show_items;
	}
}
