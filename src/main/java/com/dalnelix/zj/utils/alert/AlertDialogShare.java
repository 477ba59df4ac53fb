/*
 * Shows a share sheet with three targets and two cancel controls, and sends each tap to one
 * OnResultListener after checking that the matching app package is installed. init inflates the
 * layout and makes this dialog the click handler for all five views; onClick maps the view id to
 * weibo, qqKongjian, weixinPengyouquan or Cancel. The context field passed to Util.isAppInstalled
 * is set only by the theme constructor, and setOnResultListener must be called before any tap.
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
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;

public class AlertDialogShare extends Dialog implements
		View.OnClickListener, View.OnTouchListener {

	private View alert_dialog_shopping_view;
	private TextView tv_cancel;

	private LinearLayout ll_weibo;
	private LinearLayout ll_QQkongjian;
	private LinearLayout ll_weixin;


	private OnResultListener mListener;
	private Context context;

	/**
	 * context stays null here, and onClick passes it to Util.isAppInstalled for every share
	 * target.
	 */
	public AlertDialogShare(Context context) {
		super(context);
		init();
	}

	public AlertDialogShare(Context context, int theme) {
		super(context, theme);
		this.context = context;
		init();
	}

	/**
	 * Also leaves the context field null, as the single-argument constructor does.
	 */
	public AlertDialogShare(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_share);

		alert_dialog_shopping_view = findViewById(R.id.alert_dialog_shopping_view);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
		ll_QQkongjian = (LinearLayout) findViewById(R.id.ll_QQkongjian);
		ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
		
		alert_dialog_shopping_view.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		ll_weibo.setOnClickListener(this);
		ll_QQkongjian.setOnClickListener(this);
		ll_weixin.setOnClickListener(this);
		
	}

	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_shopping_view:
			mListener.Cancel();
			break;
		case R.id.ll_weibo:
			// A false result from Util.isAppInstalled shows a toast and skips the listener, so
			// the caller is never told about that tap.
			if (!Util.isAppInstalled(context,"com.sina.weibo")) {
				ToastTools.showShort("您没有安装新浪微博");
			} else {
				mListener.weibo();
			}
			break;
		case R.id.ll_QQkongjian:
			// Same check as above with the com.qzone package; only a true result reaches
			// qqKongjian.
			if (!Util.isAppInstalled(context,"com.qzone")) {
				ToastTools.showShort("您没有安装QQ空间");
			} else {
				mListener.qqKongjian();
			}
			break;
		case R.id.ll_weixin:
			// Checks com.tencent.mm, and on success calls weixinPengyouquan.
			if (!Util.isAppInstalled(context,"com.tencent.mm")) {
				ToastTools.showShort("您没有安装微信");
			} else {
				mListener.weixinPengyouquan();
			}
			break;
		// The cancel text and alert_dialog_shopping_view both end in Cancel, so the caller can't
		// tell them apart.
		case R.id.tv_cancel:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	public interface OnResultListener {
		void weibo ();

		void qqKongjian();

		void weixinPengyouquan();

		void Cancel();
	}

}
