/*
 * Restyles a tab for its state: text size in sp and colour for TextView tabs, while other views
 * are left alone. ScrollIndicatorView calls it for each tab whenever the tabs or the selection
 * change.
 */
package com.dalnelix.zj.utils.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * 标签选中/未选中时的文字大小(sp)和颜色
 */
public class OnTransitionTextListener {
	private float selectSize;
	private float unSelectSize;
	private int selectColor;
	private int unSelectColor;

	public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
		this.selectSize = selectSize;
		this.unSelectSize = unSelectSize;
		this.selectColor = selectColor;
		this.unSelectColor = unSelectColor;
	}

	public void onTransition(View tab, boolean selected) {
		if (tab instanceof TextView) {
			TextView textView = (TextView) tab;
			// Sizes are in sp, so they scale with the user's font size setting.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
			textView.setTextColor(selected ? selectColor : unSelectColor);
		}
	}
}
