package com.dalnelix.zj.constants;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts between screens: the order list and the order confirm screen reload on theirs.
 */
public class BRDConstant {

	/**
	 * Receivers only get these broadcasts if their filter holds the exact same action text.
	 */
	public static final String ALL_ORDER_ACTIVITY_BRD = "com.dalnelix.zj.ALL_ORDER_ACTIVITY_BRD";
	public static final String ORDER_FOR_GOODS_ACTIVITY_BRD = "com.dalnelix.zj.ORDER_FOR_GOODS_ACTIVITY_BRD";
	public static final String PERSONAL_CENTER_SHOP_CART_BRD = "com.dalnelix.zj.PERSONAL_CENTER_SHOP_CART_BRD";

	/**
	 * The intent carries no extras, so receivers learn only that they should reload.
	 */
	public static void allOrderActivityBRD(Context context) {
		context.sendBroadcast(new Intent(ALL_ORDER_ACTIVITY_BRD));
	}

	public static void orderForGoodsActivityBRD(Context context) {
		context.sendBroadcast(new Intent(ORDER_FOR_GOODS_ACTIVITY_BRD));
	}

	/**
	 * Tells the personal centre cart screen which store was tapped.
	 */
	public static void personalCenterShopCartBRD(Context context, String store_id) {
		Intent intent = new Intent(PERSONAL_CENTER_SHOP_CART_BRD);
		// Receivers read the store under "STORE_ID"; a null store_id is sent as a null extra.
		intent.putExtra("STORE_ID", store_id);
		context.sendBroadcast(intent);
	}
}
