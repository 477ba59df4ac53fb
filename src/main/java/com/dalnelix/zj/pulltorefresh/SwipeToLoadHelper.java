/*
 * Watches a RecyclerView's scroll state and asks for more data once scrolling settles on the
 * AdapterWrapper's last row. A trigger sets mLoading, switches the wrapper's load item state on
 * and calls the listener. setLoadMoreFinish clears both, and until it is called no new trigger
 * fires.
 */
package com.dalnelix.zj.pulltorefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滑到底部(最后一项是 AdapterWrapper 的加载更多项)时回调加载更多
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {
	private AdapterWrapper mAdapterWrapper;
	private LoadMoreListener mListener;
	private boolean mLoading = false;
	private boolean mSwipeToLoadEnabled = true;

	public interface LoadMoreListener {
		void onLoad();
	}

	public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
		mAdapterWrapper = adapterWrapper;
		recyclerView.addOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState != RecyclerView.SCROLL_STATE_IDLE || !mSwipeToLoadEnabled || mLoading) {
			return;
		}
		// The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
		// ClassCastException here.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// Fires only when the very last row is on screen; for example, with 21 rows the last
		// visible position must be 20.
		if (layoutManager.findLastVisibleItemPosition() == mAdapterWrapper.getItemCount() - 1) {
			mLoading = true;
			mAdapterWrapper.setLoadItemState(true);
			if (mListener != null) {
				mListener.onLoad();
			}
		}
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		mListener = listener;
	}

	/** 加载结束 */
	public void setLoadMoreFinish() {
		// Without this call mLoading stays true and no later scroll starts another load.
		mLoading = false;
		mAdapterWrapper.setLoadItemState(false);
	}

	/** 是否可以上拉加载(没有下一页时关掉，同时隐藏加载项) */
	public void setSwipeToLoadEnabled(boolean enabled) {
		mSwipeToLoadEnabled = enabled;
		mAdapterWrapper.setLoadItemVisibility(enabled);
	}
}
