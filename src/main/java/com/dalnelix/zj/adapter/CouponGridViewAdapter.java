/*
 * Shows coupons as cells holding a face value and a title; tapping the title sends a claim request
 * for that coupon. getView binds a cached ViewHolder and attaches a click listener that passes the
 * coupon's id to getShopDetailCouponLqYhq. That method POSTs the id with the global
 * Constant.openid to SHOP_PERSONAL_CENTER_LQ_YHQ through APPRestClient's HttpUtils. When the reply
 * arrives, it branches on err_code to show a toast, open a shop page or open the login screen.
 * Network failures and replies without err_code produce no visible feedback.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ContentCouponsVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.List;

public class CouponGridViewAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Caller-owned list of coupons; each cell and each claim reads its entry by position.
	 */
	private List<ContentCouponsVo> list;

	public CouponGridViewAdapter(Context context, List<ContentCouponsVo> list) {
		super();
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_coupon, null);
			viewHolder.shop_details_coupon_value = (TextView) convertView
					.findViewById(R.id.shop_details_coupon_value);
			viewHolder.shop_details_coupon_name = (TextView) convertView
					.findViewById(R.id.shop_details_coupon_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The ¥ sign is prepended directly to face_money, so "10" shows as ¥10.
		viewHolder.shop_details_coupon_value.setText("¥" + list.get(position).getFace_money());

		// The title is written only when it has text.
		if (list.get(position).getTitle() != null
				&& !TextUtils.isEmpty(list.get(position).getTitle())) {
			viewHolder.shop_details_coupon_name.setText(list.get(position)
					.getTitle());
		}

		// A fresh listener replaces the previous one on each bind, so a recycled cell claims the
		// coupon now at this position. The captured position is why it is final.
		viewHolder.shop_details_coupon_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getShopDetailCouponLqYhq(list.get(position).getId());
			}
		});
		return convertView;
	}

	public class ViewHolder {
		private TextView shop_details_coupon_value;
		private TextView shop_details_coupon_name;
	}

	/**
	 * Returns at once; the outcome is handled in the callback below. Context must be able to start
	 * activities for the redirect branches.
	 */
	public void getShopDetailCouponLqYhq(String id){

		//请求参数
		RequestParams reParams = APPRestClient.getRequestParams();
		// The request body carries coupon_id and openid; the shared params come from
		// APPRestClient.getRequestParams().
		reParams.addBodyParameter("coupon_id", id);
		reParams.addBodyParameter("openid", Constant.openid);

		APPRestClient restClient = new APPRestClient();
		HttpUtils http = restClient.getHttpClient();
		http.send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ,
				reParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("领取", responseInfo.result);
						// A substring test runs before parsing, so a reply lacking the text
						// err_code is dropped. JsonParser throws if the reply is not a JSON
						// object.
						if(responseInfo.result.contains("err_code")){
							JsonObject rootObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();

							if(rootObj.has("err_code")){
								JsonElement errorCodeJsonElement = rootObj.get("err_code");
								// err_code "0" toasts err_msg; "30001" branches on err_dom;
								// "10000" opens login; any other code toasts err_msg when present.
								if(errorCodeJsonElement.getAsString().equals("0")){
									//成功提示文字
									ToastTools.showShort(rootObj.get("err_msg").toString());
								}else if(errorCodeJsonElement.getAsString().equals("30001")){
									//错误提示文字
									if(rootObj.get("err_dom").getAsString().equals("2")){
										//跳转到分店页面
										Intent intent = new Intent(context, ShopDetailsActivity.class);
										// With err_dom "2", err_msg holds the shop id, which
										// ShopDetailsActivity receives as the SHOP_ID extra.
										intent.putExtra("SHOP_ID", rootObj.get("err_msg").getAsString());
										context.startActivity(intent);
									}else if(rootObj.get("err_dom").getAsString().equals("1")){
										if(rootObj.has("err_msg")){
											ToastTools.showShort(rootObj.get("err_msg").toString());
										}
									}
								}else if(errorCodeJsonElement.getAsString().equals("10000")){
									//未登录跳转到登录页面
									Intent intent = new Intent(context, LoginActivity.class);
									context.startActivity(intent);
								}else{
									if(rootObj.has("err_msg")){
										ToastTools.showShort(rootObj.get("err_msg").toString());
									}
								}
							}
						}
					}

					// Transport errors are swallowed, leaving the user with no message.
					@Override
					public void onFailure(HttpException error, String msg) {

					}
				}
		);
	}

}
