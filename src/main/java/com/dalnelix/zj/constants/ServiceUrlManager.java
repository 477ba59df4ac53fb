/*
 * Holds the client's endpoint URLs as public static strings, all built once when the class is
 * initialized. ServiceBaseUrl is read first, from the shop.base.url system property or else the
 * built-in default. Every other field is that base followed by a fixed path and query. Java runs
 * static initializers in textual order, so each derived field copies whatever ServiceBaseUrl holds
 * at that moment. The fields are public and non-final, so any code can reassign them, but a later
 * change to ServiceBaseUrl never reaches the strings already built from it.
 */
package com.dalnelix.zj.constants;

/**
 * Every member is static, so callers read values as ServiceUrlManager.LOGIN and never need an
 * instance, even though the class keeps the default public constructor.
 */
public class ServiceUrlManager {


	/**
	 * Returns the live value of ServiceBaseUrl, including any reassignment made after class
	 * loading, while the derived fields keep the base they were built with. For example, after
	 * ServiceBaseUrl is set to a new host, this method returns the new host but LOGIN still starts
	 * with the old one.
	 */
	public static String getServiceBaseUrl() {
		return ServiceBaseUrl;
	}

	public static String ServiceBaseUrl = System.getProperty("shop.base.url", "https://www.shop-api.example/");

	/**
	 * Holds exactly the same URL as PAGE_MAIN, but as a separate field, so editing one leaves the
	 * other unchanged. Nearly every string here already contains a ? and ends with
	 * request_from=app, so extra parameters are appended starting with &.
	 */
	public static String web_page = ServiceBaseUrl + "/app.php?c=store&a=page&request_from=app";

		public static String get_goods_by_group = ServiceBaseUrl+"/app.php?c=goods&a=get_goods_by_group&request_from=app";

	/**
	 * bargain_saveorder and seckill_order both use a=save_order and differ only in their c value.
	 */
	public static String bargain_saveorder = ServiceBaseUrl+"/app.php?c=bargain&a=save_order&request_from=app";
	public static String presale_add = ServiceBaseUrl+"/app.php?c=presale&a=add&request_from=app";
	public static String presale_detail = ServiceBaseUrl+"/app.php?c=presale&a=detail&request_from=app";

	/**
	 * bargin_first and bargin_detail both send c=bargain, the same c value as bargain_saveorder.
	 */
	public static String bargin_first = ServiceBaseUrl+"/app.php?c=bargain&a=new_firstblood&request_from=app";
	public static String bargin_detail = ServiceBaseUrl+"/app.php?c=bargain&a=detail&request_from=app";

	public static String seckill_order = ServiceBaseUrl+"/app.php?c=seckill&a=save_order&request_from=app";

	/**
	 * tuan_order, tuan_info and tuan_detail go to webapp.php. GROUP_BUY, OPPEN_GROUP_BUYING and
	 * GROUP_BUYING_DETAILS send the same c and a pairs to app.php, so each pair differs only in
	 * the script name.
	 */
	public static String tuan_order = ServiceBaseUrl+"/webapp.php?c=tuan&a=order&request_from=app";

	public static String tuan_info = ServiceBaseUrl+"/webapp.php?c=tuan&a=tuan_info&request_from=app";

	public static String tuan_detail = ServiceBaseUrl+"/webapp.php?c=tuan&a=detail&request_from=app";

	public static String seckill_detail = ServiceBaseUrl+"/app.php?c=seckill&a=seckill&request_from=app";
	public static String my_fans = ServiceBaseUrl + "/app.php?c=my&a=my_fans&request_from=app";

	/**
	 * apply_vip, apply_vip_calculator and get_vip_notice share c=gift_fx, while get_vip uses c=my
	 * instead.
	 */
	public static String apply_vip = ServiceBaseUrl+"/app.php?c=gift_fx&a=apply&request_from=app";
	public static String apply_vip_calculator = ServiceBaseUrl+"/app.php?c=gift_fx&a=get_counter&request_from=app";
	public static String get_vip = ServiceBaseUrl+"/app.php?c=my&a=gift_member&request_from=app";
	public static String get_vip_notice = ServiceBaseUrl+"/app.php?c=gift_fx&a=get_notice&request_from=app";

	/**
	 * Uses c=drp_ucenter, the same controller value as the getCash and SHOP_PERSONAL_CENTER
	 * withdrawal fields further down.
	 */
	public static String get_account_overview = ServiceBaseUrl + "/app.php?c=drp_ucenter&a=get_account_overview&request_from=app";

	public static String get_share_info = ServiceBaseUrl + "/app.php?c=ucenter&a=get_share_info&request_from=app";
	public static String get_share_qrcode = ServiceBaseUrl + "/app.php?c=qrcode&a=share_ewm&request_from=app";
	public static String get_share_poster = ServiceBaseUrl + "/app.php?c=ucenter&a=get_share_poster&request_from=app";

	public static String wholesale_list = ServiceBaseUrl+"/app.php?c=goods&a=store_wholesale_list&request_from=app";
	public static String recommend_pro_list = ServiceBaseUrl+"/app.php?c=goods&a=recommend&request_from=app";
	public static String check_fan = ServiceBaseUrl+"/app.php?c=store&a=check_fans&request_from=app";

	public static String check_invite_code = ServiceBaseUrl+"/app.php?c=drp&a=check_invite_code&request_from=app";

	public static String getGroupLiveCodeLable = ServiceBaseUrl+"/app.php?c=live_code&a=get_lable_list&request_from=app";
	public static String getQRCode = ServiceBaseUrl+"/app.php?c=live_code&a=get_wx_code&request_from=app";


	/**
	 * getNewGuide and getStoreShare hold identical strings, both ending in
	 * c=goods&a=sharing_guidance, so editing one leaves its twin on the old path.
	 */
	public static String getNewGuide = ServiceBaseUrl+"/app.php?c=goods&a=sharing_guidance&request_from=app";
	public static String getNewSpecialList = ServiceBaseUrl+"/app.php?c=goods&a=get_products_by_new_employee&request_from=app";
	public static String getStoreShare = ServiceBaseUrl+"/app.php?c=goods&a=sharing_guidance&request_from=app";
	public static String getIsMember = ServiceBaseUrl+"/app.php?c=ucenter&a=check_member&request_from=app";
	public static String getPosterMsg = ServiceBaseUrl+"/app.php?c=ucenter&a=share_info&request_from=app";
	public static String getAPPUrl = ServiceBaseUrl+"/app.php?c=qrcode&a=get_download_qrcode&request_from=app";

	/**
	 * Identical to PERSONAL_CENTER_GRZX.
	 */
	public static String getPersonalMsg = ServiceBaseUrl+"/app.php?c=my&a=index&request_from=app";

	/**
	 * getCashRecord equals SHOP_PERSONAL_CENTER_TQYJ and getCashDeail equals
	 * SHOP_PERSONAL_CENTER_YJMX. Each pair is two independent strings, so an edit to one does not
	 * change the other.
	 */
	public static String getCashRecord = ServiceBaseUrl+"/app.php?c=drp_ucenter&a=withdrawal&request_from=app";
	public static String getAccountDeail = ServiceBaseUrl+"/app.php?c=drp_ucenter&a=details_of_commission&request_from=app";
	public static String getCashDeail = ServiceBaseUrl+"/app.php?c=drp_ucenter&a=withdrawal_list&request_from=app";
	public static String getCashMoney = ServiceBaseUrl+"/app.php?c=drp_ucenter&a=apply_withdrawl&request_from=app";

	public static String VERSION_UPDATE = ServiceBaseUrl + "/app.php?c=app&a=check_version&request_from=app";
	public static String COMMON_VAR = ServiceBaseUrl + "/app.php?c=widget&a=common_var&request_from=app";
	public static String LOGIN = ServiceBaseUrl + "/app.php?c=user&a=check_login&request_from=app";
	public static String REGISTER = ServiceBaseUrl + "/app.php?c=user&a=register&request_from=app";
	public static String MSG_POWER = ServiceBaseUrl + "/app.php?c=user&a=sms_status&request_from=app";
	public static String SEND_CODE = ServiceBaseUrl + "/app.php?c=user&a=check_user&request_from=app";
	public static String FIND_PWD = ServiceBaseUrl + "/app.php?c=user&a=find_password&request_from=app";
	public static String MODIFY_PWD = ServiceBaseUrl + "/app.php?c=user&a=change_password&request_from=app";
	/**
	 * MAIN_MSG carries only request_from=app, with no c or a value. The server therefore receives
	 * the bare script with that single parameter.
	 */
	public static String MAIN_MSG = ServiceBaseUrl + "/app.php?request_from=app";
	/**
	 * Asks c=wxapp for the theme colour even though the field is named after the main tab.
	 */
	public static String MAIN_TAB = ServiceBaseUrl + "/app.php?c=wxapp&a=get_theme_color&request_from=app";

	/**
	 * CLASSIFY and CLASSIFY_Store share c=category and differ in the a value, as does
	 * CLASSIFY_PRIMARY below with a=property.
	 */
	public static String CLASSIFY = ServiceBaseUrl+"/app.php?c=category&a=get_category&request_from=app";
	public static String CLASSIFY_Store = ServiceBaseUrl+"/app.php?c=category&a=store_category&request_from=app";

	public static String RECOMMEND_SHOPSTORE = ServiceBaseUrl+"/app.php?c=store&a=recommend&request_from=app";
	public static String NEARBY_SHOPSTORE = ServiceBaseUrl+"/app.php?c=store&a=near&request_from=app";
	public static String TESELEIMU_SHOPSTORE = ServiceBaseUrl+"/app.php?c=store&a=tag_list&request_from=app";

	public static String NEARBY_ACTIVITY = ServiceBaseUrl+"/app.php?c=index&a=near_activity&request_from=app";

	public static String NEARBY_PRODUCT = ServiceBaseUrl+"/app.php?c=goods&a=near&request_from=app";

	public static String FAVORABLE_DISCOUNT = ServiceBaseUrl+"/app.php?c=goods&a=discount&request_from=app";

	public static String create_user = ServiceBaseUrl+"/app.php?c=user&a=create_user&request_from=app";

	public static String WEIXIN_LOGIN = ServiceBaseUrl+"/app.php?c=user&a=login&request_from=app";
	public static String BINDING = ServiceBaseUrl+"/app.php?c=user&a=bind&request_from=app";

	public static String LBS = ServiceBaseUrl+"/app.php?c=lbs&a=index&request_from=app";
	public static String TODAY_SALES = ServiceBaseUrl+"/app.php?c=index&a=activity&request_from=app";
	/**
	 * CLASSIFY_DETAILS and SEARCH_ALL are the same string, both using a=search.
	 */
	public static String CLASSIFY_DETAILS = ServiceBaseUrl+"/app.php?c=goods&a=search&request_from=app";
	public static String SEARCH_ALL = ServiceBaseUrl+"/app.php?c=goods&a=search&request_from=app";
	/**
	 * Same string as SEARCH_IN_SHOP below.
	 */
	public static String classify_detail = ServiceBaseUrl+"/app.php?c=goods&a=search_in_store&request_from=app";

	public static String CLASSIFY_PRIMARY = ServiceBaseUrl+"/app.php?c=category&a=property&request_from=app";

	/**
	 * SHOP_MAIN and SHOP_DETAILS add an extra app=app pair before request_from=app.
	 */
	public static String SHOP_MAIN = ServiceBaseUrl +"/app.php?c=store&a=index&app=app&request_from=app";
	public static String PAGE_MAIN = ServiceBaseUrl +"/app.php?c=store&a=page&request_from=app";

	public static String SHOP_PAGE_MAIN = ServiceBaseUrl+"/app.php?c=store&a=pagecat&request_from=app";
	public static String SHOP_PAGE_GOOD_CAT_MAIN = ServiceBaseUrl+"/app.php?c=goods&a=goodcat&request_from=app";

	public static String SEARCH_IN_SHOP = ServiceBaseUrl+"/app.php?c=goods&a=search_in_store&request_from=app";
	public static String SHOP_DETAILS = ServiceBaseUrl+"/app.php?c=goods&a=index&app=app&request_from=app";
	public static String PRODUCT_BUY_LIST = ServiceBaseUrl+"/app.php?c=goods&a=buy_list&request_from=app";

	/**
	 * PRODUCT_LIKE and PRODUCT_NOT_LIKE differ only in a=add versus a=cancel under c=collect.
	 */
	public static String PRODUCT_LIKE = ServiceBaseUrl+"/app.php?c=collect&a=add&request_from=app";
	public static String PRODUCT_NOT_LIKE = ServiceBaseUrl+"/app.php?c=collect&a=cancel&request_from=app";

	public static String GROUP_BUYING_MAIN = ServiceBaseUrl+"/app.php?c=tuan&a=my_tuan&request_from=app";
	public static String GROUP_BUYING_DETAILS = ServiceBaseUrl+"/app.php?c=tuan&a=detail&request_from=app";
	public static String OPPEN_GROUP_BUYING = ServiceBaseUrl+"/app.php?c=tuan&a=tuan_info&request_from=app";
	public static String BUY_PRODUCT_MSG = ServiceBaseUrl+"/app.php?c=goods&a=info&request_from=app";
	/**
	 * ADD_ORDER carries request_type=1 ahead of request_from=app, as PAY_SHOP_CART does.
	 */
	public static String ADD_ORDER = ServiceBaseUrl+"/app.php?c=order&a=add&request_type=1&request_from=app";

	/**
	 * The cart fields all share c=cart and differ only in the a value.
	 */
	public static String SHOP_CART_LIST = ServiceBaseUrl+"/app.php?c=cart&a=cart_list&request_from=app";
	public static String SHOW_SHOP_CART = ServiceBaseUrl+"/app.php?c=cart&a=number&request_from=app";
	public static String DELETE_PRODUCT = ServiceBaseUrl+"/app.php?c=cart&a=delete&request_from=app";
	public static String CHANGE_SHOP_CART_NUMBER = ServiceBaseUrl+"/app.php?c=cart&a=quantity&request_from=app";
	public static String PAY_SHOP_CART = ServiceBaseUrl+"/app.php?c=cart&a=pay&request_type=1&request_from=app";

	public static String GROUP_BUYING_LIST = ServiceBaseUrl+"/app.php?c=tuan&a=buy_list&request_from=app";

	public static String SHOP_MAIN_CLASSIFY = ServiceBaseUrl +"/app.php?c=subtype&a=subtype&request_from=app";
	public static String SHOP_MAIN_LIST = ServiceBaseUrl +"/app.php?c=subtype&a=subject_list&request_from=app";
	public static String SHOP_MAIN_LIST_HRART = ServiceBaseUrl +"/app.php?c=subtype&a=dianzan&request_from=app";
	public static String SHOP_MAIN_LIST_DETAILS = ServiceBaseUrl +"/app.php?c=subtype&a=detail&request_from=app";

	/**
	 * Extra parameters go after the built-in ones. For example, COMMENT_LIST + "&page=2" ends in
	 * c=comment&a=comment_list&request_from=app&page=2.
	 */
	public static String COMMENT_LIST = ServiceBaseUrl +"/app.php?c=comment&a=comment_list&request_from=app";

	public static String GROUP_BUY = ServiceBaseUrl +"/app.php?c=tuan&a=order&request_from=app";

	public static String ORDER_PAY = ServiceBaseUrl +"/app.php?c=order&a=pay&request_from=app";

	public static String ORDER_YUYUE_COMPLATE = ServiceBaseUrl +"/app.php?c=order&a=reservation_complate&request_from=app";

	public static String SAVE_ADDRESS = ServiceBaseUrl +"/app.php?c=address&a=save&request_from=app";

	public static String ADDRESS_LIST = ServiceBaseUrl +"/app.php?c=address&a=all&request_from=app";

	public static String SET_DEFUALT_ADDRESS = ServiceBaseUrl +"/app.php?c=address&a=set_default&request_from=app";

	public static String DEL_ADDRESS = ServiceBaseUrl +"/app.php?c=address&a=delete&request_from=app";

	public static String ORDER_POSTAGE = ServiceBaseUrl +"/app.php?c=order&a=postage&request_from=app";

	public static String ORDER_PAY_SAVE = ServiceBaseUrl +"/app.php?c=order&a=save&request_from=app";

	public static String ALL_ORDER_LIST = ServiceBaseUrl +"/app.php?c=order&a=user_all&request_from=app";

	public static String ORDER_DETAILS = ServiceBaseUrl +"/app.php?c=order&a=detail&request_from=app";

	/**
	 * ORDER_DETAILS_WLCX sets c but no a value, as do SHOP_PERSONAL_CENTER,
	 * SHOP_PERSONAL_CENTER_YHQ and SHOP_DETAIL_DPDT.
	 */
	public static String ORDER_DETAILS_WLCX = ServiceBaseUrl +"/app.php?c=express&request_from=app";

	public static String ORDER_DETAILS_XXMD = ServiceBaseUrl +"/app.php?c=store&a=physical&request_from=app";

	public static String SHOP_PERSONAL_CENTER = ServiceBaseUrl +"/app.php?c=ucenter&request_from=app";

	/**
	 * SHOP_PERSONAL_CENTER_QDZX and SHOP_PERSONAL_CENTER_QDZX_QD differ only in a=sign versus
	 * a=signup.
	 */
	public static String SHOP_PERSONAL_CENTER_QDZX = ServiceBaseUrl +"/app.php?c=ucenter&a=sign&request_from=app";
	public static String SHOP_PERSONAL_CENTER_QDZX_QD = ServiceBaseUrl +"/app.php?c=ucenter&a=signup&request_from=app";
	public static String SHOP_PERSONAL_CENTER_HYDJ = ServiceBaseUrl +"/app.php?c=ucenter&a=degree&request_from=app";
	public static String SHOP_PERSONAL_CENTER_GRZL = ServiceBaseUrl +"/app.php?c=ucenter&a=profile&request_from=app";
	public static String SHOP_PERSONAL_CENTER_JFMX = ServiceBaseUrl +"/app.php?c=ucenter&a=point_list&request_from=app";
	public static String SHOP_PERSONAL_CENTER_GRTG = ServiceBaseUrl +"/app.php?c=ucenter&a=publicize&request_from=app";
	/**
	 * From here the SHOP_PERSONAL_CENTER fields switch to c=drp_ucenter, apart from SCTP, YHQ and
	 * LQ_YHQ, which use other c values.
	 */
	public static String SHOP_PERSONAL_CENTER_TGCK = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=product_list&request_from=app";
	public static String SHOP_PERSONAL_CENTER_FXDD = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=order&request_from=app";
	public static String SHOP_PERSONAL_CENTER_YJTJ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=statistics&request_from=app";
	public static String SHOP_PERSONAL_CENTER_FXDDXX = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=order_detail&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TGCK_FRMX = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=product_detail&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TGSM = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=drp_desc&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TGHB = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=store_qrcode&request_from=app";
	public static String SHOP_PERSONAL_CENTER_QYJJ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=intro&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TDGL = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=team_manage&request_from=app";
	/**
	 * Unlike its neighbours, this one targets c=attachment&a=upload.
	 */
	public static String SHOP_PERSONAL_CENTER_SCTP = ServiceBaseUrl +"/app.php?c=attachment&a=upload&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TXZH = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=withdrawal_account&request_from=app";
	public static String SHOP_PERSONAL_CENTER_YJMX = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=withdrawal_list&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TQYJ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=withdrawal&request_from=app";
	public static String SHOP_PERSONAL_CENTER_WDTG = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=popularize&request_from=app";
	public static String SHOP_PERSONAL_CENTER_WDTD = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=team&request_from=app";
	public static String SHOP_PERSONAL_CENTER_WDTD_WDFX = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=staff&request_from=app";
	public static String SHOP_PERSONAL_CENTER_YHQ = ServiceBaseUrl +"/app.php?c=coupon&request_from=app";
	/**
	 * Differs from SHOP_PERSONAL_CENTER_YHQ by adding a=all, while SHOP_PERSONAL_CENTER_LQ_YHQ
	 * uses a=collect on the same c value.
	 */
	public static String coupon_user = ServiceBaseUrl +"/app.php?c=coupon&a=all&request_from=app";

	public static String SHOP_PERSONAL_CENTER_LQ_YHQ = ServiceBaseUrl +"/app.php?c=coupon&a=collect&request_from=app";
	public static String SHOP_PERSONAL_CENTER_TDPM = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=team_rank&request_from=app";
	/**
	 * SHOP_PERSONAL_CENTER_FXDJ and SHOP_PERSONAL_CENTER_HYDJ both use a=degree but under
	 * different c values, drp_ucenter and ucenter.
	 */
	public static String SHOP_PERSONAL_CENTER_FXDJ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=degree&request_from=app";
	public static String SHOP_PERSONAL_CENTER_JFDJ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=drp_point&request_from=app";
	public static String SHOP_PERSONAL_CENTER_QHDP = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=store&request_from=app";
	public static String SHOP_PERSONAL_CENTER_THWQ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=service&request_from=app";
	public static String SHOP_PERSONAL_CENTER_THWQXQ = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=service_detail&request_from=app";
	public static String SHOP_PERSONAL_CENTER_WDFS = ServiceBaseUrl +"/app.php?c=drp_ucenter&a=fans&request_from=app";

	/**
	 * These two use c=drp, the same c value as check_invite_code, rather than drp_ucenter.
	 */
	public static String SHOP_PERSONAL_CENTER_SQFX_INDEX = ServiceBaseUrl +"/app.php?c=drp&a=index&request_from=app";
	public static String SHOP_PERSONAL_CENTER_SQFX_BC = ServiceBaseUrl +"/app.php?c=drp&a=register&request_from=app";

	/**
	 * The cash fields share c=cash. PWD_XG uses a=change_password, the same a value that
	 * MODIFY_PWD sends with c=user.
	 */
	public static String CASH_ORDER =ServiceBaseUrl + "/app.php?c=cash&a=order&request_from=app";
	public static String CASH_PAY =ServiceBaseUrl + "/app.php?c=cash&a=pay&request_from=app";
	public static String PWD_XG = ServiceBaseUrl +"/app.php?c=cash&a=change_password&request_from=app";
	public static String PWD_FIRST_SET = ServiceBaseUrl +"/app.php?c=cash&a=first_auth&request_from=app";
	public static String PWD_GET_CODE = ServiceBaseUrl +"/app.php?c=cash&a=sms&request_from=app";
	public static String PWD_WJ = ServiceBaseUrl +"/app.php?c=cash&a=find_pay_password&request_from=app";
	public static String PERSONAL_CENTER_GRZX = ServiceBaseUrl +"/app.php?c=my&a=index&request_from=app";

	/**
	 * Sends c=user, whereas PERSONAL_CENTER_GRZX above sends c=my.
	 */
	public static String PERSONAL_CENTER_GRZX_TC = ServiceBaseUrl +"/app.php?c=user&a=logout&request_from=app";

	public static String PERSONAL_CENTER_WDHYK = ServiceBaseUrl +"/app.php?c=my&a=card&request_from=app";




	public static String PERSONAL_CENTER_PTTG = ServiceBaseUrl +"/app.php?c=my&a=promotion&request_from=app";

	public static String PERSONAL_CENTER_WDSC =
	ServiceBaseUrl +"/app.php?c=my&a=collect&request_from=app";

	public static String SHOP_DETAIL_SCWD =
	ServiceBaseUrl +"/app.php?c=collect&a=store&request_from=app";


	public static String SHOP_DETAIL_DPDT =
			ServiceBaseUrl +"/app.php?c=article&request_from=app";

	public static String SHOP_DETAIL_DPDT_SC =
	ServiceBaseUrl +"/app.php?c=article&a=collect&request_from=app";

	/**
	 * The return fields (PERSONAL_CENTER_WDTH group) and the rights fields (PERSONAL_CENTER_WDWQ
	 * group) mirror each other with a=all, a=detail and a=cancel under c=return and c=rights.
	 */
	public static String PERSONAL_CENTER_WDTH =
	ServiceBaseUrl +"/app.php?c=return&a=all&request_from=app";

	public static String PERSONAL_CENTER_WDTH_THXQ =
	ServiceBaseUrl +"/app.php?c=return&a=detail&request_from=app";

	public static String PERSONAL_CENTER_WDTH_QXTH =
	ServiceBaseUrl +"/app.php?c=return&a=cancel&request_from=app";

	public static String PERSONAL_CENTER_WDWQ =
	ServiceBaseUrl +"/app.php?c=rights&a=all&request_from=app";

	public static String PERSONAL_CENTER_WDWQ_WQXQ =
	ServiceBaseUrl +"/app.php?c=rights&a=detail&request_from=app";

	public static String PERSONAL_CENTER_WDWQ_QXWQ =
	ServiceBaseUrl +"/app.php?c=rights&a=cancel&request_from=app";

	public static String PERSONAL_CENTER_WDGWC =
	ServiceBaseUrl +"/app.php?c=my&a=cart&request_from=app";

	public static String SEARCH_SHOP =
	ServiceBaseUrl +"/app.php?c=store&a=search&request_from=app";

	/**
	 * ALL_ORDER_SQTH and ALL_ORDER_SQTH_TJ share c=return and differ in a=apply versus a=save. The
	 * SQWQ pair does the same under c=rights.
	 */
	public static String ALL_ORDER_SQTH =
	ServiceBaseUrl + "/app.php?c=return&a=apply&request_from=app";
	public static String ALL_ORDER_SQWQ =
	ServiceBaseUrl + "/app.php?c=rights&a=apply&request_from=app";
	public static String ALL_ORDER_SQTH_TJ =
	ServiceBaseUrl + "/app.php?c=return&a=save&request_from=app";
	public static String ALL_ORDER_SQWQ_TJ =
	ServiceBaseUrl + "/app.php?c=rights&a=save&request_from=app";
	/**
	 * ALL_ORDER_QRSH, ALL_ORDER_QXDD and ALL_ORDER_JYWC share c=order and differ in a=receive,
	 * a=cancel and a=complete.
	 */
	public static String ALL_ORDER_QRSH =
	ServiceBaseUrl + "/app.php?c=order&a=receive&request_from=app";
	public static String ALL_ORDER_QXDD =
	ServiceBaseUrl + "/app.php?c=order&a=cancel&request_from=app";
	public static String ALL_ORDER_JYWC =
	ServiceBaseUrl + "/app.php?c=order&a=complete&request_from=app";

	/**
	 * ALL_ORDER_PL and ALL_ORDER_PL_TJ share c=comment and differ in a=order versus a=add.
	 */
	public static String ALL_ORDER_PL =  ServiceBaseUrl + "/app.php?c=comment&a=order&request_from=app";

	public static String ALL_ORDER_PL_TJ =  ServiceBaseUrl + "/app.php?c=comment&a=add&request_from=app";

	/**
	 * The last four fields point under /wap/ instead of app.php and carry no request_from=app.
	 * This field and PERSONAL_CENTER_DDZF end in an empty id= parameter, so the caller's appended
	 * text becomes its value. For example, PERSONAL_CENTER_DDZF + "42" yields the base followed by
	 * /wap/pay.php?id=42.
	 */
	public static String PERSONAL_CENTER_XXMD_MAP = ServiceBaseUrl +"/wap/physical_detail.php?id=";

	/**
	 * Has no query string at all, so a parameter added here must start with ? rather than &.
	 */
	public static String PERSONAL_CENTER_WDZH = ServiceBaseUrl +"/wap/my_point.php";

	public static String PERSONAL_CENTER_DDZF = ServiceBaseUrl +"/wap/pay.php?id=";

	/**
	 * Ends in an empty orderid= parameter rather than id=, so an appended value such as "7" gives
	 * /wap/order.php?orderid=7.
	 */
	public static String PERSONAL_CENTER_DDXQ = ServiceBaseUrl +"/wap/order.php?orderid=";

}
