package com.dalnelix.zj.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalnelix.zj.utils.waterfall.MultiColumnListView;

/**
 * Gives a list, grid or waterfall the full height of its rows, so it can sit inside an outer
 * scrolling page without scrolling itself. A view without an adapter is left as it is.
 */
public class ListviewHelper {

	private static void measure(View item) {
		// Rows are measured with no width or height limit.
		item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A fresh view is made for each item; none is recycled.
			View item = adapter.getView(i, null, listView);
			measure(item);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers lie only between rows: 3 rows of 50px with 1px dividers give 152px.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public static void setGridViewHeightBasedOnChildren(GridView gridView) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		// Kept at 1 or more so the loop always advances, even when the column count is below 1.
		int columns = Math.max(1, gridView.getNumColumns());
		int totalHeight = 0;
		// Each row is as tall as its first item.
		for (int i = 0; i < adapter.getCount(); i += columns) {
			View item = adapter.getView(i, null, gridView);
			measure(item);
			totalHeight += item.getMeasuredHeight();
		}
		// Rounded up: 7 items in 3 columns make 3 rows.
		int rows = (adapter.getCount() + columns - 1) / columns;
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1);
		gridView.setLayoutParams(params);
	}

	/**
	 * The waterfall lays out every item in its own columns, so wrapping its content gives it the
	 * full height of the taller column.
	 */
	public static void wrapMultiColumnListViewHeight(MultiColumnListView listView) {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		listView.setLayoutParams(params);
	}
}
