/*
 * Draws count dots in a centred row, the current one dark grey and the rest light grey; setCurrent
 * changes both values and asks for a new measure and draw.
 */
package com.dalnelix.zj.utils.viewflownoanimate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlowNoAnimate 的圆点指示器，当前页为实心点
 */
public class CircleFlowIndicatorNoAnimate extends View {
	private int current;
	private int count;
	private float radius;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicatorNoAnimate(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A 3 dp radius, e.g. 9 px at density 3.0; each dot takes a slot four radii wide.
		radius = 3 * context.getResources().getDisplayMetrics().density;
	}

	public void setCurrent(int current, int count) {
		this.current = current;
		this.count = count;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (count * radius * 4 + getPaddingLeft() + getPaddingRight()), widthMeasureSpec),
				resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Centres the row: with width 200, count 3 and radius 6 the dots use 72 px, so the first
		// centre is (200 - 72) / 2 + 12 = 76 and the next 100 and 124; a current outside 0 to
		// count-1 leaves every dot light.
		float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
			canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
		}
	}
}
