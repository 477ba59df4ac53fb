/*
 * Shows year, month, day, hour and minute wheels in a bottom dialog and ties each wheel's range to
 * the begin and end moments. The constructor fixes the year, hour and minute ranges once.
 * show(String) then sets the year, recomputes the month range, sets the month, recomputes the day
 * range and sets the day, in that order, so each value is set against bounds just worked out.
 * Scrolling the year or month wheel reruns the same range updates through onValueChange.
 * Confirming builds a Calendar from the wheels, clamps it again and passes the milliseconds to the
 * Callback; cancel only dismisses.
 */
package com.dalnelix.zj.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.dalnelix.zj.R;

import java.util.Calendar;

/**
 * Bottom date picker limited to [beginTimestamp, endTimestamp]: year, month and (unless turned
 * off) day columns, plus hour and minute when precise time is on. Confirming hands the chosen
 * moment, kept within the range, to the Callback.
 */
public class CustomDatePicker extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

	/**
	 * Receives the confirmed moment; it is called only from the confirm button, never on cancel.
	 */
	private Callback mCallback;
	/**
	 * mBegin and mEnd are the inclusive bounds; every wheel range and both clamps read them.
	 */
	private Calendar mBegin;
	private Calendar mEnd;

	private NumberPicker dialog_date_picker_year;
	private NumberPicker dialog_date_picker_month;
	private NumberPicker dialog_date_picker_day;
	private NumberPicker dialog_date_picker_hour;
	private NumberPicker dialog_date_picker_minute;

	/**
	 * Chooses both the pattern show(String) parses with and whether hour and minute go into the
	 * result. It is true by default, so hour and minute count unless setCanShowPreciseTime(false)
	 * is called.
	 */
	private boolean mCanShowPreciseTime = true;

	public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
		super(context, R.style.MyDialog);
		mCallback = callback;
		mBegin = Calendar.getInstance();
		mBegin.setTimeInMillis(beginTimestamp);
		mEnd = Calendar.getInstance();
		mEnd.setTimeInMillis(endTimestamp);

		setContentView(R.layout.dialog_custom_date_picker);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.dialog_date_picker_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_date_picker_sure).setOnClickListener(this);
		dialog_date_picker_year = (NumberPicker) findViewById(R.id.dialog_date_picker_year);
		dialog_date_picker_month = (NumberPicker) findViewById(R.id.dialog_date_picker_month);
		dialog_date_picker_day = (NumberPicker) findViewById(R.id.dialog_date_picker_day);
		dialog_date_picker_hour = (NumberPicker) findViewById(R.id.dialog_date_picker_hour);
		dialog_date_picker_minute = (NumberPicker) findViewById(R.id.dialog_date_picker_minute);

		// The year range is set only here; month and day ranges depend on the current year and
		// month, so they are set later.
		dialog_date_picker_year.setMinValue(mBegin.get(Calendar.YEAR));
		dialog_date_picker_year.setMaxValue(mEnd.get(Calendar.YEAR));
		dialog_date_picker_hour.setMinValue(0);
		dialog_date_picker_hour.setMaxValue(23);
		dialog_date_picker_minute.setMinValue(0);
		dialog_date_picker_minute.setMaxValue(59);
		// Only year and month listen, since a change of day, hour or minute never moves another
		// wheel's range.
		dialog_date_picker_year.setOnValueChangedListener(this);
		dialog_date_picker_month.setOnValueChangedListener(this);
	}

	/**
	 * Besides hiding the hour and minute wheels, this changes the parse pattern and how the result
	 * is built, so call it before show(String).
	 */
	public void setCanShowPreciseTime(boolean canShowPreciseTime) {
		mCanShowPreciseTime = canShowPreciseTime;
		dialog_date_picker_hour.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
		dialog_date_picker_minute.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
	}

	/**
	 * With false only year and month can be picked.
	 */
	public void setShowPreciseDay(boolean showPreciseDay) {
		// Hiding the day wheel does not drop the day from the result: onClick still reads its
		// value, which keeps within the current day range.
		dialog_date_picker_day.setVisibility(showPreciseDay ? View.VISIBLE : View.GONE);
	}

	/**
	 * Whether the columns wrap around from their last value to their first.
	 */
	public void setScrollLoop(boolean canLoop) {
		dialog_date_picker_year.setWrapSelectorWheel(canLoop);
		dialog_date_picker_month.setWrapSelectorWheel(canLoop);
		dialog_date_picker_day.setWrapSelectorWheel(canLoop);
		dialog_date_picker_hour.setWrapSelectorWheel(canLoop);
		dialog_date_picker_minute.setWrapSelectorWheel(canLoop);
	}

	/**
	 * Whether the dialog slides in and out.
	 */
	public void setCanShowAnim(boolean canShowAnim) {
		getWindow().setWindowAnimations(canShowAnim ? R.style.MyDialogEnterOrExitStyle : 0);
	}

	/**
	 * Opens at the given date text (in the format of DateFormatUtils for the precise-time
	 * setting), kept within the range.
	 */
	public void show(String dateStr) {
		Calendar c = Calendar.getInstance();
		// str2Long returns 0 for text that does not match the pattern, and clamp lifts that to the
		// begin moment whenever begin is after the epoch.
		c.setTimeInMillis(clamp(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime)));
		dialog_date_picker_year.setValue(c.get(Calendar.YEAR));
		// The month range is recomputed for the new year before the month is set, so the month is
		// set against this year's bounds, not the previous year's.
		updateMonthRange();
		dialog_date_picker_month.setValue(c.get(Calendar.MONTH) + 1);
		updateDayRange();
		dialog_date_picker_day.setValue(c.get(Calendar.DAY_OF_MONTH));
		// Hour and minute always span 0–23 and 0–59 and ignore the begin and end times of day;
		// only the clamp on confirm enforces those.
		dialog_date_picker_hour.setValue(c.get(Calendar.HOUR_OF_DAY));
		dialog_date_picker_minute.setValue(c.get(Calendar.MINUTE));
		show();
	}

	/**
	 * Pins a time into [begin, end]. With begin 1000, end 5000 and time 7000, min(5000, 7000)
	 * gives 5000 and max(1000, 5000) gives 5000; time 0 gives 1000.
	 */
	private long clamp(long time) {
		return Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), time));
	}

	private void updateMonthRange() {
		int year = dialog_date_picker_year.getValue();
		// Calendar.MONTH counts from 0, hence the +1. With begin in March 2020 and end in August
		// 2022, year 2020 gives months 3–12, 2021 gives 1–12 and 2022 gives 1–8.
		dialog_date_picker_month.setMinValue(year == mBegin.get(Calendar.YEAR) ? mBegin.get(Calendar.MONTH) + 1 : 1);
		dialog_date_picker_month.setMaxValue(year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12);
	}

	private void updateDayRange() {
		int year = dialog_date_picker_year.getValue();
		// Converts back to Calendar's 0-based month for the comparisons and the set call below.
		int month = dialog_date_picker_month.getValue() - 1;
		Calendar c = Calendar.getInstance();
		// clear() wipes the current time so only year, month and day 1 are set, and
		// getActualMaximum then gives that month's length, e.g. 29 for February 2024.
		c.clear();
		c.set(year, month, 1);
		int min = 1;
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// In the begin month the first day is begin's day, and in the end month the last day is
		// end's day; when begin and end share a month, both limits apply.
		if (year == mBegin.get(Calendar.YEAR) && month == mBegin.get(Calendar.MONTH)) {
			min = mBegin.get(Calendar.DAY_OF_MONTH);
		}
		if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH)) {
			max = mEnd.get(Calendar.DAY_OF_MONTH);
		}
		dialog_date_picker_day.setMinValue(min);
		dialog_date_picker_day.setMaxValue(max);
	}

	/**
	 * A year change can move the month range, and either a year or a month change can move the day
	 * range. That is why the day range is always recomputed, after any month update.
	 */
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == dialog_date_picker_year) {
			updateMonthRange();
		}
		updateDayRange();
	}

	public void onClick(View v) {
		// Any other click, namely cancel, skips the callback but still dismisses.
		if (v.getId() == R.id.dialog_date_picker_sure) {
			Calendar c = Calendar.getInstance();
			// clear() zeroes seconds and milliseconds, so the result holds whole minutes, or
			// midnight when precise time is off.
			c.clear();
			if (mCanShowPreciseTime) {
				c.set(dialog_date_picker_year.getValue(), dialog_date_picker_month.getValue() - 1, dialog_date_picker_day.getValue(),
						dialog_date_picker_hour.getValue(), dialog_date_picker_minute.getValue());
			} else {
				c.set(dialog_date_picker_year.getValue(), dialog_date_picker_month.getValue() - 1, dialog_date_picker_day.getValue());
			}
			// Clamped again because the hour and minute wheels span the whole day. On a boundary
			// day the wheels can still give a time outside the range, e.g. 08:00 when begin is
			// 10:00 that day.
			mCallback.onTimeSelected(clamp(c.getTimeInMillis()));
		}
		dismiss();
	}

	/**
	 * Implemented by the caller to receive the chosen moment as milliseconds since the epoch.
	 */
	public interface Callback {
		void onTimeSelected(long timestamp);
	}
}
