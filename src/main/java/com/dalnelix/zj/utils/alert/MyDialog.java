/*
 * Builds a titled two-button prompt from dialog_my, keeping the views in fields so the setters can
 * change texts and hide the cancel side at any time, and forwards button taps to the listener.
 * setOnResultListener must be called before a button can be tapped.
 */
package com.dalnelix.zj.utils.alert;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.zj.R;

/**
 * Prompt with a title, a message and Ok/Cancel buttons whose taps go to the OnResultListener;
 * the listener decides whether the dialog closes.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

	private TextView dialog_my_title;
	private TextView dialog_my_content;
	private TextView dialog_my_cancel;
	private TextView dialog_my_ok;
	private View dialog_my_line;

	private OnResultListener mListener;

	public MyDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_my);
		dialog_my_title = (TextView) findViewById(R.id.dialog_my_title);
		dialog_my_content = (TextView) findViewById(R.id.dialog_my_content);
		dialog_my_cancel = (TextView) findViewById(R.id.dialog_my_cancel);
		dialog_my_ok = (TextView) findViewById(R.id.dialog_my_ok);
		dialog_my_line = findViewById(R.id.dialog_my_line);
		dialog_my_cancel.setOnClickListener(this);
		dialog_my_ok.setOnClickListener(this);
	}

	public void setTextTitle(String title) {
		dialog_my_title.setText(title);
	}

	public void setTextContent(String content) {
		dialog_my_content.setText(content);
	}

	/**
	 * Text of the cancel button.
	 */
	public void setButtonContent(String text) {
		dialog_my_cancel.setText(text);
	}

	public void setButtonOk(String text) {
		dialog_my_ok.setText(text);
	}

	/**
	 * With true only the Ok button is shown.
	 */
	public void setOnlyOk(boolean onlyOk) {
		// Hides the cancel button together with dialog_my_line, and false shows both again, so the
		// call can be undone.
		dialog_my_cancel.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
		dialog_my_line.setVisibility(onlyOk ? View.GONE : View.VISIBLE);
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * The callback is chosen by the clicked view's id; only the Ok and Cancel views are
	 * registered, so the default branch is not reached from the shown code.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_my_ok:
			mListener.Ok();
			break;
		case R.id.dialog_my_cancel:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

	public interface OnResultListener {
		void Ok();

		void Cancel();
	}
}
