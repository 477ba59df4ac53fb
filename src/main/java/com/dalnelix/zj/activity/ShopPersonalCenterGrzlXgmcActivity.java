/*
 * Lets the user change their nickname. The confirm button posts the typed name, the openid and the
 * action nickname to the personal-centre endpoint, while the back area in the title bar closes the
 * screen. On any successful HTTP reply, err_msg is shown as a toast when present and the screen
 * closes. Before that, err_code 30001 with err_dom 2 opens MainActivity for the shop ID carried in
 * err_msg. A transport failure only hides the dialog and leaves the screen open.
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

public class ShopPersonalCenterGrzlXgmcActivity extends BABaseActivity implements View.OnClickListener {
    private View webview_title_topView;
    private TextView webview_title_text;
    private LinearLayout webview_title_leftLin;

    private EditText activity_shop_personal_center_grzl_xgmc_tv_name;
    private Button activity_shop_personal_center_grzl_xgmc_btn_qr;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_grzl_xgmc;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_shop_personal_center_grzl_xgmc_tv_name = (EditText) findViewById(R.id.activity_shop_personal_center_grzl_xgmc_tv_name);
        activity_shop_personal_center_grzl_xgmc_btn_qr = (Button) findViewById(R.id.activity_shop_personal_center_grzl_xgmc_btn_qr);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_grzl_xgmc));
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_grzl_xgmc_btn_qr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are two separate checks rather than an else chain, but the IDs differ, so at most
        // one runs per click.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
        if (v.getId() == R.id.activity_shop_personal_center_grzl_xgmc_btn_qr) {
            getHyzxGrzlXgmcMsg();
        }
    }

    /**
     * The name is sent exactly as typed, with no trimming or empty check; openid comes from the
     * static in Constant.
     */
    public void getHyzxGrzlXgmcMsg() {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("action", "nickname");
        reParams.addBodyParameter("nickname", activity_shop_personal_center_grzl_xgmc_tv_name.getText().toString());
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_GRZL, reParams,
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
                        // The plain contains() check runs before parsing. A reply without the text
                        // err_code skips parsing and the toast, but the screen still closes.
                        if (responseInfo.result.contains("err_code")) {
                            final JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                // getAsString lets a numeric 0 and the string "0" both count as
                                // success. Only 30001 is acted on, and its err_dom "1" case does
                                // nothing.
                                if (!errorCodeJsonElement.getAsString().equals("0")) {
                                    if (errorCodeJsonElement.getAsString().equals("30001")) {
                                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                            Intent intent = new Intent(ShopPersonalCenterGrzlXgmcActivity.this.activity, MainActivity.class);
                                            // In this case err_msg carries the shop ID, which is
                                            // passed on as SHOP_ID.
                                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                                        }
                                    }
                                }
                            }
                            if (jsonObject.has("err_msg")) {
                                // toString() keeps JSON quoting, so a string message appears with
                                // its surrounding quote marks.
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        }
                        hideProgressDialog();
                        // finish() runs after every successful HTTP reply, including error codes
                        // and the MainActivity redirect.
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        // No toast is shown here: the user sees only the dialog close while the
                        // screen stays open.
                        hideProgressDialog();
                    }
                });
    }
}
