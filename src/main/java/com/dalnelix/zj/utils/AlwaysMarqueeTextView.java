/*
 * A single-line TextView whose marquee runs all the time, because the view always reports itself
 * as focused.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 一直滚动的跑马灯文字(不需要获得焦点)
 */
public class AlwaysMarqueeTextView extends TextView {

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		// TextView runs its marquee only on a focused or selected view, so answering true starts
		// it without real focus.
		return true;
	}
}
