/*
 * An ImageView that clips its drawing to the largest circle centred in the view.
 */
package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：按控件内切圆裁剪显示
 */
public class CircularImage extends ImageView {
	private Path path = new Path();

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// The radius is half the shorter side, e.g. 200 x 120 gives radius 60 at (100, 60).
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// Only the image is clipped, because the background is drawn before onDraw and stays
		// rectangular.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
