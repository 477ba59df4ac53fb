/*
 * Drives phone-number registration. On start it posts to MSG_POWER to learn whether an SMS code is
 * required and which member types exist, then shows or hides the code row and the type picker to
 * match. The isOpenMsg flag and the typeId selection are shared state that the click handler and
 * registerInterface read later. The register button validates the fields in order and then posts
 * the form. The code button posts a send request and, when err_code is 0, starts a 60-second
 * countdown that locks the button.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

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
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.Register;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.utils.alert.AlertDialogForList;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BABaseActivity implements View.OnClickListener {
    private View webview_title_topView;
    private Button register_btn, btn_getCode;
    private LinearLayout webview_title_leftLin, ll_msgCode;
    private EditText register_userName_ed, register_passWord_ed, register_passWord_again, et_registerCode;
    private TextView webview_title_text, tv_type;
    /**
     * Set true only when the MSG_POWER response reports is_used_sms as "1"; it makes the SMS code
     * mandatory in validation and adds the code parameter to the register request.
     */
    private boolean isOpenMsg = false;
    /**
     * Counts down 60000 ms in 1000 ms steps and is started only after a successful send-code
     * response, so the user cannot request another code until it finishes.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private RelativeLayout rl_type;
    /**
     * Starts empty in initData and is replaced by the server's list when MSG_POWER returns a
     * non-empty one; until then the type dialog has no rows.
     */
    private List<Register.UserTypeListBean> user_type_list;//会员类型
    /**
     * Sent as user_type_id on registration; only itemClick in showTypeDialog changes it, so it
     * stays "0" until the user picks an entry.
     */
    private String typeId = "0";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        register_userName_ed = (EditText) findViewById(R.id.register_userName_ed);
        register_passWord_ed = (EditText) findViewById(R.id.register_passWord_ed);
        register_passWord_again = (EditText) findViewById(R.id.register_passWord_again);
        register_btn = (Button) findViewById(R.id.register_btn);
        ll_msgCode = (LinearLayout) findViewById(R.id.ll_msgCode);
        et_registerCode = (EditText) findViewById(R.id.et_registerCode);
        btn_getCode = (Button) findViewById(R.id.btn_getCode);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
        tv_type.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.register_zhuce));
        // The username is submitted as the phone number, so it and the code field accept digits
        // only.
        register_userName_ed.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_registerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The response arrives asynchronously; its callback overwrites user_type_list when the
        // server supplies types.
        openMsgPower();
        user_type_list = new ArrayList<Register.UserTypeListBean>();
    }

    private void openMsgPower() {
        RequestParams reParams = APPRestClient.getRequestParams();
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MSG_POWER, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("RegisterActivity", "是否开启了短信Json:" + responseInfo.result);
                ResultManager<Register> rm = new ResultManager<Register>();
                // resolveEntity parses the JSON into Register objects; a null result leaves the
                // code row and the type row in their layout defaults.
                List<Register> rmList = rm.resolveEntity(Register.class, responseInfo.result, "注册");

                if (rmList != null) {
                    if (rmList.get(0) != null) {
                        // Only the exact string "1" enables SMS verification; any other value,
                        // null included, hides the code row and leaves isOpenMsg false.
                        if ("1".equals(rmList.get(0).getIs_used_sms())) {
                            ll_msgCode.setVisibility(View.VISIBLE);
                            isOpenMsg = true;
                        } else {
                            ll_msgCode.setVisibility(View.GONE);
                        }

                        // A non-empty type list shows the picker row and labels it with the entry
                        // whose is_default is "1"; if several entries are marked, the last one in
                        // the loop wins.
                        if (rmList.get(0).getUser_type_list() != null && rmList.get(0).getUser_type_list().size() > 0) {
                            rl_type.setVisibility(View.VISIBLE);
                            user_type_list = rmList.get(0).getUser_type_list();
                            for (int i = 0; i < user_type_list.size(); i++) {
                                if ("1".equals(user_type_list.get(i).getIs_default())) {
                                    tv_type.setText(user_type_list.get(i).getName());
                                }
                            }
                        } else {
                            rl_type.setVisibility(View.GONE);
                        }
                    }
                }
                // Dismissed after parsing on success; onFailure dismisses it without touching any
                // views.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops ShareSDK before the superclass teardown runs.
        ShareSDK.stopSDK(this);//社会化分享结束
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the title's left area behaves like the system back key.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.register_btn) {
            // Checks run in field order and stop at the first empty field, which is shaken and
            // announced with a toast. The SMS code is required only when isOpenMsg is true. The
            // two passwords are not compared here; both go to the server as password and
            // re_password.
            if (register_userName_ed.getText().toString().length() == 0) {
                UtilsMethod.shakeView(register_userName_ed).start();
                ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruyonghuming));
            } else if (register_passWord_ed.getText().toString().length() == 0) {
                UtilsMethod.shakeView(register_passWord_ed).start();
                ToastTools.showShort("您还没有输入密码");
            } else if (register_passWord_again.getText().toString().length() == 0) {
                UtilsMethod.shakeView(register_passWord_again).start();
                ToastTools.showShort("您还没有输入确认密码");
            } else if (isOpenMsg && et_registerCode.getText().toString().length() == 0) {
                UtilsMethod.shakeView(et_registerCode).start();
                ToastTools.showShort("您还没有输入短信验证码");
            } else {
                registerInterface();
            }
        } else if (v.getId() == R.id.btn_getCode) {
            sendCode();
        } else if (v.getId() == R.id.tv_type) {
            showTypeDialog(user_type_list);
        }
    }

    /**
     * Builds parallel lists of names and pigcms_id values, so a tapped row position maps to both a
     * label and an id. For example, tapping position 1 shows the second name and sets typeId to
     * the second id.
     */
    private void showTypeDialog(List<Register.UserTypeListBean> list) {
        List<String> selectValues = new ArrayList<String>();
        final List<String> selectIds = new ArrayList<String>();
        for (int j = 0; j < list.size(); j++) {
            selectValues.add(list.get(j).getName());
            selectIds.add(list.get(j).getPigcms_id());
        }
        final List<String> valueList = new ArrayList<String>();
        final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
        valueList.addAll(selectValues);
        mDialog.setList(activity, valueList);
        mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
            @Override
            public void close() {
                mDialog.dismiss();
            }

            @Override
            public void itemClick(int position) {
                mDialog.dismiss();
                tv_type.setText(valueList.get(position));
                typeId = selectIds.get(position);
                Logs.e("RegisterActivity", "name--" + valueList.get(position) + ",id--" + typeId);
            }
        });
        // The window animation is applied before show(), so the dialog's first appearance uses it.
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    /**
     * 请求获取验证码
     */
    private void sendCode() {
        RequestParams reParams = APPRestClient.getRequestParams();
        // The number must pass Util.isMobileNumber before any request is sent; otherwise the user
        // only gets a toast asking for a valid phone number.
        if (Util.isMobileNumber(register_userName_ed.getText().toString())) {
            reParams.addBodyParameter("phone", register_userName_ed.getText().toString());
            reParams.addBodyParameter("type", "reg");
            HttpUtils httpUtils = new APPRestClient().getHttpClient();
            httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SEND_CODE, reParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("RegisterActivity", "发送验证码Json:" + responseInfo.result);
                    /**
                     * 有返回服务器值
                     */
                    if (responseInfo.result.contains("err_code")) {
                        //将返回的有效JSON数据字符串解析成JSONObject对象
                        JsonObject jsonObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // err_code is compared through toString, which keeps JSON quotes on string
                        // values, so only a numeric 0 matches. On a match the server message is
                        // shown and the countdown locks the code button.
                        if (jsonObj.has("err_code") && jsonObj.get("err_code").toString().equals("0")) {
                            ToastTools.showShort(jsonObj.get("err_msg").toString());
                            myCountDownTimer.start();
                        } else {
                            if (jsonObj.has("err_msg")) {
                                ToastTools.showShort(jsonObj.get("err_msg").toString());
                            }
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort("请输入正确的手机号");
        }
    }

    /**
     * 请求注册接口
     */
    public void registerInterface() {
        RequestParams reParams = APPRestClient.getRequestParams();
        // Uses the same phone check as sendCode; a failed check sends nothing.
        if (Util.isMobileNumber(register_userName_ed.getText().toString())) {
            reParams.addBodyParameter("phone", register_userName_ed.getText().toString());
            reParams.addBodyParameter("password", register_passWord_ed.getText().toString());
            reParams.addBodyParameter("re_password", register_passWord_again.getText().toString());
            // typeId is always sent, and is "0" when no type was chosen.
            reParams.addBodyParameter("user_type_id", typeId);
            // The code is added only when SMS verification is on, matching the optional check in
            // onClick.
            if (isOpenMsg) {
                reParams.addBodyParameter("code", et_registerCode.getText().toString());
            }
            HttpUtils httpUtils = new APPRestClient().getHttpClient();
            httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.REGISTER, reParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e("RegisterActivity", "注册Json:" + responseInfo.result);
                    /**
                     * 有返回服务器值
                     */
                    if (responseInfo.result.contains("err_code")) {
                        //将返回的有效JSON数据字符串解析成JSONObject对象
                        JsonObject jsonObj = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // A zero err_code shows a success toast and finishes this activity.
                        if (jsonObj.has("err_code") && jsonObj.get("err_code").toString().equals("0")) {
                            ToastTools.showShort("注册成功");
                            finish();
                        } else if (jsonObj.has("err_code") && jsonObj.get("err_code").toString().equals("30001")) {
                            if (jsonObj.get("err_dom").getAsString().equals("2")) {
                                //直接调到主页并传页面ID
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObj.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObj.get("err_dom").getAsString().equals("1")) {
                            }
                        } else {
                            // Any other code shows err_msg when the response has one.
                            if (jsonObj.has("err_msg")) {
                                ToastTools.showShort(jsonObj.get("err_msg").toString());
                            }
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    hideProgressDialog();
                }
            });
        } else {
            ToastTools.showShort("请输入正确的手机号");
        }
    }

    /**
     * 倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the button, blocks clicks and shows whole seconds left. Integer
            // division truncates, so 42500 ms left displays 42.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_gray_set_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.alpha_black));
            btn_getCode.setClickable(false);
            btn_getCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the yellow style and clickability so that a new code can be requested.
            btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
            btn_getCode.setTextColor(getResources().getColor(R.color.white));
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }
    }
}
