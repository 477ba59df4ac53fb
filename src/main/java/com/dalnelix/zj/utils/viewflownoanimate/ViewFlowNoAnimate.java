/*
 * Shows one adapter item at a time with no animation, moving on a horizontal fling or, when auto
 * flow is on, one step every FLOW_INTERVAL ms. setAdapter finds the real item count by looking for
 * where getItem repeats the first object. show swaps the single child view and passes position
 * modulo that count to the indicator. Auto flow is a self-reposting runnable that stops on detach
 * and restarts on attach.
 */
package com.dalnelix.zj.utils.viewflownoanimate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 一次显示适配器的一项，左右滑动或自动(每5秒)切换，不带动画；
 * 适配器可返回 Integer.MAX_VALUE 做无限循环，指示器按实际条数(getItem 回到第一项时)显示
 */
public class ViewFlowNoAnimate extends FrameLayout {
	private static final long FLOW_INTERVAL = 5000;
	private Adapter adapter;
	private CircleFlowIndicatorNoAnimate indicator;
	private int position;
	private int realCount;
	private boolean autoFlow;
	private View current;
	private GestureDetector detector;

	/**
	 * Advances one item, then reposts itself; at the last item show returns without moving, but
	 * the runnable keeps reposting.
	 */
	private Runnable flowRunnable = new Runnable() {
		@Override
		public void run() {
			show(position + 1);
			postDelayed(this, FLOW_INTERVAL);
		}
	};

	public ViewFlowNoAnimate(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Flings with no down event, or more vertical than horizontal, are left to others;
				// a leftward fling (negative velocityX) goes to the next item.
				if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
					return false;
				}
				show(velocityX < 0 ? position + 1 : position - 1);
				return true;
			}
		});
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		realCount = adapter.getCount();
		if (realCount > 0) {
			Object first = adapter.getItem(0);
			// Items are compared by reference, up to index 1000: if getItem(3) is the same object
			// as getItem(0), realCount becomes 3; with no repeat it stays getCount().
			for (int i = 1; i < adapter.getCount() && i <= 1000; i++) {
				if (adapter.getItem(i) == first) {
					realCount = i;
					break;
				}
			}
		}
		// Clearing current keeps the old adapter's view from being handed to the new adapter for
		// reuse.
		current = null;
		removeAllViews();
		show(0);
	}

	public void setFlowIndicator(CircleFlowIndicatorNoAnimate indicator) {
		this.indicator = indicator;
		updateIndicator();
	}

	public void setAutoFlow(boolean autoFlow) {
		this.autoFlow = autoFlow;
		removeCallbacks(flowRunnable);
		if (autoFlow) {
			postDelayed(flowRunnable, FLOW_INTERVAL);
		}
	}

	private void show(int newPosition) {
		if (adapter == null || adapter.getCount() == 0 || newPosition < 0 || newPosition >= adapter.getCount()) {
			return;
		}
		position = newPosition;
		View view = adapter.getView(position, current, this);
		// When the adapter reuses the passed view, that view stays attached and only its content
		// changes.
		if (view != current) {
			removeAllViews();
			addView(view);
			current = view;
		}
		updateIndicator();
	}

	private void updateIndicator() {
		if (indicator != null && realCount > 0) {
			indicator.setCurrent(position % realCount, realCount);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts only once a fling is recognised, so taps still reach the child view.
		return detector.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps later move and up events coming to the detector.
		detector.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setAutoFlow(autoFlow);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(flowRunnable);
		super.onDetachedFromWindow();
	}
}
