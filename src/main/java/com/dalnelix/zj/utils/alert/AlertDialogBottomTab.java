/*
 * Shows a list of strings in a dialog whose layout is chosen from a tab count and a selected
 * index, and reports a tapped row or a click on the title area to one OnResultListener. The
 * constructor stores tabSize and index, init picks the layout and wires the views, and setList
 * then fills the list. The handlers call the listener directly, so it must be set first.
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
import com.dalnelix.zj.adapter.AlertDialogBottomTabAdapter;

import java.util.List;

public class AlertDialogBottomTab extends Dialog implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private RelativeLayout layout_alert_title;
	private ListView layout_alert_title_list;

	private OnResultListener mListener;
	
	/**
	 * The defaults, tabSize 0 and index 1, send the constructors that don't take these values to
	 * the generic layout in init.
	 */
	private int tabSize = 0;
	private int index = 1;
	
	/**
	 * Static, so one value is shared by every instance and outlives any single dialog.
	 */
	public static int titleCurrPosition = 0;

	public AlertDialogBottomTab(Context context) {
		super(context);
		init();
	}

	public AlertDialogBottomTab(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogBottomTab(Context context, int theme, int tabSize, int index) {
		super(context, theme);
		this.tabSize = tabSize;
		this.index = index;
		init();
	}

	public AlertDialogBottomTab(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		
		// Example: tabSize 3 with index 2 selects layout_alert_bottomtab302; tabSize 2 with index
		// 3 matches no branch and gets layout_alert_bottomtab. Each layout must contain
		// layout_alert_title and layout_alert_title_list, or the lookups below return null.
		if(tabSize == 2 && index == 1){
			
			setContentView(R.layout.layout_alert_bottomtab201);
			
		}else if(tabSize == 2 && index == 2){
			
			setContentView(R.layout.layout_alert_bottomtab202);
			
		}else if(tabSize == 3 && index == 1){
			
			setContentView(R.layout.layout_alert_bottomtab301);
			
		}else if(tabSize == 3 && index == 2){
			
			setContentView(R.layout.layout_alert_bottomtab302);
			
		}else if(tabSize == 3 && index == 3){
			
			setContentView(R.layout.layout_alert_bottomtab303);
			
		}else{
			
			setContentView(R.layout.layout_alert_bottomtab);
			
		}

		layout_alert_title = (RelativeLayout) findViewById(R.id.layout_alert_title);
		layout_alert_title_list = (ListView) findViewById(R.id.layout_alert_title_list);

		layout_alert_title.setOnClickListener(this);
		layout_alert_title_list.setOnItemClickListener(this);
	}

	/**
	 * Creates a new adapter on each call, replacing any earlier list.
	 */
	public void setList(Context context, List<String> strList){
		layout_alert_title_list.setAdapter(new AlertDialogBottomTabAdapter(context, strList));
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListener.itemClick(position);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_alert_title:
			mListener.close();
			break;
		default:
			break;
		}
	}

	public void setOnResultListener(OnResultListener mListener){
		this.mListener = mListener;
	}

	public interface OnResultListener{
		void itemClick(int position);
		void close();
	}

}
