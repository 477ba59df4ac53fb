/*
 * Shows a list of OrderPaySelffetchListVo items in a dialog and reports a click on the surrounding
 * view to an OnResultListener as Cancel. init builds the list adapter with this dialog as an
 * argument, and the listener field is public, so code holding the dialog can reach the same
 * listener the caller set. setOnResultListener must be called before any click, since onClick
 * calls the listener directly.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.AlertDialogOrderSelffetchTypeAdapter;
import com.dalnelix.zj.entity.OrderPaySelffetchListVo;

import java.util.List;

public class AlertDialogOrderSelffetchType extends Dialog implements
		View.OnClickListener, View.OnTouchListener {

	private Context context;
	private View alert_dialog_oeder_selffetch_type_view;

	private List<OrderPaySelffetchListVo> orderPaySelffetchList;
	private ListView alert_dialog_oeder_selffetch_type_listView;

	/**
	 * Public, unlike the other fields, so it can be read through the dialog reference that the
	 * adapter is given.
	 */
	public OnResultListener mListener;
	private AlertDialogOrderSelffetchTypeAdapter adapter;

	public AlertDialogOrderSelffetchType(Context context) {
		super(context);
		init();
	}

	/**
	 * Only this constructor sets context and the item list; the other two reach init with both
	 * null, and the adapter receives those nulls.
	 */
	public AlertDialogOrderSelffetchType(Context context, int theme,
			List<OrderPaySelffetchListVo> orderPaySelffetchListVos) {
		super(context, theme);
		this.context = context;
		this.orderPaySelffetchList = orderPaySelffetchListVos;
		init();
	}

	public AlertDialogOrderSelffetchType(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_oeder_selffetch_type);

		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);

		alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.alert_dialog_oeder_selffetch_type_listView);
		adapter = new AlertDialogOrderSelffetchTypeAdapter(context, orderPaySelffetchList,this);
		alert_dialog_oeder_selffetch_type_listView.setAdapter(adapter);

		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_oeder_selffetch_type_view:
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
		void ChooseItem(OrderPaySelffetchListVo item);

		void Cancel();
	}

}
