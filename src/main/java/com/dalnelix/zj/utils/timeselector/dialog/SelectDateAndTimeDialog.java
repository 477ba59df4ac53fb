/*
 * Pairs a DatePicker with a 24-hour TimePicker: show(...) loads both pickers and stores a caller
 * tag before displaying, and a tap on sure or cancel reads the pickers back and asks the listener
 * what to do. One dialog can serve several fields, told apart by that tag.
 */
package com.dalnelix.zj.utils.timeselector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dalnelix.zj.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day. onSure gets the fields (month from 0, as Calendar), the chosen
 * moment in milliseconds and the setTimeType given to show; a listener answer of false closes the
 * dialog, true keeps it open.
 */
public class SelectDateAndTimeDialog extends Dialog implements View.OnClickListener {

	private DatePicker datePicker;
	private TimePicker timePicker;
	private int setTimeType;
	private OnClickListener mListener;

	public SelectDateAndTimeDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_select_date_time);
		datePicker = (DatePicker) findViewById(R.id.dialog_select_date_time_date);
		timePicker = (TimePicker) findViewById(R.id.dialog_select_date_time_time);
		timePicker.setIs24HourView(true);
		findViewById(R.id.dialog_select_date_time_sure).setOnClickListener(this);
		findViewById(R.id.dialog_select_date_time_cancel).setOnClickListener(this);
	}

	public void setOnClickListener(OnClickListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Pickers are set before show() so the dialog opens on the given values; month counts from 0,
	 * so 0 is January, and setTimeType is only stored to be handed back.
	 */
	public void show(int year, int month, int day, int hour, int minute, int setTimeType) {
		this.setTimeType = setTimeType;
		datePicker.updateDate(year, month, day);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		show();
	}

	/**
	 * Any registered view other than sure counts as cancel; setOnClickListener must be called
	 * before either button is tapped.
	 */
	public void onClick(View v) {
		boolean keep;
		if (v.getId() == R.id.dialog_select_date_time_sure) {
			int hour = timePicker.getCurrentHour();
			int minute = timePicker.getCurrentMinute();
			Calendar c = Calendar.getInstance();
			// Seconds are set to 0, but the milliseconds stay those of the current instant from
			// Calendar.getInstance(), so the reported time can be up to 999 ms past the minute, in
			// the device's time zone.
			c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute, 0);
			keep = mListener.onSure(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
					c.getTimeInMillis(), hour, minute, setTimeType);
		} else {
			keep = mListener.onCancel();
		}
		if (!keep) {
			dismiss();
		}
	}

	public interface OnClickListener {
		boolean onSure(int year, int month, int day, long time, int hour, int minute, int setTimeType);

		boolean onCancel();
	}
}
