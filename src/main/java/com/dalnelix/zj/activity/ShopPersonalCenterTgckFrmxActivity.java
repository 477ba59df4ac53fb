/*
 * Shows the profit-sharing details of one product in a shop's promotion warehouse: a product
 * header with image, name and price, and a list of distribution degrees. initData reads the store
 * and product ids from the intent and sends a single POST through getShopPersonalCenterTgckFrmx.
 * Its callback appends the returned drp_degree_list to the list behind myListAdapter and fills the
 * header. A reply with err_code 30001 either opens MainActivity with the returned id or repeats
 * the request for the store id in err_msg, keeping the same productId.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.ShopPersonalCenterTgckFrmxAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckFrmxDrpDegreeListVo;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckFrmxVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺界面_个人中心_推广仓库_分润明细
 * 
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckFrmxActivity extends BABaseActivity implements
		View.OnClickListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	private ImageView adapter_shop_personal_center_tgck_frmx_img_sptp;
	private TextView adapter_shop_personal_center_tgck_frmx_tv_sptp;
	private TextView adapter_shop_personal_center_tgck_frmx_tv_tyzxlr;
	private ListView activity_shop_personal_center_tgck_frmx_lv;
	private ShopPersonalCenterTgckFrmxAdapter myListAdapter;

	private String shopId;
	/**
	 * Read once in initData and sent with every request, including a retry for another store, so
	 * it must be set before getShopPersonalCenterTgckFrmx is called.
	 */
	private String productId;

	private ShopPersonalCenterTgckFrmxVo shopPersonalCenterTgckFrmxVo;

	/**
	 * Backs myListAdapter; each successful response appends to this list rather than replacing it.
	 */
	private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tgck_frmx;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		adapter_shop_personal_center_tgck_frmx_img_sptp = (ImageView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_img_sptp);
		adapter_shop_personal_center_tgck_frmx_tv_sptp = (TextView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_sptp);
		adapter_shop_personal_center_tgck_frmx_tv_tyzxlr = (TextView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_tyzxlr);
		activity_shop_personal_center_tgck_frmx_lv = (ListView) findViewById(R.id.activity_shop_personal_center_tgck_frmx_lv);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_tgck_frmx));
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		productId = getIntent().getStringExtra("PRODUCT_ID");

		// onSuccess uses the list and adapter created below, so they must be in place before a
		// response is handled.
		getShopPersonalCenterTgckFrmx(shopId);

		drp_degree_list = new ArrayList<ShopPersonalCenterTgckFrmxDrpDegreeListVo>();
		myListAdapter = new ShopPersonalCenterTgckFrmxAdapter(activity, drp_degree_list);
		activity_shop_personal_center_tgck_frmx_lv.setAdapter(myListAdapter);

	}

	@Override
	public void onClick(View v) {
		// The back control in the title bar closes the screen through onBackPressed. The other two
		// branches each show a short toast for their view id.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		} else if (v.getId() == R.id.activity_shop_center_jfmx_ly_yfqh) {
			ToastTools.showShort("有分去花");
		} else if (v.getId() == R.id.activity_shop_center_jfmx_ly_mfqz) {
			ToastTools.showShort("没分去赚");
		}
	}

	/** 推广仓库分润明细 **/
	public void getShopPersonalCenterTgckFrmx(final String storeId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		// The body carries the given storeId and the productId field read from the intent.
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("product_id", productId);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGCK_FRMX, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						JsonObject obj = new JsonParser().parse(arg0.result).getAsJsonObject();
						// err_code 30001 bypasses parsing. err_dom 2 opens MainActivity with
						// err_msg as SHOP_ID, err_dom 1 sends the request again with err_msg as
						// the store id, and any other err_dom value leads only to hiding the
						// progress dialog.
						if (obj.get("err_code").getAsString().equals("30001")) {
							if (obj.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
								startActivity(intent);
							} else if (obj.get("err_dom").getAsString().equals("1")) {
								getShopPersonalCenterTgckFrmx(obj.get("err_msg").getAsString());
							}
						} else {
							ResultManager<ShopPersonalCenterTgckFrmxVo> manager = new ResultManager<ShopPersonalCenterTgckFrmxVo>();
							List<ShopPersonalCenterTgckFrmxVo> shopPersonalCenterTgckFrmxVos = manager.resolveEntity(
									ShopPersonalCenterTgckFrmxVo.class, arg0.result, "分润明细");
							if (shopPersonalCenterTgckFrmxVos != null) {
								// Only the first resolved entity is used. Unlike the paged
								// warehouse list, the header here is refreshed on every successful
								// response.
								shopPersonalCenterTgckFrmxVo = shopPersonalCenterTgckFrmxVos.get(0);
								drp_degree_list.addAll(shopPersonalCenterTgckFrmxVo.getDrp_degree_list());
								myListAdapter.notifyDataSetChanged();
								initView(shopPersonalCenterTgckFrmxVo);
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException e, String s) {
						hideProgressDialog();
					}
				});
	}

	/*** 初始化控件 **/
	protected void initView(ShopPersonalCenterTgckFrmxVo shopPersonalCenterTgckFrmxVo) {
		ImageLoader.getInstance().displayImage(shopPersonalCenterTgckFrmxVo.getProduct().getImage(), adapter_shop_personal_center_tgck_frmx_img_sptp);
		adapter_shop_personal_center_tgck_frmx_tv_sptp.setText(shopPersonalCenterTgckFrmxVo.getProduct().getName());
		// getProduct supplies the image URL, name and price. The price is shown as returned with a
		// ￥ prefix, so a price of 12.50 displays as ￥12.50.
		adapter_shop_personal_center_tgck_frmx_tv_tyzxlr.setText("￥" + shopPersonalCenterTgckFrmxVo.getProduct().getPrice());
	}

}
