/*
 * A line chart view. setData stores the y values, the x labels, the scale top and the grid step,
 * then asks for a redraw. onDraw maps 0..maxValue onto an inset plot area, draws a labelled
 * horizontal line for each step and spreads the labels evenly across the width. It then strokes a
 * line through the points and dots each one.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 折线图：横轴为日期，纵轴 0 到 maxValue，每格 averageValue
 */
public class LineGraphicView extends View {
	private ArrayList<Double> yRawData = new ArrayList<Double>();
	private ArrayList<String> xRawDatas = new ArrayList<String>();
	private float maxValue;
	private float averageValue;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();
	private float density;

	public LineGraphicView(Context context) {
		this(context, null);
	}

	public LineGraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	public void setData(ArrayList<Double> yRawData, ArrayList<String> xRawData, float maxValue, float averageValue) {
		this.yRawData = yRawData;
		this.xRawDatas = xRawData;
		this.maxValue = maxValue;
		this.averageValue = averageValue;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is the parent's size, or the screen width when unconstrained; the height is
		// 220 dp unless it is given exactly.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : (int) (220 * density);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until both values are positive, which also guards the divisions below.
		if (maxValue <= 0 || averageValue <= 0) {
			return;
		}
		float left = 40 * density, top = 15 * density, right = getWidth() - 15 * density, bottom = getHeight() - 25 * density;
		paint.setTextSize(11 * density);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);
		// 纵轴刻度和横线
		int rows = Math.round(maxValue / averageValue);
		for (int i = 0; i <= rows; i++) {
			// Line i sits i/rows of the plot height above the bottom, e.g. maxValue 100 and
			// averageValue 25 give rows 4 and labels 0, 25, 50, 75, 100.
			float y = bottom - (bottom - top) * i / rows;
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(Color.GRAY);
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(String.valueOf(Math.round(averageValue * i)), left - 5 * density, y + 4 * density, paint);
		}
		// 横轴日期
		int n = xRawDatas.size();
		// A single label gets step 0 and sits on the left edge; e.g. 5 labels over a 300 px plot
		// give step 75.
		float step = n > 1 ? (right - left) / (n - 1) : 0;
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < n; i++) {
			canvas.drawText(xRawDatas.get(i), left + step * i, bottom + 18 * density, paint);
		}
		// 折线和数据点
		path.reset();
		// Points are plotted only where both a label and a value exist.
		int count = Math.min(n, yRawData.size());
		for (int i = 0; i < count; i++) {
			float x = left + step * i;
			// A value of 50 with maxValue 100 lands halfway up the plot.
			float y = bottom - (bottom - top) * (float) (yRawData.get(i) / maxValue);
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		paint.setColor(Color.rgb(255, 102, 0));
		paint.setStrokeWidth(2 * density);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + step * i, bottom - (bottom - top) * (float) (yRawData.get(i) / maxValue), 3 * density, paint);
		}
	}
}
