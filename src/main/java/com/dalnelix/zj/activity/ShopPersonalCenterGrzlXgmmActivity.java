/*
 * Lets the user change their password by posting the old and new values from two text fields to
 * the personal-data endpoint, with action "password" and the global openid. The base activity runs
 * the setup hooks: initGui binds the views, initData sets the title, and initAction routes the
 * back area and the confirm button to onClick, which starts the request. The reply is only parsed
 * when its raw text contains "err_code". An err_code of 30001 with err_dom "2" opens MainActivity
 * carrying err_msg as SHOP_ID, and any err_msg is shown as a toast. Every successful HTTP round
 * trip closes the screen.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

/**
 * 个人资料修改密码
 */
public class ShopPersonalCenterGrzlXgmmActivity extends BABaseActivity
		implements View.OnClickListener {

	private LinearLayout webview_title_leftLin;
	private View webview_title_topView;
	private TextView webview_title_text;
	private EditText activity_shop_personal_center_grzl_xgmm_tv_ysmm,
			activity_shop_personal_center_grzl_xgmm_tv_xmm;
	private Button activity_shop_personal_center_grzl_xgmm_btn_qr;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_grzl_xgmm;
	}

	@Override
	protected void initGui() {

		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);

		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_grzl_xgmm_tv_ysmm = (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_tv_ysmm);
		activity_shop_personal_center_grzl_xgmm_tv_xmm = (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_tv_xmm);
		activity_shop_personal_center_grzl_xgmm_btn_qr = (Button) findViewById(R.id.activity_shop_personal_center_grzl_xgmm_btn_qr);

	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_grzl_xgmm));
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_grzl_xgmm_btn_qr.setOnClickListener(this);
	}

	/**
	 * Both ids are tested with separate ifs rather than else; a view has one id, so at most one
	 * branch runs per click.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_shop_personal_center_grzl_xgmm_btn_qr) {
			getHyzxGrzlXgmmMsg();
		}
	}
	
	/*
	 * 修改密码
	 */
	public void getHyzxGrzlXgmmMsg() {

		// A new client is created for each request. The parameters start from the defaults
		// returned by getRequestParams and then gain the action, both passwords and the openid.
		final APPRestClient restClient = new APPRestClient();
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("action", "password");
		// The text is sent exactly as typed. Nothing trims it, checks it for emptiness or compares
		// the two fields, so an empty field posts an empty string.
		reParams.addBodyParameter("old_password",
				activity_shop_personal_center_grzl_xgmm_tv_ysmm
						.getText().toString());
		reParams.addBodyParameter("new_password",
				activity_shop_personal_center_grzl_xgmm_tv_xmm.getText()
						.toString());
		
		reParams.addBodyParameter("openid", Constant.openid);
		restClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_GRZL, reParams,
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
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The substring test guards the JSON parse. A body without the text
						// err_code skips parsing, navigation and the toast, but still reaches
						// finish below.
						if (responseInfo.result.contains("err_code")) {
							JsonObject jsonObject = new JsonParser().parse(
									responseInfo.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement errorCodeJsonElement = jsonObject
										.get("err_code");
								// Only a non-zero code is examined further. Of those, only 30001
								// leads to a redirect; every other code falls through to the
								// message toast.
								if (!errorCodeJsonElement.getAsString().equals(
										"0")) {
									if (errorCodeJsonElement
											.getAsString().equals("30001")) {
										// err_dom chooses the reaction to 30001. A value of 2
										// opens MainActivity with err_msg passed as SHOP_ID; a
										// value of 1 has an empty branch and does nothing here.
										if (jsonObject.get("err_dom")
												.getAsString().equals("2")) {
											Intent intent = new Intent(
													activity,
													MainActivity.class);
											intent.putExtra(
													"SHOP_ID",
													jsonObject.get("err_msg")
															.getAsString());
											startActivity(intent);
										} else if (jsonObject.get("err_dom")
												.getAsString().equals("1")) {
										}
									}
								}
							}
							if (jsonObject.has("err_msg")) {
								// Calling toString on the JsonElement keeps the JSON quoting, so a
								// string message abc is shown as "abc" with the quotes, unlike the
								// getAsString reads above.
								ToastTools.showShort(jsonObject.get("err_msg")
										.toString());
							
							}
						}
						hideProgressDialog();
						// This runs after every successful response, whether the server reported
						// an error or not. Only a network failure in onFailure leaves the screen
						// open for another attempt.
						finish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// No message is shown on failure. The dialog is dismissed and the typed
						// passwords stay in the fields.
						hideProgressDialog();
					}
				});

	}

}
