/*
 * Shows the details of one return or rights case for a shop order. initData chooses the store id,
 * reads the case id and type from the launching intent, and posts them with Constant.openid to the
 * case-detail service. The response callback handles error code 30001 in one of two ways: it opens
 * MainActivity, or it stores a substitute store id and runs initData again. Otherwise it parses
 * the body into one of two entity classes, chosen by the type string, and passes the first entity
 * to the matching initView overload. Each overload fills the shared header, image and product
 * views and switches which of the return, rejection, rights and no-reply blocks are visible.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterFxddxxSkuVo;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqXq2Vo;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqXqVo;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A single screen that is also its own click listener, though only the title bar's back area is
 * registered with it.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterThwqXxActivity extends BABaseActivity implements
		View.OnClickListener {

	// top
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	private TextView tv_platformContent;// 处理结果
	private TextView tv_platformPoint;// 退还平台积分
	private TextView tv_addressUser;// 收货人姓名
	private TextView tv_addressTel;// 收货人电话
	private TextView tv_address;// 收货人地址

	private TextView tv_complateTime;// 完成时间
	private TextView tv_noMsg;// 商家未回复
	private LinearLayout ll_msgTh;// 退货详情信息

	private LinearLayout ll_msgThjj;// 退货拒绝信息
	private TextView tv_cancelTime;// 拒绝时间
	private TextView tv_storeContent;// 拒绝理由

	private LinearLayout ll_msgWq;// 维权详情信息
	/**
	 * Store id taken from err_msg when the server answers 30001 with err_dom "1"; initData uses it
	 * only once dom has been set to "1".
	 */
	private String otherStoreId;
	/**
	 * Null on first load, so the first request always takes the store id from the STORE_ID_TGCK
	 * extra; the response handler sets it to "1".
	 */
	private String dom;
	/**
	 * Last parsed return entity, kept after initView has used it.
	 */
	private ShopPersonalCenterThwqXqVo shopPersonalCenterThwqXqVo;
	/**
	 * Last parsed rights entity, kept after initView has used it.
	 */
	private ShopPersonalCenterThwqXq2Vo shopPersonalCenterThwqXq2Vo;
	/**
	 * Container of the case's evidence image; it is hidden when the case has no images.
	 */
	private RelativeLayout rl_tp; // 图片
	private TextView activity_shop_personal_center_thwq_xx_tv_ddmjfh;
	private TextView activity_shop_personal_center_thwq_xx_tv_ddh;
	private TextView activity_shop_personal_center_thwq_xx_tv_xdsj;

	private TextView activity_shop_personal_center_thwq_xx_tv_ghs;
	private TextView activity_shop_personal_center_thwq_xx_tv_ddly;
	private ImageView activity_shop_personal_center_thwq_xx_img_tp;
	private TextView activity_shop_personal_center_thwq_xx_tv_mjly_xx;
	private TextView activity_shop_personal_center_thwq_xx_tv_spmc;
	private TextView activity_shop_personal_center_thwq_xx_tv_sl_xx;
	private TextView activity_shop_personal_center_thwq_xx_tv_cc;
	private ImageView activity_shop_personal_center_thwq_xx_img_sptp;
	/**
	 * The store_id sent with the request; every initData call recomputes it.
	 */
	private String shopId;
	private String thwq_id;
	/**
	 * "return" or "rights" chooses the entity class and the initView overload; with any other
	 * value the request is still sent, but a normal reply is not parsed.
	 */
	private String thwq_type;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_thwq_xx;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);

		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_thwq_xx_tv_ddh = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddh);
		activity_shop_personal_center_thwq_xx_tv_xdsj = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_xdsj);
		activity_shop_personal_center_thwq_xx_tv_ddmjfh = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddmjfh);
		activity_shop_personal_center_thwq_xx_tv_ghs = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ghs);
		activity_shop_personal_center_thwq_xx_tv_ddly = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_ddly);
		activity_shop_personal_center_thwq_xx_img_tp = (ImageView) findViewById(R.id.activity_shop_personal_center_thwq_xx_img_tp);
		// Both initView overloads hide rl_tp as a whole rather than only the image inside it.
		rl_tp = (RelativeLayout) findViewById(R.id.rl_tp);

		// Notice shown instead of the detail block while the case has no reply.
		tv_noMsg = (TextView) findViewById(R.id.tv_noMsg);
		ll_msgTh = (LinearLayout) findViewById(R.id.ll_msgTh);

		activity_shop_personal_center_thwq_xx_tv_mjly_xx = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_mjly_xx);
		tv_platformPoint = (TextView) findViewById(R.id.tv_platformPoint);
		tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);
		tv_addressTel = (TextView) findViewById(R.id.tv_addressTel);
		tv_address = (TextView) findViewById(R.id.tv_address);

		// Rejection block, made visible only for the return status "商家审核不通过".
		ll_msgThjj = (LinearLayout) findViewById(R.id.ll_msgThjj);
		tv_cancelTime = (TextView) findViewById(R.id.tv_cancelTime);
		tv_storeContent = (TextView) findViewById(R.id.tv_storeContent);

		// Rights result block; the return overload hides it and the rights overload shows it.
		ll_msgWq = (LinearLayout) findViewById(R.id.ll_msgWq);
		tv_complateTime = (TextView) findViewById(R.id.tv_complateTime);
		tv_platformContent = (TextView) findViewById(R.id.tv_platformContent);

		activity_shop_personal_center_thwq_xx_tv_spmc = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_spmc);
		activity_shop_personal_center_thwq_xx_tv_sl_xx = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_sl_xx);
		activity_shop_personal_center_thwq_xx_tv_cc = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_xx_tv_cc);
		activity_shop_personal_center_thwq_xx_img_sptp = (ImageView) findViewById(R.id.activity_shop_personal_center_thwq_xx_img_sptp);
	}

	@Override
	protected void initAction() {
		// Only the back area gets a listener; every other view is display-only.
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_thwq));
		// On the retry pass triggered by a 30001 reply with err_dom "1", the store id from that
		// reply replaces the intent extra.
		if ("1".equals(dom)) {
			shopId = otherStoreId;
		} else {
			shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		}
		// The case id and type are read from the intent again on every call, so a retry keeps the
		// same case.
		thwq_id = getIntent().getStringExtra("THWQ_ID");
		thwq_type = getIntent().getStringExtra("THWQ_TYPE");

		// Each initData call, including the retry from the response handler, sends a new request.
		getShopPersonalCenterThwqXx();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.webview_title_leftLin:
			// Back from the title bar takes the same path as the system back key.
			onBackPressed();
			break;

		default:
			break;
		}
	}

	// 获取退货维权详情
	public void getShopPersonalCenterThwqXx() {
		// Parameters come from APPRestClient.getRequestParams, and the four body fields are added
		// to them.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("id", thwq_id);
		reParams.addBodyParameter("type", thwq_type);
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient client = new APPRestClient();
		// POST to SHOP_PERSONAL_CENTER_THWQXQ; the callback below runs when it finishes.
		client.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_THWQXQ, reParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						// The progress dialog shown here is hidden again in onFailure and in the
						// onSuccess branches.
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {

						Log.e("退货维权详情", response.result);

						// 使用google解析JSON字符串
						JsonParser parser = new JsonParser();
						// The body must be a JSON object, because getAsJsonObject is called on it
						// directly.
						JsonElement el = parser.parse(response.result);
						JsonObject jsonObject = el.getAsJsonObject();
						// Code 30001 is handled by err_dom: "2" opens MainActivity and "1" retries
						// with another store id; err_msg carries the store id in both cases.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								// err_msg is passed to MainActivity as SHOP_ID; this activity is
								// not finished here.
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get(
										"err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
								// For example, err_msg "58" makes otherStoreId "58"; initData then
								// sets shopId to "58" and resends with the same case id and type.
								dom = "1";
								otherStoreId = jsonObject.get("err_msg")
										.getAsString();
								initData();
							}
							hideProgressDialog();
						} else {
							// Return cases parse into ShopPersonalCenterThwqXqVo; only the first
							// list element is displayed.
							if (thwq_type.equals("return")) {
								ResultManager<ShopPersonalCenterThwqXqVo> manager = new ResultManager<ShopPersonalCenterThwqXqVo>();
								List<ShopPersonalCenterThwqXqVo> shopPersonalCenterThwqXqVos = manager
										.resolveEntity(
												ShopPersonalCenterThwqXqVo.class,
												response.result, "退货详细");
								// A null list from resolveEntity leaves the views unfilled, but
								// the dialog is still hidden.
								if (shopPersonalCenterThwqXqVos != null) {
									shopPersonalCenterThwqXqVo = shopPersonalCenterThwqXqVos
											.get(0);
									initView(shopPersonalCenterThwqXqVo);
								}
								hideProgressDialog();
							}
							// A separate if rather than else-if, but since the two type strings
							// differ, at most one branch runs.
							if (thwq_type.equals("rights")) {
								ResultManager<ShopPersonalCenterThwqXq2Vo> manager = new ResultManager<ShopPersonalCenterThwqXq2Vo>();
								List<ShopPersonalCenterThwqXq2Vo> shopPersonalCenterThwqXq2Vos = manager
										.resolveEntity(
												ShopPersonalCenterThwqXq2Vo.class,
												response.result, "维权详细");
								if (shopPersonalCenterThwqXq2Vos != null) {
									shopPersonalCenterThwqXq2Vo = shopPersonalCenterThwqXq2Vos
											.get(0);
									initView(shopPersonalCenterThwqXq2Vo);
								}
								hideProgressDialog();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String message) {
						// A failed request only hides the dialog; no message is shown and the
						// views keep their layout defaults.
						hideProgressDialog();
					}
				});
	}

	protected void initView(ShopPersonalCenterThwqXqVo shopPersonalCenterThwqXqVo) {
		// The return layout: the return detail block is shown and the rights block hidden before
		// any data is checked.
		ll_msgTh.setVisibility(View.VISIBLE);
		ll_msgWq.setVisibility(View.GONE);
		if (shopPersonalCenterThwqXqVo != null) {
			// The header reuses the same TextViews as the rights overload, with return-specific
			// labels.
			activity_shop_personal_center_thwq_xx_tv_ddmjfh
					.setText("退货状态:  "
							+ shopPersonalCenterThwqXqVo.getData()
									.getStatus_txt());

			activity_shop_personal_center_thwq_xx_tv_ddh.setText("退货用户:  "
					+ shopPersonalCenterThwqXqVo.getData().getNickname() + "  "
					+ shopPersonalCenterThwqXqVo.getData().getPhone());

			activity_shop_personal_center_thwq_xx_tv_xdsj
					.setText("退货类型:  "
							+ shopPersonalCenterThwqXqVo.getData()
									.getType_txt());

			// The dateline must be a whole number in text form, because Long.parseLong parses it
			// before Util.convert.
			activity_shop_personal_center_thwq_xx_tv_ghs.setText("退货时间:  "
					+ Util.convert(Long.parseLong(shopPersonalCenterThwqXqVo.getData().getDateline())));
			activity_shop_personal_center_thwq_xx_tv_ddly
					.setText("退货理由:  "
							+ shopPersonalCenterThwqXqVo.getData().getContent());

			// Only the first image of the list is displayed; an empty or null list hides the whole
			// image container.
			if (shopPersonalCenterThwqXqVo.getData().getImages() != null && shopPersonalCenterThwqXqVo.getData().getImages().size() > 0) {
				ImageLoader.getInstance().displayImage(shopPersonalCenterThwqXqVo.getData().getImages().get(0),
						activity_shop_personal_center_thwq_xx_img_tp);
			} else {
				rl_tp.setVisibility(View.GONE);
			}

			// Matching is on the exact status text; any other status leaves the return detail
			// block visible and the rejection block untouched.
			if (shopPersonalCenterThwqXqVo.getData().getStatus_txt().equals("申请中")) {
				ll_msgTh.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.VISIBLE);
			} else if (shopPersonalCenterThwqXqVo.getData().getStatus_txt().equals("商家审核不通过")) {
				ll_msgTh.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.GONE);

				ll_msgThjj.setVisibility(View.VISIBLE);
				// The rejection time is parsed the same way as the dateline, so it also has to be
				// numeric text.
				tv_cancelTime.setText("拒绝时间:"
						+ Util.convert(Long.parseLong(shopPersonalCenterThwqXqVo.getData().getCancel_dateline())));
				tv_storeContent.setText("拒绝理由:"
						+ shopPersonalCenterThwqXqVo.getData().getStore_content());

			}

			/**
			 * 退款金额 =退货的产品金额+物流金额
			 */

			float product_money = Float
					.parseFloat(shopPersonalCenterThwqXqVo.getData()
							.getProduct_money());
			float postage_money = Float
					.parseFloat(shopPersonalCenterThwqXqVo.getData()
							.getPostage_money());
			// Both amounts are parsed as float; for example, "12.5" and "3" give 15.5, which is
			// shown as ￥15.5=产品金额:￥12.5+物流金额:￥3.0.
			float refund_money = product_money + postage_money;
			activity_shop_personal_center_thwq_xx_tv_mjly_xx.setText("退款总费用:" + "￥" + refund_money + "="
					+ "产品金额:" + "￥" + product_money + "+" + "物流金额:" + "￥" + postage_money);

			tv_platformPoint.setText("退还平台积分:"
					+ shopPersonalCenterThwqXqVo.getData().getPlatform_point());
			tv_addressUser.setText("收货人姓名:"
					+ shopPersonalCenterThwqXqVo.getData().getAddress_user());
			tv_addressTel.setText("收货人电话:"
					+ shopPersonalCenterThwqXqVo.getData().getAddress_tel());

			// The address parts are joined with no separator, in province, city, area, street
			// order.
			tv_address.setText("收货人地址:"
					+ shopPersonalCenterThwqXqVo.getData().getProvince_txt()
					+ shopPersonalCenterThwqXqVo.getData().getCity_txt()
					+ shopPersonalCenterThwqXqVo.getData().getArea_txt()
					+ shopPersonalCenterThwqXqVo.getData().getAddress_txt());

			// The product thumbnail is separate from the evidence image loaded above.
			ImageLoader
					.getInstance()
					.displayImage(
							shopPersonalCenterThwqXqVo.getData().getImage(),
							activity_shop_personal_center_thwq_xx_img_sptp);

			activity_shop_personal_center_thwq_xx_tv_spmc
					.setText(shopPersonalCenterThwqXqVo.getData().getName());

			// Only the first SKU entry's value is shown as the size; with no SKU data the size
			// view keeps its layout text.
			if (shopPersonalCenterThwqXqVo.getData().getSku_data() != null
					&& shopPersonalCenterThwqXqVo.getData().getSku_data()
							.size() > 0) {
				activity_shop_personal_center_thwq_xx_tv_cc
						.setText("尺寸:"
								+ ((ShopPersonalCenterFxddxxSkuVo) shopPersonalCenterThwqXqVo.getData().getSku_data()
										.get(0)).getValue());
			}

			// Quantity comes straight from getPro_num.
			activity_shop_personal_center_thwq_xx_tv_sl_xx
					.setText(shopPersonalCenterThwqXqVo.getData().getPro_num());

		}

	}

	protected void initView(
			ShopPersonalCenterThwqXq2Vo shopPersonalCenterThwqXq2Vo) {
		// The rights layout: the return block is hidden and the rights block shown before the data
		// is checked.
		ll_msgTh.setVisibility(View.GONE);
		ll_msgWq.setVisibility(View.VISIBLE);
		if (shopPersonalCenterThwqXq2Vo != null) {
			activity_shop_personal_center_thwq_xx_tv_ddmjfh
					.setText("维权状态:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getStatus_txt());

			activity_shop_personal_center_thwq_xx_tv_ddh.setText("维权用户:  "
					+ shopPersonalCenterThwqXq2Vo.getData().getNickname()
					+ "  " + shopPersonalCenterThwqXq2Vo.getData().getPhone());

			activity_shop_personal_center_thwq_xx_tv_xdsj
					.setText("维权类型:  "
							+ shopPersonalCenterThwqXq2Vo.getData()
									.getType_txt());

			// Same numeric-dateline rule as the return overload.
			activity_shop_personal_center_thwq_xx_tv_ghs
					.setText("维权时间:  "
							+ Util.convert(Long.parseLong(shopPersonalCenterThwqXq2Vo.getData().getDateline())));
			activity_shop_personal_center_thwq_xx_tv_ddly
					.setText("维权理由:  "
							+ shopPersonalCenterThwqXq2Vo.getData().getContent());

			// Same first-image rule as the return overload.
			if (shopPersonalCenterThwqXq2Vo.getData().getImages() != null
					&& shopPersonalCenterThwqXq2Vo.getData().getImages().size() > 0) {
				ImageLoader.getInstance().displayImage(shopPersonalCenterThwqXq2Vo.getData().getImages().get(0), activity_shop_personal_center_thwq_xx_img_tp);
			} else {
				rl_tp.setVisibility(View.GONE);
			}

			// A null platform_content means the platform has not handled the case yet. The result
			// block is hidden and the no-reply notice is shown. The hidden result views are then
			// left unfilled.
			if (shopPersonalCenterThwqXq2Vo.getData().getPlatform_content() == null) {

				ll_msgWq.setVisibility(View.GONE);
				tv_noMsg.setVisibility(View.VISIBLE);

			} else {
				// A null or non-numeric complete_dateline makes parseLong throw, and the views
				// after this line are then never filled.
				tv_complateTime.setText("完成时间:"
						+ Util.convert(Long.parseLong(shopPersonalCenterThwqXq2Vo.getData().getComplete_dateline())));
				// The platform's result text is shown only when platform_content is not null.
				tv_platformContent.setText("处理结果:"
						+ shopPersonalCenterThwqXq2Vo.getData()
								.getPlatform_content());
			}
			// The product image, name, size and quantity are filled whether or not the platform
			// has replied.
			ImageLoader
					.getInstance()
					.displayImage(
							shopPersonalCenterThwqXq2Vo.getData().getImage(),
							activity_shop_personal_center_thwq_xx_img_sptp);

			activity_shop_personal_center_thwq_xx_tv_spmc
					.setText(shopPersonalCenterThwqXq2Vo.getData().getName());
			// Only the first SKU entry's value is shown as the size, and it is cast to
			// ShopPersonalCenterFxddxxSkuVo.
			if (shopPersonalCenterThwqXq2Vo.getData().getSku_data() != null
					&& shopPersonalCenterThwqXq2Vo.getData().getSku_data()
							.size() > 0) {
				activity_shop_personal_center_thwq_xx_tv_cc
						.setText("尺寸:"
								+ ((ShopPersonalCenterFxddxxSkuVo) shopPersonalCenterThwqXq2Vo.getData()
										.getSku_data().get(0)).getValue());
			}
			// Quantity fills the same view as in the return overload.
			activity_shop_personal_center_thwq_xx_tv_sl_xx
					.setText(shopPersonalCenterThwqXq2Vo.getData().getPro_num());

		}

	}

}
