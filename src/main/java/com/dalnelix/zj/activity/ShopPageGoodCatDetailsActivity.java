/*
 * Shows a product group's page. The parent builds the page components from the group_id request,
 * then setPage appends one more goods block listing the group's own products. That block reuses
 * the parent's goodsView, but with adapters built from the whole ShopDetailProductGroup.
 * goodsAdapters and groupAdapter swap in the group-page adapters for ordinary goods components.
 */
package com.dalnelix.zj.activity;

import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalnelix.zj.adapter.ShopPageGoodCatDetailsGoodsListBigAdapter;
import com.dalnelix.zj.adapter.ShopPageGoodCatDetailsGoodsListBigAdapter02;
import com.dalnelix.zj.adapter.ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.dalnelix.zj.adapter.ShopPageGoodCatGoodsListBigAdapter;
import com.dalnelix.zj.adapter.ShopPageGoodCatGoodsListBigAndTwoSmallAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.entity.ShopDetailProductGroup;
import com.dalnelix.zj.utils.waterfall.ShopPageGoodCatGoodListImageGridAdapter;
import com.dalnelix.zj.utils.waterfall.ShopPageGoodCatImageGridAdapter;

/**
 * 店铺商品分组页：按group_id取分组页面（SHOP_PAGE_GOOD_CAT_MAIN）显示，页面组件之后是分组里的商品。
 */
public class ShopPageGoodCatDetailsActivity extends PageDetailsActivity {

	@Override
	protected String getPageUrl() {
		return ServiceUrlManager.SHOP_PAGE_GOOD_CAT_MAIN;
	}

	@Override
	protected String getPageKey() {
		return "group_id";
	}

	@Override
	protected GoodsAdapters goodsAdapters(final ContentGoodsVo contentGoodsVo) {
		return new GoodsAdapters() {
			@Override
			public ListAdapter list(int type) {
				return new ShopPageGoodCatDetailsGoodsListBigAdapter(activity, ShopPageGoodCatDetailsActivity.this, contentGoodsVo, type);
			}

			@Override
			public ListAdapter waterfall() {
				return new ShopPageGoodCatImageGridAdapter(activity, ShopPageGoodCatDetailsActivity.this, contentGoodsVo);
			}

			@Override
			public ListAdapter bigAndTwoSmall() {
				return new ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter(activity, ShopPageGoodCatDetailsActivity.this, contentGoodsVo, Constant.StoreId);
			}
		};
	}

	@Override
	protected ListAdapter groupAdapter(ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
		return new ShopPageGoodCatDetailsGoodsListBigAdapter02(activity, this, contentGoodsGroup02Vo, type, currPosition);
	}

	@Override
	protected void setPage(JsonObject err_msg) {
		// Runs first, so the container is cleared and the page components are in place before the
		// group's goods are added after them.
		super.setPage(err_msg);
		// 商品分组页：分组信息和分组里的商品
		if (err_msg.has("product_group") && err_msg.get("product_group").isJsonObject()) {
			// The whole err_msg is parsed, so product_group and product_list are both read from
			// this one response object.
			final ShopDetailProductGroup productGroup = new Gson().fromJson(err_msg, ShopDetailProductGroup.class);
			// The group name is only a fallback: it is used when the title text is still empty
			// after the page's own title was applied.
			if (webview_title_text.getText().length() == 0) {
				webview_title_text.setText(productGroup.getProduct_group().getGroup_name());
			}
			// An empty or missing product list adds no block at all.
			if (productGroup.getProduct_list() != null && productGroup.getProduct_list().size() > 0) {
				// 分组的list_style_size 0大图 1小图（list_style_type为1时瀑布流）2一大两小 3详细列表
				page_container.addView(goodsView(productGroup.getProduct_group().getList_style_size(),
						productGroup.getProduct_group().getList_style_type(), productGroup.getProduct_list(), new GoodsAdapters() {
					// These adapters take the group object instead of a ContentGoodsVo.
					// goodsView's click listeners index into productGroup's product_list, so
					// adapter rows and that list must stay in the same order.
					@Override
					public ListAdapter list(int type) {
						return new ShopPageGoodCatGoodsListBigAdapter(activity, ShopPageGoodCatDetailsActivity.this, productGroup, type);
					}

					@Override
					public ListAdapter waterfall() {
						return new ShopPageGoodCatGoodListImageGridAdapter(activity, ShopPageGoodCatDetailsActivity.this, productGroup);
					}

					@Override
					public ListAdapter bigAndTwoSmall() {
						return new ShopPageGoodCatGoodsListBigAndTwoSmallAdapter(activity, ShopPageGoodCatDetailsActivity.this, productGroup, Constant.StoreId);
					}
				}));
			}
		}
	}
}
