/*
 * Checks the server for a newer app version and offers the update. StartCheckVersion posts the
 * store id, the platform and the installed versionName, then parses the JSON reply. A malformed
 * reply or a non-zero err_code goes to onFailure, and a higher version opens a dialog whose
 * confirm button opens the download url. Any other reply ends silently, or with a toast when
 * showToast is set.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;

/**
 * Asks the shop server for the current app version (VERSION_UPDATE, answer
 * {"err_code":0,"err_msg":{"version":"1.2.0","url":"…apk","content":"…"}}) and, only when it is
 * newer than the installed versionName, offers to open the download address.
 */
public class VersionCheckUtil {

	private static VersionCheckUtil instance;

	private Context context;

	private VersionCheckUtil(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is used to build the instance; later calls ignore their
	 * argument.
	 */
	public static synchronized VersionCheckUtil getInstance(Context context) {
		if (instance == null) {
			instance = new VersionCheckUtil(context);
		}
		return instance;
	}

	/**
	 * @param showToast also tell the user when the app is up to date or the check failed (a check
	 *                  the user asked for); false checks silently
	 */
	public void StartCheckVersion(final Context context, final boolean showToast) {
		// The caller's context replaces the stored one, so the dialog and the download start use
		// the screen that asked.
		this.context = context;
		final String currentVersion = MyApplication.getInstance().getVersionName();
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", Constant.StoreId);
		reParams.addBodyParameter("type", "android");
		reParams.addBodyParameter("version", currentVersion);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.VERSION_UPDATE, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonObject jsonObject;
						try {
							// A body that is not a JSON object throws here and is reported as a
							// failure with the exception's message.
							jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						} catch (RuntimeException e) {
							onFailure(null, e.getMessage());
							return;
						}
						// Success needs err_code "0" and an object in err_msg; otherwise err_msg's
						// text goes to the failure log.
						if (!jsonObject.has("err_code") || !jsonObject.get("err_code").getAsString().equals("0")
								|| !jsonObject.get("err_msg").isJsonObject()) {
							onFailure(null, jsonObject.has("err_msg") ? jsonObject.get("err_msg").toString() : "");
							return;
						}
						JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
						// version and url are required, and a missing one throws here; content
						// falls back to an empty string.
						String version = err_msg.get("version").getAsString();
						// e.g. server 1.10.0 against installed 1.9 compares 10 > 9 and shows the
						// dialog, while an equal or older version does not.
						if (compareVersion(version, currentVersion) > 0) {
							showUpdateDialog(version, err_msg.get("url").getAsString(),
									err_msg.has("content") ? err_msg.get("content").getAsString() : "");
						} else if (showToast) {
							ToastTools.showShort("当前已是最新版本");
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Logs.e("VersionCheckUtil", "版本检查失败：" + msg);
						if (showToast) {
							ToastTools.showShort("版本检查失败，请稍后重试");
						}
					}
				});
	}

	private void showUpdateDialog(String version, final String url, String content) {
		final MyDialog mDialog = new MyDialog(context, R.style.MyDialog);
		mDialog.setTextTitle("发现新版本 " + version);
		mDialog.setTextContent(content);
		mDialog.setButtonOk("立即更新");
		mDialog.setButtonContent("以后再说");
		mDialog.setOnResultListener(new MyDialog.OnResultListener() {
			@Override
			public void Ok() {
				mDialog.dismiss();
				// ACTION_VIEW hands the url to whichever app handles it, and NEW_TASK allows a
				// context that is not an Activity.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	/**
	 * Compares dotted versions part by part as numbers ("1.10.0" &gt; "1.9"); &gt;0 when a is newer.
	 */
	private static int compareVersion(String a, String b) {
		String[] as = a.split("\\.");
		String[] bs = b.split("\\.");
		// Missing parts count as 0, so "1.2" equals "1.2.0"; a part that is not a number throws
		// NumberFormatException.
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			int x = i < as.length ? Integer.parseInt(as[i].trim()) : 0;
			int y = i < bs.length ? Integer.parseInt(bs[i].trim()) : 0;
			if (x != y) {
				// Returns the difference of the first unequal parts, e.g. "1.3" against "1.10"
				// gives 3 - 10 = -7.
				return x - y;
			}
		}
		return 0;
	}
}
