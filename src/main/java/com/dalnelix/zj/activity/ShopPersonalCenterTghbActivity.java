/*
 * Shows a store's promotion poster: it reads a store id from the launching Intent, posts it with
 * the user's openid to the poster endpoint, and fills the poster image, nickname and store name
 * from the first parsed result. initData uses views that initGui binds, so the views must be found
 * before data loading starts. The parsed result is kept in a field that the share button reads.
 * The second button repeats the request with an extra download parameter. A 30001 reply either
 * opens MainActivity with a shop id or repeats the request with a store id taken from the
 * response.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.util.Log;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTghbVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopPersonalCenterTghbActivity extends BABaseActivity implements View.OnClickListener {

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView activity_shop_personal_center_tghb_tv_wdnc_xx;
    private TextView activity_shop_personal_center_tghb_tv_tgdx_xx;
    private ImageView activity_shop_personal_center_tghb_img_ys;
    private RelativeLayout activity_shop_personal_center_tghb_tv_btn1;
    private RelativeLayout activity_shop_personal_center_tghb_tv_btn2;
    private TextView activity_shop_personal_center_grtg_tv_05;
    private TextView activity_shop_personal_center_grtg_tv_06;

    /**
     * First entity from the last successful response, null until one arrives; the share button
     * reads it and initView draws it.
     */
    private ShopPersonalCenterTghbVo shopPersonalCenterTghbVo;

    /**
     * Store id from the STORE_ID_TGCK extra, sent by both the first load and the download button;
     * a retry for err_dom 1 sends the id from the response instead and leaves this field
     * unchanged.
     */
    private String shopId;
    //为true时请求附带下载参数
    private boolean isClick=false;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tghb;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_shop_personal_center_tghb_tv_wdnc_xx = (TextView) findViewById(R.id.activity_shop_personal_center_tghb_tv_wdnc_xx);
        activity_shop_personal_center_tghb_tv_tgdx_xx = (TextView) findViewById(R.id.activity_shop_personal_center_tghb_tv_tgdx_xx);
        activity_shop_personal_center_tghb_img_ys = (ImageView) findViewById(R.id.activity_shop_personal_center_tghb_img_ys);
        activity_shop_personal_center_tghb_tv_btn1 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tghb_tv_btn1);
        activity_shop_personal_center_tghb_tv_btn2 = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_tghb_tv_btn2);
        activity_shop_personal_center_grtg_tv_05 = (TextView) findViewById(R.id.activity_shop_personal_center_grtg_tv_05);
        activity_shop_personal_center_grtg_tv_06 = (TextView) findViewById(R.id.activity_shop_personal_center_grtg_tv_06);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tghb));
        // Not checked here; whatever the extra holds, null included, is passed straight to
        // getHyzxTghbMsg.
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        // Skips both a real null and the literal text "null"; the equals call is harmless first,
        // since "null".equals(null) is false. When a name is set, every 分销商 in the two labels'
        // current text is replaced with it.
        if(!"null".equals(Constant.DIY_FX_SELLER_NAME)&&Constant.DIY_FX_SELLER_NAME!=null) {
            activity_shop_personal_center_grtg_tv_05.setText(activity_shop_personal_center_grtg_tv_05.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
            activity_shop_personal_center_grtg_tv_06.setText(activity_shop_personal_center_grtg_tv_06.getText().toString().replace("分销商", Constant.DIY_FX_SELLER_NAME));
        }
        getHyzxTghbMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_tghb_tv_btn1.setOnClickListener(this);
        activity_shop_personal_center_tghb_tv_btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            this.onBackPressed();
        } else if(v.getId()==R.id.activity_shop_personal_center_tghb_tv_btn1){
            // Share data comes only from a successful response; before that the field is null, so
            // tapping this button before the poster loads does nothing.
            if (shopPersonalCenterTghbVo == null) {
                return;
            }
            // The text argument is the title, two spaces, then the url, so title A and url u give
            // "A  u"; the url and image are passed on their own as well.
            showShare(this.activity,shopPersonalCenterTghbVo.getShare_data().getTitle(),
                    shopPersonalCenterTghbVo.getShare_data().getTitle() + "  " + shopPersonalCenterTghbVo.getShare_data().getUrl(),
                    shopPersonalCenterTghbVo.getShare_data().getUrl(),
                    shopPersonalCenterTghbVo.getShare_data().getImage()
            );
        }else if (v.getId()==R.id.activity_shop_personal_center_tghb_tv_btn2){
            // Set before sending, so this request goes out with the download parameter.
            isClick=true;
            getHyzxTghbMsg(shopId);
        }
    }

    /**
     * 获取推广海报
     *
     * @param storeId
     */
    public void getHyzxTghbMsg(final String storeId) {
        // Starts from APPRestClient's base parameters; store_id and openid are always added,
        // action=down only when isClick is true.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        if(isClick)reParams.addBodyParameter("action","down");
        // The request runs asynchronously; the callback shows a progress dialog on start and hides
        // it on failure or at the end of onSuccess.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGHB, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.e("我的名片推广", responseInfo.result);
                // The body must be a JSON object with an err_code member for the checks below to
                // work.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // For 30001, err_dom decides: 2 opens MainActivity with err_msg as SHOP_ID, 1
                // treats err_msg as another store id and sends the request again with it, and any
                // other value does nothing further.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getHyzxTghbMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else if (jsonObject.get("err_code").getAsString().equals("1000")) {//错误代码1000提示用户错误信息
                    // Shows a toast only when err_msg is present; the JSON element itself is
                    // turned into text.
                    if(jsonObject.has("err_msg") ){
                        ToastTools.showShort(jsonObject.get("err_msg")+"");
                    }
                }else {
                    // Every other err_code counts as success. ResultManager parses the body into
                    // ShopPersonalCenterTghbVo entities under the 推广海报 tag, and only the first one
                    // is used.
                    ResultManager<ShopPersonalCenterTghbVo> manager = new ResultManager<ShopPersonalCenterTghbVo>();
                    List<ShopPersonalCenterTghbVo> shopPersonalCenterTghbVos = manager.resolveEntity(ShopPersonalCenterTghbVo.class, responseInfo.result, "推广海报");

                    // A null list leaves the earlier entity and the screen as they were.
                    if (shopPersonalCenterTghbVos != null && shopPersonalCenterTghbVos.get(0) != null) {
                        //获取数据成功
                        shopPersonalCenterTghbVo = shopPersonalCenterTghbVos.get(0);
                        initView(shopPersonalCenterTghbVo);

                    }
                }
                // Reached on every onSuccess branch, including after startActivity or a retry has
                // been started.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Takes the image, nickname and store name from promote_data; a null argument leaves the views
     * untouched.
     */
    protected void initView(ShopPersonalCenterTghbVo shopPersonalCenterTghbVo) {
        if (shopPersonalCenterTghbVo != null) {
            ImageLoader.getInstance().displayImage(shopPersonalCenterTghbVo.getPromote_data().getImage(), activity_shop_personal_center_tghb_img_ys);
            activity_shop_personal_center_tghb_tv_wdnc_xx.setText(shopPersonalCenterTghbVo.getPromote_data().getStore_nickname());
            activity_shop_personal_center_tghb_tv_tgdx_xx.setText(shopPersonalCenterTghbVo.getPromote_data().getStore_name());
        }
    }
}
