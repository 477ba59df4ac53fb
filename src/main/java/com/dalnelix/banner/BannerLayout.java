/*
 * Shows a horizontal RecyclerView that snaps one item per swipe and advances by itself every DELAY
 * milliseconds. A single shared Runnable drives the autoplay. setAdapter, attaching to a window
 * and lifting a finger each cancel it and post it again. Touching down and detaching only cancel
 * it. Because every post is preceded by a cancel, at most one copy is pending at a time.
 */
package com.dalnelix.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalnelix.zj.scrollview.SmoothLinearLayoutManager;

/**
 * RecyclerView 做的轮播：横向一页一页翻(PagerSnapHelper)，每4秒自动翻到下一项
 */
public class BannerLayout extends FrameLayout {
	private static final long DELAY = 4000;
	private RecyclerView mRecyclerView;
	private SmoothLinearLayoutManager mLayoutManager;

	/**
	 * Scrolls to the item after the first visible one and then reposts itself. With 3 items, once
	 * position 2 is shown, next is 3, the check fails and autoplay stops until something posts it
	 * again.
	 */
	private Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
			int next = mLayoutManager.findFirstVisibleItemPosition() + 1;
			if (adapter != null && adapter.getItemCount() > 1 && next < adapter.getItemCount()) {
				mRecyclerView.smoothScrollToPosition(next);
				postDelayed(this, DELAY);
			}
		}
	};

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRecyclerView = new RecyclerView(context);
		mLayoutManager = new SmoothLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
		addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		mRecyclerView.setAdapter(adapter);
		removeCallbacks(mPlayRunnable);
		postDelayed(mPlayRunnable, DELAY);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Pausing on touch down keeps autoplay from scrolling under the user's finger. The event
		// still goes on to the children below.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			removeCallbacks(mPlayRunnable);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			removeCallbacks(mPlayRunnable);
			postDelayed(mPlayRunnable, DELAY);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(mPlayRunnable);
		postDelayed(mPlayRunnable, DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}
}
