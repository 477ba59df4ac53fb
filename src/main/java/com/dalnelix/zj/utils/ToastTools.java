package com.dalnelix.zj.utils;

import android.widget.Toast;

import com.dalnelix.zj.application.MyApplication;

/**
 * Short toasts over the application context, so callers need no Context of their own.
 */
public class ToastTools {

	/**
	 * Shown when the server keeps answering err_code 30001 (use another store id) after the
	 * retries.
	 */
	public static final String Error30001 = "店铺信息获取失败，请稍后重试";

	public static void showShort(String msg) {
		// Toast.makeText needs a thread with a Looper, normally the main thread.
		Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showError30001() {
		showShort(Error30001);
	}
}
