/*
 * Runs the first-time setup of the cash payment password for a store. initGui binds the form,
 * initData reads STORE_ID and asks the server whether SMS verification is on, and initAction wires
 * the clicks. openMsgPower shows the code row and sets isOpenMsg when the server reports
 * is_used_sms as 1, and that flag later decides whether setMsg sends the code field. Tapping
 * btn_getCode requests a code for the phone number and, on success, starts a 60-second countdown
 * that locks the button. Confirm validates the form locally, then setMsg posts it and on success
 * moves on to CashPayActivity for the same store.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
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
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;

public class CashPayFirstSetActivity extends BABaseActivity implements View.OnClickListener{
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private EditText et_pwd, et_pwdAgain, et_phone,et_code, et_idNo;
    private TextView tv_confirm;
    private LinearLayout ll_msgCode;
    private Button btn_getCode;
    /**
     * Filled from the STORE_ID extra and only used to pass the same store on to CashPayActivity
     * after a successful setup; it is null if the launcher gave no such extra.
     */
    private String shopId;
    /**
     * Only openMsgPower sets this, and only to true; nothing here resets it, and setMsg adds the
     * code parameter only while it is true.
     */
    private boolean isOpenMsg=false;
    /**
     * Counts 60000 ms down in 1000 ms ticks; the one instance is shared by every code request.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cash_pay_firstset;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_pwdAgain = (EditText) findViewById(R.id.et_pwdAgain);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_idNo = (EditText) findViewById(R.id.et_idNo);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ll_msgCode = (LinearLayout) findViewById(R.id.ll_msgCode);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_getCode = (Button) findViewById(R.id.btn_getCode);

    }

    @Override
    protected void initData() {
        webview_title_text.setText("充值设置");
        shopId = getIntent().getStringExtra("STORE_ID");
        // Phone and code fields get a digits-only keyboard.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The query is asynchronous, so the code row keeps its layout visibility until the reply
        // arrives.
        openMsgPower();
    }

    /**
     * Asks MSG_POWER whether SMS verification is enabled, sending only the default parameters from
     * APPRestClient.getRequestParams.
     */
    private void openMsgPower() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MSG_POWER, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("RegisterActivity", "是否开启了短信Json:" + responseInfo.result);
                // Bodies without the text err_code are ignored, leaving the row and isOpenMsg as
                // they were; the dialog is still hidden below.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    JsonElement err_code = jsonObject.get("err_code");
                    // getAsString reads err_code as text, so both a numeric 0 and a quoted "0"
                    // pass.
                    if (err_code.getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement err_msg = jsonObject.get("err_msg");

                            // err_msg is read as an object here: String.valueOf turns the element
                            // back into JSON text, which is parsed again to reach is_used_sms.
                            JsonElement is_used_sms = new JsonParser().parse(String.valueOf(err_msg)).getAsJsonObject().get("is_used_sms");
                            // Only 1 (number or string) enables SMS; for example 0 hides the row
                            // and leaves isOpenMsg false.
                            if ("1".equals(is_used_sms.getAsString())) {
                                ll_msgCode.setVisibility(View.VISIBLE);
                                isOpenMsg = true;
                            }else{
                                ll_msgCode.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Hidden whether or not the reply matched any branch above.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();

        }else if (v.getId() == R.id.tv_confirm) {
            // Checks run in order and stop at the first failure with a toast: password,
            // confirmation, their equality, a non-empty phone that passes Util.isMobileNumber,
            // then a non-empty ID number; setMsg is called only when all pass.
            if ("".equals(et_pwd.getText().toString()))
                ToastTools.showShort("请输入密码");
            else if ("".equals(et_pwdAgain.getText().toString()))
                ToastTools.showShort("请输入确认密码");
            else if (!et_pwd.getText().toString().equals(et_pwdAgain.getText().toString()))
                ToastTools.showShort("两次输入的密码不一致");
            else if ("".equals(et_phone.getText().toString()) || !Util.isMobileNumber(et_phone.getText().toString()))
                ToastTools.showShort("请输入安全手机号");
            else if ("".equals(et_idNo.getText().toString()))
                ToastTools.showShort("请输入正确的身份证号");
            else
                setMsg();

        } else if (v.getId() == R.id.btn_getCode) {
            // While the countdown runs the button is unclickable, so this is reached again only
            // after onFinish.
            sendCode();

        }
    }

    /**
     * Posts the phone number to PWD_GET_CODE with sms_type set; an invalid number is rejected
     * locally with a toast and no request is sent.
     */
    private void sendCode(){
        RequestParams requestParams = APPRestClient.getRequestParams();



            if (!Util.isMobileNumber(et_phone.getText().toString())) {
                ToastTools.showShort("请输入正确的手机号");
                return;
            } else {
                requestParams.addBodyParameter("auth_phone", et_phone.getText().toString());
            }


        requestParams.addBodyParameter("sms_type", "set");

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_GET_CODE, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("CashPayFirstSetActivity", "发送验证码Json:" + responseInfo.result);
                // Replies without err_code only hide the dialog.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // toString() yields the element's JSON text, so a numeric 0 matches, while a
                    // string "0" renders with its quotes and falls to the next branch.
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                        // The countdown starts only after the server accepts the request, so a
                        // rejected request leaves the button usable.
                        myCountDownTimer.start();

                    } else if (jsonObject.has("err_msg")){
                        // Rejections toast err_msg as JSON text and do not start the timer.
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }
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
     * Drives btn_getCode during the wait: each tick keeps it gray, unclickable and labelled with
     * the seconds left, and the finish restores the yellow style and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_gray_set_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.alpha_black));
            btn_getCode.setClickable(false);
            // Integer division truncates, e.g. 45300 ms left shows "45秒".
            btn_getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        // 计时完毕的方法
        @Override
        public void onFinish() {
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }
    }

    /**
     * Posts the first-time setup to PWD_FIRST_SET with action set; the code parameter goes in only
     * when isOpenMsg is true, so with SMS off the code field is never sent.
     */
    private void setMsg(){
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action","set");
        requestParams.addBodyParameter("pay_password",et_pwd.getText().toString());
        requestParams.addBodyParameter("auth_phone",et_phone.getText().toString());
        requestParams.addBodyParameter("id_number",et_idNo.getText().toString());
        if (isOpenMsg){
            requestParams.addBodyParameter("code",et_code.getText().toString());
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PWD_FIRST_SET, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("CashPayFirstSetActivity","首次设置支付Json:"+responseInfo.result);
                if (responseInfo.result.contains("err_code")){
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")){
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                        // Sets the shared static flag before leaving, so it is already true when
                        // CashPayActivity starts.
                        Constant.hasUserSecurity=true;
                        Intent intentCash = new Intent(activity, CashPayActivity.class);
                        intentCash.putExtra("STORE_ID",shopId);
                        startActivity(intentCash);
                        // Closing this screen keeps Back from CashPayActivity from returning to
                        // the setup form.
                        finish();
                    } else if (jsonObject.has("err_msg")){
                        // Rejections only toast err_msg; the form stays filled for another try.
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            hideProgressDialog();
            }
        });

    }
}
