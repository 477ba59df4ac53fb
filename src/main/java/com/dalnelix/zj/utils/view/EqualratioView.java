/*
 * Forces its height to equal the width it is given, so children lay out in a square.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 等比布局：高度等于宽度(魔方)
 */
public class EqualratioView extends RelativeLayout {

	public EqualratioView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The width's size becomes an EXACTLY height, e.g. 360 px wide gives 360 px tall, whatever
		// the parent's height spec said.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
	}
}
