/*
 * Wraps a ViewPager and a row of dots in one frame, with the dots drawn over the bottom of the
 * pages. A posted runnable turns pages on a fixed delay, and touches, attach, detach and
 * setAdapter cancel or restart it. A data observer on the current adapter rebuilds the dots
 * whenever the page count changes. A gesture detector fed from dispatchTouchEvent turns single
 * taps into performClick, which reports the current page to the listener.
 */
package com.dalnelix.zj.binner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 轮播图：ViewPager 翻页显示适配器的每一页，每4秒自动翻到下一页，底部圆点提示当前页，
 * 点图片回调 OnBannerClickListener
 */
public class BannerView extends FrameLayout {
	/**
	 * Milliseconds between automatic page turns. It is also the wait before play resumes after a
	 * touch release or an attach.
	 */
	private static final long DELAY = 4000;
	private ViewPager mViewPager;
	private LinearLayout mHintView;
	private OnBannerClickListener mOnBannerClickListener;
	private GestureDetector mGesture;
	private int mDotSize;

	/**
	 * Advances one page with wrap-around, so with 3 pages on page 2, (2+1) % 3 gives 0. It
	 * re-posts itself only while the adapter has more than one page. With 0 or 1 pages, play stops
	 * until setAdapter, a touch release or a reattach posts it again.
	 */
	private Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = mViewPager.getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
				postDelayed(this, DELAY);
			}
		}
	};

	/**
	 * Rebuilds the dots when the adapter reports a data change, so the dot count follows the page
	 * count.
	 */
	private DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			initHint();
		}
	};

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts 6 dp to pixels. At density 3 this is 18 px, and each dot gets 9 px of margin on
		// the left and on the right.
		mDotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mHintView = new LinearLayout(context);
		mHintView.setGravity(Gravity.CENTER);
		// Added after the pager so that the dots are drawn on top of the pages.
		addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateHint();
			}
		});
		// Receives every event from dispatchTouchEvent before the children see it, so a tap is
		// caught even though the ViewPager handles the touches.
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				performClick();
				return false;
			}
		});
	}

	/**
	 * Requires a non-null adapter. It moves the data observer from the old adapter to the new one
	 * so that only the current adapter's changes rebuild the dots. It then builds the dots and
	 * restarts the timer.
	 */
	public void setAdapter(PagerAdapter adapter) {
		if (mViewPager.getAdapter() != null) {
			mViewPager.getAdapter().unregisterDataSetObserver(mDataObserver);
		}
		adapter.registerDataSetObserver(mDataObserver);
		mViewPager.setAdapter(adapter);
		initHint();
		// Removing first leaves exactly one pending run, so repeated calls do not speed up the
		// page turns.
		removeCallbacks(mPlayRunnable);
		postDelayed(mPlayRunnable, DELAY);
	}

	@Override
	public boolean performClick() {
		// super runs any OnClickListener. The banner listener gets the current page only when
		// there is at least one page.
		super.performClick();
		if (mOnBannerClickListener != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {
			mOnBannerClickListener.onItemClick(mViewPager.getCurrentItem());
		}
		return true;
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		mOnBannerClickListener = listener;
	}

	/** -1 不显示圆点，其它为 Gravity 值 */
	public void setHintGravity(int gravity) {
		// Only hides the row; the dots are still built and recoloured.
		if (gravity == -1) {
			mHintView.setVisibility(View.GONE);
		} else {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setGravity(gravity);
		}
	}

	public void setHintPadding(int left, int top, int right, int bottom) {
		mHintView.setPadding(left, top, right, bottom);
	}

	/**
	 * Creates one empty dot view per page. With no adapter or no pages, the row is left empty.
	 */
	private void initHint() {
		mHintView.removeAllViews();
		int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDotSize, mDotSize);
			params.setMargins(mDotSize / 2, 0, mDotSize / 2, 0);
			mHintView.addView(dot, params);
		}
		// Colours the dots at once so that the current page's dot is marked before any page
		// change.
		updateHint();
	}

	/**
	 * Builds a new oval drawable for each dot on every call. The current page's dot is white and
	 * the others are white at alpha 128 of 255.
	 */
	private void updateHint() {
		for (int i = 0; i < mHintView.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : Color.argb(128, 255, 255, 255));
			mHintView.getChildAt(i).setBackground(dot);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event reaches the tap detector first, whatever the children then do with it.
		mGesture.onTouchEvent(ev);
		// Pauses play while a finger is down and restarts the full delay on release or cancel, so
		// no page turns during a drag.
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
		// Restarts play when the view returns to a window.
		removeCallbacks(mPlayRunnable);
		postDelayed(mPlayRunnable, DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending turn so that it does not run while the view is detached.
		removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}
}
