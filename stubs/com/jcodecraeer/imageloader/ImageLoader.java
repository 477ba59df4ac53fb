/*
 * Replacement for the waterfall sample's ImageLoader (the library is not served): DisplayImage
 * hands the load on to Glide, decoding the picture down to no less than the required size on each
 * side and keeping its proportions, as the original loader did. Pictures always come from their
 * own address (the callers turn media store thumbnails off).
 */
package com.jcodecraeer.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

	private final Context context;
	private int requiredSize;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void setIsUseMediaStoreThumbnails(boolean isUseMediaStoreThumbnails) {
	}

	public void setRequiredSize(int requiredSize) {
		this.requiredSize = requiredSize;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Glide.with(context).load(url).override(requiredSize, requiredSize).dontTransform().into(imageView);
	}
}
