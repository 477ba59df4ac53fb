/*
 * Lays every adapter item into two equal-width vertical columns side by side, alternating by
 * position, and rebuilds both columns whenever the adapter reports a change. A click on an item
 * goes to the parent class's item click listener with the item's position and id.
 */
package com.dalnelix.zj.utils.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 两列瀑布流：条目依次放入两列，各列高度各自由内容决定；显示全部条目(放在滚动布局里)
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {
	private static final int COLUMN_COUNT = 2;
	private ListAdapter adapter;
	private LinearLayout[] columns = new LinearLayout[COLUMN_COUNT];
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillColumns();
		}

		@Override
		public void onInvalidated() {
			fillColumns();
		}
	};

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(VERTICAL);
			// Width 0 with weight 1 splits the row evenly between the columns.
			addView(columns[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first so that its changes no longer rebuild this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillColumns();
	}

	private void fillColumns() {
		for (LinearLayout column : columns) {
			column.removeAllViews();
		}
		if (adapter == null) {
			return;
		}
		// Even positions go left and odd ones right: five items give 0, 2, 4 and 1, 3. Views are
		// made anew each time, with no reuse.
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View item = adapter.getView(i, null, columns[i % COLUMN_COUNT]);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(item, position, adapter.getItemId(position));
				}
			});
			columns[i % COLUMN_COUNT].addView(item);
		}
	}
}
