/*
 * Declares a subclass of XListView with only the layout constructor and no behaviour of its own.
 */
package com.dalnelix.zj.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 订单列表用的 XListView(同样的下拉刷新、加载更多)
 */
public class XListView2 extends XListView {

	public XListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
