/*
 * Lets a user reset a forgotten password by phone number and SMS code. Clicks on the back area,
 * the get-code button and the confirm button all go to one handler. The get-code button posts the
 * phone to SEND_CODE, and only a success reply starts the 60-second countdown that locks that
 * button. The confirm button checks that all four fields are filled, then posts them to FIND_PWD
 * and closes the screen on success. initGui must run before initAction and initData, since those
 * use the views it finds.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.utils.service.APPRestClient;

@SuppressLint("NewApi")
public class LoginForgotPwdActivity extends BABaseActivity implements OnClickListener {

	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private EditText et_phone;
	private EditText et_newPwd;
	private EditText et_newPwdAgain;
	private Button btn_confirm;
	private EditText et_msgCode;
	private Button btn_getCode;
	
	/**
	 * One timer for the activity's whole life: 60000 ms in total with a tick every 1000 ms, so the
	 * button counts down for about one minute.
	 */
	final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_login_forgotpwd;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		et_phone = (EditText)findViewById(R.id.et_phone);
		et_newPwd = (EditText)findViewById(R.id.et_newPwd);
		et_newPwdAgain = (EditText)findViewById(R.id.et_newPwdAgain);
		btn_confirm = (Button)findViewById(R.id.btn_confirm);
		
		et_msgCode = (EditText)findViewById(R.id.et_msgCode);
		btn_getCode = (Button)findViewById(R.id.btn_getCode);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		btn_getCode.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.login_forgotpwd));
		
		// Phone and code fields get the numeric keyboard; the password fields keep their
		// layout-defined input type.
		et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_msgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	
	@Override
	protected void onDestroy() {
		// ShareSDK is stopped before super.onDestroy() so it is shut down while the activity still
		// exists.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.webview_title_leftLin) {
			onBackPressed();

		} else if (view.getId() == R.id.btn_confirm) {
			// Fields are checked in screen order and only the first empty one is shaken and
			// reported. Contents are checked only for emptiness here, so the two passwords are not
			// compared on the client.
			if (et_phone.getText().toString().length() == 0) {
				UtilsMethod.shakeView(et_phone).start();
				ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruyonghuming));
			}else if (et_newPwd.getText().toString().length() == 0) {
				UtilsMethod.shakeView(et_newPwd).start();
				ToastTools.showShort(getResources().getString(R.string.dialog_qingshuruxinmima));
			}else if (et_newPwdAgain.getText().toString().length() == 0) {
				UtilsMethod.shakeView(et_newPwdAgain).start();
				ToastTools.showShort("请输入确认密码");
			}
			else if (et_msgCode.getText().toString().length() == 0) {
				UtilsMethod.shakeView(et_msgCode).start();
				ToastTools.showShort("您还没有输入短信验证码");
			}
			else {
				// findPwd runs only when all four fields are non-empty, and it checks the phone
				// format again itself.
				findPwd();
			}
		}else if (view.getId() == R.id.btn_getCode) {
			sendCode();
		}
	}

	/**
	 * 发送短信验证码
	 * 
	 */
	private void sendCode() {
		RequestParams params = APPRestClient.getRequestParams();
		// The phone format is checked before any request goes out; a bad number only shows a
		// toast, and the params from getRequestParams are discarded.
		if (Util.isMobileNumber(et_phone.getText().toString())) {
			params.addBodyParameter("phone", et_phone.getText().toString());
			// "forget" is sent as the code type for this flow.
			params.addBodyParameter("type", "forget");
			APPRestClient rest = new APPRestClient();
			rest.getHttpClient().send(HttpRequest.HttpMethod.POST,
					ServiceUrlManager.SEND_CODE, params,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							showProgressDialog();
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.e("LoginForgotPwdActivity","发送短信验证码Json:"+arg0.result);
							// The body is parsed only if the text contains "err_code". Any other
							// reply, including non-JSON text, is ignored, though the dialog is
							// still hidden below.
							if (arg0.result.contains("err_code")) {
								JsonParser parser = new JsonParser();
								JsonObject json = parser.parse(arg0.result)
										.getAsJsonObject();
								// Gson's toString() returns the JSON text of the element, so this
								// matches a numeric 0 but not the quoted string "0".
								if (json.has("err_code")&& json.get("err_code").toString().equals("0")) {
									ToastTools.showShort(json.get("err_msg").toString());
									// The countdown starts only after the server confirms the
									// send, so a failed request leaves the button usable.
									myCountDownTimer.start();
								}else {
									if (json.has("err_msg")) {
										ToastTools.showShort(json.get("err_msg").toString());
									}
								}

							}
							// The dialog shown in onStart is hidden on both the success and
							// failure paths; a failure shows no message.
							hideProgressDialog();
						}
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							hideProgressDialog();
						}
					});
		} else {
			ToastTools.showShort("请输入正确的手机号");
		}
	}

	/**
	 * 找回密码
	 */
	public void findPwd() {
		RequestParams params = APPRestClient.getRequestParams();
		if (Util.isMobileNumber(et_phone.getText().toString())) {
			params.addBodyParameter("phone", et_phone.getText().toString());
			// Both password entries are sent as typed, in separate fields.
			params.addBodyParameter("new_password", et_newPwd.getText().toString());
			params.addBodyParameter("re_password", et_newPwdAgain.getText().toString());
			params.addBodyParameter("code", et_msgCode.getText().toString());
			APPRestClient rest = new APPRestClient();
			rest.getHttpClient().send(HttpRequest.HttpMethod.POST,
					ServiceUrlManager.FIND_PWD,
					params,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							showProgressDialog();
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
								Log.e("LoginForgotPwdActivity","找回密码Json:"+arg0.result);
							if (arg0.result.contains("err_code")) {
								JsonParser parser = new JsonParser();
								JsonObject json = parser.parse(arg0.result).getAsJsonObject();
								if (json.has("err_code")&& json.get("err_code").toString().equals("0")) {
									ToastTools.showShort(json.get("err_msg").toString());
									// On success the message is toasted and the activity finishes,
									// returning to whatever screen started it.
									LoginForgotPwdActivity.this.finish();
								} else {
									if (json.has("err_msg")) {
										ToastTools.showShort(json.get("err_msg").toString());
									}
								}

							}
							// The dialog is hidden after finish() too; finish() does not stop this
							// callback, so the call still runs.
							hideProgressDialog();
						}
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							hideProgressDialog();
						}
					});
		} else {
			ToastTools.showShort("请输入正确的手机号");
		}

	}
	

	/**
     * 获取验证码按钮倒计时
     *
     */
    private class MyCountDownTimer extends CountDownTimer {
		/**
		 * The times are passed straight to CountDownTimer, whose callbacks run on the thread that
		 * created it. Here that is the UI thread, so the button can be changed directly.
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick greys the button and disables it, then shows whole seconds left by integer
			// division. For example, 45300 ms remaining shows "45秒".
			btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_gray_set_bg));
			btn_getCode.setTextColor(getResources().getColor(R.color.alpha_black));
			btn_getCode.setClickable(false);
			btn_getCode.setText(millisUntilFinished / 1000 + "秒");
		}
		@Override
		public void onFinish() {
			// When the timer finishes, the yellow style and white text come back and clicks are
			// enabled again, so a new code can be requested.
			btn_getCode.setBackground(getResources().getDrawable(R.drawable.circle_yellow_bottom_bg));
			btn_getCode.setTextColor(getResources().getColor(R.color.white));
			btn_getCode.setText("重新获取验证码");
			btn_getCode.setClickable(true);
		}
	}
}
