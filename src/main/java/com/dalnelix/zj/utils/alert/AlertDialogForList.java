/*
 * Shows a list of strings in a dialog and passes a tapped row's position, or a click on
 * alert_black, to one OnResultListener as itemClick or close. Construction inflates the layout and
 * wires both listeners. The rows appear only after setList, and setOnResultListener must be set
 * before any tap because the handlers call the listener directly.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.AlertDialogListAdapter;

import java.util.List;

public class AlertDialogForList extends Dialog implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private RelativeLayout alert_black;
	private ListView alert_black_list;

	private OnResultListener mListener;

	public AlertDialogForList(Context context) {
		super(context);
		init();
	}

	public AlertDialogForList(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogForList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.layout_alert_list);

		alert_black = (RelativeLayout) findViewById(R.id.alert_black);
		alert_black_list = (ListView) findViewById(R.id.alert_black_list);

		alert_black.setOnClickListener(this);
		alert_black_list.setOnItemClickListener(this);
	}

	/**
	 * Each call builds a new AlertDialogListAdapter, so the list shown is the one from the latest
	 * call; the context given here goes to the adapter, not to the dialog.
	 */
	public void setList(Context context, List<String> strList){
		alert_black_list.setAdapter(new AlertDialogListAdapter(context, strList));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_black:
			mListener.close();
			break;
		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListener.itemClick(position);
	}

	public void setOnResultListener(OnResultListener mListener){
		this.mListener = mListener;
	}

	public interface OnResultListener{
		void itemClick(int position);
		void close();
	}

}
