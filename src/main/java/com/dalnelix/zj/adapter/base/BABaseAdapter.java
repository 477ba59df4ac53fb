package com.dalnelix.zj.adapter.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over the items given to setItems; subclasses read the items list.
 */
public abstract class BABaseAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so subclasses can read items before setItems runs.
	 */
	protected List items = new ArrayList();

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
