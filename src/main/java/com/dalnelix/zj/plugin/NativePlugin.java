/*
 * Methods exposed to page JavaScript under the name in NAME: two show and hide one shared waiting
 * dialog, and the third starts a WeChat payment from a JSON string. Each call hands its work to
 * the activity's UI thread, because JavaScript interface calls do not arrive on it.
 */
package com.dalnelix.zj.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.WaitingDialog;
import com.dalnelix.zj.wxapi.WXPay;

public class NativePlugin extends BABasePlugin {

	/**
	 * Name under which pages reach these methods; it must match the object name used in page
	 * scripts.
	 */
	public static final String NAME = "SysClientJs";
	private Activity activity;
	/**
	 * Created on the first showWaitPanel call, then reused by every later show and hide.
	 */
	private WaitingDialog dialog;

	public NativePlugin(Activity activity, WebView webView) {
		this.activity = activity;
	}

	/**
	 * 开启H5等待层
	 */
	@JavascriptInterface
	public synchronized void showWaitPanel() {
		Logs.i("TAG", "showWaitPanel开启等待层");
		// Dialogs may only be created and shown on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Lazy creation means repeated show calls reuse one dialog instead of stacking new
				// ones.
				if (dialog == null) {
					dialog = new WaitingDialog(activity, R.style.WaitingDialogStyle);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(true);
				}
				dialog.show();
			}
		});

	}

	/**
	 * 关闭H5等待层
	 */
	@JavascriptInterface
	public synchronized void hideWaitPanel() {
		Logs.i("TAG", "hideWaitPanel等待层关闭");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Hiding before any show, or hiding twice, does nothing.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * 调取微信支付功能
	 */
	@JavascriptInterface
	public synchronized void weiXinPay(final String jsonStr) {
			Logs.i("TAG", "页面调取weiXinPay：" + jsonStr);
			// A null activity makes the payment request a silent no-op.
			if (null != activity){
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WXPay wxPay = new WXPay(activity);
						wxPay.weiXinPay(jsonStr);
					}
				});
			}
	}
}
