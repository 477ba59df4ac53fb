package com.dalnelix.zj.utils;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Clipboard copy and the shake animation that points at a field left empty.
 */
public class UtilsMethod {

	public static void CopyToClipboard(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever the clipboard held; the clip has no label.
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * A short left-right shake of the view; the caller starts it.
	 */
	public static ObjectAnimator shakeView(View view) {
		// The offsets are in pixels and shrink from 25 to 0 over 500 ms, so the view ends where it
		// started.
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
		animator.setDuration(500);
		return animator;
	}
}
