/*
 * Shows a store's promotion description: it posts a store id from the launching Intent and the
 * user's openid to the description endpoint, then shows the first parsed entity's image and
 * message. The only action is the back button. There is no separate 1000 error branch, so any
 * err_code other than 30001 goes to the parser as data. A 30001 reply opens MainActivity with a
 * shop id or repeats the request with a store id taken from the response.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.entity.ShopPersonalCenterQyjjVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopPersonalCenterTgsmActivity extends BABaseActivity implements View.OnClickListener {

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ImageView activity_shop_personal_center_img_tgsm;
    private TextView activity_shop_personal_center_tv_tgsm;


    private String shopId;
    /**
     * Uses ShopPersonalCenterQyjjVo as the entity type; holds the first entity of the last
     * successful parse, null before that.
     */
    private ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tgsm;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_shop_personal_center_img_tgsm = (ImageView) findViewById(R.id.activity_shop_personal_center_img_tgsm);
        activity_shop_personal_center_tv_tgsm = (TextView) findViewById(R.id.activity_shop_personal_center_tv_tgsm);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tgsm));

        // Passed on unchecked, so a missing extra reaches the request as null.
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxTgsmMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back row is registered in initAction, so no other id arrives here.
        if (v.getId() == R.id.webview_title_leftLin) {
            this.onBackPressed();
        }
    }

    /**
     * 获取推广说明
     *
     * @param storeId
     */
    public void getHyzxTgsmMsg(final String storeId) {
        // Base parameters plus store_id and openid; unlike the poster request, no download
        // parameter is ever added.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGSM, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // For 30001, err_dom 2 opens MainActivity with err_msg as SHOP_ID, and err_dom 1
                // sends the request again using err_msg as the store id.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        // The retry uses the id from the response, while shopId keeps the Intent
                        // value.
                        getHyzxTgsmMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    // Every other err_code reaches the parser under the 推广说明 tag, and only the
                    // first entity is used.
                    ResultManager<ShopPersonalCenterQyjjVo> manager = new ResultManager<ShopPersonalCenterQyjjVo>();
                    List<ShopPersonalCenterQyjjVo> shopPersonalCenterQyjjVos = manager.resolveEntity(ShopPersonalCenterQyjjVo.class, responseInfo.result, "推广说明");

                    // A null list leaves the earlier entity and the screen as they were.
                    if (shopPersonalCenterQyjjVos != null && shopPersonalCenterQyjjVos.get(0) != null) {
                        //获取数据成功
                        shopPersonalCenterQyjjVo = shopPersonalCenterQyjjVos.get(0);
                        initView(shopPersonalCenterQyjjVo);

                    }
                }
                // Runs after every onSuccess branch, so the dialog from onStart is closed even
                // after a redirect or retry.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reads the image and message from data_arr. The message is prefixed with four spaces, which
     * indents its first line, so "abc" is shown as "    abc"; a null argument leaves the views
     * untouched.
     */
    protected void initView(ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo) {
        if (shopPersonalCenterQyjjVo != null) {
            ImageLoader.getInstance().displayImage(shopPersonalCenterQyjjVo.getData_arr().getImage(), activity_shop_personal_center_img_tgsm);
            activity_shop_personal_center_tv_tgsm.setText("    "+shopPersonalCenterQyjjVo.getData_arr().getMessage());
        }
    }
}
