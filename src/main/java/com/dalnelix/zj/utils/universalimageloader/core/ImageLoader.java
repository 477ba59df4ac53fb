package com.dalnelix.zj.utils.universalimageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows pictures in ImageViews; the loading is Glide's. A "drawable://" address names a resource
 * id of the app.
 */
public class ImageLoader {

	private static final String DRAWABLE = "drawable://";

	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void displayImage(String uri, ImageView imageView) {
		if (uri != null && uri.startsWith(DRAWABLE)) {
			Glide.with(imageView.getContext()).load(Integer.valueOf(uri.substring(DRAWABLE.length()))).into(imageView);
		} else {
			Glide.with(imageView.getContext()).load(uri).into(imageView);
		}
	}
}
