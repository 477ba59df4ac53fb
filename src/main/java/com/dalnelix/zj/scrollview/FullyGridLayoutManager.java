/*
 * A GridLayoutManager that turns off vertical scrolling, so its RecyclerView never scrolls
 * vertically by itself.
 */
package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动布局里的 RecyclerView 用的网格：按全部行测量(auto measure)，自身不纵向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	@Override
	public boolean canScrollVertically() {
		// Returning false makes RecyclerView ignore vertical drags and flings, leaving them to the
		// enclosing scroll container.
		return false;
	}
}
