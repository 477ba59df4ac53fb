/*
 * Lets the user change the cash payment password in one of two ways, picked by two tabs that
 * toggle which input panel is visible and record the choice in index. Confirm validates the
 * visible panel's fields and calls getpwdXG, which posts the old and new passwords, or getpwdWJ,
 * which posts the ID number, login password and both new-password entries. Both requests handle
 * the reply the same way: err_code 0 toasts and closes the screen, 30001 with err_dom 2 opens
 * MainActivity, and any other code toasts err_msg. The two jump methods open WebViewActivity for
 * the banner adapter's JumpWebView callback.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.dalnelix.zj.adapter.DynamicBannersViewFlowAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

public class CashPayPwdManageActivity extends BABaseActivity implements View.OnClickListener, DynamicBannersViewFlowAdapter.JumpWebView {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText et_oldPwd, et_newPwd, et_confirmPwd, et_cardNo, et_loginPwd, et_newPwdWJ, et_confirmPwdWJ;
    private TextView tv_pwdXG, tv_pwdWJ, tv_confirm;
    private LinearLayout ll_pwdXG, ll_pwdWJ;
    private View webview_title_topView;
    /**
     * 1 selects the XG panel and 2 the WJ panel; starting at 1 means confirm validates the XG
     * fields until the WJ tab is tapped.
     */
    private int index = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cash_pay_pwd;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        tv_pwdXG = (TextView) findViewById(R.id.tv_pwdXG);
        tv_pwdWJ = (TextView) findViewById(R.id.tv_pwdWJ);
        ll_pwdXG = (LinearLayout) findViewById(R.id.ll_pwdXG);
        ll_pwdWJ = (LinearLayout) findViewById(R.id.ll_pwdWJ);

        et_oldPwd = (EditText) findViewById(R.id.et_oldPwd);
        et_newPwd = (EditText) findViewById(R.id.et_newPwd);
        et_confirmPwd = (EditText) findViewById(R.id.et_confirmPwd);
        et_cardNo = (EditText) findViewById(R.id.et_cardNo);
        et_loginPwd = (EditText) findViewById(R.id.et_loginPwd);
        et_newPwdWJ = (EditText) findViewById(R.id.et_newPwdWJ);
        et_confirmPwdWJ = (EditText) findViewById(R.id.et_confirmPwdWJ);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_mimaguanli));
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_pwdXG.setOnClickListener(this);
        tv_pwdWJ.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_pwdXG) {
            // Each tab swaps panel visibility and inverts both tabs' colours: the active one gets
            // white text on main_color, the other main_color text on the fillet_white_yellow
            // background.
            index = 1;
            ll_pwdXG.setVisibility(View.VISIBLE);
            ll_pwdWJ.setVisibility(View.GONE);
            tv_pwdXG.setTextColor(getResources().getColor(R.color.white));
            tv_pwdXG.setBackgroundResource(R.color.main_color);
            tv_pwdWJ.setTextColor(getResources().getColor(R.color.main_color));
            tv_pwdWJ.setBackgroundResource(R.drawable.fillet_white_yellow);
        } else if (v.getId() == R.id.tv_pwdWJ) {
            index = 2;
            ll_pwdXG.setVisibility(View.GONE);
            ll_pwdWJ.setVisibility(View.VISIBLE);
            tv_pwdXG.setTextColor(getResources().getColor(R.color.main_color));
            tv_pwdXG.setBackgroundResource(R.drawable.fillet_white_yellow);
            tv_pwdWJ.setTextColor(getResources().getColor(R.color.white));
            tv_pwdWJ.setBackgroundResource(R.color.main_color);
        } else if (v.getId() == R.id.tv_confirm) {
            // Any index other than 1 takes the WJ branch.
            if (index == 1) {
                // Stops at the first empty field in the order old, new, confirm, then requires new
                // and confirm to match before sending.
                if ("".equals(et_oldPwd.getText().toString()))
                    ToastTools.showShort("请输入原始密码");
                else if ("".equals(et_newPwd.getText().toString()))
                    ToastTools.showShort("请输入新密码");
                else if ("".equals(et_confirmPwd.getText().toString()))
                    ToastTools.showShort("请输入确认密码");
                else if (!et_newPwd.getText().toString().equals(et_confirmPwd.getText().toString()))
                    ToastTools.showShort("新密码和确认密码不一致");
                else getpwdXG();
            } else {
                // The WJ fields are only checked for being non-empty, in the order ID number,
                // login password, new password, confirmation.
                if ("".equals(et_cardNo.getText().toString()))
                    ToastTools.showShort("请输入身份证号");
                else if ("".equals(et_loginPwd.getText().toString()))
                    ToastTools.showShort("请输入登录密码");
                else if ("".equals(et_newPwdWJ.getText().toString()))
                    ToastTools.showShort("请输入新密码");
                else if ("".equals(et_confirmPwdWJ.getText().toString()))
                    ToastTools.showShort("请输入确认密码");
                else getpwdWJ();
            }

        }
    }

    /**
     * Posts openid plus the old and new payment passwords to PWD_XG.
     */
    public void getpwdXG() {
        RequestParams reParams = APPRestClient.getRequestParams();
        // Constant.openid is read from shared static state at the moment of the call.
        reParams.addBodyParameter("openid", Constant.openid);
        reParams.addBodyParameter("old_pay_password", et_oldPwd.getText().toString());
        // Sends the confirmation field as the new password; onClick has already required it to
        // equal et_newPwd, so either value would be the same.
        reParams.addBodyParameter("pay_password", et_confirmPwd.getText().toString());

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_XG, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            // Upload progress is ignored.
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e("CashPayPwdManageActivity", responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                // getAsString compares err_code as text, so number and string forms both match.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {

                    // For 30001, err_dom picks the follow-up: 2 opens MainActivity with err_msg
                    // passed as SHOP_ID, 1 does nothing, and this screen stays open in both cases
                    // with no toast.
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                    }
                } else if (jsonObject.get("err_code").getAsString().equals("0")) {
                    // Success closes the screen after the toast.
                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                    finish();
                } else {
                    // err_msg is shown through toString, so a string message appears as JSON text
                    // with quotes.
                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                }


                // Hidden after any reply that reaches this point, whichever branch ran.
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();

            }
        });


    }

    /**
     * Same reply handling as getpwdXG but against PWD_WJ; the user is identified by ID number and
     * login password instead of the old payment password.
     */
    public void getpwdWJ() {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("openid", Constant.openid);
        reParams.addBodyParameter("id_number", et_cardNo.getText().toString());
        reParams.addBodyParameter("login_password", et_loginPwd.getText().toString());
        reParams.addBodyParameter("pay_password", et_newPwdWJ.getText().toString());
        // re_password carries the confirmation, so the server receives both entries as typed.
        reParams.addBodyParameter("re_password", et_confirmPwdWJ.getText().toString());

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_WJ, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e("CashPayPwdManageActivity忘记密码", responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                // As in getpwdXG, 30001 with err_dom 2 redirects to MainActivity, taking the shop
                // id from err_msg.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {

                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                    }
                } else if (jsonObject.get("err_code").getAsString().equals("0")) {
                    // Success toasts and closes this screen, returning to whatever launched it.
                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                    finish();
                } else {
                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                }


                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();

            }
        });


    }

    /**
     * Opens the URL in WebViewActivity with NEED_REMOVE_TAIL forced to true and no
     * NEED_REMOVE_TITLE extra.
     */
    @Override
    public void jump(String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL", true);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    /**
     * Passes both removal flags through exactly as the caller gives them, along with the URL and
     * title.
     */
    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);

    }


}
