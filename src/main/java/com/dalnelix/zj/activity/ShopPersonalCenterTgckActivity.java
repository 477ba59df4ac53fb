/*
 * Shows a shop's promotion warehouse screen: a header with a degree icon and name, two panels that
 * swap on click, and a paged product list. initData reads the store id from the intent and sends
 * the first POST through getShopPersonalCenterTgck. Its callback appends each page's products to
 * product_list, which is the list myListAdapter displays, and fills the header only for page 1.
 * Pulling up on the XListView waits 1000 ms, advances currPositonForNearby and fetches the next
 * page with the same store id; pulling down only ends the pull animation. A reply with err_code
 * 30001 either redirects to MainActivity or repeats the request for another store.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalnelix.zj.adapter.ShopPersonalCenterTgckAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckProductListVo;
import com.dalnelix.zj.entity.ShopPersonalCenterTgckVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺界面_个人中心_推广仓库
 * 
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterTgckActivity extends BABaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	/**
	 * Exactly one of these two panels is visible at a time: initGui shows ly_01 and hides ly_02,
	 * and onClick swaps them.
	 */
	private RelativeLayout activity_shop_personal_center_tgck_ly_01, activity_shop_personal_center_tgck_ly_02;
	private TextView activity_shop_personal_center_tgck_tv3;
	private TextView activity_shop_personal_center_tgck_tv6;	
	private ImageView activity_shop_personal_center_tgck_img_degree;
	private TextView activity_shop_personal_center_tgck_tv_degree;
	private XListView activity_shop_personal_center_tgck_lv;
	private ShopPersonalCenterTgckAdapter myListAdapter;
	private TextView activity_shop_personal_center_tgck_tv7, activity_shop_personal_center_tgck_tv8;

	private String shopId;

	private ShopPersonalCenterTgckVo shopPersonalCenterTgckVo;
	
	/**
	 * Accumulates the products of every page loaded so far. It is the same list object handed to
	 * myListAdapter, so new rows appear only through addAll followed by notifyDataSetChanged.
	 */
	private List<ShopPersonalCenterTgckProductListVo> product_list;
	private Handler mHandler = new Handler();
	/**
	 * 1-based page number sent as the page parameter. Only onLoadMore raises it, and onSuccess
	 * uses the value 1 to decide whether to fill the header and whether to skip the end-of-data
	 * toast.
	 */
	private int currPositonForNearby = 1; // 当前列表位置

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tgck;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_tgck_ly_01 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tgck_ly_01);
		activity_shop_personal_center_tgck_ly_01.setVisibility(View.VISIBLE);
		activity_shop_personal_center_tgck_ly_02 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tgck_ly_02);
		activity_shop_personal_center_tgck_ly_02.setVisibility(View.GONE);
		activity_shop_personal_center_tgck_tv3 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv3);
		activity_shop_personal_center_tgck_tv6 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv6);
		activity_shop_personal_center_tgck_img_degree = (ImageView) findViewById(R.id.activity_shop_personal_center_tgck_img_degree);
		activity_shop_personal_center_tgck_tv_degree = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv_degree);
		activity_shop_personal_center_tgck_lv = (XListView) findViewById(R.id.activity_shop_personal_center_tgck_lv);
		// Both pull directions are enabled and report to this activity through onRefresh and
		// onLoadMore.
		activity_shop_personal_center_tgck_lv.setPullRefreshEnable(true);
		activity_shop_personal_center_tgck_lv.setPullLoadEnable(true);
		activity_shop_personal_center_tgck_lv.setXListViewListener(this);	
		activity_shop_personal_center_tgck_tv7 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv7);
		activity_shop_personal_center_tgck_tv8 = (TextView) findViewById(R.id.activity_shop_personal_center_tgck_tv8);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_tgck_tv3.setOnClickListener(this);
		activity_shop_personal_center_tgck_tv6.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_tgck));
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		
		// The seller label is substituted only when the configured name is neither null nor the
		// literal text "null". Every occurrence of 分销商 in the current tv7 and tv8 texts is then
		// replaced by that name.
		if (!"null".equals(Constant.DIY_FX_SELLER_NAME) && null!= Constant.DIY_FX_SELLER_NAME) {
			activity_shop_personal_center_tgck_tv7.setText(activity_shop_personal_center_tgck_tv7.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
			activity_shop_personal_center_tgck_tv8.setText(activity_shop_personal_center_tgck_tv8.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
		}

		getShopPersonalCenterTgck(shopId);
		
		// 商品
		product_list = new ArrayList<ShopPersonalCenterTgckProductListVo>();
		// onSuccess appends to product_list and notifies myListAdapter, so both must be assigned
		// before a response is handled.
		myListAdapter = new ShopPersonalCenterTgckAdapter(activity, product_list, shopId);
		activity_shop_personal_center_tgck_lv.setAdapter(myListAdapter);

	}

	@Override
	public void onClick(View v) {
		// The three checks are independent ifs, each matching one clicked view id. tv3 switches to
		// the second panel and tv6 switches back to the first.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_shop_personal_center_tgck_tv3) {
			activity_shop_personal_center_tgck_ly_01.setVisibility(View.GONE);
			activity_shop_personal_center_tgck_ly_02.setVisibility(View.VISIBLE);
		}
		if (v.getId() == R.id.activity_shop_personal_center_tgck_tv6) {
			activity_shop_personal_center_tgck_ly_01.setVisibility(View.VISIBLE);
			activity_shop_personal_center_tgck_ly_02.setVisibility(View.GONE);
		}
	}
	
	/** 推广仓库信息 **/
	public void getShopPersonalCenterTgck(final String storeId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		// The request sends the storeId argument, so the retry on err_dom "1" sends the store
		// id given in err_msg.
		reParams.addBodyParameter("store_id", storeId);
		// The page number is read when the request is built, so onLoadMore must increment it
		// before calling here.
		reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGCK, reParams,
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
						// err_code 30001 bypasses entity parsing. With err_dom 2, err_msg is
						// passed to MainActivity as SHOP_ID; an err_dom other than 1 or 2 leads
						// only to hiding the progress dialog.
						if (obj.get("err_code").getAsString().equals("30001")) {
							if (obj.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
								startActivity(intent);
							} else if (obj.get("err_dom").getAsString().equals("1")) {
								getShopPersonalCenterTgck(obj.get("err_msg").getAsString());
							}
						} else {
							ResultManager<ShopPersonalCenterTgckVo> manager = new ResultManager<ShopPersonalCenterTgckVo>();
							List<ShopPersonalCenterTgckVo> shopPersonalCenterTgckVos = manager.resolveEntity(ShopPersonalCenterTgckVo.class,
									arg0.result, "推广仓库");
							if (shopPersonalCenterTgckVos != null) {
								// Only the first resolved entity is used. Its product_list is
								// appended rather than replaced, so page 2 rows follow page 1
								// rows.
								shopPersonalCenterTgckVo = shopPersonalCenterTgckVos.get(0);
								product_list.addAll(shopPersonalCenterTgckVo.getProduct_list());
								myListAdapter.notifyDataSetChanged();
								// The toast appears only for pages after the first. For example,
								// currPositonForNearby 3 with next_page "false" shows it, while
								// page 1 with the same flag does not.
								if ("false".equals(shopPersonalCenterTgckVo.getNext_page()) && currPositonForNearby != 1) {
									ToastTools.showShort("没有更多数据啦！");
								}
								// The degree header comes from the page 1 response only; later
								// pages only add products.
								if (currPositonForNearby == 1) {
									initView(shopPersonalCenterTgckVo);
								}
							}
						}
						// Runs at the end of every onSuccess branch, including the redirect and
						// the retry.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException e, String s) {
						hideProgressDialog();
					}
				});
	}

	/*** 初始化控件 **/
	protected void initView(ShopPersonalCenterTgckVo shopPersonalCenterTgckVo) {
		// Fills the header from fx_degree: the shared ImageLoader loads its icon URL into
		// img_degree, and its name goes to tv_degree.
		ImageLoader.getInstance().displayImage(shopPersonalCenterTgckVo.getFx_degree().getIcon(), activity_shop_personal_center_tgck_img_degree);
		activity_shop_personal_center_tgck_tv_degree.setText(shopPersonalCenterTgckVo.getFx_degree().getName());
	}
	
	@Override
	public void onRefresh() {
		// 刷新调用地址
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		// 加载更多调用地址
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				currPositonForNearby++;
				getShopPersonalCenterTgck(shopId);
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Stops both the pull-down and pull-up indicators, since either gesture ends here. It then
	 * sets the refresh-time text from the pull_up_down_ganggang string resource.
	 */
	private void onLoad() {
		activity_shop_personal_center_tgck_lv.stopRefresh();
		activity_shop_personal_center_tgck_lv.stopLoadMore();
		activity_shop_personal_center_tgck_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}

}
