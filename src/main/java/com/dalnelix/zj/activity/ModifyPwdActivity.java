/*
 * Collects the current password and the new one typed twice, checks only that none is empty, then
 * posts all three to the password-change endpoint. The reply is parsed as JSON only if its text
 * contains err_code. A numeric err_code of 0 shows err_msg and closes the screen; any other code
 * shows err_msg if present. A progress dialog covers the request from its start until its success
 * or failure callback.
 */
package com.dalnelix.zj.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.utils.service.APPRestClient;

/**
 * Description:修改密码
 */
public class ModifyPwdActivity extends BABaseActivity implements View.OnClickListener {

    private EditText et_originalPwd, et_newPwd, et_newPwdAgain;
    private Button btn_confirm;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        // The title bar's top spacer view is passed to setTransparent before the other views are
        // looked up.
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        et_originalPwd = (EditText) findViewById(R.id.et_originalPwd);
        et_newPwd = (EditText) findViewById(R.id.et_newPwd);
        et_newPwdAgain = (EditText) findViewById(R.id.et_newPwdAgain);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.login_modifypwd));
    }


    @Override
    protected void onDestroy() {
        // ShareSDK is stopped for this context before the base activity is destroyed.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_confirm) {
            // Fields are checked in screen order, and only the first empty one is shaken and
            // reported. Lengths are untrimmed, so a field holding only spaces counts as filled.
            // The first message comes from the dialog_qingshuruyonghuming string resource.
            if (et_originalPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_originalPwd).start();
                ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruyonghuming));
            } else if (et_newPwd.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwd).start();
                ToastTools.showShort("您还没有输入新密码");
            } else if (et_newPwdAgain.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_newPwdAgain).start();
                ToastTools.showShort("您还没有输入确认密码");
            } else {
                modifyPwd();
            }
        }
    }

    public void modifyPwd() {
        // Starts from APPRestClient's base parameters and adds the three passwords, untrimmed, as
        // form body fields.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("old_password", et_originalPwd.getText().toString());
        reParams.addBodyParameter("new_password", et_newPwd.getText().toString());
        reParams.addBodyParameter("re_password", et_newPwdAgain.getText().toString());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MODIFY_PWD,
                reParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Log.e("ModifyPwdActivity", "修改密码Json:" + arg0.result);
                        // A reply whose raw text lacks the substring err_code is not parsed, so
                        // only the dialog is hidden and no message appears.
                        if (arg0.result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                            // Gson's toString returns JSON text, so only a numeric 0 equals "0"; a
                            // JSON string 0 serializes with its quotes and counts as failure. For
                            // the same reason, a string err_msg is shown with its quotes.
                            if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                                finish();
                            } else {
                                if (jsonObject.has("err_msg"))
                                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        }
                        // The dialog is hidden after either outcome, including after finish().
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // Network or HTTP failures only close the dialog; no message is shown.
                        hideProgressDialog();
                    }
                });
    }

}
