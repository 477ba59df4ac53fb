package com.dalnelix.zj.constants;

import android.graphics.Color;

/**
 * State shared by the screens: the store, the signed-in user, the screen, the theme and the keys
 * and codes they pass between each other.
 */
public class Constant {

	/** 店铺ID: the store this app serves; a 30001 answer replaces it with the server's. */
	public static String StoreId = "1";

	// 登录用户
	public static boolean isLogin = false;
	/**
	 * These are plain static fields, shared by every screen in the process and not guarded for
	 * threads.
	 */
	public static boolean isWXlogin = false;
	public static String openid = "";
	public static String union_id = "";
	public static String uid = "";
	public static String ticket = "";
	public static String sex = "";
	public static String province = "";
	public static String city = "";
	/** 1 when the user is a member. */
	public static int is_member = 0;
	/** 1 when the store runs the gift (member) edition. */
	public static int is_gift = 0;
	public static boolean hasUserSecurity = false;
	public static String physical_id = "";

	// 屏幕
	public static int width;
	/**
	 * Both stay 0 until assigned, so views sized from them before that get zero.
	 */
	public static int height;
	public static boolean canTransparent = false;

	// 主题: themeColor is a "#RRGGBB" text; navigatorBarType "0" is a title bar in the theme colour
	public static String themeColor = "#E4393C";
	public static String navigatorBarType = "0";

	public static int getMaincolor() {
		// Color.parseColor throws IllegalArgumentException when themeColor is not a colour text
		// such as "#E4393C".
		return Color.parseColor(themeColor);
	}

	// 分销 names the store may rename
	public static String DIY_FX_NAME = "分销";
	public static String DIY_FX_SELLER_NAME = "分销商";

	// 定位
	public static double latitude;
	public static double lontitude;
	/** Baidu web API key and security code: placeholders, no real key. */
	public static String web_ak = "BAIDU_WEB_AK_PLACEHOLDER";
	public static String mcode = "BAIDU_MCODE_PLACEHOLDER";

	/** Page the payment result is shown on, kept while the pay app is open. */
	public static String payReturnUrl = "";

	/** Request code of the map pick; the map answers with result code 2 too. */
	public static final int MAP_PICK_CODE = 2;

	/** Intent extra key of a group code label. */
	public static final String label = "label";

	/** Tabs of the order list (AllOrderActivity CURR_POSITION). */
	public static class Order {
		/**
		 * The values are tab indexes from 0 to 4, so they must follow the order of the tabs.
		 */
		public static final int all = 0;
		public static final int daifukuan = 1;
		public static final int daifahuo = 2;
		public static final int yifahuo = 3;
		public static final int yiwancheng = 4;
	}
}
