/*
 * Builds one page of a goods group inside a shared inflated layout. It uses the group's size and
 * size_type strings to choose between a list, a grid and a multi-column waterfall.
 * ShopDetailsActivity is handed to ShopDetailsGoodsListBigAdapter02 along with an integer that
 * differs by branch. onCreateView wraps the result in a FrameLayout of full width and 400-pixel
 * height.
 */
package com.dalnelix.zj.utils.viewpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.adapter.ShopDetailsGoodsListBigAdapter02;
import com.dalnelix.zj.adapter.ShopDetailsGoodsListBigAndTwoSmallAdapter02;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.waterfall.ImageGridAdapter02;
import com.dalnelix.zj.utils.waterfall.MultiColumnListView;

public class SuperAwesomeCardFragment extends Fragment{
	private GridView shop_details_goods_gridView;
	private ListView shop_details_goods_listView;
	private View shop_details_goods;
	private int position;
	private Context context;
	private MultiColumnListView shop_details_goods_waterfall;
	private ShopDetailsActivity shopDetailsActivity;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
	/**
	 * Only stores its arguments; nothing is built until onCreateView.
	 */
	public SuperAwesomeCardFragment(Context context,ShopDetailsActivity shopDetailsActivity,ContentGoodsGroup02Vo contentGoodsGroup02Vo,int position){
		this.context = context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.position = position;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) 
	{
		// The height is 400 pixels, not density-independent units, so its on-screen size varies
		// with screen density.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,400);
		FrameLayout fl = new FrameLayout(getActivity());
		fl.setLayoutParams(params);
		fl.addView(initShopDetailsGoods());
		return fl;
	}
	
	private View initShopDetailsGoods() {
		// Inflated with no parent, so the FrameLayout added in onCreateView is what sizes it.
		shop_details_goods = LayoutInflater
				.from(getActivity()).inflate(
						R.layout.shop_details_goods, null);
		shop_details_goods_listView = (ListView) shop_details_goods
				.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) shop_details_goods
				.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView)shop_details_goods.findViewById(R.id.shop_details_goods_waterfall);

		
		
		// A null or "0" size gives the list with integer argument 1. Size "1" gives the waterfall
		// when size_type is "1", else the grid with argument 3. Size "2" gives the list with the
		// BigAndTwoSmall adapter, and "3" gives the list with argument 2. Any other value sets no
		// adapter.
		if(contentGoodsGroup02Vo.getSize()!=null&&!contentGoodsGroup02Vo.getSize().equals("0")){
			if(contentGoodsGroup02Vo.getSize().equals("1")){
				if(contentGoodsGroup02Vo.getSize_type()!=null&&contentGoodsGroup02Vo.getSize_type().equals("1")){
					// The list and grid are hidden so only the waterfall shows, and it gets its
					// adapter from ImageGridAdapter02.
					shop_details_goods_listView.setVisibility(View.GONE);
					shop_details_goods_gridView.setVisibility(View.GONE);
					shop_details_goods_waterfall.setVisibility(View.VISIBLE);
					ImageGridAdapter02 adapter= new ImageGridAdapter02(context, contentGoodsGroup02Vo,position);
					 shop_details_goods_waterfall.setAdapter(adapter);
				}else{
					shop_details_goods_listView.setVisibility(View.GONE);
					// The grid is made visible and the list hidden before the adapter is set, so
					// only one of them shows for size "1".
					shop_details_goods_gridView.setVisibility(View.VISIBLE);
					shop_details_goods_gridView
					.setAdapter(new ShopDetailsGoodsListBigAdapter02(
							context, shopDetailsActivity, contentGoodsGroup02Vo, 3,position));
				}
				
			}else if(contentGoodsGroup02Vo.getSize().equals("2")){
				shop_details_goods_listView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_listView
				.setAdapter(new ShopDetailsGoodsListBigAndTwoSmallAdapter02(context, contentGoodsGroup02Vo,position));
			}else if(contentGoodsGroup02Vo.getSize().equals("3")){
				shop_details_goods_listView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_listView
				.setAdapter(new ShopDetailsGoodsListBigAdapter02(
						context, shopDetailsActivity, contentGoodsGroup02Vo, 2,position));
			}
			 
		}else{
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView
					.setAdapter(new ShopDetailsGoodsListBigAdapter02(
							context, shopDetailsActivity, contentGoodsGroup02Vo, 1,position));
		}
		// These must stay after the branch above, so the views already hold the adapter chosen for
		// this group.
		ListviewHelper.setListViewHeightBasedOnChildren(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		return shop_details_goods;
	}

}
