/*
 * A GridView that measures itself at the height of all its rows, so an outer ScrollView scrolls it
 * as a whole.
 */
package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：量出全部行的高度，不自己滚动
 */
public class GridViewForScrollView extends GridView {

	public GridViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The AT_MOST size Integer.MAX_VALUE >> 2 lets GridView sum every row, and the shift keeps
		// it within the 30 bits a MeasureSpec holds for size.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
