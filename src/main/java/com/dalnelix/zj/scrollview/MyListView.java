/*
 * Subclasses ListViewForScrollView without changes, so it also measures every row and leaves
 * scrolling to its container.
 */
package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 ListViewForScrollView：显示全部条目的 ListView(确认订单页)
 */
public class MyListView extends ListViewForScrollView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
