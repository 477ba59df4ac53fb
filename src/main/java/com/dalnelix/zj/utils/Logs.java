package com.dalnelix.zj.utils;

import android.util.Log;

/**
 * The app's log calls, handed on to android.util.Log.
 */
public class Logs {

	public static void e(String tag, String msg) {
		// Passes straight to Log.e with no filtering.
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
