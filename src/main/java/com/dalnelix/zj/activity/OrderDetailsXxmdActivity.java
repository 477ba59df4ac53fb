/*
 * Shows the physical stores for the store id passed in the "STORE_ID" extra. initGui finds the
 * views, and initData creates an empty list and adapter, then posts that id with the openid to
 * ORDER_DETAILS_XXMD. If the reply's err_code is "30001", err_dom "2" opens MainActivity with
 * err_msg as SHOP_ID, and err_dom "1" repeats the request using err_msg as the store id. Any other
 * reply is parsed, and the first entity's store list is appended to the adapter's list. The
 * progress dialog opens when the request starts and closes on success or failure.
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
import com.dalnelix.zj.adapter.OrderDetailsXxmdAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.OrderDetailsXxmdSPLVo;
import com.dalnelix.zj.entity.OrderDetailsXxmdVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情-详细门店
 */
public class OrderDetailsXxmdActivity extends BABaseActivity implements
		View.OnClickListener {

	private ListView order_details_listView;
	private OrderDetailsXxmdAdapter orderDetailsXxmdAdapter;
	/**
	 * The same list instance is handed to the adapter, and initView appends to it. Replacing this
	 * reference afterwards would leave the adapter showing the old list.
	 */
	private List<OrderDetailsXxmdSPLVo> store_physical_list;
	private OrderDetailsXxmdVo orderDetailsXxmdVo;
	
	private String shopId;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	@Override
	protected int getContentLayout() {
		return R.layout.order_details_xxmd;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		order_details_listView = (ListView) findViewById(R.id.order_details_listView);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.order_details_xxmd));
		// The extra goes straight into the request; nothing checks it here.
		shopId = getIntent().getStringExtra("STORE_ID");
		store_physical_list = new ArrayList<OrderDetailsXxmdSPLVo>();
		orderDetailsXxmdAdapter = new OrderDetailsXxmdAdapter(activity, store_physical_list);
		order_details_listView.setAdapter(orderDetailsXxmdAdapter);
		getOrderXxmdMsg(shopId);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		}
		
	}
	/**
	 * Posts store_id and openid. The callback either redirects, re-requests, or fills the list.
	 */
	public void getOrderXxmdMsg(String storeId){
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient()
				.getHttpClient()
				.send(HttpRequest.HttpMethod.POST,
						ServiceUrlManager.ORDER_DETAILS_XXMD,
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
							public void onSuccess(
									ResponseInfo<String> response) {		
								JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
								// Only err_code "30001" takes the redirect path. Within it, only
								// err_dom "2" and "1" lead to an action.
								if(jsonObject.get("err_code").getAsString().equals("30001")){
									if(jsonObject.get("err_dom").getAsString().equals("2")){
										Intent intent = new Intent(activity,MainActivity.class);
										intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
										startActivity(intent);
									}else if(jsonObject.get("err_dom").getAsString().equals("1")){
										// Calls this method again with the id the server supplied.
										// onStart shows the progress dialog again for that new
										// request.
										getOrderXxmdMsg(jsonObject.get("err_msg").getAsString());
									}
								} else {
									ResultManager<OrderDetailsXxmdVo> manager = new ResultManager<OrderDetailsXxmdVo>();
									List<OrderDetailsXxmdVo> orderDetailsXxmdVos =  manager.resolveEntity(OrderDetailsXxmdVo.class, response.result, "线下门店");
									// Only the first parsed entity is used.
									if(orderDetailsXxmdVos!=null && orderDetailsXxmdVos.get(0)!=null){
										orderDetailsXxmdVo = orderDetailsXxmdVos.get(0);							
										initView(orderDetailsXxmdVo);
									}
								}
								// Runs after either branch, so the dialog closes even when a
								// redirect was started.
								hideProgressDialog();							
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								hideProgressDialog();
							}
						});
	}
	protected void initView(OrderDetailsXxmdVo orderDetailsXxmdVo) {
		if(orderDetailsXxmdVo != null){
			// addAll appends rather than replaces. A second successful load adds its stores after
			// the ones already shown.
			store_physical_list.addAll(orderDetailsXxmdVo.getStore_physical_list());
			orderDetailsXxmdAdapter.notifyDataSetChanged();
		}
		
	}
	
}
