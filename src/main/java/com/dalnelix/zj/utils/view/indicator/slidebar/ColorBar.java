/*
 * Holds the colour and the pixel height of the bar ScrollIndicatorView paints under the selected
 * tab; the context is not kept.
 */
package com.dalnelix.zj.utils.view.indicator.slidebar;

import android.content.Context;

/**
 * 选中标签下方的纯色滑块
 */
public class ColorBar {
	private int color;
	private int height;

	public ColorBar(Context context, int color, int height) {
		this.color = color;
		this.height = height;
	}

	public int getColor() {
		return color;
	}

	public int getHeight() {
		return height;
	}
}
