/*
 * A plain GridView subclass whose only constructor is the one taking an AttributeSet, the one used
 * when a layout is inflated.
 */
package com.dalnelix.zj.fragment.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * FavorViewPager 每一页的宫格
 */
public class FavorPageGridView extends GridView {

	public FavorPageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
