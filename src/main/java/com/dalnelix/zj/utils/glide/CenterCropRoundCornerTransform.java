/*
 * A Glide transformation that centre-crops the picture to the requested output size and then
 * rounds its corners through GlideRoundTransform.roundCrop.
 */
package com.dalnelix.zj.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Centre-crops the picture to the target size, then rounds its corners; the radius is in dp.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

	private float radius;

	public CenterCropRoundCornerTransform(Context context, int dp) {
		super(context);
		// The radius uses the system display density, e.g. 8 dp at density 2.0 gives 16 px.
		this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
		return GlideRoundTransform.roundCrop(pool, cropped, radius);
	}

	@Override
	public String getId() {
		// The cache key carries the rounded pixel radius, so results of different radii are cached
		// apart.
		return getClass().getName() + Math.round(radius);
	}
}
