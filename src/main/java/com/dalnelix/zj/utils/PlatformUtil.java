/*
 * Sends an image file straight to WeChat's image share screen, or shows a toast when WeChat is not
 * installed.
 */
package com.dalnelix.zj.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a picture to WeChat's own share screen.
 */
public class PlatformUtil {

	private static final String PACKAGE_WECHAT = "com.tencent.mm";

	public static void sharePicWechat(Context context, File file) {
		if (!Util.isAppInstalled(context, PACKAGE_WECHAT)) {
			ToastTools.showShort("您没有安装微信");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Naming the component skips the system chooser and opens that activity in the WeChat
		// package directly.
		intent.setComponent(new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"));
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		// This flag is needed because the context passed in may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
