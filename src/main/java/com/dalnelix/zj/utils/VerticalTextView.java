/*
 * Draws a TextView's text turned 90° counterclockwise so it reads bottom to top, by measuring with
 * width and height swapped and rotating the canvas before drawing the text layout.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖排文字：文字逆时针旋转90度显示(图表纵轴标题)
 */
public class VerticalTextView extends TextView {

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The text is measured with the height limit as its width, then the result is swapped so
		// the view is as tall as the text is long.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		canvas.save();
		// Moving the origin to the bottom edge before rotating by -90 makes the text's x axis run
		// upward from there.
		canvas.translate(0, getHeight());
		canvas.rotate(-90);
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}
