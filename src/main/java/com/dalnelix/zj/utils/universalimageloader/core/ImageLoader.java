package com.dalnelix.zj.utils.universalimageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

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

	/**
	 * A null uri is passed to Glide as it is.
	 */
	public void displayImage(String uri, ImageView imageView) {
		if (uri != null && uri.startsWith(DRAWABLE)) {
			// Whatever follows the prefix has to be a decimal resource id, or Integer.valueOf
			// throws NumberFormatException.
			Glide.with(imageView.getContext()).load(Integer.valueOf(uri.substring(DRAWABLE.length()))).into(imageView);
		} else if (imageView.getTag() != null && !(imageView.getTag() instanceof Request)) {
			// the app keeps its own tag on this view, which Glide's view target would take over
			final ImageView view = imageView;
			Glide.with(view.getContext()).load(uri).into(new SimpleTarget<GlideDrawable>() {
				@Override
				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
					view.setImageDrawable(resource);
				}
			});
		} else {
			// With no tag, or a Glide request as the tag, Glide's own view target is used; it
			// keeps its request in the view's tag.
			Glide.with(imageView.getContext()).load(uri).into(imageView);
		}
	}
}
