/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a fixed,
 * slower speed per pixel.
 */
package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * smoothScrollToPosition 滚得更慢更平滑的 LinearLayoutManager(轮播用)
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

	public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// Returns milliseconds per pixel, four times the library default of
				// 25f/densityDpi; at 480 dpi this is about 0.21 ms, so 1000 px take roughly 208
				// ms.
				return 100f / displayMetrics.densityDpi;
			}
		};
		scroller.setTargetPosition(position);
		startSmoothScroll(scroller);
	}
}
