/*
 * Shows a goods order's checkout page, recalculates the amount due as the buyer changes options,
 * and submits the order for payment. getPayMsg posts the order number to ORDER_PAY. On success,
 * setDate copies the reply into the o_* fields and the views, calTotal sums product prices into
 * totalPrice, and calculatePostage rebuilds the price breakdown and payable total. Delivery-mode
 * buttons, address and pickup dialogs, the points toggle and coupon clicks each change shared
 * fields and most of them call calculatePostage again. The pay buttons call getOrderPaySave, which
 * posts the chosen options to ORDER_PAY_SAVE and hands the reply to WeChat Pay or Alipay, or opens
 * a result page. A broadcast makes the page reset its totals and reload.
 */
package com.dalnelix.zj.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.DiscountDetailAdapter;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.CouponBean;
import com.dalnelix.zj.entity.CustomDeliveryFeeBean;
import com.dalnelix.zj.entity.DiscountBean;
import com.dalnelix.zj.entity.LatlngBean;
import com.dalnelix.zj.entity.OrderBean;
import com.dalnelix.zj.entity.OrderPayCreditSettingVo;
import com.dalnelix.zj.entity.OrderPayLogisticListVo;
import com.dalnelix.zj.entity.OrderPayPayListVo;
import com.dalnelix.zj.entity.OrderPayPointsDataVo;
import com.dalnelix.zj.entity.OrderPayRewardListVo;
import com.dalnelix.zj.entity.OrderPaySelffetchListVo;
import com.dalnelix.zj.entity.PayForWeixinVo;
import com.dalnelix.zj.entity.PhysicalStore;
import com.dalnelix.zj.entity.PointUtils;
import com.dalnelix.zj.entity.PresaleInfoBean;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.StoreVo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.entity.UserBean;
import com.dalnelix.zj.scrollview.MyListView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.GsonUtil;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.AlertDialogOrderMsg;
import com.dalnelix.zj.utils.alert.AlertDialogOrderSelffetchType;
import com.dalnelix.zj.utils.alert.SwitchAddressDialog;
import com.dalnelix.zj.utils.pay.ali.AliPay;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;
import com.dalnelix.zj.wxapi.WXPay;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all checkout state in instance fields that the network callbacks, click handlers and
 * calculatePostage share. This works because the HTTP callbacks and dialog listeners all run on
 * the UI thread.
 */
public class OrderForGoodsActivity extends BABaseActivity implements View.OnClickListener {
	private static final String TAG = "OrderForGoodsActivity";
	private LinearLayout activity_order_or_goods_dpjf_lin;
	private MyListView activity_order_or_goods_list;
	private ImageView activity_order_or_goods_dpjf;
	private TextView activity_order_or_goods_ps;
	private TextView activity_order_or_goods_zt, webview_title_text;
	private TextView activity_order_or_goods_pay_weixin;
	private TextView activity_order_or_goods_pay_alipay;
	private TextView activity_order_or_goods_title;
	private TextView activity_order_or_goods_dpjf_text;
	private EditText activity_order_or_goods_msg;
	private TextView activity_order_or_goods_address;
	private View activity_order_or_goods_mj_line_02;
	/**
	 * Express postage as a decimal string taken from the order, so it can be parsed with
	 * Float.valueOf and shown through Util.formatMoney. The broadcast handler resets it to "0".
	 */
	String postageMoney = "0";
	private TextView activity_order_or_goods_change_address;
	private RelativeLayout activity_order_or_goods_switch_address;
	private WebView activity_order_or_goods_change_mjWebview;
	private TextView activity_order_or_goods_totalPrice;
	private TextView activity_order_or_goods_money;
	private TextView activity_order_or_goods_total_result;
	private TextView activity_order_or_goods_tc;
	private ListView  lv_coupon;
	private View activity_order_or_goods_yhq_line_01;
	private View activity_order_or_goods_yhq_line_02;
	private LinearLayout activity_order_or_goods_mj;
	private ListView activity_order_or_goods_pay_list;
	private CircularImage  iv_store_img;
	private boolean isExpressOnly = false;
	/**
	 * Sum of price times quantity over every product, including presents hidden from the list.
	 * calTotal only adds to it, so it must be zeroed before a reload, as mHandler2 does.
	 */
	float totalPrice = 0;
	private MyListView lv_total_calculate;

	/**
	 * Adapter for the breakdown rows. discountList is the one list object it shows, and
	 * calculatePostage clears and refills it on each run.
	 */
	DiscountDetailAdapter discountAdapter;
	private List<DiscountBean> discountList;
	// 拼接运费
	String postaagList = "";

	// 商品列表
	private List<ProductListBean> o_product_list;
	// 物流信息
	private List<OrderPayLogisticListVo> o_logistic_list;
	// 默认地址
	private UserAddressVo o_userAddressVo;
	// 收货地址列表
	private List<UserAddressVo> o_user_address_list;
	// 优惠券
	private List<List<CouponBean>> o_user_coupon_list;
	// 第三方支付
	private List<OrderPayPayListVo> o_pay_list;
	// 自提点
	private List<OrderPaySelffetchListVo> o_selffetch_list;
	// 满减
	private List<OrderPayRewardListVo> o_reward_list;

	/**
	 * Parsed "order" object. calculatePostage reads its postage, install fee and float amount, and
	 * the express branch needs it to be non-null.
	 */
	private OrderBean o_orderBean;
	private UserBean o_user;
	private OrderPayPointsDataVo o_points_data;
	private OrderPayCreditSettingVo o_credit_setting;
	private PresaleInfoBean o_presale_info;
	private PresaleInfoBean o_presale_tip;
	private StoreVo o_storeVo;
	private PhysicalStore o_now_physical;
	/**
	 * Pickup store coordinates parsed from now_physical. They stay 0 when the reply leaves them
	 * empty, and getDistance measures from them.
	 */
	private double o_now_physical_lat = 0;
	private double o_now_physical_lon = 0;

	/**
	 * Money value of the points deduction, worked out by calculatePostage. getOrderPaySave sends
	 * it as point_money and multiplies it by the points price to get the point count.
	 */
	float points = 0;
	private String orderNo = "";
	/**
	 * Starts as the STATUS extra and is replaced by the server's order status in setDate. Every
	 * edit action only proceeds when it equals "0".
	 */
	private String staus;
	private String web;
	/**
	 * Order type from the server. In calculatePostage, values above 3 take the presale branch,
	 * which applies only the final-payment discount.
	 */
	private int o_type;
	//当前的  配送方式     1、邮政 2、自提3、同城配送
	private int deliver_type = 1;
	//是否可以积分抵扣
	private boolean checkDpji = false;
	//自提选中的实体店
	private OrderPaySelffetchListVo orderPaySelffetchListVo;
	/**
	 * Label above the address area. onClick switches it between the address and pickup-point
	 * wording.
	 */
	private TextView tv_change_txt;
	/**
	 * Row holding the points toggle. Besides hiding the option, its visibility is read back inside
	 * calculatePostage to decide whether percent and limit rules apply.
	 */
	private LinearLayout ll_order_pay_dpjf;
	/** 判断是否可以点击支付 */
	private Boolean canPay = true;

	/**
	 * Listens only for ORDER_FOR_GOODS_ACTIVITY_BRD. It is registered once from initGui and
	 * matched by the unregister in onDestroy.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_order_or_goods;
	}

	/**
	 * Binds the views and tints them with the store's main colour. It draws express as the
	 * selected delivery mode, which matches the default deliver_type of 1.
	 */
	@Override
	protected void initGui() {
		lv_total_calculate=(MyListView)findViewById(R.id.lv_total_calculate);
		iv_store_img = (CircularImage) findViewById(R.id.iv_store_img);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		tv_change_txt = (TextView) findViewById(R.id.tv_change_txt);
		activity_order_or_goods_money = (TextView) findViewById(R.id.activity_order_or_goods_money);
		activity_order_or_goods_money.setBackgroundColor(Constant.getMaincolor());
		activity_order_or_goods_switch_address = (RelativeLayout) findViewById(R.id.activity_order_or_goods_switch_address);
		activity_order_or_goods_change_address = (TextView) findViewById(R.id.activity_order_or_goods_change_address);
		activity_order_or_goods_change_address.setBackgroundColor(Constant.getMaincolor());
		activity_order_or_goods_title = (TextView) findViewById(R.id.activity_order_or_goods_title);
		activity_order_or_goods_list = (MyListView) findViewById(R.id.activity_order_or_goods_list);
		activity_order_or_goods_totalPrice = (TextView) findViewById(R.id.activity_order_or_goods_totalPrice);
		activity_order_or_goods_totalPrice.setTextColor(Constant.getMaincolor());
		activity_order_or_goods_tc = (TextView) findViewById(R.id.activity_order_or_goods_tc);
		activity_order_or_goods_ps = (TextView) findViewById(R.id.activity_order_or_goods_ps);
		activity_order_or_goods_zt = (TextView) findViewById(R.id.activity_order_or_goods_zt);
		activity_order_or_goods_address = (TextView) findViewById(R.id.activity_order_or_goods_address);
		activity_order_or_goods_change_mjWebview = (WebView) findViewById(R.id.activity_order_or_goods_change_mjWebview);
		activity_order_or_goods_dpjf_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_lin);
		activity_order_or_goods_dpjf = (ImageView) findViewById(R.id.activity_order_or_goods_dpjf);
		activity_order_or_goods_mj = (LinearLayout) findViewById(R.id.activity_order_or_goods_mj);
		activity_order_or_goods_mj_line_02 = findViewById(R.id.activity_order_or_goods_mj_line_02);
		activity_order_or_goods_yhq_line_01 = findViewById(R.id.activity_order_or_goods_yhq_line_01);
		lv_coupon = (ListView) findViewById(R.id.activity_order_or_goods_yhq_listView);
		activity_order_or_goods_yhq_line_02 = findViewById(R.id.activity_order_or_goods_yhq_line_02);
		activity_order_or_goods_total_result = (TextView) findViewById(R.id.activity_order_or_goods_total_result);
		activity_order_or_goods_total_result.setTextColor(Constant.getMaincolor());
		ll_order_pay_dpjf=(LinearLayout)findViewById(R.id.ll_order_pay_dpjf);
		activity_order_or_goods_dpjf_text = (TextView) findViewById(R.id.activity_order_or_goods_dpjf_text);
		activity_order_or_goods_msg = (EditText) findViewById(R.id.activity_order_or_goods_msg);
		activity_order_or_goods_pay_list = (ListView) findViewById(R.id.activity_order_or_goods_pay_list);
		activity_order_or_goods_pay_weixin = (TextView) findViewById(R.id.activity_order_or_goods_pay_weixin);
		activity_order_or_goods_pay_alipay = (TextView) findViewById(R.id.activity_order_or_goods_pay_alipay);
		// 设置配送方式背景色
		activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[] { 30, 20, 30, 20 }));
		activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));
		activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
		activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
		activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
		activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
		// Registered here so onDestroy always has a receiver to unregister for this activity
		// instance.
		registerBoradcastReceiver();

	}

	@Override
	protected void initAction() {

		activity_order_or_goods_switch_address.setOnClickListener(this);
		activity_order_or_goods_change_address.setOnClickListener(this);
		activity_order_or_goods_dpjf_lin.setOnClickListener(this);
		activity_order_or_goods_tc.setOnClickListener(this);
		activity_order_or_goods_ps.setOnClickListener(this);
		activity_order_or_goods_zt.setOnClickListener(this);
		activity_order_or_goods_pay_weixin.setOnClickListener(this);
		activity_order_or_goods_pay_alipay.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.title_quanbushangpin));
		// ORDER_NO drives every request on this page. STATUS is only a first value until setDate
		// replaces it.
		orderNo = getIntent().getStringExtra("ORDER_NO");
		staus = getIntent().getStringExtra("STATUS");
		web = getIntent().getStringExtra("WEB");
		// The list and its adapter must exist before getPayMsg, because the success callback calls
		// calculatePostage, which clears and fills discountList.
		discountList=new ArrayList<DiscountBean>();
		discountAdapter=new DiscountDetailAdapter(activity, discountList);
		lv_total_calculate.setAdapter(discountAdapter);

		getPayMsg();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从地址页面返回
		if (resultCode == RESULT_OK) {
			// Assumes the returned Intent and its extras are present whenever the result code is
			// RESULT_OK.
			o_userAddressVo = (UserAddressVo) data.getExtras().getSerializable("USER_ADDRESS_VO");
			if (o_userAddressVo != null) {
				activity_order_or_goods_change_address.setText("修改");
				// Postage is recalculated with the new address because same-city fees and range
				// checks depend on its coordinates.
				calculatePostage();
				activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n"
						+ o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  "
						+ o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
			} else {
				activity_order_or_goods_change_address.setText("新增地址");
			}
		}
	}

	/**
	 * Loads the checkout data for orderNo. It sends openid and the current StoreId, and a progress
	 * dialog covers the request from start to finish or failure.
	 */
	private void getPayMsg() {
		Log.e(TAG, "orderNo:----------- " + orderNo);
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("order_no", orderNo);
		reParams.addBodyParameter("openid", Constant.openid);
		reParams.addBodyParameter("store_id", Constant.StoreId);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				Log.e("订单支付页", "onSuccess: " + result);
				// The reply is a JSON object whose err_code is compared as a string. err_msg is an
				// object on success and a plain string in the other cases.
				JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
				String err_code = jsonObject.get("err_code").getAsString();
				switch (err_code) {
				case "0":
					// The order of these calls matters. setDate fills o_product_list and the
					// discounts, calTotal needs the products, and calculatePostage needs
					// totalPrice.
					JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
					setDate(err_msg);
					calTotal();
					calculatePostage();
					break;

				// Both not-logged-in codes send the user to the login page and leave the form as
				// it was.
				case "20000": // 未登录
				case "10000":
					display.goLogin();
					break;
				case "1009":
					// These codes disable paying and write the reason on the WeChat button through
					// setEnable.
					setEnable(false, "此地区不支持配送,请选择其他地址");
					break;

				case "1010":
					setEnable(false, "刷新订单");
					break;
				
				case "30001":
					// For 30001, err_msg carries a store id. It replaces the global StoreId and
					// the request is repeated, so this repeats for as long as the server keeps
					// answering 30001.
					Constant.StoreId = jsonObject.get("err_msg").getAsString();
					getPayMsg();
					break;

				default:
					String err_msg1 = jsonObject.get("err_msg").getAsString();
					ToastTools.showShort(err_msg1);
					break;
				}

				hideProgressDialog();

			}

			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * Adds price times quantity for each product to totalPrice. For example, pro_price "12.5" and
	 * pro_num "2" add 25.0. Both strings must parse as floats, and an empty or null list leaves
	 * the price label unchanged.
	 */
	private void calTotal() {

		if (o_product_list != null && o_product_list.size() > 0) {
			for (int i = 0; i < o_product_list.size(); i++) {
				totalPrice += Float.parseFloat(o_product_list.get(i).getPro_price()) * Float.parseFloat(o_product_list.get(i).getPro_num());
			}
			activity_order_or_goods_totalPrice.setText(getResString(R.string.order_qian) + Util.formatMoney(String.valueOf(totalPrice)));
		}
	}

	/**
	 * Builds the pay request from the delivery mode, the address or pickup point, the buyer's
	 * note, the chosen coupons and the points toggle. It then posts it and handles the reply
	 * according to payType. Without an address, express and same-city return early and open the
	 * add-address page instead.
	 */
	private void getOrderPaySave(final String payType) {

		RequestParams reParams = APPRestClient.getRequestParams();
		//1、邮政配送方式 2、自提 3、同城配送
		if (deliver_type == 1) {
			// 配送到家
			reParams.addBodyParameter("shipping_method", "express");
			// Express needs a saved address. The request is never sent without one, and the add
			// page opens in non-local mode because deliver_type is 1 here.
			if (o_userAddressVo == null) {
				ToastTools.showShort("请先添加收货地址");
				display.addAddress(deliver_type == 3 ? true : false);
				return;
			}
			reParams.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
			reParams.addBodyParameter("postage_list", postaagList);

		} else if (deliver_type== 2) {
			// 自己去取
			reParams.addBodyParameter("shipping_method", "selffetch");
			// Self-pickup needs a chosen pickup point. Date and time are read from the current
			// address object, when there is one, not from the pickup point.
			reParams.addBodyParameter("selffetch_id", orderPaySelffetchListVo.getPigcms_id());
			// orderPaySelffetchListVo is only set when a pickup point is chosen, and deliver_type
			// only becomes 2 at that same moment.
			reParams.addBodyParameter("selffetch_name", orderPaySelffetchListVo.getName());
			reParams.addBodyParameter("selffetch_phone", orderPaySelffetchListVo.getTel());
			if (o_userAddressVo != null) {
				reParams.addBodyParameter("selffetch_date", o_userAddressVo.getDate());
				reParams.addBodyParameter("selffetch_time", o_userAddressVo.getTime());
			}
		} else {
			// 同城配送
			reParams.addBodyParameter("shipping_method", "local");
			// For same-city delivery the pickup store id is optional. It is sent only when
			// now_physical came back with an id.
			if (o_now_physical != null && o_now_physical.getPigcms_id() != null) {
				reParams.addBodyParameter("selffetch_id", o_now_physical.getPigcms_id());
			}

			// The address check comes after selffetch_id was added, but returning here discards
			// the whole request anyway.
			if (o_userAddressVo == null) {
				ToastTools.showShort("请先添加收货地址");
				display.addAddress(deliver_type == 3 ? true : false);
				return;
			}
			reParams.addBodyParameter("address_id", o_userAddressVo.getAddress_id());
			reParams.addBodyParameter("postage_list", postaagList);
		}
		// These three parameters are sent for every delivery mode.
		reParams.addBodyParameter("orderNo", orderNo);
		reParams.addBodyParameter("msg", activity_order_or_goods_msg.getText().toString());
		reParams.addBodyParameter("openid", Constant.openid);
		List<String> couponId = new ArrayList<>();
		// Index 0 of each coupon group is skipped because it is the "不使用" placeholder that setDate
		// inserts. The chosen ids go out as user_coupon_id[0], user_coupon_id[1] and so on, one
		// for each group that has a real coupon chosen.
		if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
			for (int i = 0; i < o_user_coupon_list.size(); i++) {
				for (int j = 0; j < o_user_coupon_list.get(i).size(); j++) {
					if (j==0) {
						continue;
					}
					if (o_user_coupon_list.get(i).get(j).isChoose()) {
						couponId.add(o_user_coupon_list.get(i).get(j).getCoupon_id());
					}
				}
			}
			for (int i = 0; i < couponId.size(); i++) {
				reParams.addBodyParameter("user_coupon_id[" + i + "]", couponId.get(i));
			}
		}
		if (checkDpji && o_points_data != null && o_points_data.getPrice() != null) {
			// point is the number of points spent and point_money is the money they cover. For
			// example, points 5.0 with a price of "100" sends point "500.0" and point_money "5.0".
			reParams.addBodyParameter("point", String.valueOf(points * Float.parseFloat(o_points_data.getPrice())));
			reParams.addBodyParameter("point_money", String.valueOf(points));
		}
		// Only these five values become a payType parameter. Any other type from the pay list is
		// posted without one.
		if (payType.equals("weixin")) {
			reParams.addBodyParameter("payType", "weixin");
		} else if (payType.equals("alipay")) {
			reParams.addBodyParameter("payType", "alipay");
		} else if (payType.equals("offline")) {
			reParams.addBodyParameter("payType", "offline");
		} else if (payType.equals("ponit")) {
			reParams.addBodyParameter("payType", "ponit");
		} else if (payType.equals("test")) {
			reParams.addBodyParameter("payType", "test");
		}
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY_SAVE, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("点击支付", responseInfo.result);
				// err_code 30001 with err_dom "2" means the order belongs to another shop.
				// MainActivity is opened with that shop id and this page closes. err_dom "1" and
				// other values are left alone.
				if (payType.equals("weixin")) {

					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.get("err_code").getAsString().equals("30001")) {
						if (jsonObject.get("err_dom").getAsString().equals("2")) {
							Intent intent = new Intent(activity, MainActivity.class);
							intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
							startActivity(intent);
							finish();
						} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
							
						}
						
					} else {
						// On other codes, the first PayForWeixinVo in the reply carries the fields
						// for the WeChat SDK call. Its return_url is stored globally so the pay
						// result page can use it later.
						ResultManager<PayForWeixinVo> manager = new ResultManager<>();
						List<PayForWeixinVo> payForWeixinVos = manager.resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_微信支付");
						if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
							Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
							WXPay wxPay = new WXPay(activity);
							wxPay.weiXinPay(payForWeixinVos.get(0).getTotal_fee(), payForWeixinVos.get(0).getOut_trade_no(), payForWeixinVos.get(0).getBody(), payForWeixinVos.get(0).getNotify_url(), "single_weixin_android");
						}
						
						// Tells the order list page that orders changed, whether or not the
						// payment call started.
						BRDConstant.allOrderActivityBRD(activity);
					}
					 

				} else if (payType.equals("alipay")) {
					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.get("err_code").getAsString().equals("30001")) {
						if (jsonObject.get("err_dom").getAsString().equals("2")) {
							Intent intent = new Intent(activity, MainActivity.class);
							intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
							startActivity(intent);
							finish();
						} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
							
						}
						
					} else {
						ResultManager<PayForWeixinVo> manager = new ResultManager<>();
						List<PayForWeixinVo> payForWeixinVos = manager.resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_支付宝支付");
						Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
						if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
							// total_fee arrives in the smallest currency unit and is divided by
							// 100 for Alipay. For example, "1990" becomes 19.9.
							Log.e("OrderForGoodsActivity", "传给支付宝的价格：" + (Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100) + "订单号：" +  payForWeixinVos.get(0).getOut_trade_no());
							AliPay aliPay=new AliPay(activity);
							aliPay.aliPay("商品",payForWeixinVos.get(0).getAttach(), (Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100) + "", payForWeixinVos.get(0).getOut_trade_no(), payForWeixinVos.get(0).getNotify_url());
						}
						BRDConstant.allOrderActivityBRD(activity);
					}
					 
				} else if (payType.equals("test")) {
					// The test payType parses the reply only when it contains err_code.
					if (responseInfo.result.contains("err_code")) {
						JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						if (jsonObject.has("err_code")) {
							JsonElement errorCodeJsonElement = jsonObject.get("err_code");
							// err_code = 0 成功时
							if (errorCodeJsonElement.getAsString().equals("0")) {
								// toString on a JSON string keeps its quotes, so they are removed
								// before the text is used as a URL or path.
								String string = jsonObject.get("err_msg").toString().replace("\"", "");
								if(string.contains("http://")||string.contains("https://")){
									jump("支付结果", string);
									finish();
									BRDConstant.allOrderActivityBRD(activity);
								}else{
									// When err_msg holds no scheme, this branch joins the service
									// base URL, "/wap/" and the path.
									jump("支付结果", ServiceUrlManager.getServiceBaseUrl()+"/wap/"+string);
									finish();
									BRDConstant.allOrderActivityBRD(activity);
								}

							}else if(errorCodeJsonElement.getAsString().equals("30001")){
								if (jsonObject.get("err_dom").getAsString().equals("2")) {
									Intent intent = new Intent(activity, MainActivity.class);
									intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
									startActivity(intent);
									finish();
								} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
									
								}
								
							}else{
								// 包含err_code但是没有err_msg的情况
								if (jsonObject.has("err_msg")) {
									ToastTools.showShort(jsonObject.get("err_msg").toString());
								}
							}
						}
					}
				} else if (payType.equals("offline")) {
					if (responseInfo.result.contains("err_code")) {
						JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						if (jsonObject.has("err_code")) {
							JsonElement errorCodeJsonElement = jsonObject.get("err_code");
							// err_code = 0 成功时
							if (errorCodeJsonElement.getAsString().equals("0")) {
								String string = jsonObject.get("err_msg").toString().replace("\"", "");
								if(string.contains("http://")||string.contains("https://")){
									jump("支付结果", string);
									finish();
									BRDConstant.allOrderActivityBRD(activity);
								}else{
									// Offline payment appends a relative err_msg directly to the
									// service base URL, without the /wap/ segment that the test
									// branch adds.
									jump("支付结果", ServiceUrlManager.getServiceBaseUrl()+string);
									finish();
									BRDConstant.allOrderActivityBRD(activity);
								}
							}else if(errorCodeJsonElement.getAsString().equals("30001")){
								if (jsonObject.get("err_dom").getAsString().equals("2")) {
									Intent intent = new Intent(activity, MainActivity.class);
									intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
									startActivity(intent);
									finish();
								} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
									
								}
								
							}else{
								// 包含err_code但是没有err_msg的情况
								if (jsonObject.has("err_msg")) {
									ToastTools.showShort(jsonObject.get("err_msg").toString());
								}
							}
						}


					}
				}
				// The dialog is closed after every payType branch, including types whose reply is
				// not read.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
				ToastTools.showShort(message);
			}
		});
	}
	

	
	
	/**
	 * Decides whether the saved address is inside the pickup store's delivery area. Scope type "1"
	 * compares getDistance with the numeric delivery_scope, and any other type tests the address
	 * point against the polygon in delivery_scope. It returns false when there is no store, no
	 * coordinates or the point is outside.
	 */
	private boolean  getDistanceScope() {
		boolean distanceBoolean = false;
		if (o_now_physical != null) {
			// 按千米
			if (o_now_physical.getDelivery_scope_type().equals("1")) {
				String delivery_scope =  o_now_physical.getDelivery_scope().getAsString();
				// 说明当前没有获取到地址定位
				if (getDistance() == -1) {
					// When the address has no coordinates this both disables paying and returns
					// false.
					setEnable(false, "没有获取到定位");
				} else {
					// The check is strict. With delivery_scope "3", a distance of 2.5 passes, and
					// a distance of exactly 3 fails.
					if (getDistance() < Double.parseDouble(delivery_scope)) {
						
						distanceBoolean = true;
					}
				}
			} else {
				JsonElement arr =  o_now_physical.getDelivery_scope();
				// Any other scope type stores the area as a JSON array of points, which is turned
				// into LatlngBean objects for PointUtils.IsPtInPoly.
				List<LatlngBean> latlngList = GsonUtil.jsonToList(arr.toString(),LatlngBean[].class);
				// LatlngBean is built longitude first. Without address coordinates the polygon
				// check is skipped, as getDistance does.
				if (getDistance() != -1) {
					LatlngBean latlngBean = new LatlngBean(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()));
					distanceBoolean = PointUtils.IsPtInPoly(latlngBean, latlngList);
				}
			}
		}

		return distanceBoolean;
	}

	/**
	 * Returns the SizeUtil distance between the address and the store, or -1 when either address
	 * coordinate is null or empty. o_userAddressVo must be non-null. Longitude is passed before
	 * latitude for both points.
	 */
	private double getDistance() {
		if (o_userAddressVo.getLng() != null && !TextUtils.isEmpty(o_userAddressVo.getLng()) && o_userAddressVo.getLat() != null && !TextUtils.isEmpty(o_userAddressVo.getLat())) {
			return SizeUtil.getDistance(Double.valueOf(o_userAddressVo.getLng()), Double.valueOf(o_userAddressVo.getLat()), o_now_physical_lon, o_now_physical_lat);
		} else {
			return -1;
		}
	}
	
	/**
	 * 跳转到另一个界面
	 * 
	 * @param title
	 * @param url
	 */
	public void jump(String title, String url) {
		// Opens the page titled title at url through display. The two flags are passed as they
		// stand.
		display.jump(title, url, true, false);
	}

	@Override
	protected void onDestroy() {

		// Pairs with the registration in initGui, which always runs before this.
		super.onDestroy();
		// 解绑广播
		unregisterReceiver(mBroadcastReceiver);
	}

	/**
	 * Reached from the switch-address row. In pickup mode it offers the pickup-point dialog, and
	 * in the other modes the saved-address dialog. Nothing opens when the matching list is null or
	 * empty, and it only toast a warning unless status is "0".
	 */
	private void changeAddress() {
		if (staus.equals("0")) {
			if (deliver_type ==2) {
				if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
					AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(this, R.style.MyDialogForBlack, o_selffetch_list);
					mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
						@Override
						public void Cancel() {
							mDialog.dismiss();
						}

						@Override
						public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
							mDialog.dismiss();
							// Stores the new pickup point used by getOrderPaySave and shows its
							// contact and address in place of the delivery address.
							OrderForGoodsActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
							activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt() + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
						}
					});

					Window dialogWindow = mDialog.getWindow();
					dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
					mDialog.show();
				}

			} else {
				if (o_user_address_list != null && o_user_address_list.size() > 0) {
					SwitchAddressDialog mDialog = new SwitchAddressDialog(this, R.style.MyDialogForBlack, o_user_address_list);
					mDialog.setOnResultListener(new SwitchAddressDialog.OnResultListener() {
						@Override
						public void Cancel() {
							mDialog.dismiss();
						}

						@Override
						public void ChooseItem(UserAddressVo userAddressVo) {
							mDialog.dismiss();
							// Replaces the working address used for range checks and in the pay
							// request, and refreshes its text.
							o_userAddressVo = userAddressVo;
							activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
						}
					});
					Window dialogWindow = mDialog.getWindow();
					dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
					mDialog.show();
				}
			}
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}

	}

	/**
	 * Opens the address editor for the current address, which may be null. The flag is true only
	 * in same-city mode. The result returns through onActivityResult.
	 */
	private void editAddress() {
		if (staus.equals("0")) {
			display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}
	}

	/**
	 * Flips checkDpji and its icon, then recalculates. The points amount is always computed in
	 * calculatePostage, and this flag only decides whether it is subtracted and sent.
	 */
	private void checkPoint() {
		if (staus.equals("0")) {
			if (checkDpji) {
				checkDpji = false;
				activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_w);
			} else {
				checkDpji = true;
				activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_c);
			}
			calculatePostage();
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}
	}

	private void diliverPostage() {
		// Runs before the status check, so the pay buttons are re-enabled and the WeChat label
		// reset even when the change is refused.
		setEnable(true, "微信安全支付");
		if (staus.equals("0")) {
			// Switches to express and restyles the three buttons. Totals are recalculated only
			// when an address is present, and otherwise the button becomes "新增地址".
			deliver_type = 1;
			activity_order_or_goods_ps.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_ps, 10, new int[] { 30, 20, 30, 20 }));
			activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.white));
			activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
			activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
			activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
			activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
			activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
			if (o_userAddressVo != null) {
				activity_order_or_goods_change_address.setText("修改");
				activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
				calculatePostage();
			} else {
				activity_order_or_goods_change_address.setText("新增地址");
			}
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}
	}

	/**
	 * Switching to pickup takes effect only when the user picks a point in the dialog. Cancelling
	 * keeps the previous mode and styling. An empty pickup list only writes a log line.
	 */
	private void selfDilivery() {
		setEnable(true, "微信安全支付");
		if (staus.equals("0")) {
			if (o_selffetch_list != null && o_selffetch_list.size() > 0) {
				Log.e(TAG, "selfDilivery: 自提列表不空");
				AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(this, R.style.MyDialogForBlack, o_selffetch_list);
				mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}

					@Override
					public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
						deliver_type = 2;
						activity_order_or_goods_zt.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_zt, 10, new int[] { 30, 20, 30, 20 }));
						activity_order_or_goods_zt.setTextColor(getResources().getColor(R.color.white));
						activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
						activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());
						activity_order_or_goods_tc.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_tc, 10));
						activity_order_or_goods_tc.setTextColor(Constant.getMaincolor());
						// Pickup mode hides the edit-address button, because the shown location is
						// the pickup point.
						activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
						OrderForGoodsActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
						activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt() + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
						calculatePostage();
						mDialog.dismiss();
					}
				});
				mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
				mDialog.show();
			} else {
				Log.e(TAG, "selfDilivery: 自提列表空");
			}
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}
	}

	/**
	 * Same-city delivery requires status "0" and an existing address. Otherwise it shows the
	 * status toast.
	 */
	private void sameCityDelivery() {
		setEnable(true, "微信安全支付");
		if (staus.equals("0")&&o_userAddressVo!=null) {
			deliver_type = 3;
			activity_order_or_goods_tc.setBackground(SizeUtil.getRoundDrawable(activity_order_or_goods_tc, 10, new int[] { 30, 20, 30, 20 }));
			activity_order_or_goods_tc.setTextColor(getResources().getColor(R.color.white));
			activity_order_or_goods_ps.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_ps, 10));
			activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());
			activity_order_or_goods_zt.setBackground(SizeUtil.getStrokDrawable(activity_order_or_goods_zt, 10));
			activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
			activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
			if (o_userAddressVo != null) {
				activity_order_or_goods_change_address.setText("修改");
				activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
				// Same-city fees depend on coordinates, so an address without latitude or
				// longitude opens the editor in local mode before recalculating.
				if (o_userAddressVo.getLat() == null || o_userAddressVo.getLng() == null || o_userAddressVo.getLat().equals("") || o_userAddressVo.getLng().equals("")) {
					display.editAddress(o_userAddressVo, deliver_type == 3 ? true : false);
				}
				calculatePostage();
			} else {
				activity_order_or_goods_change_address.setText("新增地址");
				display.addAddress(deliver_type == 3 ? true : false);
			}
		} else {
			ToastTools.showShort("待付款订单不允许修改");
		}
	}

	/**
	 * Handles all clicks for the page. Delivery buttons also set the label above the address, and
	 * both pay buttons act only while canPay is true.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_order_or_goods_ps:
			tv_change_txt.setText("切换收货地址");
			//配送类型，1：邮政配送 
			diliverPostage();
			break;
		case R.id.activity_order_or_goods_zt:
			tv_change_txt.setText("切换自提点");
			//自提
			selfDilivery();
			break;
		case R.id.activity_order_or_goods_switch_address:
			changeAddress();
			break;
		case R.id.activity_order_or_goods_change_address:
			editAddress();
			break;
		case R.id.activity_order_or_goods_dpjf_lin:
			checkPoint();
			break;
		case R.id.activity_order_or_goods_pay_weixin:
			// 微信支付
			if (canPay) {
				getOrderPaySave("weixin");
			}

			break;
		case R.id.activity_order_or_goods_pay_alipay:
			// 支付宝支付
			if (canPay) {
				getOrderPaySave("alipay");
			}

			break;
		case R.id.activity_order_or_goods_tc:
			tv_change_txt.setText("切换收货地址");
			//同城配送
			sameCityDelivery();
			break;

		case R.id.webview_title_leftLin:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Copies the ORDER_PAY reply into the o_* fields and views. Each key is used only when it is
	 * present and of the expected JSON type, and otherwise the field keeps its earlier value.
	 * Rewards, coupons and the pay list are read only when user_address is present. Without one,
	 * the user is prompted to add an address.
	 */
	private void setDate(JsonObject jsonObject) {

		// 订单项目
		if (jsonObject.has("order") && jsonObject.get("order") instanceof JsonObject) {
			JsonObject order_obj = jsonObject.get("order").getAsJsonObject();
			o_orderBean = new Gson().fromJson(order_obj, OrderBean.class);
			o_type = o_orderBean.getType();
			// The server's status replaces the Intent value, and this is what the edit guards
			// check against "0".
			staus = o_orderBean.getStatus() + "";
			postageMoney = o_orderBean.getPostage();
		}

		// 用户信息
		if (jsonObject.has("user") && jsonObject.get("user") instanceof JsonObject) {
			JsonObject user_obj = jsonObject.get("user").getAsJsonObject();
			o_user = new Gson().fromJson(user_obj, UserBean.class);

		}
		
		 
		// 积分信息
		if (jsonObject.has("points_data") && jsonObject.get("points_data") instanceof JsonObject) {
			JsonObject points_data_obj = jsonObject.get("points_data").getAsJsonObject();
			o_points_data = new Gson().fromJson(points_data_obj, OrderPayPointsDataVo.class);
		}

		 
		// 预售信息
		if (jsonObject.has("presale_info") && jsonObject.get("presale_info") instanceof JsonObject) {
			JsonObject presale_info_obj = jsonObject.get("presale_info").getAsJsonObject();
			o_presale_info = new Gson().fromJson(presale_info_obj, PresaleInfoBean.class);
		}

		 
		// 预售提示
		if (jsonObject.has("presale_tip") && jsonObject.get("presale_tip") instanceof JsonObject) {
			JsonObject presale_info_obj = jsonObject.get("presale_tip").getAsJsonObject();
			o_presale_tip = new Gson().fromJson(presale_info_obj, PresaleInfoBean.class);
		}


		//自提方式
		if (jsonObject.has("selffetch_list") && jsonObject.get("selffetch_list") instanceof JsonArray) {
			// Pickup points fill the dialog that selfDilivery and changeAddress open.
			JsonArray selffetch_arr = jsonObject.getAsJsonArray("selffetch_list");
			o_selffetch_list = GsonUtil.jsonToList(selffetch_arr.toString(), OrderPaySelffetchListVo[].class);
		}

		//收货地址
		if (jsonObject.has("user_address_list") && jsonObject.get("user_address_list") instanceof JsonArray) {
			JsonArray user_addr_arr = jsonObject.get("user_address_list").getAsJsonArray();
			o_user_address_list = GsonUtil.jsonToList(user_addr_arr.toString(), UserAddressVo[].class);

		}
		// 当前实体店
		if (jsonObject.has("now_physical") && jsonObject.get("now_physical") instanceof JsonObject) {
			JsonObject now_physical_obj = jsonObject.get("now_physical").getAsJsonObject();
			o_now_physical = new Gson().fromJson(now_physical_obj, PhysicalStore.class);
			// Coordinates are parsed only when non-empty, so a reload without them keeps the
			// previous values.
			if (o_now_physical != null) {
				if (o_now_physical.getLat() != null && !TextUtils.isEmpty(o_now_physical.getLat())) {
					o_now_physical_lat = Double.valueOf(o_now_physical.getLat());
				}
				if (o_now_physical.getLon() != null && !TextUtils.isEmpty(o_now_physical.getLon())) {
					o_now_physical_lon = Double.valueOf(o_now_physical.getLon());
				}
			}
		}

		//当前商店
		if (jsonObject.has("store") && jsonObject.get("store") instanceof JsonObject) {
			JsonObject store = jsonObject.get("store").getAsJsonObject();
			o_storeVo = new Gson().fromJson(store, StoreVo.class);
			// The logo goes into the round store image, with the same drawable shown while loading
			// and on error.
			if(o_storeVo.getLogo()!=null){
				Glide.with(activity)
				.load(o_storeVo.getLogo())
				.placeholder(R.drawable.empty_default)
				.error(R.drawable.empty_default)
				.into(iv_store_img);
			}
			if (o_storeVo.getName() != null) {
				activity_order_or_goods_title.setText(getResString(R.string.order_dianpu) + o_storeVo.getName());
			}

		}

		// 商品列表
		if (jsonObject.has("product_list") && jsonObject.get("product_list") instanceof JsonArray) {
			JsonArray pro_list = jsonObject.get("product_list").getAsJsonArray();
			// A fresh list is built on every reload and filled only with object elements. The
			// adapter is set only when the array is non-empty.
			o_product_list = new ArrayList<ProductListBean>();
			if (pro_list != null && pro_list.size() > 0) {
				if (o_product_list != null) {
					o_product_list.clear();
				}
				for (JsonElement ele : pro_list) {
					if (ele instanceof JsonObject) {
						ProductListBean productListBean = new Gson().fromJson(ele, ProductListBean.class);
						o_product_list.add(productListBean);
					}
				}
				activity_order_or_goods_list.setAdapter(new MyProductAdapter(this, o_product_list));
				ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_list);
			}
		}

		//物流信息
		if (jsonObject.has("logistic_list") && jsonObject.get("logistic_list") instanceof JsonArray) {
			// Each logistic type makes its delivery button visible. Buttons for missing types keep
			// the visibility they have in the layout.
			JsonArray logistic_arr = jsonObject.getAsJsonArray("logistic_list").getAsJsonArray();
			if (logistic_arr != null && logistic_arr.size() > 0) {
				o_logistic_list = new ArrayList<OrderPayLogisticListVo>();
				for (JsonElement ele : logistic_arr) {
					if (ele instanceof JsonObject) {
						OrderPayLogisticListVo orderPayLogisticListVo = new Gson().fromJson(ele, OrderPayLogisticListVo.class);
						o_logistic_list.add(orderPayLogisticListVo);
						if (orderPayLogisticListVo.getType().equals("express")) {
							activity_order_or_goods_ps.setVisibility(View.VISIBLE);
						}
						if (orderPayLogisticListVo.getType().equals("selffetch")) {
							activity_order_or_goods_zt.setVisibility(View.VISIBLE);
						}
						if (orderPayLogisticListVo.getType().equals("local")) {
							activity_order_or_goods_tc.setVisibility(View.VISIBLE);
						}

					}
				}

			}

		}

		// 收货地址
		if (jsonObject.has("user_address") && jsonObject.get("user_address") instanceof JsonObject) {
			JsonObject user_obj = jsonObject.get("user_address").getAsJsonObject();
			// The default delivery address. Province text decides between the full three-line form
			// and a name and phone only.
			o_userAddressVo = new Gson().fromJson(user_obj, UserAddressVo.class);
			if (o_userAddressVo != null) {
				activity_order_or_goods_change_address.setText("修改");
				// 收货地址不空

				if (o_userAddressVo.getProvince_txt() != null) {
					activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel() + "\n" + o_userAddressVo.getProvince_txt() + "  " + o_userAddressVo.getCity_txt() + "  " + o_userAddressVo.getArea_txt() + "\n" + o_userAddressVo.getAddress());
				} else {
					activity_order_or_goods_address.setText(o_userAddressVo.getName() + "  " + o_userAddressVo.getTel());
				}

				// 满减
				if (jsonObject.has("reward_list") && jsonObject.get("reward_list") instanceof JsonArray) {
					JsonArray rewardArray = jsonObject.get("reward_list").getAsJsonArray();
					if (rewardArray != null && rewardArray.size() > 0) {
						o_reward_list = new ArrayList<OrderPayRewardListVo>();
						String mjStr = "";
						// Each reward adds its money to o_reward_list for calculatePostage, and
						// its content is joined into HTML for the WebView. A missing or empty list
						// hides the reward row.
						for (JsonElement ele : rewardArray) {
							if (ele instanceof JsonObject) {
								OrderPayRewardListVo reward = new Gson().fromJson(ele, OrderPayRewardListVo.class);
								o_reward_list.add(reward);
								mjStr += reward.getReward_content() + "\n";
							}
						}
						activity_order_or_goods_change_mjWebview.loadDataWithBaseURL(null, mjStr, "text/html", "utf-8", null);
					} else {
						activity_order_or_goods_mj.setVisibility(View.GONE);
						activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
					}
				} else {
					activity_order_or_goods_mj.setVisibility(View.GONE);
					activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
				}
				// 优惠券
				if (jsonObject.has("user_coupon_list") && jsonObject.get("user_coupon_list") instanceof JsonArray) {
					// user_coupon_list is an array of groups, each holding coupon objects. Each
					// group becomes a List in o_user_coupon_list, and index 1 of the raw group is
					// chosen by default.
					JsonArray jsonArr_arr = jsonObject.get("user_coupon_list").getAsJsonArray();
					if (jsonArr_arr != null && jsonArr_arr.size() > 0) {
						o_user_coupon_list = new ArrayList<List<CouponBean>>();
						for (int j = 0; j < jsonArr_arr.size(); j++) {
							List<CouponBean> couponBeanList = new ArrayList<CouponBean>();
							o_user_coupon_list.add(couponBeanList);
							if (jsonArr_arr.get(j) != null) {
								if (jsonArr_arr.get(j) instanceof JsonArray) {
									JsonArray json_arr = jsonArr_arr.get(j).getAsJsonArray();
									if (json_arr != null && json_arr.size() > 0) {
										for (int i = 0; i < json_arr.size(); i++) {
											if (json_arr.get(i) instanceof JsonObject) {
												CouponBean couponBean = new Gson().fromJson(json_arr.get(i), CouponBean.class);
												couponBeanList.add(couponBean);
												if (i == 1) {
													o_user_coupon_list.get(j).get(i).setChoose(true);
												} else {
													o_user_coupon_list.get(j).get(i).setChoose(false);
												}
											}
										}
									}

								} else if (jsonArr_arr.get(j) instanceof JsonObject) {

								}
							}

							// The "不使用" placeholder goes in front. The default choice therefore
							// moves one place: a group [A, B] becomes [不使用, A, B] with B chosen,
							// and a single-coupon group ends with nothing chosen.
							o_user_coupon_list.get(j).add(0,new CouponBean("不使用", "0", "false", false));

						}

						// One row per group, each with its own nested list, sized to show all rows
						// inside the scroll view.
						lv_coupon.setAdapter(new MyCouponAdapter(this, o_user_coupon_list));
						ListviewHelper.setListViewHeightBasedOnChildren(lv_coupon);
					} else {
						activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
						lv_coupon.setVisibility(View.GONE);
						activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
					}
				} else {
					activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
					lv_coupon.setVisibility(View.GONE);
					activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
				}

				// 第三方支付
				if (jsonObject.has("pay_list") && jsonObject.get("pay_list") instanceof JsonArray) {
					// Every pay method object becomes a row whose tap pays with that method's
					// type.
					JsonArray pay_arr = jsonObject.get("pay_list").getAsJsonArray();
					if (pay_arr != null && pay_arr.size() > 0) {
						o_pay_list = new ArrayList<OrderPayPayListVo>();
						for (JsonElement ele : pay_arr) {
							if (ele instanceof JsonObject) {
								OrderPayPayListVo orderPayPayListVo = new Gson().fromJson(ele, OrderPayPayListVo.class);
								o_pay_list.add(orderPayPayListVo);
							}
						}
						MyPayListAdapter myPayListAdapter = new MyPayListAdapter(activity, o_pay_list);
						activity_order_or_goods_pay_list.setAdapter(myPayListAdapter);

						ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_pay_list);
					}
				}

				if (jsonObject.has("alipay")) {
					jsonObject.get("alipay").getAsString();
				}

			} else {
				activity_order_or_goods_change_address.setText("新增地址");
				ToastTools.showShort("请先添加收货地址");
				display.addAddress(deliver_type == 3 ? true : false);
			}
		} else {
			activity_order_or_goods_change_address.setText("新增地址");
			ToastTools.showShort("请先添加收货地址");
			display.addAddress(deliver_type == 3 ? true : false);
		}
	}

	/**
	 * 计算运费
	 */
	private void calculatePostage() {
		// Rebuilds the breakdown rows and the payable total from the current fields. It works out
		// the discount, reward, coupon and points amounts first, then starts from totalPrice,
		// subtracts the ones that apply, adds postage for the mode, and finally adds the install
		// fee and a negative float amount.
		discountList.clear();
		// 折扣
		float diacountTotal = 0;
		// 折扣后可积分 
		float diacountTotalForIntg=0;
		if (o_product_list != null && o_product_list.size() > 0) {
			for (int i = 0; i < o_product_list.size(); i++) {

				// Only discounts strictly between 0 and 10 count. Each item takes off (10 - d) /
				// 10 of its subtotal, so price 20, quantity 2 and discount "8" give 40 and take
				// off 8.
				if (o_product_list.get(i).getDiscount() != null && !o_product_list.get(i).getDiscount().equals("null") && Float.parseFloat(o_product_list.get(i).getDiscount()) >0 && Float.parseFloat(o_product_list.get(i).getDiscount()) < 10) {
					float f = Float.parseFloat(o_product_list.get(i).getPro_price()) * Float.parseFloat(o_product_list.get(i).getPro_num());
					diacountTotal += (10 - Float.parseFloat(o_product_list.get(i).getDiscount())) * f / 10;
					diacountTotalForIntg += (10 - Float.parseFloat(o_product_list.get(i).getDiscount())) * f / 10;
				}
			}
			// Sums are rounded through Util.formatMoney and parsed back, so later arithmetic uses
			// the shown values.
			diacountTotal=Float.parseFloat(Util.formatMoney(String.valueOf(diacountTotal)));	
			diacountTotalForIntg=Float.parseFloat(Util.formatMoney(String.valueOf(diacountTotalForIntg)));
		}
		// 满减
		float rewardTotal = 0;
		float rewardTotalForIntg=0;
		if (o_reward_list != null && o_reward_list.size() > 0) {
			for (int i = 0; i < o_reward_list.size(); i++) {
				rewardTotal += Float.parseFloat(o_reward_list.get(i).getMoney());
				rewardTotalForIntg += Float.parseFloat(o_reward_list.get(i).getMoney());			}
			rewardTotal=Float.parseFloat(Util.formatMoney(String.valueOf(rewardTotal)));
			rewardTotalForIntg=Float.parseFloat(Util.formatMoney(String.valueOf(rewardTotalForIntg)));		}

		// 优惠券
		float couponTotal = 0;
		float couponTotalForIntg=0;
		if (o_user_coupon_list != null && o_user_coupon_list.size() > 0) {
			for (int i = 0; i < o_user_coupon_list.size(); i++) {
				if (o_user_coupon_list.get(i) != null && o_user_coupon_list.get(i).size() > 0) {
					for (int j = 0; j < o_user_coupon_list.get(i).size(); j++) {
						// Every chosen entry in every group adds its face_money.
						if (o_user_coupon_list.get(i).get(j).isChoose()) {
							couponTotal += Float.parseFloat(o_user_coupon_list.get(i).get(j).getFace_money());
							couponTotalForIntg += Float.parseFloat(o_user_coupon_list.get(i).get(j).getFace_money());				
						}
					}
				}
			}
			couponTotal=Float.parseFloat(Util.formatMoney(String.valueOf(couponTotal)));
			couponTotalForIntg=Float.parseFloat(Util.formatMoney(String.valueOf(couponTotalForIntg)));
		}

		// When coupons exceed the goods total the points option is hidden, and points keeps its
		// value from the previous run.
		if (couponTotalForIntg>totalPrice) {
			ll_order_pay_dpjf.setVisibility(View.GONE);
		} else {
			// 积分抵扣金额
			points = 0;
			// 可以积分抵扣的总金额
			float totalPrice_temp = totalPrice;
			if (o_points_data != null) {
				ll_order_pay_dpjf.setVisibility(View.VISIBLE);
				// 折扣、满减、优惠券都不参与积分抵扣   
				 totalPrice_temp = Float.valueOf(totalPrice_temp) - diacountTotalForIntg - rewardTotalForIntg - couponTotalForIntg;
				// 用户积分
				float user_jf = Float.parseFloat(o_points_data.getPoint());
				// 用户积分可抵扣的钱
				float i_jf_money = user_jf / Float.valueOf(o_points_data.getPrice());
				// 实际抵扣积分消耗的积分
				float i_jf_money_end = user_jf;
				// Points money is user points divided by the price, capped at the remaining
				// amount. For example, 1000 points at price 100 is worth 10. With 8 left, points
				// becomes 8 and 800 points are consumed.
				if (i_jf_money > totalPrice_temp) {
					points = totalPrice_temp;
					i_jf_money_end = totalPrice_temp*Float.valueOf(o_points_data.getPrice());
				} else {
					points = i_jf_money;
				}
				// With a minimum consume rule, the option is shown only when the remaining amount
				// is strictly above consume_min. Otherwise the row is hidden and the percent and
				// limit rules below are skipped.
				if (o_points_data.getIs_consume_min() == 1) {
					float min_mount = Float.valueOf(o_points_data.getConsume_min());
					if (totalPrice_temp > min_mount) {
						ll_order_pay_dpjf.setVisibility(View.VISIBLE);
						if (i_jf_money > totalPrice_temp) {
							points = totalPrice_temp;
							i_jf_money_end = totalPrice_temp*Float.valueOf(o_points_data.getPrice());
						} else {
							points = i_jf_money;
							i_jf_money_end = user_jf;
						}

					} else {
						ll_order_pay_dpjf.setVisibility(View.GONE);
					}
				}

				if (ll_order_pay_dpjf.getVisibility() == View.VISIBLE) {
					// The percent rule sets points to percent of the remaining amount. If the user
					// lacks the points for that, it falls back to all their points money.
					if (o_points_data.getIs_percent() == 1) {// 是否按百分比抵扣
						points = Float.parseFloat(o_points_data.getPercent()) * totalPrice_temp / 100;
						i_jf_money_end = points * Float.parseFloat(o_points_data.getPrice());
						if (user_jf < i_jf_money_end) {
							points = i_jf_money;
							i_jf_money_end = user_jf;
						}

					}
					// The limit rule runs after the percent rule and overrides it with
					// offset_limit, with the same fallback when points are short.
					if (o_points_data.getIs_limit() == 1) {// 是否有抵扣限制
						points = Float.valueOf(o_points_data.getOffset_limit());
						i_jf_money_end = points * Float.parseFloat(o_points_data.getPrice());
						if (user_jf < i_jf_money_end) {
							points = i_jf_money;
							i_jf_money_end = user_jf;
						}
					}
				}

				activity_order_or_goods_dpjf_text.setText("您可以使用 " + Util.formatMoney(String.valueOf(i_jf_money_end)) + " 积分，抵 " + Util.formatMoney(String.valueOf(points)) + " 元");
			} else {
				ll_order_pay_dpjf.setVisibility(View.GONE);
			}
		}

		// 预售尾款优惠大于0
		double privileged_cash = 0;
		if (o_presale_info != null) {
			privileged_cash = o_presale_info.getPrivileged_cash();
		}

		// 安装服务费
		double install_service_fee = 0;

		// 订单浮动
		double float_amount = 0;

		if (o_orderBean != null) {
			install_service_fee = o_orderBean.getInstall_service_fee();
			float_amount = o_orderBean.getFloat_amount();
		}

		float totalCalculate = 0;
		// 邮政配送
		if (deliver_type == 1) {
			totalCalculate = totalPrice;
			discountList.add(new DiscountBean("原价","¥" +  Util.formatMoney(String.valueOf(totalPrice))));
			// Presale orders apply only the final-payment discount, and only when presale_type is
			// present and is not presale_first_pay. Discount, reward, coupon and points are not
			// applied.
			if (o_type > 3) {
				// 判断是不是尾款订单
				if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay")) {
					// 如果不是尾款订单且privileged_cash>0
					if (privileged_cash > 0) {
						discountList.add(new DiscountBean("尾款优惠","- ¥" + o_presale_info.getPrivileged_cash()));
						totalCalculate -= privileged_cash;
					}
				}
			}else {
				/**
				 * 折扣
				 */
				if (diacountTotal>0) {
					discountList.add(new DiscountBean("折扣","- ¥" +  Util.formatMoney(String.valueOf(diacountTotal))));
					
					totalCalculate -=diacountTotal;
				}
				
				/**
				 * 满减
				 */
				if(rewardTotal>0){
					discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardTotal))));
					totalCalculate -=rewardTotal;
				} 

				/**
				 * 优惠券
				 */
				if (couponTotal>0) {
					discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponTotal))));
					totalCalculate -=couponTotal;
				}
				
				/**
				 * 积分抵扣
				 */
				if (checkDpji) {
					if (points > 0) {
						discountList.add(new DiscountBean("积分抵扣","- ¥" + Util.formatMoney(String.valueOf(points))));
						totalCalculate -=points;
					}
				}
				
			}
			// o_orderBean must be non-null here. A null postage counts as "0".
			if (o_orderBean.getPostage() != null) {
				postageMoney = o_orderBean.getPostage();
			} else {
				postageMoney = "0";
			}
			
			// The total is clamped at zero before postage is added, so postage is charged in full
			// even when discounts exceed the goods.
			if (totalCalculate < 0) {
				totalCalculate = 0;
			}
			
			discountList.add(new DiscountBean("运费", "+ ¥" +  Util.formatMoney(String.valueOf(postageMoney))));

			totalCalculate += Float.valueOf(postageMoney);
			
		} 
		// 自提
		else if (deliver_type == 2) {
			// Pickup uses the same discount steps as express but adds no postage.
			totalCalculate = totalPrice;
			discountList.add(new DiscountBean("原价","¥" + Util.formatMoney(String.valueOf(totalPrice))));
			if (o_type > 3) {
				// 判断是不是尾款订单
				if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay")) {
					// 如果不是尾款订单且privileged_cash>0
					if (privileged_cash > 0) {
						discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
						totalCalculate -= privileged_cash;
					}
				}
			}else {
				/**
				 * 折扣
				 */
				if (diacountTotal>0) {
					discountList.add(new DiscountBean("折扣", "- ¥" + Util.formatMoney(String.valueOf(diacountTotal))));
					totalCalculate -=diacountTotal;
				}
				
				/**
				 * 满减
				 */
				if(rewardTotal>0){
					discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardTotal))));
					totalCalculate -=rewardTotal;
				} 
				
				
				/**
				 * 优惠券
				 */
				if (couponTotal>0) {
					discountList.add(new DiscountBean("优惠券", "- ¥" +  Util.formatMoney(String.valueOf(couponTotal))));
					totalCalculate -=couponTotal;
				}
				
				/**
				 * 积分抵扣
				 */
				if (checkDpji) {
					if (points > 0) {
						discountList.add(new DiscountBean("积分抵扣" , "- ¥" + Util.formatMoney(String.valueOf(points))));
						totalCalculate -=points;
					}
				}
			}
			// 没有物流
		}
		// 当前实体店  同城配送
		else {
			// Same-city delivery clamps the discounted total, then adds the fee from localPostage.
			// localPostage receives both the original and the discounted amount, and it may
			// disable paying as a side effect.
			totalCalculate = totalPrice;
			discountList.add(new DiscountBean("原价" , "¥" + Util.formatMoney(String.valueOf(totalPrice))));
			if (o_type > 3) {
				// 判断是不是尾款订单
				if (o_presale_tip != null && o_presale_tip.getPresale_type() != null && !o_presale_tip.getPresale_type().equals("presale_first_pay")) {
					// 如果不是尾款订单且privileged_cash>0
					if (privileged_cash > 0) {
						discountList.add(new DiscountBean("尾款优惠", "- ¥" + o_presale_info.getPrivileged_cash()));
						totalCalculate -= privileged_cash;
					}
				}
			}else {
				/**
				 * 折扣
				 */
				
				if (diacountTotal>0) {
					discountList.add(new DiscountBean("折扣","- ¥" +  Util.formatMoney(String.valueOf(diacountTotal))));
					totalCalculate -=diacountTotal;
				}
				/**
				 * 满减
				 */
				if(rewardTotal>0){
					discountList.add(new DiscountBean("满减", "- ¥" + Util.formatMoney(String.valueOf(rewardTotal))));
					totalCalculate -=rewardTotal;
				} 
				
				
				/**
				 * 优惠券
				 */
				if (couponTotal>0 ) {
					discountList.add(new DiscountBean("优惠券", "- ¥" + Util.formatMoney(String.valueOf(couponTotal))));
					totalCalculate -=couponTotal;
				}
				
				/**
				 * 积分抵扣
				 */
				if (checkDpji && points > 0 ) {
					discountList.add(new DiscountBean("积分抵扣" , "- ¥" + Util.formatMoney(String.valueOf(points))));
					totalCalculate -=points;
				}
				
			}
			if (totalCalculate < 0) {
				totalCalculate = 0;
			}
			if (o_now_physical != null) {
				float v = localPostage(o_now_physical, totalPrice, totalCalculate);
				discountList.add(new DiscountBean("运费", "+ ¥" + Util.formatMoney(String.valueOf(String.valueOf(v)))));
				totalCalculate += v;
			}
		}
		// 安装服务费
		if (install_service_fee > 0) {
			// Install fee and negative float amount are applied after every delivery mode. A
			// positive float amount is ignored.
			discountList.add(new DiscountBean("安装费", "+ ¥" +  Util.formatMoney(install_service_fee + "")));
			totalCalculate += install_service_fee;
		}

		// 微调
		if (float_amount < 0) {
			discountList.add(new DiscountBean("商家额外优惠", "- ¥" + Util.formatMoney(Math.abs(float_amount) + "")));
			totalCalculate += float_amount;
		}

		// The adapter is handed the same list it already holds, so this step refreshes the rows.
		discountAdapter.setList(discountList);
		activity_order_or_goods_total_result.setText(getResString(R.string.order_xufuqian) + Util.formatMoney(String.valueOf(totalCalculate)));
	}

	/**
	 * 同城配送
	 * 
	 * @param o_now_physical
	 * @param discountbefore 优惠前价格
	 * @param discountafter 优惠后价格
	 * @return 运费
	 */
	private float localPostage(PhysicalStore o_now_physical, float discountbefore, float discountafter) {
		// Returns the same-city fee and enables or disables paying. local_type 1 charges by amount
		// within the delivery area: it starts from the default fee and moves to the tier with the
		// highest threshold the amount reaches, as long as that threshold is above the minimum.
		// Other types charge a base fee up to limit_space and an extra fee for each started step
		// beyond it.
		float postage = 0;
		// 如果按金额配送，则以优惠后价格来算
		if (o_now_physical != null) {
			int local_type = o_now_physical.getLocal_type();
			if (local_type == 1) {
				boolean distance = getDistanceScope();
				if (distance) {
					double min_amount = o_now_physical.getDelivery_min_amount();
					double delivery_fee = Double.parseDouble(o_now_physical.getDelivery_detault_fee());
					// pay_amount measures against the discounted total, and any other amount type
					// against the original total. Either must be strictly above
					// delivery_min_amount.
					if (o_now_physical.getAmount_type().equals("pay_amount")) {
						if (discountafter > o_now_physical.getDelivery_min_amount()) {
							setEnable(true, "微信安全支付");
							List<CustomDeliveryFeeBean> custom_delivery_fee = GsonUtil.jsonToList(o_now_physical.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
							for (CustomDeliveryFeeBean fee : custom_delivery_fee) {
								double current_consume_amount = fee.getConsume_amount();
								double current_delivery_fee = Double.parseDouble(fee.getDelivery_fee());
								if (discountafter >= current_consume_amount) {

									// With a minimum of 20, a default fee of 5 and tiers 30→3 and
									// 50→0, an amount of 40 picks the 30 tier and charges 3. Equal
									// thresholds keep the higher fee.
									if (current_consume_amount > min_amount) {
										min_amount = current_consume_amount;
										delivery_fee = current_delivery_fee;
									} else if (current_consume_amount == min_amount) {
										if (current_delivery_fee > delivery_fee) {
											delivery_fee = current_delivery_fee;
										}
									}
								}
							}
						} else {
							// Below the minimum, paying is disabled, and the default fee is still
							// returned and added to the total.
							setEnable(false, "满¥" + o_now_physical.getDelivery_min_amount() + "起送");
						}
					} else {
						if (discountbefore > o_now_physical.getDelivery_min_amount()) {
							setEnable(true, "微信安全支付");
							List<CustomDeliveryFeeBean> custom_delivery_fee = GsonUtil.jsonToList(o_now_physical.getCustom_delivery_fee().toString(), CustomDeliveryFeeBean[].class);
							for (CustomDeliveryFeeBean fee : custom_delivery_fee) {
								double current_consume_amount = fee.getConsume_amount();
								double current_delivery_fee = Double.parseDouble(fee.getDelivery_fee());
								if (discountbefore >= current_consume_amount) {
									if (current_consume_amount > min_amount) {
										min_amount = current_consume_amount;
										delivery_fee = current_delivery_fee;
									} else if (current_consume_amount == min_amount) {
										if (current_delivery_fee > delivery_fee) {
											delivery_fee = current_delivery_fee;
										}
									}
								}
							}
						} else {
							setEnable(false, "满¥" + o_now_physical.getDelivery_min_amount() + "起送");
						}
					}
					postage = (float) delivery_fee;
				} else {
					// Out of range returns 0 and disables paying.
					setEnable(false, "超出配送范围");
				}
			} else {
				// 说明当前没有获取到地址定位
				double distance = getDistance();
				if (distance == -1) {
					setEnable(false, "没有获取到定位");
				} else {
					setEnable(true, "微信安全支付");
					// 按米
					double limit = Double.parseDouble(o_now_physical.getLimit_space()) * 1000;
					if (distance <= limit) {
						postage = Float.valueOf(o_now_physical.getLimit_fee());
					} else {
						double beyond_space = Double.parseDouble(o_now_physical.getDelivery_beyond_space()) * 1000;
						double beyond_fee = Double.parseDouble(o_now_physical.getDelivery_beyond_fee());
						// Extra steps round up. With a 3000 limit, 1000 steps, fee 5 and step fee
						// 2, a distance of 4500 gives 1.5 steps, which becomes 2, so the fee is 9.
						// A distance of 5000 gives exactly 2 steps.
						int space = (int) (((distance - limit) % beyond_space == 0) ? (distance - limit) / beyond_space : (distance - limit) / beyond_space + 1);
						postage = (float) (Float.valueOf(o_now_physical.getLimit_fee()) + space * beyond_fee);
					}

				}
			}
		}
		return postage;
	}

	/**
	 * Enabling shows the pay list and turns the WeChat button green with the text given. Disabling
	 * hides the list and greys out the button. The Alipay button is enabled or disabled with it;
	 * canPay is not touched.
	 */
	private void setEnable(boolean enable, String text) {
		if (enable) {
			activity_order_or_goods_pay_list.setVisibility(View.VISIBLE);
			activity_order_or_goods_pay_weixin.setText(text);
			activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.green));
			activity_order_or_goods_pay_weixin.setEnabled(true);
			activity_order_or_goods_pay_alipay.setEnabled(true);
		} else {
			activity_order_or_goods_pay_list.setVisibility(View.GONE);
			activity_order_or_goods_pay_weixin.setText(text);
			activity_order_or_goods_pay_weixin.setBackgroundColor(getResources().getColor(R.color.gray));
			activity_order_or_goods_pay_weixin.setEnabled(false);
			activity_order_or_goods_pay_alipay.setEnabled(false);
		}
	}

	// 中间列表
	public class MyProductAdapter extends BaseAdapter {
		private Context context;
		private List<ProductListBean> list;

		public MyProductAdapter(Context context, List<ProductListBean> list) {
			this.context = context;
			this.list = new ArrayList<ProductListBean>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getIs_present().equals("0")) {
					this.list.add(list.get(i));
				}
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_shop_list_adapter, null);
				viewHolder.activity_order_or_goods_list_pic = (ImageView) convertView.findViewById(R.id.activity_order_or_goods_list_pic);
				viewHolder.activity_order_or_goods_list_name = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_name);
				viewHolder.activity_order_or_goods_list_price = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_price);
				viewHolder.activity_order_or_goods_list_discount = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_discount);
				viewHolder.activity_order_or_goods_list_number = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_number);
				viewHolder.activity_order_or_goods_list_msg = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_msg);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.activity_order_or_goods_list_discount.setBackground(SizeUtil.getRoundDrawable(viewHolder.activity_order_or_goods_list_discount, 10));
			
			if (list.get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.activity_order_or_goods_list_pic);
			}
			viewHolder.activity_order_or_goods_list_name.setText(list.get(position).getName());
			viewHolder.activity_order_or_goods_list_price.setText(getResString(R.string.order_qian) + list.get(position).getPro_price());
			// The discount tag is filled only for a real discount other than "10". Otherwise it is
			// hidden.
			if (list.get(position).getDiscount()!=null&&!list.get(position).getDiscount().equals("null")&&!list.get(position).getDiscount().equals("10")) {
				viewHolder.activity_order_or_goods_list_discount.setText(list.get(position).getDiscount()+getResString(R.string.order_zhe));
			} else {
				viewHolder.activity_order_or_goods_list_discount.setVisibility(View.GONE);
			}
			viewHolder.activity_order_or_goods_list_number.setText(getResString(R.string.order_cheng) + list.get(position).getPro_num());
			// The message button appears only when the product has comment entries, and tapping it
			// lists them in a dialog.
			if (list.get(position).getComment_arr() != null && list.get(position).getComment_arr().size() > 0) {
				viewHolder.activity_order_or_goods_list_msg.setVisibility(View.VISIBLE);
			} else {
				viewHolder.activity_order_or_goods_list_msg.setVisibility(View.GONE);
			}
			viewHolder.activity_order_or_goods_list_msg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialogOrderMsg mDialog = new AlertDialogOrderMsg(OrderForGoodsActivity.this, R.style.MyDialogForBlack, list.get(position).getComment_arr());
					mDialog.setOnResultListener(new AlertDialogOrderMsg.OnResultListener() {
						@Override
						public void Cancel() {
							mDialog.dismiss();
						}
					});
					Window dialogWindow = mDialog.getWindow();
					dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
					mDialog.show();
				}
			});

			return convertView;
		}

		public class ViewHolder {
			private ImageView activity_order_or_goods_list_pic;
			private TextView activity_order_or_goods_list_name;
			private TextView activity_order_or_goods_list_price;
			private TextView activity_order_or_goods_list_discount;
			private TextView activity_order_or_goods_list_number;
			private TextView activity_order_or_goods_list_msg;
		}
	}

	// 第三方支付
	public class MyPayListAdapter extends BaseAdapter {
		private Context context;
		private List<OrderPayPayListVo> pay_list;

		public MyPayListAdapter(Context context, List<OrderPayPayListVo> pay_list) {
			this.context = context;
			this.pay_list = pay_list;
		}

		@Override
		public int getCount() {
			return pay_list.size();
		}

		@Override
		public Object getItem(int position) {
			return pay_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_pay_list_adapter, null);
				viewHolder.activity_order_or_goods_pay_item = (TextView) convertView.findViewById(R.id.activity_order_or_goods_pay_item);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.activity_order_or_goods_pay_item.setText(pay_list.get(position).getName());
			if (position == 0) {
				viewHolder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
				viewHolder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
			} else {
				viewHolder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
				viewHolder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
			}
			viewHolder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (canPay) {
						getOrderPaySave(pay_list.get(position).getType());
					}

				}
			});
			return convertView;
		}

		public class ViewHolder {
			private TextView activity_order_or_goods_pay_item;
		}
	}

	// 优惠券选择
	public class MyCouponListAdapter extends BaseAdapter {
		private Context context;
		private List<CouponBean> list;

		public MyCouponListAdapter(Context context, List<CouponBean> list) {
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
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter_list_adapter, null);
				viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check = (ImageView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_check);
				viewHolder.order_or_goods_coupon_list_adapter_list_adapter_text = (TextView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_text);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (list.get(position).isChoose()) {
				viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_c);
			} else {
				viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_w);
			}
			viewHolder.order_or_goods_coupon_list_adapter_list_adapter_text.setText(list.get(position).getCname());
			return convertView;
		}

		public class ViewHolder {
			private ImageView order_or_goods_coupon_list_adapter_list_adapter_check;
			private TextView order_or_goods_coupon_list_adapter_list_adapter_text;
		}
	}

	// 优惠券选择
	public class MyCouponAdapter extends BaseAdapter {
		private Context context;
		private List<List<CouponBean>> list;

		public MyCouponAdapter(Context context, List<List<CouponBean>> list) {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter, null);
				viewHolder.order_or_goods_coupon_list_adapter_listView = (ListView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// A new inner adapter is made on each getView over the same group list, so choice
			// flags persist across redraws.
			final MyCouponListAdapter myCouponListAdapter = new MyCouponListAdapter(context, list.get(position));
			viewHolder.order_or_goods_coupon_list_adapter_listView.setAdapter(myCouponListAdapter);
			ListviewHelper.setListViewHeightBasedOnChildren(viewHolder.order_or_goods_coupon_list_adapter_listView);
			viewHolder.order_or_goods_coupon_list_adapter_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
					for (int j = 0; j < list.get(position).size(); j++) {
						if (j == itemPosition) {
							list.get(position).get(j).setChoose(true);

						} else {
							list.get(position).get(j).setChoose(false);
						}
					}
					myCouponListAdapter.notifyDataSetChanged();
					calculatePostage();
				}
			});
			return convertView;
		}

		public class ViewHolder {
			private ListView order_or_goods_coupon_list_adapter_listView;
		}
	}

	//广播监听接口
		private Handler mHandler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					o_product_list.clear();
					totalPrice = 0;
					 postageMoney = "0";
					 postaagList = "";
					 points = 0;
					getPayMsg();
					break;
				default:
					break;
				}
			}
		};
		
	/**
	 * Passes the reload action to mHandler2 as message 0, so the reset and reload run there.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD)) {
					mHandler2.sendEmptyMessage(0);
				}
			}
		};
}
