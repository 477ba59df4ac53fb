/*
 * Runs the WeChat login screen, from the SDK authorization through a chain of server calls to the
 * next screen. A button click checks the network and calls authorize. If the Wechat platform
 * already holds a valid authorization, its stored user data is used. Otherwise the stored account
 * is removed and showUser is called, and the SDK answers through onComplete, onError or onCancel.
 * Both routes call postWxInfo, then weiXinLogin, then loadUrl, then saveCookie and checkInvite,
 * which opens MainActivity or BindingActivity. Steps share state through static fields of Constant
 * and MyCookieStore, and any failure hides the progress dialog shown at the start.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mob.tools.utils.UIHandler;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.MyCookieStore;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.LoginVo;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.NetUtils;
import com.dalnelix.zj.utils.SharedPreferenceUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UserManager;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class LoginActivity extends BABaseActivity implements View.OnClickListener,Handler.Callback,PlatformActionListener {
	private TextView tv_version;
	private LinearLayout btn_wx_login;//微信登录
    private static final String TAG = "LoginActivity";

    /**
     * Shared formatter for startTime, which postWxInfo and weiXinLogin set to the moment a login
     * request begins, as year-month-day hour:minute:second text.
     */
    static  SimpleDateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 	public static String  startTime = "" ;
	@Override
	protected int getContentLayout() {
		// The SDK is started whenever the base class asks for the layout, and it is stopped again
		// in onDestroy.
		ShareSDK.initSDK(this);
		return R.layout.activity_login;
	}

    @Override
	protected void initGui() {
		tv_version = (TextView)findViewById(R.id.tv_version);
		tv_version.setText(MyApplication.getInstance().getVersionName());
		btn_wx_login = (LinearLayout)findViewById(R.id.btn_wx_login);
	}

	@Override
	protected void initAction() {
		btn_wx_login.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}
 	@Override
 	protected void onDestroy() {
 		ShareSDK.stopSDK(this);
 		super.onDestroy();
 	}

 	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_wx_login:
				// Authorization is only tried with a network connection; otherwise the user only
				// gets a toast and nothing else runs.
				if(NetUtils.isConnected(activity)){
					authorize(new Wechat(activity));
				}else{
					ToastTools.showShort("当前网络无连接，请检查网络重试");
				}
				break;
		}
	}

    /**
     * 微信授权登录
     * @param plat
     */
    private void authorize(Platform plat) {
        showProgressDialog();
        String openId;
        // A valid platform means an earlier authorization is cached in its database, so the values
        // below are read from there instead of asking WeChat again.
        if(plat.isValid()){
            Log.e(TAG+" WEIXIN","微信已经授权");
            //如果已授权，直接用已保存的信息登录
            openId = plat.getDb().getUserId();

            String unionid = plat.getDb().get("unionid").toString();
            String nickname = plat.getDb().getUserName();
            String avatar = plat.getDb().getUserIcon();
            String sex = plat.getDb().get("sex").toString();
            String province = plat.getDb().get("province").toString();
            String city = plat.getDb().get("city").toString();
            // Only a non-empty openId short-cuts to the server; an empty one falls through to a
            // fresh authorization below, with the progress dialog still showing.
            if (!TextUtils.isEmpty(openId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                Log.e(TAG+" WEIXIN",	"已经授权，发送登录接口"+ "------------------------"
                        +"\nopenid:"+ openId+"\nunionid:"
                        + unionid+ "\nnickname=" +nickname+"\navatar"+avatar
                        +"\n---------------------------");
                // Phone is always sent empty on this path.
                postWxInfo(openId,unionid,"",nickname,avatar,sex,province,city);
                return ;
            }
        }else{
            // The dialog is hidden before a fresh authorization, so it is not on screen while
            // WeChat authorization runs.
            hideProgressDialog();
        }
        //否则，删除授权信息，重新授权
        plat.setPlatformActionListener(this);
        // Clearing the stored account forces showUser to authorize again rather than reuse old
        // data; its result arrives in onComplete with ACTION_USER_INFOR.
        plat.removeAccount(true);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    /**
     * Message codes posted through UIHandler and read in handleMessage, which has cases for
     * MSG_LOGIN and the three MSG_AUTH_ values.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR= 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    //授权登录成功
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Logs.e(TAG+"WEIXIN","授权成功进入回调方法");
        // Only the user-info action is acted on; its result map gives the WeChat fields, with
        // "headimgurl" used as the avatar.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            Log.e(TAG+"WEIXIN",res.toString());
            String openid = res.get("openid").toString();
            String union_id = res.get("unionid").toString();
            String nickname = res.get("nickname").toString();
            String avatar = res.get("headimgurl").toString();
            String sex = res.get("sex").toString();
            String province = res.get("province").toString();
            String city = res.get("city").toString();

            postWxInfo(openid, union_id ,"",  nickname,  avatar,  sex,  province,  city);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The error is shown to the user only for the user-info action, though the dialog is
        // hidden for any action.
        hideProgressDialog();
        Logs.e(TAG+"WEIXIN","授权onError>>>platform:" + platform.getName() + ">>>action:" + action+">>>t:"+ t);
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        hideProgressDialog();
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Runs the UI work that the SDK callbacks request, and returns false for every message.
        switch (msg.what) {
            case MSG_LOGIN:
                Logs.i("WEIXIN","MSG_LOGIN");
                break;
            case MSG_AUTH_CANCEL:
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                Logs.i("WEIXIN","MSG_AUTH_CANCEL");
                break;
            case MSG_AUTH_ERROR:
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                Logs.i("WEIXIN","MSG_AUTH_ERROR");
                // On an authorization error, a dialog with only an OK button is shown, and OK
                // closes this activity.
                final MyDialog mDialog = new MyDialog(activity,R.style.MyDialog);
                mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(getResString(R.string.dialog_ninshangweianzhuangweixin));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        finish();
                    }
                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.setOnlyOk(true);
                mDialog.show();
                break;
            case MSG_AUTH_COMPLETE:
                Logs.i("WEIXIN","MSG_AUTH_COMPLETE");
                break;
        }
        return false;
    }


    /**
     * wx登录信息post
     */
    public void postWxInfo(final String openId
            ,final String union_id
            ,String phone
            ,final String nickname
            ,final String avatar
            ,final String sex
            ,final String province
            ,final String city){

        	// The identity values go into Constant before the request is sent, so they are set
        	// even if the server call later fails.
        	startTime=df.format(new Date());
			Constant.isWXlogin = true;

			Constant.union_id = union_id;
			Constant.openid = openId;
			Constant.sex = sex;
			Constant.province = province;
			Constant.city = city;

			// Registers the user with the store on the server; phone is passed through as given,
			// and the callers here pass an empty string.
			RequestParams reParams = new RequestParams();
			reParams.addBodyParameter("store_id", Constant.StoreId);
			reParams.addBodyParameter("openid", openId);
			reParams.addBodyParameter("union_id", union_id);
            reParams.addBodyParameter("phone", phone);
            reParams.addBodyParameter("nickname", nickname);
            reParams.addBodyParameter("avatar", avatar);
            reParams.addBodyParameter("sex", sex);
            reParams.addBodyParameter("province", province);
            reParams.addBodyParameter("city", city);

			APPRestClient httpUtils = new APPRestClient();
			httpUtils.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.create_user, reParams, new RequestCallBack<String>()
					{
						@Override
						public void onStart(){}

						@Override
						public void onLoading(long total, long current, boolean isUploading)
						{
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							String jsonStr =info.result;
							// A cheap text check comes before parsing; a body without "err_code"
							// is ignored and leaves the progress dialog showing.
							if (jsonStr.contains("err_code")) {
								JsonParser   jsonParser = new JsonParser();
								JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
								Log.e("LoginActivity", "jsonObject:" + jsonObject);
								if (jsonObject.has("err_code")) {
									JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                    JsonElement err_msg = jsonObject.get("err_msg");

									// err_code "0" means success: the union id becomes
									// Constant.uid and the login request follows.
									if (errorCodeJsonElement.getAsString().equals("0")) {
										Constant.uid = union_id;
										weiXinLogin(openId,nickname, avatar, sex,  province,  city);

									} else {
										hideProgressDialog();
										if (err_msg != null) {
											 	// JsonElement.toString gives JSON text, so a string
											 	// error such as bad is shown with its quotes, as
											 	// "bad".
											 	ToastTools.showShort(err_msg.toString());

										}
								}
							}
					}
				}
				@Override
				public void onFailure(HttpException exception, String message) {
					hideProgressDialog();
				}
			});
	}


    public void weiXinLogin(final String openId, String nickname, String avatar, String sex, String province, String city) {
		// The login state is set again here because this method may be reached by a path other
		// than postWxInfo.
		startTime = df.format(new Date());
		Constant.isWXlogin = true;
		Constant.openid = openId;
		Constant.sex = sex;
		Constant.province = province;
		Constant.city = city;
		RequestParams reParams = new RequestParams();
		reParams.addBodyParameter("openid", openId);
		APPRestClient httpUtils = new APPRestClient();
		httpUtils.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.WEIXIN_LOGIN, reParams, new RequestCallBack<String>()
		{
			@Override
			public void onStart(){}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{
			}

             @Override
             public void onSuccess(ResponseInfo<String> info) {
                 String jsonStr =info.result;
                 Log.e(TAG,"微信登录接口:"+jsonStr);
                 // Like postWxInfo, a body without "err_code" is ignored and the dialog stays up.
                 if (jsonStr.contains("err_code")) {
                     JsonParser   jsonParser = new JsonParser();
                     JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
                     Log.e(TAG, "jsonObject:" + jsonObject);
                     if (jsonObject.has("err_code")) {
                         JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                         if (errorCodeJsonElement.getAsString().equals("0")) {
                             // On success err_msg must be a JSON object; its uid, when present, is
                             // saved to shared preferences under "UID".
                             if (jsonObject.get("err_msg").getAsJsonObject().get("uid") != null) {
                                 Log.e(TAG, "uid: ::::" + jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());

                                 SharedPreferenceUtil.setInfoToShared("UID",jsonObject.get("err_msg").getAsJsonObject().get("uid").getAsString());
                             }

                             // The same body is also mapped into LoginVo items, and only the first
                             // item is used.
                             ResultManager<LoginVo> manager = new ResultManager<LoginVo>();
                             List<LoginVo> nearbyDataList = manager.resolveEntity(LoginVo.class, info.result, "微信登录接口");
                             if (nearbyDataList != null && nearbyDataList.size() > 0) {
                                 if (nearbyDataList.get(0) != null) {
                                     // The url is read as JSON text and its quotes are stripped:
                                     // the string abc comes out of toString as "abc" with quotes
                                     // and is stored as abc.
                                     JsonElement urlElement = jsonObject.get("err_msg").getAsJsonObject().get("url");
                                     if (urlElement != null)
                                         MyCookieStore.callBackUrl = urlElement.toString().replace("\"", "");
                                     Constant.openid = openId;
                                     Constant.isWXlogin = true;
                                     Log.e(TAG, "url:" + MyCookieStore.callBackUrl);
                                     // The next step, loadUrl, only runs when the entity has a
                                     // url; if not, nothing hides the progress dialog.
                                     if (nearbyDataList.get(0).getUrl() != null)
                                         loadUrl(nearbyDataList.get(0).getUrl(), openId);
                                     if (nearbyDataList.get(0).getTicket() != null)
                                         Constant.ticket = nearbyDataList.get(0).getTicket();
                                 }

                             }
                         } else if (jsonObject.has("err_msg")) {
                             hideProgressDialog();
                             String err_msg = jsonObject.get("err_msg").getAsString();
                             if (err_msg != null) {
                                 ToastTools.showShort(err_msg);
                             }
                         }
                     }
                 }
             }


             @Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}


    public void loadUrl(final String url, final String openid) {
		// The server-supplied url is POSTed with the client's default parameters, and the whole
		// body must be exactly "1" to count as success.
		APPRestClient httpUtils = new APPRestClient();
		httpUtils.getHttpClient().send(HttpRequest.HttpMethod.POST,url,APPRestClient.getRequestParams(), new RequestCallBack<String>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {

				Logs.e("LoginActivity", "result:" + info.result);
				if (info.result.equals("1")) {
					Logs.e("LoginActivity", "登录成功");
					// Cookies are recorded before the invite check so that UserManager and
					// MyCookieStore hold them for later requests.
					saveCookie();
					checkInvite(openid);
				} else {
					// A failed load clears the login flag and tells the user to retry.
					Constant.isLogin = false;
					hideProgressDialog();
					ToastTools.showShort("登录失败，请重试");
				}
			}

			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}


	public void checkInvite(final String openid){
		// Asks the server whether this openid is already a fan of the store, that is, whether an
		// invite code is still needed.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", Constant.StoreId);
		params.addBodyParameter("openid", openid);

		APPRestClient httpUtils = new APPRestClient();
		httpUtils.getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.check_fan, params,new RequestCallBack<String>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String result =info.result;
				Log.e("LoginActivity","判断是否需要邀请码:"+result);
				// err_code "1009" marks a logged-in user who goes to MainActivity; any other code
				// leads to BindingActivity with isLogin false. The body must be a JSON object that
				// has err_code.
				if(new JsonParser().parse(result).getAsJsonObject().get("err_code").getAsString().equals("1009")){
					Constant.isLogin=true;
					Intent intent = new Intent(activity,MainActivity.class);
					startActivity(intent);
				}else{
					Constant.isLogin=false;
					Intent intent = new Intent(activity,BindingActivity.class);
					startActivity(intent);
				}
				// The login screen is closed on both branches, so going back from the next screen
				// does not return here.
				finish();
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
	}



    public void saveCookie() {

        Logs.e("LoginActivity", "保存cookie");
        // Cookies are read from the DefaultHttpClient underneath the client of a new APPRestClient
        // and handed to UserManager.
        List<Cookie> cookies = ((DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient()).getCookieStore().getCookies();
        UserManager.getInstance().setCookies(cookies);

        if (cookies != null) {
            // Each pass overwrites MyCookieStore.cookie, so with two cookies it ends up holding
            // the second; the store is assigned on every pass as well.
            for (Cookie cook : cookies) {
                Logs.e("LoginActivity", "JSSIONID=***;domain="
                        + cook.getDomain());
                MyCookieStore.cookie = cook;
                MyCookieStore.cookieStore = ((DefaultHttpClient) new APPRestClient().getHttpClient().getHttpClient()).getCookieStore();
            }
        }
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the Android back key; the app is moved to the background instead of
		// leaving the login screen, and the event is consumed.
		if(keyCode == 4){
			this.moveTaskToBack(false);
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
