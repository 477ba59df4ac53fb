/*
 * Inflates the avatar layout and routes taps on its two option views, and touches on its root
 * layout, to one OnResultListener, with this dialog acting as both click and touch listener. All
 * three constructors end in init, so the views and wiring are the same whichever Dialog
 * constructor is used. setOnResultListener must be called before any input, as every handler calls
 * the listener without a null check.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;

/**
 * Two-choice dialog that forwards each option to onCamera or onGallery and any touch on the root
 * layout to Cancel.
 */
public class AlertDialogAvatar extends Dialog implements
		View.OnClickListener, View.OnTouchListener {

	private LinearLayout alert_dialog;
	private TextView alert_dialog_avatar_01;
	private TextView alert_dialog_avatar_02;

	private OnResultListener mListener;

	public AlertDialogAvatar(Context context) {
		super(context);
		init();
	}

	public AlertDialogAvatar(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogAvatar(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	/**
	 * setContentView must come before the findViewById calls, which search the inflated content.
	 */
	private void init() {
		setContentView(R.layout.alert_dialog_avatar);
		alert_dialog = (LinearLayout) findViewById(R.id.alert_dialog);
		alert_dialog_avatar_01 = (TextView) findViewById(R.id.alert_dialog_avatar_01);
		alert_dialog_avatar_02 = (TextView) findViewById(R.id.alert_dialog_avatar_02);
		
		alert_dialog_avatar_01.setOnClickListener(this);
		alert_dialog_avatar_02.setOnClickListener(this);
		alert_dialog.setOnTouchListener(this);
	}

	/**
	 * Runs for each MotionEvent on the root layout (down, move, up), so one gesture can call
	 * Cancel several times; returning false leaves the event unconsumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_avatar_01:
			mListener.onCamera();
			break;
		case R.id.alert_dialog_avatar_02:
			mListener.onGallery();
			break;
		default:
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener){
		this.mListener = mListener;
	}

	public interface OnResultListener{
		void onCamera();
		void onGallery();
		void Cancel();
	}

}
