/*
 * Paints the text with a left-to-right linear gradient once setGradientColor has been called;
 * until then it draws as a plain TextView.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字颜色从左到右渐变
 */
public class GradientTextView extends TextView {
	private int startColor;
	private int endColor;
	private boolean gradient;

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGradientColor(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		gradient = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (gradient) {
			// The shader is rebuilt on every draw from the current width, so the gradient spans
			// the whole view after a resize and takes the place of the text colour.
			getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
		}
		super.onDraw(canvas);
	}
}
