/*
 * Links a ScrollIndicatorView and a ViewPager both ways: a tab tap jumps the pager without
 * animation, and each page selection moves the indicator and reports the previous and new page to
 * the optional listener. setAdapter takes an IndicatorFragmentPagerAdapter that supplies both the
 * tab views and the fragments, so tabs and pages come from one count.
 */
package com.dalnelix.zj.utils.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalnelix.zj.utils.view.ScrollIndicatorView;

/**
 * 把标签栏和 ViewPager 连起来：点标签翻页，翻页时标签跟着选中
 */
public class IndicatorViewPager {
	private ScrollIndicatorView indicatorView;
	private ViewPager viewPager;
	private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
	/**
	 * The last page reported; it starts at 0 and changes only in onPageSelected, so the first
	 * report after a move from page 0 to page 2 is (0, 2).
	 */
	private int preItem;

	public interface OnIndicatorPageChangeListener {
		void onIndicatorPageChange(int preItem, int currentItem);
	}

	/** 页面是 Fragment，标签由 getViewForTab 提供 */
	public static abstract class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {

		public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		public abstract View getViewForTab(int position, View convertView, ViewGroup container);

		public abstract Fragment getFragmentForPage(int position);

		@Override
		public Fragment getItem(int position) {
			return getFragmentForPage(position);
		}
	}

	public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
		this.indicatorView = indicatorView;
		this.viewPager = viewPager;
		indicatorView.setOnItemSelectListener(new ScrollIndicatorView.OnItemSelectListener() {
			@Override
			public void onItemSelected(int position) {
				// The pager then raises onPageSelected for a new page, and that is what moves the
				// indicator.
				IndicatorViewPager.this.viewPager.setCurrentItem(position, false);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				IndicatorViewPager.this.indicatorView.setCurrentItem(position);
				int pre = preItem;
				preItem = position;
				if (onIndicatorPageChangeListener != null) {
					onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
				}
			}
		});
	}

	public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
		View[] tabs = new View[adapter.getCount()];
		for (int i = 0; i < tabs.length; i++) {
			// Tabs are built once, with no view to recycle and the indicator as container; a
			// changed page count needs another setAdapter call.
			tabs[i] = adapter.getViewForTab(i, null, indicatorView);
		}
		indicatorView.setTabs(tabs);
		viewPager.setAdapter(adapter);
		// The indicator is set to the pager's current page directly rather than waiting for a page
		// change.
		indicatorView.setCurrentItem(viewPager.getCurrentItem());
	}

	public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener onIndicatorPageChangeListener) {
		this.onIndicatorPageChangeListener = onIndicatorPageChangeListener;
	}

	/**
	 * True skips the page animation; the indicator is set directly as well, which also covers the
	 * page already shown, where the pager reports no change.
	 */
	public void setCurrentItem(int item, boolean immediately) {
		viewPager.setCurrentItem(item, !immediately);
		indicatorView.setCurrentItem(item);
	}
}
