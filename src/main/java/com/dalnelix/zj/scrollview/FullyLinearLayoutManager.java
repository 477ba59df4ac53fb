package com.dalnelix.zj.scrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在滚动布局里的 RecyclerView 用：高度为 wrap_content 时按全部条目测量
 * (support 28 的 LinearLayoutManager 自带 auto measure)，自身不纵向滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

	/**
	 * With vertical scrolling off, the list never consumes vertical drags and the enclosing
	 * scroller moves instead.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
