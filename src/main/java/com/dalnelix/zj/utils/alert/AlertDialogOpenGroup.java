/*
 * Shows two options whose texts embed topStr and bottomStr between string resources, with part of
 * each text drawn in the TextColorBlue style. It reports which option was tapped, or a click on
 * the outer view, to one OnResultListener. Every constructor stores context before init, since
 * init reads it to load the strings and build the spans. Both option callbacks receive both
 * strings, whichever option was tapped.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;

public class AlertDialogOpenGroup extends Dialog implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Set by every constructor; init needs it for getResources and for the TextAppearanceSpan.
	 */
	private Context context;
	
	private String bottomStr;//参团 alert 窗口里面需要
	private String topStr;//参团  alert 窗口里面需要
	
	private View alert_dialog_open_group_view;

	private RelativeLayout alert_dialog_open_group_01;
	private RelativeLayout alert_dialog_open_group_02;
	private TextView alert_dialog_open_group_01_text;
	private TextView alert_dialog_open_group_02_text;

	private OnResultListener mListener;

	public AlertDialogOpenGroup(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Only this constructor sets topStr and bottomStr; the others leave them null, so
	 * init() shows them as "null".
	 */
	public AlertDialogOpenGroup(Context context, int theme, String topStr, String bottomStr) {
		super(context, theme);
		this.context = context;
		this.topStr = topStr;
		this.bottomStr = bottomStr;
		init();
	}

	public AlertDialogOpenGroup(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_open_group);
		alert_dialog_open_group_view = findViewById(R.id.alert_dialog_open_group_view);
		alert_dialog_open_group_01 = (RelativeLayout) findViewById(R.id.alert_dialog_open_group_01);
		alert_dialog_open_group_02 = (RelativeLayout) findViewById(R.id.alert_dialog_open_group_02);
		alert_dialog_open_group_01_text = (TextView) findViewById(R.id.alert_dialog_open_group_01_text);
		alert_dialog_open_group_02_text = (TextView) findViewById(R.id.alert_dialog_open_group_02_text);
		
		alert_dialog_open_group_view.setOnClickListener(this);
		alert_dialog_open_group_01.setOnClickListener(this);
		alert_dialog_open_group_02.setOnClickListener(this);
		
		// A null topStr is concatenated as "null", and the span length counts it the same way.
		String str01 = context.getResources().getString(R.string.group_buying_cantuanzuigaojiacantuan) + topStr + 
				context.getResources().getString(R.string.group_buying_chenggongbentuanrenyijibiedabiao);
		
		SpannableString styledText01 = new SpannableString(str01);
		// The span starts at the fixed offset 11 and ends at 13 plus topStr's length; for topStr
		// "99" it covers [11, 15). SpannableString.setSpan throws if that end passes str01's
		// length, so the two resources together must be at least 13 characters long.
		styledText01.setSpan(new TextAppearanceSpan(context, R.style.TextColorBlue), 11, 13 + String.valueOf(topStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		alert_dialog_open_group_01_text.setText(styledText01, TextView.BufferType.SPANNABLE);
		
		String str02 = context.getResources().getString(R.string.group_buying_cantuanjiadangqiansuoxuanjibietuanjia) + bottomStr + 
				context.getResources().getString(R.string.group_buying_chenggongsuoxuanjigenggaojibie);
		
		SpannableString styledText02 = new SpannableString(str02);
		// The same scheme shifted by one: for bottomStr "120" the span is [12, 17), and the two
		// resources here must total at least 14 characters.
		styledText02.setSpan(new TextAppearanceSpan(context, R.style.TextColorBlue), 12, 14 + String.valueOf(bottomStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		alert_dialog_open_group_02_text.setText(styledText02, TextView.BufferType.SPANNABLE);
		
	}

	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	/**
	 * Cancel, Popularity and Optimal are called without a null check, so setOnResultListener must
	 * run before the dialog takes taps.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_open_group_view:
			mListener.Cancel();
			break;
		case R.id.alert_dialog_open_group_01:
			mListener.Popularity(topStr, bottomStr);
			break;
		case R.id.alert_dialog_open_group_02:
			mListener.Optimal(topStr, bottomStr);
			break;
		default:
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener){
		this.mListener = mListener;
	}

	public interface OnResultListener{
		void Popularity(String topStr, String bottomStr);
		void Optimal(String topStr, String bottomStr);
		void Cancel();
	}

}
