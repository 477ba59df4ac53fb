/*
 * Loads the user's member card for the current store and fills in the avatar, QR image, nickname
 * and point text. initData sets the title and then starts getWhhykMsg. That method posts the store
 * id and handles the reply asynchronously. A 30001 code with err_dom "2" opens MainActivity with
 * err_msg as the shop id. Any other code is parsed into PersonalCenterWdhykVo entries, and the
 * first one is handed to initView. The progress dialog is shown when a request starts and hidden
 * in both the success and failure callbacks.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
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
import com.dalnelix.zj.entity.PersonalCenterWdhykVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的会员卡
 */
public class MyMemberCardActivity extends BABaseActivity implements View.OnClickListener {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private ImageView activity_personal_center_avatar;
    private ImageView activity_personal_center_user_ewm;
    private TextView activity_personal_center_nickname;
    private TextView activity_personal_center_xfmx;

    /**
     * Holds the first entry of the most recent successful member card response; it is assigned
     * only in getWhhykMsg's success callback before initView runs.
     */
    private PersonalCenterWdhykVo personalCenterWdhykVo;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_member_card;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = ((LinearLayout) findViewById(R.id.webview_title_leftLin));
        webview_title_text = ((TextView) findViewById(R.id.webview_title_text));
        activity_personal_center_avatar = (ImageView) findViewById(R.id.activity_personal_center_avatar);
        activity_personal_center_user_ewm = (ImageView) findViewById(R.id.activity_personal_center_user_ewm);
        activity_personal_center_nickname = (TextView) findViewById(R.id.activity_personal_center_nickname);
        activity_personal_center_xfmx = (TextView) findViewById(R.id.activity_personal_center_xfmx);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_wodehuiyuanka));
        getWhhykMsg();
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends a POST with the store id and returns at once; all results are handled later in the
     * callback, on the views looked up in initGui.
     */
    public void getWhhykMsg(){
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send (HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDHYK, reParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The whole body is parsed as a JSON object and err_code is read as a
                        // string; every branch below relies on that field being present.
                        JsonObject jsonObject =  new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.get("err_code").getAsString().equals("30001")){
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                // The server's err_msg is forwarded to MainActivity under the
                                // SHOP_ID extra; this branch does not touch the card views.
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            }else if (jsonObject.get("err_dom").getAsString().equals("1")){
                            }
                        }else {
                            ResultManager<PersonalCenterWdhykVo> manager = new ResultManager<PersonalCenterWdhykVo>();
                            List<PersonalCenterWdhykVo> personalCenterWdhykVos = manager.resolveEntity(PersonalCenterWdhykVo.class, responseInfo.result, "个人推广");
                            // A null list or a null first entry leaves the views as they are, and
                            // the dialog is still hidden just below.
                            if(personalCenterWdhykVos != null && personalCenterWdhykVos.get(0) != null){
                                personalCenterWdhykVo = personalCenterWdhykVos.get(0);
                                initView(personalCenterWdhykVo);
                            }

                        }
                        // Hiding here after both branches, together with onFailure, closes the
                        // dialog whether the request succeeded or failed at the transport level.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Posts the user's openid to a QR endpoint built from the service base URL. The method itself
     * returns null as soon as the request is queued, and the reply is only handled inside the
     * callback.
     */
    public byte[] getGrzxEwm(){
        String URL = ServiceUrlManager.getServiceBaseUrl() + "/app.php?c=qrcode&a=ewm&request_from=app";
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send (HttpRequest.HttpMethod.POST, URL, reParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        activity_personal_center_user_ewm.setImageBitmap(Bytes2Bimap(getGrzxEwm()));
                        // A plain substring test runs before any parsing, so replies that lack the
                        // text err_code are never parsed as JSON.
                        if(responseInfo.result.contains("err_code")){
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if(jsonObject.has("err_code")) {
                                JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                // An err_code of "0" skips the redirect checks, but err_msg is
                                // still shown in a toast below if the reply contains it.
                                if(!errorCodeJsonElement.getAsString().equals("0")){
                                    if(errorCodeJsonElement.getAsString().equals("30001")){
                                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                            startActivity(intent);
                                        }else if (jsonObject.get("err_dom").getAsString().equals("1")){
                                        }
                                    }

                                }
                            }
                            // The toast is shown for any reply carrying err_msg, including after
                            // the 30001 redirect has started MainActivity.
                            if(jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
        return null;
    }

    /**
     * An empty array returns null without decoding. Otherwise the whole array is decoded by
     * BitmapFactory, which itself returns null when the bytes are not an image it can read.
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        else {
            return null;
        }
    }

    /**
     * The QR code and avatar are loaded from URLs through ImageLoader, so getUser() must return a
     * non-null user whenever the entry itself is non-null.
     */
    protected void initView(PersonalCenterWdhykVo personalCenterWdhykVo){
        if(personalCenterWdhykVo != null) {
            ImageLoader.getInstance().displayImage(personalCenterWdhykVo.getUser().getEwm(), activity_personal_center_user_ewm);
            ImageLoader.getInstance().displayImage(personalCenterWdhykVo.getUser().getAvatar(), activity_personal_center_avatar);
            activity_personal_center_nickname.setText(personalCenterWdhykVo.getUser().getNickname());
            activity_personal_center_xfmx.setText(personalCenterWdhykVo.getUser().getStore_point());
        }
    }
}
