/*
 * Logistics tracking screen. It reads the "TYPE" and "EXPRESS_NO" extras and posts them with the
 * openid to ORDER_DETAILS_WLCX. It then shows the first parsed result's data as a timeline list.
 * Error code "30001" with err_dom "2" opens MainActivity with err_msg as SHOP_ID, while err_dom
 * "1" leads to no action here. Unlike the store-list screen, each result gets a fresh adapter
 * instead of being appended to an existing list.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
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
import com.dalnelix.zj.adapter.OrderOrGoodsWlcxTimeLineAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.OrderDetailsWlcxVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 订单物流查询界面
 */

public class OrderOrGoodsWlcxActivity extends BABaseActivity implements
		View.OnClickListener {
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	private ListView listView;

	/**
	 * The empty defaults are overwritten in initData by the intent extras, which may be null when
	 * the caller did not set them.
	 */
	private String type = "";
	private String express_no = "";
	
	private OrderDetailsWlcxVo orderDetailsWlcxVo;
	private OrderOrGoodsWlcxTimeLineAdapter timelineAdapter;
	@Override
	protected int getContentLayout() {
		return R.layout.activity_order_or_goods_wlcx;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		listView = (ListView) findViewById(R.id.activity_order_or_goods_wlcx_list);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Both values must be read before getWlcxMsg, which sends these fields as the request
		// body.
		type = getIntent().getStringExtra("TYPE");
		express_no = getIntent().getStringExtra("EXPRESS_NO");
		webview_title_text.setText(getResString(R.string.title_wlcx));
		getWlcxMsg();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin:
			finish();
			break;

		default:
			break;
		}
	}

	public void getWlcxMsg() {
		// Sends the type, express number and openid together in one POST.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("type", type);
		reParams.addBodyParameter("express_no", express_no);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient()
				.getHttpClient()
				.send(HttpRequest.HttpMethod.POST,
						ServiceUrlManager.ORDER_DETAILS_WLCX,
						reParams,
						new RequestCallBack<String>() {

							@Override
							public void onStart() {
								showProgressDialog();
							}

							@Override
							public void onLoading(long total, long current,
									boolean isUploading) {

							}

							@Override
							public void onSuccess(ResponseInfo<String> response) {
								JsonObject jsonObject = new JsonParser()
										.parse(response.result)
										.getAsJsonObject();
								// The redirect check runs before any parsing. A "30001" reply
								// never reaches setData, so the list stays empty.
								if (jsonObject.get("err_code").getAsString()
										.equals("30001")) {
									if (jsonObject.get("err_dom")
											.getAsString().equals("2")) {
										Intent intent = new Intent(activity,
												MainActivity.class);
										intent.putExtra("SHOP_ID", jsonObject
												.get("err_msg").getAsString());
										startActivity(intent);
									} else if (jsonObject.get("err_dom")
											.getAsString().equals("1")) {

									}
								} else {
									ResultManager<OrderDetailsWlcxVo> manager = new ResultManager<OrderDetailsWlcxVo>();
									List<OrderDetailsWlcxVo> orderDetailsWlcxVos = manager
											.resolveEntity(
													OrderDetailsWlcxVo.class,
													response.result, "物流查询");
									// Only the first parsed entity is shown. A null list skips
									// setData and leaves the screen blank.
									if (orderDetailsWlcxVos != null
											&& orderDetailsWlcxVos.get(0) != null) {
										orderDetailsWlcxVo = (OrderDetailsWlcxVo) orderDetailsWlcxVos
												.get(0);
										setData(orderDetailsWlcxVo);
									}
								}
								// Placed after both branches, so the dialog also closes after a
								// redirect starts.
								hideProgressDialog();
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								// On a network failure the dialog closes and the list stays as it
								// was.
								hideProgressDialog();
							}
						});
	}
	private void setData(OrderDetailsWlcxVo orderDetailsWlcxVo) {
		// Zero divider height lets the timeline rows sit directly against each other.
		listView.setDividerHeight(0);
		// A new adapter is built from the entity's data on every call, replacing whatever the list
		// showed before.
		timelineAdapter = new OrderOrGoodsWlcxTimeLineAdapter(this,orderDetailsWlcxVo.getData());
		listView.setAdapter(timelineAdapter);
	}
}
