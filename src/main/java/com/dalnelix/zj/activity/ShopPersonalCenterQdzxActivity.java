/*
 * Shows one store's sign-in page for the current user. initData takes the store id from the
 * launching intent and posts it, with Constant.openid, to the info endpoint; the parsed response
 * fills the banner, user name, points text and share link through initView. Tapping the sign-in
 * layout posts to a second endpoint, and on success the activity is recreated so the page loads
 * again with the new state. Both share buttons read the loaded value object and treat an empty
 * share-link text as "nothing loaded yet". initData and initAction use views that initGui looks
 * up, so initGui must run first.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterQdzxVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopPersonalCenterQdzxActivity extends BABaseActivity implements
		View.OnClickListener {
	
	//界面控件
	private ImageView activity_shop_center_qdzx_img_zjdhy;//掌经店会员图标
	/**
	 * Hidden at start; initView shows it only when the user has not signed in, and a successful
	 * sign-in request hides it again.
	 */
	private RelativeLayout activity_shop_qdzx_layout_qd;//签到图标
	private TextView activity_shop_center_qdzx_tv_hymc;//会员名称
	private TextView activity_shop_center_qdzx_khjf;//可获取的会员积分
	/**
	 * Receives the points value only when the user has signed in and the points string is
	 * non-empty.
	 */
	private TextView activity_shop_center_qdzx_yhjf_1;
	private RelativeLayout activity_shop_center_qdzx_ly_yhjf;//我的积分Layout
	private RelativeLayout activity_shop_center_qdzx_ly_swqd;//未签到状态Layout
	private TextView activity_shop_center_qdzx_tv_fxlj;//独立分享连接
	private Button activity_shop_center_qdzx_btn_fxlj;//分享连接的button
	
	/**
	 * Value object from the last successful info response; null until then, and read by both share
	 * branches.
	 */
	private ShopPersonalCenterQdzxVo shopPersonalCenterQdzxVo;
	/**
	 * Store id sent with both requests; starts as the "STORE_ID" extra and is replaced when the
	 * info response carries err_code "30001" with err_dom "1".
	 */
	private String shopId;
	
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private LinearLayout webview_title_rightLin;
	private View webview_title_topView;

	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_qdzx;
	}

	
	
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		
		webview_title_leftLin = (LinearLayout)findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView)findViewById(R.id.webview_title_text);
		webview_title_rightLin = (LinearLayout)findViewById(R.id.webview_title_rightLin);
		// The right title area acts as a second share button, so it is made visible here.
		webview_title_rightLin.setVisibility(View.VISIBLE);
		
		activity_shop_center_qdzx_img_zjdhy = (ImageView)findViewById(R.id.activity_shop_center_qdzx_img_zjdhy);
		activity_shop_qdzx_layout_qd = (RelativeLayout)findViewById(R.id.activity_shop_qdzx_layout_qd);
		// Kept hidden until the sign-in state is known, so a tap cannot be sent before the info
		// has loaded.
		activity_shop_qdzx_layout_qd.setVisibility(View.GONE);
		
		activity_shop_center_qdzx_tv_hymc = (TextView)findViewById(R.id.activity_shop_center_qdzx_zjdhy_2);
		activity_shop_center_qdzx_khjf = (TextView)findViewById(R.id.activity_shop_center_qdzx_khjf);
		activity_shop_center_qdzx_yhjf_1 = (TextView)findViewById(R.id.activity_shop_center_qdzx_yhjf_1);
		activity_shop_center_qdzx_ly_yhjf = (RelativeLayout)findViewById(R.id.activity_shop_center_qdzx_ly_yhjf);
		activity_shop_center_qdzx_ly_swqd = (RelativeLayout)findViewById(R.id.activity_shop_center_qdzx_ly_swqd);
		activity_shop_center_qdzx_tv_fxlj = (TextView)findViewById(R.id.activity_shop_center_qdzx_tv_fxlj);
		activity_shop_center_qdzx_btn_fxlj = (Button)findViewById(R.id.activity_shop_center_qdzx_btn_fxlj);
		
	}

	
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_qdzx));
		shopId = getIntent().getStringExtra("STORE_ID");
		
		// The request is asynchronous, so the views stay empty until its onSuccess runs.
		getHyzxQdzxMsg(shopId);
	}

	
	@Override
	protected void initAction() {
		activity_shop_center_qdzx_btn_fxlj.setOnClickListener(this);
		webview_title_leftLin.setOnClickListener(this);
		webview_title_rightLin.setOnClickListener(this);
		activity_shop_qdzx_layout_qd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if (v.getId() == R.id.webview_title_rightLin) {
			// The share-link text is set only in initView, so empty text means no data has loaded;
			// the user then gets a toast and the text view shakes instead of a share.
			if (activity_shop_center_qdzx_tv_fxlj.getText().toString().length() > 0) {
				showShare(activity,
						shopPersonalCenterQdzxVo.getStore_name(),
						shopPersonalCenterQdzxVo.getStore_name(),
                        shopPersonalCenterQdzxVo.getShare_link(), shopPersonalCenterQdzxVo.getQrcode_image());//掌经店分享
			}else {
				ToastTools.showShort("无内容分享");
				UtilsMethod.shakeView(activity_shop_center_qdzx_tv_fxlj).start();
			}
		}
		if (v.getId() == R.id.activity_shop_center_qdzx_btn_fxlj) {
			if (activity_shop_center_qdzx_tv_fxlj.getText().toString().length() > 0) {
				showShare(activity,
						shopPersonalCenterQdzxVo.getStore_name(),
						shopPersonalCenterQdzxVo.getStore_name(),
						shopPersonalCenterQdzxVo.getShare_link(), shopPersonalCenterQdzxVo.getQrcode_image());//掌经店分享
			} else {
				ToastTools.showShort("无内容分享");
				UtilsMethod.shakeView(activity_shop_center_qdzx_tv_fxlj).start();
			}
		}
		// Sends the sign-in for the current shopId, which may differ from the intent extra after a
		// redirect.
		if (v.getId() == R.id.activity_shop_qdzx_layout_qd) {
			getHyzxQdzxQd(shopId);
		}
	}
	
	/**
	 * 获取会员中心签到中心信息
	 */
	public void getHyzxQdzxMsg (final String storeId) {
		// The store id and openid go as POST body fields; the progress dialog is shown in onStart
		// and hidden in both onSuccess and onFailure.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("openid", Constant.openid);
		
		APPRestClient restClient = new APPRestClient();
		HttpUtils httpUtils = restClient.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QDZX, reParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
				// err_code "30001" is handled as a redirect: with err_dom "2" MainActivity opens
				// with err_msg as its SHOP_ID, and with err_dom "1" err_msg becomes the store id
				// and the request is sent again. Any other err_dom only hides the dialog.
				if (jsonObject.get("err_code").getAsString().equals("30001")) {
					if (jsonObject.get("err_dom").getAsString().equals("2")) {
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if (jsonObject.get("err_dom").getAsString().equals("1")) {
						// Updating the field before re-sending means a later sign-in tap also uses
						// the new id.
						shopId = jsonObject.get("err_msg").getAsString();
						getHyzxQdzxMsg(shopId);
					}
				}else {
					ResultManager<ShopPersonalCenterQdzxVo> manager = new ResultManager<ShopPersonalCenterQdzxVo>();
					// resolveEntity turns the body into a list, and only the first element is
					// used.
					List<ShopPersonalCenterQdzxVo> vos = manager.resolveEntity(ShopPersonalCenterQdzxVo.class, response.result, "签到中心");
					if (vos != null && vos.get(0) != null) {
						shopPersonalCenterQdzxVo = vos.get(0);
						initView(shopPersonalCenterQdzxVo);
					}else {
						// With no usable entity, this message takes the points line and the
						// not-signed-in layout is shown, while the sign-in button stays hidden.
						activity_shop_center_qdzx_khjf.setText("该店铺尚未开通签到！");
						activity_shop_center_qdzx_ly_swqd.setVisibility(View.VISIBLE);
					}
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
	 * 进行签到
	 */
    public void getHyzxQdzxQd(final String storeId){
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);

        APPRestClient restClient = new APPRestClient();
        HttpUtils httpUtils = restClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QDZX_QD, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // The response body is not read; any successful reply counts as signed in.
                activity_shop_qdzx_layout_qd.setVisibility(View.GONE);
                // recreate() rebuilds the activity, so the page loads again and shows the new
                // sign-in state and points.
                activity.recreate();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });

    }
	
	/**
	 * 刷新界面
	 */
	protected void initView (ShopPersonalCenterQdzxVo qdzxVo) {
		if (qdzxVo != null) {
			ImageLoader.getInstance().displayImage(qdzxVo.getBanner_image(), activity_shop_center_qdzx_img_zjdhy);//设置掌经店大头像
			activity_shop_center_qdzx_tv_hymc.setText(qdzxVo.getUser_name());
            // is_sign is compared as the string "true", so any other value, null included, shows
            // both the sign-in button and the not-signed-in layout.
            if("true".equals(qdzxVo.getIs_sign())){
                // A signed-in user whose points string is null or empty sees neither the points
                // layout nor the not-signed-in layout.
                if(qdzxVo.getPoints()!=null && qdzxVo.getPoints().length()>0){
                    activity_shop_center_qdzx_ly_yhjf.setVisibility(View.VISIBLE);
                    activity_shop_center_qdzx_yhjf_1.setText(qdzxVo.getPoints()+"");
                }
            }else{
                activity_shop_qdzx_layout_qd.setVisibility(View.VISIBLE);
                activity_shop_center_qdzx_ly_swqd.setVisibility(View.VISIBLE);
            }
			activity_shop_center_qdzx_khjf.setText(qdzxVo.getPoints_desc());
			// This text is what both share branches test before sharing.
			activity_shop_center_qdzx_tv_fxlj.setText(qdzxVo.getShare_link());
		}
	}
	
}
