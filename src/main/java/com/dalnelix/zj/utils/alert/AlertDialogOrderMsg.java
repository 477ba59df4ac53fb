/*
 * Shows a full-screen dialog whose list renders each given property as its name, a full-width
 * colon and its value, and sends taps on the close text or the surrounding area to the listener's
 * Cancel. The list reference is kept, and the adapter reads it on every count and row request.
 */
package com.dalnelix.zj.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.PropertyListBean;

import java.util.List;

/**
 * Bottom sheet listing a product's order messages as "name：value" rows. A tap on the close text
 * or above the sheet goes to the listener's Cancel.
 */
public class AlertDialogOrderMsg extends Dialog implements View.OnClickListener {

	private List<PropertyListBean> list;

	private OnResultListener mListener;

	public AlertDialogOrderMsg(Context context, int theme, List<PropertyListBean> list) {
		super(context, theme);
		this.list = list;
		setContentView(R.layout.dialog_order_msg);
		// Stretching the window to the full screen lets the tappable dialog_order_msg_view area
		// reach beyond the sheet itself.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		findViewById(R.id.dialog_order_msg_view).setOnClickListener(this);
		findViewById(R.id.dialog_order_msg_close).setOnClickListener(this);
		((ListView) findViewById(R.id.dialog_order_msg_list)).setAdapter(new MsgAdapter());
	}

	/**
	 * Both registered views land here without an id check, so either one gives Cancel;
	 * setOnResultListener must be called before the dialog can be tapped.
	 */
	public void onClick(View v) {
		mListener.Cancel();
	}

	public void setOnResultListener(OnResultListener mListener) {
		this.mListener = mListener;
	}

	public interface OnResultListener {
		void Cancel();
	}

	private class MsgAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered, and its text is set on
			// every call so a recycled row shows the current item.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_msg, parent, false);
			}
			((TextView) convertView.findViewById(R.id.alert_dialog_order_msg_adapter_content))
					.setText(list.get(position).getName() + "：" + list.get(position).getValue());
			return convertView;
		}
	}
}
