package com.dalnelix.zj.utils;

import android.app.Dialog;
import android.content.Context;

import com.dalnelix.zj.R;

/**
 * The loading panel shown while a request runs.
 */
public class WaitingDialog extends Dialog {

	/**
	 * theme is the dialog style; the content is always dialog_waiting.
	 */
	public WaitingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_waiting);
	}
}
