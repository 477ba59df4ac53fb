/*
 * Stand-in for ShareSDK (sign-in and share are not rebuilt): the SDK has nothing to set up or
 * release here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
