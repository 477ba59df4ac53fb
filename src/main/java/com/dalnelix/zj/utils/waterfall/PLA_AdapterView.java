/*
 * Base for adapter-backed LinearLayouts: subclasses hold the adapter, and this class keeps the one
 * item click listener that performItemClick calls.
 */
package com.dalnelix.zj.utils.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * 瀑布流的父类：持有适配器和条目点击监听
 */
public abstract class PLA_AdapterView<T extends Adapter> extends LinearLayout {
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Returns false and does nothing when no listener is set, and true after calling it.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener == null) {
			return false;
		}
		onItemClickListener.onItemClick(this, view, position, id);
		return true;
	}
}
