/*
 * Shows a list of AreaVo entries under a title chosen from type, and reports a tapped row's
 * position, or a click on alert_dialog_address_view, to one OnResultListener. Each constructor
 * calls init, which inflates the layout, makes this dialog the click and item-click handler, sets
 * the title and binds the list through AlertDialogAddressAdapter. The listener is called without a
 * null check, so setOnResultListener must run before the user can tap.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.AlertDialogAddressAdapter;
import com.dalnelix.zj.utils.address.AreaVo;

import java.util.List;

public class AlertDialogAddress extends Dialog implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

	private Context context;
	private View alert_dialog_address_view;

	private TextView alert_dialog_address_type;
	private ListView alert_dialog_address_listView;

	private OnResultListener mListener;

	private List<AreaVo> strList;
	
	/**
	 * Read by init: 1 and 2 pick their own titles, and 0 or any other value falls to the last
	 * branch.
	 */
	private int type = 0;

	public AlertDialogAddress(Context context) {
		super(context);
		init();
	}

	/**
	 * The fields are assigned before init because init reads type, strList and context; if init
	 * ran first, type would still be 0 and the title would take the else branch.
	 */
	public AlertDialogAddress(Context context, int theme, List<AreaVo> strList, int type) {
		super(context, theme);
		this.context = context;
		this.strList = strList;
		this.type = type;
		init();
	}

	public AlertDialogAddress(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(R.layout.alert_dialog_address);

		alert_dialog_address_view = findViewById(R.id.alert_dialog_address_view);

		alert_dialog_address_type = (TextView) findViewById(R.id.alert_dialog_address_type);
		alert_dialog_address_listView = (ListView) findViewById(R.id.alert_dialog_address_listView);

		alert_dialog_address_view.setOnClickListener(this);
		alert_dialog_address_listView.setOnItemClickListener(this);
		
		if(type == 1){
			alert_dialog_address_type.setText("请选择省份");
		}else if(type == 2){
			alert_dialog_address_type.setText("请选择城市");
		}else{
			alert_dialog_address_type.setText("请选择地区");
		}
		
		// The other two constructors never set context or strList, so the adapter gets null for
		// both.
		alert_dialog_address_listView.setAdapter(new AlertDialogAddressAdapter(context, strList));
	}

	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_address_view:
			mListener.Cancel();
			break;
		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListener.onItemClick(position);
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	public interface OnResultListener {
		void onItemClick(int position);
		void Cancel();
	}

}
