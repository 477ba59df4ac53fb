/*
 * Shows the user's login phone and nickname for a store, and opens the password and name editing
 * screens from their rows. initData reads STORE_ID from the intent and requests the profile;
 * onResume requests it again each time the screen returns to the foreground, so changes made on
 * the child screens show up here. The response handler either reacts to error 30001, by opening
 * MainActivity or by repeating the request with a store id supplied by the server, or parses the
 * payload through ResultManager and passes the first entity to initView.
 * shopPersonalCenterUserInfoVo holds the most recently loaded entity.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterUserInfoVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 个人资料修改
 */
public class ShopPersonalCenterGrzlxgActivity extends BABaseActivity implements
		View.OnClickListener {

	/** 标题左边部分 **/
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	/**
	 * These are the tappable rows. The login-name row gets a listener, but its branch in onClick
	 * is empty.
	 */
	private RelativeLayout activity_shop_center_grzlxg_layout_loginname,
			activity_shop_center_grzlxg_layout_password,
			activity_shop_center_grzlxg_layout_realname;
	private TextView activity_shop_center_grzlxg_tv_loginname,
			activity_shop_center_grzlxg_tv_realname;

	private ShopPersonalCenterUserInfoVo shopPersonalCenterUserInfoVo;

	/**
	 * This is replaced in initData by the STORE_ID extra, which is null if the intent lacks it.
	 * onResume sends this same value on every reload.
	 */
	private String shopId = "";

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_grzlxg;
	}

	@Override
	protected void initGui() {

		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);

		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_center_grzlxg_tv_loginname = (TextView) findViewById(R.id.activity_shop_center_grzlxg_tv_loginname);
		activity_shop_center_grzlxg_tv_realname = (TextView) findViewById(R.id.activity_shop_center_grzlxg_tv_realname);
		activity_shop_center_grzlxg_layout_loginname = (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_loginname);
		activity_shop_center_grzlxg_layout_password = (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_password);
		activity_shop_center_grzlxg_layout_realname = (RelativeLayout) findViewById(R.id.activity_shop_center_grzlxg_layout_realname);

	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_grzl));
		shopId = getIntent().getStringExtra("STORE_ID");
		getHyzxGrzlMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_center_grzlxg_layout_loginname
				.setOnClickListener(this);
		activity_shop_center_grzlxg_layout_password.setOnClickListener(this);
		activity_shop_center_grzlxg_layout_realname.setOnClickListener(this);
	}

	/**
	 * The ids are checked with independent ifs; each view matches at most one of them.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.activity_shop_center_grzlxg_layout_loginname) {

		}
		if (v.getId() == R.id.activity_shop_center_grzlxg_layout_password) {
			// The child screens are started without any store id. Returning from them triggers
			// onResume, which refreshes the values shown here.
			Intent intent = new Intent(activity,
					ShopPersonalCenterGrzlXgmmActivity.class);
			startActivity(intent);
		}
		if (v.getId() == R.id.activity_shop_center_grzlxg_layout_realname) {
			Intent intent = new Intent(activity,
					ShopPersonalCenterGrzlXgmcActivity.class);
			startActivity(intent);
		}

	}

	/*
	 * 个人资料
	 */
	public void getHyzxGrzlMsg(String storeid) {

		final APPRestClient restClient = new APPRestClient();
		RequestParams reParams = APPRestClient.getRequestParams();
		// The store id is the screen's STORE_ID, or on retry the one the server named.
		reParams.addBodyParameter("store_id", storeid);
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

						// The body is parsed before any check, and err_code is read
						// unconditionally, so the reply is expected to be a JSON object that
						// always carries that key.
						JsonObject jsonObject = new JsonParser().parse(
								responseInfo.result).getAsJsonObject();

						// 30001 is handled as a store redirect. If err_dom is 2, err_msg goes to
						// MainActivity as SHOP_ID; if it is 1, this request is repeated with
						// err_msg as the store id. Any other err_dom leaves the screen unchanged.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject
										.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
								// The id supplied by the server is not stored in shopId, so the
								// next onResume asks again with the id from the intent.
								getHyzxGrzlMsg(jsonObject.get("err_msg")
										.getAsString());
							}
						} else {
							// Every other code, including success, is treated as data. The raw
							// body and the label 个人资料 go to resolveEntity, which returns a list or
							// null.
							ResultManager<ShopPersonalCenterUserInfoVo> manager = new ResultManager<ShopPersonalCenterUserInfoVo>();
							List<ShopPersonalCenterUserInfoVo> shopPersonalCenterUserInfoVos = manager
									.resolveEntity(
											ShopPersonalCenterUserInfoVo.class,
											responseInfo.result, "个人资料");
							if (shopPersonalCenterUserInfoVos != null) {
								// Only the first entity is used; any further entities are ignored.
								if (shopPersonalCenterUserInfoVos.get(0) != null) {
									shopPersonalCenterUserInfoVo = shopPersonalCenterUserInfoVos
											.get(0);
									initView(shopPersonalCenterUserInfoVo);
								}
							}
						}

						// The dialog is hidden after both branches, including the redirect and
						// retry paths.
						hideProgressDialog();

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});

	}

	// 初始化View
	protected void initView(ShopPersonalCenterUserInfoVo shopPersonalCenterUserInfoVo) {
		// The phone number fills the login-name field. An empty nickname (length 0) is shown as
		// 匿名用户 instead.
		if (shopPersonalCenterUserInfoVo != null) {
			activity_shop_center_grzlxg_tv_loginname
					.setText(shopPersonalCenterUserInfoVo.getUser().getPhone());
			if(shopPersonalCenterUserInfoVo.getUser().getNickname().length()>0){
				activity_shop_center_grzlxg_tv_realname
				.setText(shopPersonalCenterUserInfoVo.getUser().getNickname());
			}else{
				activity_shop_center_grzlxg_tv_realname
				.setText("匿名用户");
			}
			
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This reloads the profile with the intent's store id on every resume, for example after
		// the user returns from the rename screen.
		getHyzxGrzlMsg(shopId);
	}

}
