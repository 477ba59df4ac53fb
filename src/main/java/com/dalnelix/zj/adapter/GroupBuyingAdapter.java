/*
 * Renders group-buying products into rows of the group_buying_adapter layout. Each row shows the
 * image, description and price of a GroupBuyingTuanListVo, plus the discount and member count of
 * its config_1. Rows use the holder pattern: a new row is inflated and its views are cached in a
 * ViewHolder set as the tag, while a recycled convertView returns that holder from getTag. The
 * list passed to the constructor is used directly for the count, item lookup and binding.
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
import com.dalnelix.zj.entity.GroupBuyingTuanListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class GroupBuyingAdapter extends BaseAdapter {

	private Context context;
	private List<GroupBuyingTuanListVo> list;

	/**
	 * Keeps the caller's list without copying; its size is read again on every getCount call.
	 */
	public GroupBuyingAdapter(Context context, List<GroupBuyingTuanListVo> list){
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
		// A null convertView means a fresh row, which is inflated with a null parent and has all
		// seven views cached. Later calls reuse the holder stored on the tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.group_buying_adapter, null);
			viewHolder.group_buying_adapter_pic = (ImageView) convertView.findViewById(R.id.group_buying_adapter_pic);
			viewHolder.group_buying_adapter_name = (TextView) convertView.findViewById(R.id.group_buying_adapter_name);
			viewHolder.group_buying_adapter_details = (TextView) convertView.findViewById(R.id.group_buying_adapter_details);
			viewHolder.group_buying_adapter_price = (TextView) convertView.findViewById(R.id.group_buying_adapter_price);
			viewHolder.group_buying_adapter_goGroup = (TextView) convertView.findViewById(R.id.group_buying_adapter_goGroup);
			viewHolder.group_buying_adapter_discount = (TextView) convertView.findViewById(R.id.group_buying_adapter_discount);
			viewHolder.group_buying_adapter_number = (TextView) convertView.findViewById(R.id.group_buying_adapter_number);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The image URL goes to the loader on every bind, so a recycled row starts a load for its
		// new entry.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.group_buying_adapter_pic);
		viewHolder.group_buying_adapter_details.setText(list.get(position).getDescription());
		// The price text is the adapter_shichangjiaqian string followed directly by the raw price
		// string from the entry.
		viewHolder.group_buying_adapter_price.setText(context.getResources().getString(R.string.adapter_shichangjiaqian) + list.get(position).getPrice());
		// Discount and member count both come from getConfig_1(), so every entry needs a non-null
		// config_1. A discount of "8" shows as 8 followed by the adapter_zhe string.
		viewHolder.group_buying_adapter_discount.setText(list.get(position).getConfig_1().getDiscount() + context.getResources().getString(R.string.adapter_zhe));
		viewHolder.group_buying_adapter_number.setText(list.get(position).getConfig_1().getNumber() + context.getResources().getString(R.string.adapter_rentuan));
		return convertView;
	}

	/**
	 * Holds the cached row views, set once per inflated row and reused after that.
	 */
	public class ViewHolder{
		private ImageView group_buying_adapter_pic;
		private TextView group_buying_adapter_name;
		private TextView group_buying_adapter_details;
		private TextView group_buying_adapter_price;
		private TextView group_buying_adapter_goGroup;
		private TextView group_buying_adapter_discount;
		private TextView group_buying_adapter_number;

	}

}
