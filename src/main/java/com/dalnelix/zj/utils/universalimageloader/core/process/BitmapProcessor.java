package com.dalnelix.zj.utils.universalimageloader.core.process;

import android.graphics.Bitmap;

/**
 * Transforms a bitmap and returns the result, which the caller uses in place of the input.
 */
public interface BitmapProcessor {
	/**
	 * Process incoming bitmap.
	 * 
	 * @param bitmap
	 *            Incoming bitmap
	 * @return Result bitmap
	 */
	Bitmap process(Bitmap bitmap);
}
