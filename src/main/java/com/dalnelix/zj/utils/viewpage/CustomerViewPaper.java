/*
 * Adds a switch to MyViewPager: when paging is off, both touch hooks return false without calling
 * the pager, so it neither takes nor handles touches and swiping cannot change the page.
 */
package com.dalnelix.zj.utils.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动翻页的 MyViewPager
 */
public class CustomerViewPaper extends MyViewPager {
	private boolean pagingEnabled = true;

	public CustomerViewPaper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return pagingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return pagingEnabled && super.onTouchEvent(ev);
	}
}
