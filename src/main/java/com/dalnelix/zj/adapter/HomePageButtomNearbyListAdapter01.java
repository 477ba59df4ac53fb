/*
 * Feeds a list view with nearby-shop rows from ShopStoreNearbyVo01 items. Each row shows a logo,
 * name, intro, a line joining category and collect count, and a distance line. A null list from
 * the caller is replaced by an empty ArrayList, so the count is 0 instead of a crash; a non-null
 * list is held by reference. getView reuses an offered row by reading its ViewHolder from the tag,
 * and otherwise inflates the layout and caches the child views there.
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
import com.dalnelix.zj.entity.homenearbyshop.ShopStoreNearbyVo01;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomePageButtomNearbyListAdapter01 extends BaseAdapter{

	private Context context;
	private List<ShopStoreNearbyVo01> list;

	public HomePageButtomNearbyListAdapter01(Context context,
			List<ShopStoreNearbyVo01> list) {
		this.context = context;
		if(list == null){
			this.list  = new ArrayList<ShopStoreNearbyVo01>();
		}else{
			this.list = list;
		}
		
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
		// The holder created here is replaced in both branches below, so only the freshly built
		// holder or the one from the tag is used.
		ViewHolder viewHolder = new ViewHolder();;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_buttom_nearby_list_adapter, null);
			viewHolder.nearby_image_left = (ImageView) convertView.findViewById(R.id.nearby_image_left);
			viewHolder.nearby_text_name = (TextView) convertView.findViewById(R.id.nearby_text_name);
			viewHolder.nearby_text_details = (TextView) convertView.findViewById(R.id.nearby_text_details);
			viewHolder.nearby_text_number = (TextView) convertView.findViewById(R.id.nearby_text_number);
			viewHolder.nearby_text_distance = (TextView) convertView.findViewById(R.id.nearby_text_distance);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(list.get(position).getLogo() != null){
			ImageLoader.getInstance().displayImage(list.get(position).getLogo(), viewHolder.nearby_image_left);
		}
		
		viewHolder.nearby_text_name.setText(list.get(position).getName());
		viewHolder.nearby_text_details.setText(list.get(position).getIntro());
		
		// The category is left out both when it is null and when it is the literal text "null".
		// For example, category "Food" with collect 12 gives "Food | 12" followed by
		// adapter_renguanzhu; without a category it is just "12" and that string.
		if(list.get(position).getCategory() != null && !list.get(position).getCategory().equals("null")){
			// 商品分类
			viewHolder.nearby_text_number.setText(list.get(position).getCategory() + " | " + list.get(position).getCollect() + context.getResources().getString(R.string.adapter_renguanzhu));
		}else{
			viewHolder.nearby_text_number.setText(list.get(position).getCollect() + context.getResources().getString(R.string.adapter_renguanzhu));
		}
		
		// Juli is divided by 1000 before Util.formatMoney, so "1500" gives 1.5, and then
		// adapter_qianmi is appended. A null value or exactly "0" shows adapter_ganggangqianmi
		// instead. Any other text that is not a number makes Double.parseDouble throw
		// NumberFormatException.
		if(list.get(position).getJuli() != null && !list.get(position).getJuli().equals("0")){
			// 距离
			viewHolder.nearby_text_distance.setText(Util.formatMoney(String.valueOf(Double.parseDouble(list.get(position).getJuli()) / 1000)) + context.getResources().getString(R.string.adapter_qianmi));
		}else{
			viewHolder.nearby_text_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
		}
		return convertView;
	}

	/**
	 * Holds the row's logo and four text views so reused rows skip findViewById.
	 */
	public class ViewHolder {
		private ImageView nearby_image_left;
		private TextView nearby_text_name, nearby_text_details, nearby_text_number, nearby_text_distance;
	}	
}
