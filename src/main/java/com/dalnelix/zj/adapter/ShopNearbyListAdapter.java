/*
 * Turns a list of nearby shops into rows for an Android list view. Each row shows the shop's name,
 * address and distance, plus a strip of up to three product cells with image and price, taken from
 * that shop's product list. getView inflates a row only when no recycled view is given and caches
 * the row's children in a ViewHolder stored as the view's tag. Every call then rebinds all text,
 * images, visibility and click listeners. Clicking the second text view opens ShopDetailsActivity,
 * and clicking a product cell opens ProductDetailsActivity, with identifiers passed as Intent
 * extras.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.entity.homenearbyshop.ShopStoreNearbyVo01;
import com.dalnelix.zj.entity.homenearbyshop.ShopStoreNearbyVo02;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopNearbyListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so getCount, getItem and getView always read the caller's
	 * current list; a null list makes getCount throw NullPointerException.
	 */
	private List<ShopStoreNearbyVo01> list;
	private Context context;
	
	

	/**
	 * The context is kept for inflating rows, reading resources and starting activities from the
	 * click listeners.
	 */
	public ShopNearbyListAdapter(Context context,List<ShopStoreNearbyVo01> list2, DynamicBannersViewFlowAdapter.JumpWebView jumpWebView) {
		super();
		this.context = context;
		this.list = list2;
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
		// The id is just the row position, so it does not follow a shop if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		// A recycled row already has a holder in its tag, so inflation and the findViewById
		// lookups happen only once per row view.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shopstore_nearby_list_item, null);
			
			viewHolder.shopstore_nearby_list_text01 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text01);
			viewHolder.shopstore_nearby_list_text02 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text02);
			viewHolder.shopstore_nearby_list_text03 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text03);
			viewHolder.shopstore_nearby_list_text04 = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_text04);
			viewHolder.shopstore_nearby_list_linearLayout = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout);
			viewHolder.shopstore_nearby_list_linearLayout_01 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01);
			viewHolder.shopstore_nearby_list_linearLayout_02 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02);
			viewHolder.shopstore_nearby_list_linearLayout_03 = (LinearLayout) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03);
			
			viewHolder.shopstore_nearby_list_linearLayout_01_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01_pic);
			viewHolder.shopstore_nearby_list_linearLayout_02_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02_pic);
			viewHolder.shopstore_nearby_list_linearLayout_03_pic = (ImageView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03_pic);
			viewHolder.shopstore_nearby_list_linearLayout_01_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_01_name);
			viewHolder.shopstore_nearby_list_linearLayout_02_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_02_name);
			viewHolder.shopstore_nearby_list_linearLayout_03_name = (TextView) convertView.findViewById(R.id.shopstore_nearby_list_linearLayout_03_name);
			
			convertView.setTag(viewHolder);
		}else {
			// A recycled view may have shown a different shop, so every field below is set again
			// on each call, including visibility.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A fresh copy of this shop's products is made on each call and captured by the three
		// product click listeners, so each listener sees the products of the row it was bound for;
		// a null product list makes addAll throw NullPointerException.
		final List<ShopStoreNearbyVo02> sList = new ArrayList<>();
		
		sList.addAll(list.get(position).getProduct_list());
		
		//设置商城图标
		Drawable drawableName=context.getResources().getDrawable(R.drawable.product_offline);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so a fixed 40 by 40
		// pixel box is set here.
		drawableName.setBounds(0, 0, 40, 40); //设置边界
		viewHolder.shopstore_nearby_list_text01.setCompoundDrawables(drawableName, null, null, null);
		
		
		viewHolder.shopstore_nearby_list_text01.setText(list.get(position).getName());
		viewHolder.shopstore_nearby_list_text03.setText(list.get(position).getAddress());
		//设置距离图标
		Drawable drawable=context.getResources().getDrawable(R.drawable.dingwei_red);
		drawable.setBounds(0, 0, 30, 30); //设置边界
		viewHolder.shopstore_nearby_list_text04.setCompoundDrawables(drawable, null, null, null);
		// A non-null value other than the exact string "0" is parsed as a double and divided by
		// 1000, so "2500" shows as 2.5 followed by the adapter_qianmi string. A non-numeric value
		// throws NumberFormatException. Null or "0" falls to the fixed adapter_ganggangqianmi text
		// instead.
		if (	list.get(position).getJuli()!=null&&
				!list.get(position).getJuli().equals("0")	){
			viewHolder.shopstore_nearby_list_text04.setText(Double.parseDouble(list.get(position).getJuli())/1000+context.getResources().getString(R.string.adapter_qianmi));
		}
		else{
			viewHolder.shopstore_nearby_list_text04.setText(context.getString(R.string.adapter_ganggangqianmi));
		}
		
		// Zero products hide the whole strip with GONE. Otherwise the strip is set VISIBLE again,
		// which matters when a recycled row had hidden it, and the first one, two or three
		// products fill the cells. Products beyond the third are never shown.
		if (sList!=null&&sList.size()>0) {
			viewHolder.shopstore_nearby_list_linearLayout.setVisibility(View.VISIBLE);
			if (sList.size()==1) {
				ImageLoader.getInstance().displayImage(sList.get(0).getImage(), viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				// Each price label is the adapter_renminbi string followed directly by the
				// product's price value.
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(0).getPrice());
				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				
				// INVISIBLE rather than GONE keeps the unused cells' space, so a lone product
				// stays in the first cell's position.
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.INVISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.INVISIBLE);
			
			}else if (sList.size()==2) {
				ImageLoader.getInstance().displayImage(sList.get(0).getImage(), viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(0).getPrice());
				
				ImageLoader.getInstance().displayImage(sList.get(1).getImage(), viewHolder.shopstore_nearby_list_linearLayout_02_pic);
				viewHolder.shopstore_nearby_list_linearLayout_02_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(1).getPrice());
				
				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.VISIBLE);
				
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.INVISIBLE);
				
			}else if (sList.size()>=3) {
				ImageLoader.getInstance().displayImage(sList.get(0).getImage(), viewHolder.shopstore_nearby_list_linearLayout_01_pic);
				viewHolder.shopstore_nearby_list_linearLayout_01_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(0).getPrice());
				
				ImageLoader.getInstance().displayImage(sList.get(1).getImage(), viewHolder.shopstore_nearby_list_linearLayout_02_pic);
				viewHolder.shopstore_nearby_list_linearLayout_02_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(1).getPrice());
				
				ImageLoader.getInstance().displayImage(sList.get(2).getImage(), viewHolder.shopstore_nearby_list_linearLayout_03_pic);
				viewHolder.shopstore_nearby_list_linearLayout_03_name.setText(
						context.getResources().getString(R.string.adapter_renminbi)+
						sList.get(2).getPrice());
				
				viewHolder.shopstore_nearby_list_linearLayout_01.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_02.setVisibility(View.VISIBLE);
				viewHolder.shopstore_nearby_list_linearLayout_03.setVisibility(View.VISIBLE);
			}
		}
		else {
			viewHolder.shopstore_nearby_list_linearLayout.setVisibility(View.GONE);
		}
		
		// The listener is replaced on every bind so that it reads the shop at this row's current
		// position, not the shop a recycled view first showed.
		viewHolder.shopstore_nearby_list_text02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopDetailsActivity.class);
				intent.putExtra("SHOP_ID", list.get(position).getStore_id());
				intent.putExtra("SHOP_NAME", list.get(position).getName());
				intent.putExtra("SHOP_LOGO", list.get(position).getLogo());
				context.startActivity(intent);
			}
		});
		
		
		
		
		// The size check makes sure index 0 exists before building the Intent. The listener is set
		// even when the strip is hidden, so with no products a click does nothing.
		viewHolder.shopstore_nearby_list_linearLayout_01.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		if (sList!=null&&sList.size()>0) {
			Intent intent = new Intent(context,ProductDetailsActivity .class);
			intent.putExtra("PRODUCT_ID",sList.get(0).getProduct_id());
			intent.putExtra("PRODUCT_NAME",sList.get(0).getName());
			intent.putExtra("STORE_ID", list.get(position).getStore_id());
			context.startActivity(intent);
		}
		
	}
	});			
		// Same pattern for the second cell; it needs at least two products, so with a single
		// product this cell does nothing.
		viewHolder.shopstore_nearby_list_linearLayout_02.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		if (sList!=null&&sList.size()>1) {
			Intent intent = new Intent(context, ProductDetailsActivity.class);
			intent.putExtra("PRODUCT_ID",sList.get(1).getProduct_id());
			intent.putExtra("PRODUCT_NAME",sList.get(1).getName());
			intent.putExtra("STORE_ID", list.get(position).getStore_id());
			context.startActivity(intent);
		}
		
	}
	});
		// The third cell needs at least three products and always opens the third one, whatever
		// products follow it.
		viewHolder.shopstore_nearby_list_linearLayout_03.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		if (sList!=null&&sList.size()>2) {
			Intent intent = new Intent(context, ProductDetailsActivity.class);
			intent.putExtra("PRODUCT_ID",sList.get(2).getProduct_id());
			intent.putExtra("PRODUCT_NAME",sList.get(2).getName());
			intent.putExtra("STORE_ID", list.get(position).getStore_id());
			context.startActivity(intent);
		}
	}
	});						
		return convertView;
	}
	
	/**
	 * Holds the row's child views, found once at inflation and reused on each rebind of the same
	 * row view.
	 */
	public class ViewHolder{
		private TextView shopstore_nearby_list_text01,shopstore_nearby_list_text02,shopstore_nearby_list_text03,shopstore_nearby_list_text04;
		private LinearLayout shopstore_nearby_list_linearLayout,shopstore_nearby_list_linearLayout_01,shopstore_nearby_list_linearLayout_02,shopstore_nearby_list_linearLayout_03;
		private ImageView shopstore_nearby_list_linearLayout_01_pic,shopstore_nearby_list_linearLayout_02_pic,shopstore_nearby_list_linearLayout_03_pic;
		private TextView shopstore_nearby_list_linearLayout_01_name,shopstore_nearby_list_linearLayout_02_name,shopstore_nearby_list_linearLayout_03_name;
		
	}
	
	
}
