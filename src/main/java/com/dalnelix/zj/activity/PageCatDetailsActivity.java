/*
 * Reuses the whole page flow of PageDetailsActivity and changes only the request and the adapters.
 * getPageUrl and getPageKey change the request address and which intent extra is read.
 * goodsAdapters and groupAdapter give goods blocks and group tabs the PageCat adapters in place of
 * the PageDetails ones. This activity is passed to those adapters so their buy buttons call back
 * here.
 */
package com.dalnelix.zj.activity;

import android.widget.ListAdapter;

import com.dalnelix.zj.adapter.PageCatDetailsGoodsListBigAdapter;
import com.dalnelix.zj.adapter.PageCatDetailsGoodsListBigAdapter02;
import com.dalnelix.zj.adapter.PageCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.waterfall.ShopPageImageGridAdapter;

/**
 * 店铺微页面分类：按cat_id取分类页面（SHOP_PAGE_MAIN）显示，和PageDetailsActivity一样排，商品用分类页的Adapter。
 */
public class PageCatDetailsActivity extends PageDetailsActivity {

	@Override
	protected String getPageUrl() {
		return ServiceUrlManager.SHOP_PAGE_MAIN;
	}

	@Override
	protected String getPageKey() {
		return "cat_id";
	}

	/**
	 * Each call wraps one goods component. The parent's goodsView then picks which of the three
	 * builders to call, based on the component's size.
	 */
	@Override
	protected GoodsAdapters goodsAdapters(final ContentGoodsVo contentGoodsVo) {
		return new GoodsAdapters() {
			@Override
			public ListAdapter list(int type) {
				return new PageCatDetailsGoodsListBigAdapter(activity, PageCatDetailsActivity.this, contentGoodsVo, type);
			}

			@Override
			public ListAdapter waterfall() {
				return new ShopPageImageGridAdapter(activity, PageCatDetailsActivity.this, contentGoodsVo);
			}

			@Override
			public ListAdapter bigAndTwoSmall() {
				return new PageCatDetailsGoodsListBigAndTwoSmallAdapter(activity, PageCatDetailsActivity.this, contentGoodsVo, Constant.StoreId);
			}
		};
	}

	@Override
	protected ListAdapter groupAdapter(ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
		return new PageCatDetailsGoodsListBigAdapter02(activity, this, contentGoodsGroup02Vo, type, currPosition);
	}
}
