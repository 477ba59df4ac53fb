/*
 * Keeps caller-supplied tab views in a horizontally scrolling row and tracks one selected index.
 * Selecting an index marks that tab selected, restyles each tab through the optional transition
 * listener, scrolls the tab toward the centre and redraws, and after the children are drawn a
 * coloured bar is painted under it. A tab tap only reports its position, so the index changes only
 * through setCurrentItem, which IndicatorViewPager calls.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalnelix.zj.utils.view.indicator.slidebar.ColorBar;
import com.dalnelix.zj.utils.view.indicator.transition.OnTransitionTextListener;

/**
 * 可横向滚动的标签栏，选中标签下画滑块，配合 IndicatorViewPager 使用
 */
public class ScrollIndicatorView extends HorizontalScrollView {
	private LinearLayout tabLayout;
	private ColorBar scrollBar;
	private OnTransitionTextListener transitionListener;
	private OnItemSelectListener onItemSelectListener;
	private int currentItem;
	private Paint paint = new Paint();

	public interface OnItemSelectListener {
		void onItemSelected(int position);
	}

	public ScrollIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		// The row is the scroll view's only child and wraps its content, so it can grow wider than
		// the view and scroll.
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setScrollBar(ColorBar scrollBar) {
		this.scrollBar = scrollBar;
		invalidate();
	}

	public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
		this.transitionListener = transitionListener;
		updateTabs();
	}

	public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
		this.onItemSelectListener = onItemSelectListener;
	}

	/** 重新放入标签 */
	public void setTabs(View[] tabs) {
		tabLayout.removeAllViews();
		for (int i = 0; i < tabs.length; i++) {
			final int position = i;
			// Each tab's click listener is replaced, and the index is captured per tab, so the
			// third tab reports 2.
			tabs[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemSelectListener != null) {
						onItemSelectListener.onItemSelected(position);
					}
				}
			});
			tabLayout.addView(tabs[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		updateTabs();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		currentItem = item;
		updateTabs();
		View tab = tabLayout.getChildAt(item);
		if (tab != null) {
			// Puts the tab's centre at the view's centre, clamped at 0, e.g. tab left 500, tab
			// width 100 and view width 400 scroll to 500 - 150 = 350.
			smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
		}
		invalidate();
	}

	private void updateTabs() {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			View tab = tabLayout.getChildAt(i);
			tab.setSelected(i == currentItem);
			if (transitionListener != null) {
				transitionListener.onTransition(tab, i == currentItem);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so the bar lies on top; an index with no tab, such as before
		// setTabs, draws no bar.
		View tab = tabLayout.getChildAt(currentItem);
		if (scrollBar != null && tab != null) {
			paint.setColor(scrollBar.getColor());
			// The bar spans the selected tab's left to right edge in the bottom
			// scrollBar.getHeight() pixels of the view.
			canvas.drawRect(tab.getLeft(), getHeight() - scrollBar.getHeight(), tab.getRight(), getHeight(), paint);
		}
	}
}
