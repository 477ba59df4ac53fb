/*
 * A ProgressBar whose default style is the platform horizontal bar, so a layout gets a bar without
 * naming that style.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条(砍价进度)
 */
public class MyProgressBar extends ProgressBar {

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
}
