/*
 * Lets a user submit an invitation code: typing non-blank text recolours the submit button, and
 * submitting posts the code with the store id to the invite-code check endpoint. An accepted
 * result sets the global login flag and replaces this screen with the main one, while any other
 * result clears the flag and shows the server message. The other buttons close the screen, show a
 * usage hint, or go back to the login screen.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BindingActivity extends BABaseActivity {

    @Bind(R.id.et_binding_edit)
    EditText etBindingEdit;
    @Bind(R.id.btn_tijiao)
    Button btnTijiao;

    private int getAuthorizeTime() {
        int time = 0;
        if (LoginActivity.startTime != null && LoginActivity.startTime.equals("")) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String nowTime = df.format(new Date());
            long cha = 0;
            long cha2 = 0;
            try {
                // Formatting the current time and parsing it again drops the milliseconds, so both
                // instants compare at whole-second precision.
                cha = df.parse(nowTime).getTime();
                cha2 = df.parse(LoginActivity.startTime).getTime();
                // The result is start minus now in whole minutes; for example a start of 10:00:00
                // and a now of 10:07:30 give -450000 ms / 60000, which truncates to -7.
                time = (int) ((cha2 - cha) / (60 * 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Zero comes back whenever no difference was computed, including when parsing throws.
        return time;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initGui() {
        // initAction dereferences the fields filled here, so binding has to happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAction() {
        etBindingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, matching the trim applied before
                // submitting in onViewClicked.
                if (s.toString().trim().length() > 0) {
                    btnTijiao.setBackgroundColor(getResources().getColor(R.color.main_color));
                } else {
                    btnTijiao.setBackgroundColor(getResources().getColor(R.color.alpha_black));
                }

            }
        });
    }

    // 绑定邀请码
    public void bindingCode(String strCode) {
        int authorizeTime = getAuthorizeTime();
        // Only values below 5 send the request, so zero and every negative minute count pass this
        // check.
        if (authorizeTime < 5) {
        final RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("code", strCode);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.check_invite_code, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("绑定邀请码", "onSuccess: " + responseInfo.result);
                // The body must be a JSON object carrying err_code; a non-object body, or a
                // missing err_code at the next check, throws inside this callback.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                JsonElement err_code = jsonObject.get("err_code");
                JsonElement err_msg = jsonObject.get("err_msg");
                // Each of the three codes 0, 1009 and 30001 is handled as a successful bind.
                if (err_code.getAsString().equals("0") || err_code.getAsString().equals("1009")
                        || err_code.getAsString().equals("30001")) {
                    Constant.isLogin = true;
                    startActivity(new Intent(activity, MainActivity.class));
                    // The dialog is dismissed before finish so it does not outlive the activity.
                    hideProgressDialog();
                    finish();

                } else {
                    Constant.isLogin = false;
                    ToastTools.showShort(err_msg.toString());

                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed request only closes the dialog and leaves the login flag as it was.
                hideProgressDialog();
            }
        });
    }else{
            ToastTools.showShort("授权已过期，请点击重新授权");
        }
}

    /**
     * A single handler serves all four views, and the binder forwards each view's debounced click
     * here.
     */
    @OnClick({R.id.iv_back, R.id.btn_tijiao,R.id.btn_tip,R.id.btn_chongxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_tijiao:
                // The input is trimmed so that a code of only spaces is rejected by the empty
                // check below.
                String strCode = etBindingEdit.getText().toString().trim();
                //判断是否输入邀请码
                if (!TextUtils.isEmpty(strCode)) {
                    bindingCode(strCode);
                } else {
                    ToastTools.showShort("请输入邀请码");
                }
                break;
            case R.id.btn_tip:
                ToastTools.showShort("邀请码是平台店铺的序号，您可以联系好友或其他店主获取他的店铺邀请码。");
                break;
                case R.id.btn_chongxin:
                    // The login screen is opened and this one is finished, so going back from
                    // login does not return here.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
        }
    }
}
