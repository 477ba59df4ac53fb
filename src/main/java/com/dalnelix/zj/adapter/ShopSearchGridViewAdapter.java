/*
 * Fills a grid of search-result products from a list of ShopSearchProductListVo, putting each
 * item's image, name, price, sales and point texts into a recycled cell layout. getView inflates
 * adapter_shop_search_grid only for a new cell and keeps its child views in a ViewHolder stored as
 * the cell's tag, so recycled cells skip the findViewById lookups. Each cell wires two taps:
 * tv_yuyue opens ProductDetailsActivity with the product id and name, and the add icon calls back
 * into the owning ShopSearchActivity through getBuyProductMsg. The list is held by reference, so
 * its size and contents at call time decide what getCount and getView return.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShopSearchActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ShopSearchProductListVo;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopSearchGridViewAdapter  extends BaseAdapter {
	private Context context;
	private List<ShopSearchProductListVo> list;
    /**
     * Receives add-icon taps through getBuyProductMsg, so it must be non-null before any add icon
     * is clicked.
     */
    private ShopSearchActivity shopSearchActivity;
	public ShopSearchGridViewAdapter(ShopSearchActivity shopSearchActivity, Context context, List<ShopSearchProductListVo> list){
		this.shopSearchActivity = shopSearchActivity;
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
		// The position doubles as the id, so an item's id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null){
			viewHolder = new ViewHolder();
			// Inflated with a null root, so the layout's own root layout parameters are not
			// applied and the grid supplies its own.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_search_grid, null);
			viewHolder.classify_details_grid_adapter_left_icon = (ImageView) convertView.findViewById(R.id.classify_details_grid_adapter_left_icon);
			viewHolder.tv_is_self = (TextView) convertView.findViewById(R.id.tv_is_self);
			viewHolder.classify_details_grid_adapter_first_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_first_text);
			viewHolder.classify_details_grid_adapter_second_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_second_text);
			viewHolder.classify_details_grid_adapter_third_text = (TextView) convertView.findViewById(R.id.classify_details_grid_adapter_third_text);
			viewHolder.tv_givePoint = (TextView) convertView.findViewById(R.id.tv_givePoint);
			viewHolder.tv_returnPoint = (TextView) convertView.findViewById(R.id.tv_returnPoint);
			viewHolder.tv_yuyue = (TextView) convertView.findViewById(R.id.tv_yuyue);
			viewHolder.adapter_shop_search_add = (ImageView) convertView.findViewById(R.id.adapter_shop_search_add);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every property below is set on both branches because a recycled cell keeps whatever the
		// previous item set on it.
		viewHolder.adapter_shop_search_add.setColorFilter(Constant.getMaincolor());
		if (list.get(position).getImage() != null){
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.classify_details_grid_adapter_left_icon);
		}
		// Only a flag of exactly "0" shows the tv_is_self badge with a rounded background; any
		// other value hides it.
		if(list.get(position).getIs_self_support().equals("0")){
			viewHolder.tv_is_self.setVisibility(View.VISIBLE);
			viewHolder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self,8,new int[]{5,3,5,3}));
		}else{
			viewHolder.tv_is_self.setVisibility(View.GONE);
		}
		viewHolder.classify_details_grid_adapter_first_text.setText(list.get(position).getName());
		// Reads the badge visibility just set above to decide whether the name gets setTwoMiss, so
		// this check must stay after the badge branch.
		if (viewHolder.tv_is_self.getVisibility()==View.VISIBLE){
			AutoLineTextView.setTwoMiss(viewHolder.classify_details_grid_adapter_first_text);
		}
		// Price and sales each show a localized prefix string followed directly by the raw value
		// from the item.
		viewHolder.classify_details_grid_adapter_second_text.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
		viewHolder.classify_details_grid_adapter_second_text.setTextColor(Constant.getMaincolor());
		viewHolder.classify_details_grid_adapter_third_text.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
		// A point text is shown only when it is non-null and non-empty; otherwise the view is
		// hidden so a recycled cell does not keep old text visible.
		if(list.get(position).getGive_points_txt()!=null&&!"".equals(list.get(position).getGive_points_txt())){
			viewHolder.tv_givePoint.setVisibility(View.VISIBLE);
			viewHolder.tv_givePoint.setText(list.get(position).getGive_points_txt());
		}else{
			viewHolder.tv_givePoint.setVisibility(View.GONE);
		}
		if(list.get(position).getReturn_point_txt()!=null&&!"".equals(list.get(position).getReturn_point_txt())){
			viewHolder.tv_returnPoint.setVisibility(View.VISIBLE);
			viewHolder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
		}else{
			viewHolder.tv_returnPoint.setVisibility(View.GONE);
		}

		// Reservation and add are exclusive: "1" shows tv_yuyue and hides the add icon, and any
		// other value, null included since equals is called on the literal, does the reverse.
		if ("1".equals(list.get(position).getIs_reservation())){
			viewHolder.tv_yuyue.setVisibility(View.VISIBLE);
			viewHolder.adapter_shop_search_add.setVisibility(View.GONE);
		}else {
			viewHolder.tv_yuyue.setVisibility(View.GONE);
			viewHolder.adapter_shop_search_add.setVisibility(View.VISIBLE);
		}
		// The listener captures this call's position and reads the list only when tapped.
		viewHolder.tv_yuyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", list.get(position).getName());
				context.startActivity(intent);
			}
		});
		viewHolder.adapter_shop_search_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the product id is passed to the activity.
				shopSearchActivity.getBuyProductMsg(list.get(position).getProduct_id());
			}
		});
		return convertView;
	}
	
	/**
	 * Caches one cell's child views; each inflated cell carries its own instance in its tag.
	 */
	public class ViewHolder{
		private ImageView classify_details_grid_adapter_left_icon,adapter_shop_search_add;
		private TextView tv_is_self;
		private TextView classify_details_grid_adapter_first_text,tv_givePoint,tv_returnPoint,tv_yuyue;
		private TextView classify_details_grid_adapter_second_text;
		private TextView classify_details_grid_adapter_third_text;
	}
}
