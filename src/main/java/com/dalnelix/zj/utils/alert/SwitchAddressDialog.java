/*
 * A dialog that lists user addresses in a ListView through SwitchAddressListAdapter. The adapter
 * is given the dialog itself, so a selection can be reported through the public listener. This
 * class only calls Cancel, when the background view is clicked.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.SwitchAddressListAdapter;
import com.dalnelix.zj.entity.UserAddressVo;

import java.util.List;

public class SwitchAddressDialog extends Dialog implements android.view.View.OnClickListener, android.view.View.OnTouchListener {

	public OnResultListener mListener;

	private ListView alert_dialog_oeder_selffetch_type_listView;
	private View alert_dialog_oeder_selffetch_type_view;
	private Context context;

	private List<UserAddressVo> user_address_list;

	public SwitchAddressDialog(Context context) {
		super(context);
		init();
	}



	public SwitchAddressDialog(Context context, int theme, List<UserAddressVo> user_address_list) {
		super(context, theme);
		this.context = context;
		// The list must be assigned before init, because init hands it and the context straight to
		// the adapter.
		this.user_address_list = user_address_list;
		init();
	}

	public SwitchAddressDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
		super(context, flag, listener);
		init();
	}

	private void init() {
		setContentView(R.layout.switch_address_dialog);
		alert_dialog_oeder_selffetch_type_view = findViewById(R.id.alert_dialog_oeder_selffetch_type_view);
		alert_dialog_oeder_selffetch_type_listView = (ListView) findViewById(R.id.dialog_switch_address_list);
		// The adapter receives this dialog, which gives it access to the dialog and its mListener.
		alert_dialog_oeder_selffetch_type_listView.setAdapter(new SwitchAddressListAdapter(context, user_address_list, this));

		alert_dialog_oeder_selffetch_type_view.setOnClickListener(this);

	}

	/**
	 * Cancels on any touch of a view this is attached to and returns false so the touch is not
	 * consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();

		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The background view is the only id handled here; clicks from any other view are ignored.
		case R.id.alert_dialog_oeder_selffetch_type_view:
			mListener.Cancel();
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	public interface OnResultListener {
		void ChooseItem(UserAddressVo address);
		void Cancel();
	}

}
