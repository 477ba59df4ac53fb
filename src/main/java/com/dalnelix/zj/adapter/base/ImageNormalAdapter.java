/*
 * Provides banner pages. Each page is a new ImageView that fills the pager and loads one entry's
 * image with Glide, showing a placeholder drawable while loading and on error. A radius above zero
 * adds a rounded-corner transform. The base class adds the pages to the pager and removes them.
 */
package com.dalnelix.zj.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.binner.AbsStaticPagerAdapter;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.utils.glide.GlideRoundTransform;

import java.util.List;

/**
 * 轮播图的Adapter：每页一张图片，borderRadius大于0时图片带圆角
 */
public class ImageNormalAdapter extends AbsStaticPagerAdapter {
	private Context context;
	private List<ContentImageAdNavListVo> list;
	private int borderRadius;

	public ImageNormalAdapter(Context context, List<ContentImageAdNavListVo> list, int borderRadius) {
		this.context = context;
		this.list = list;
		this.borderRadius = borderRadius;
	}

	/**
	 * A view is created on every call and never cached; the base class removes each page when the
	 * pager destroys it.
	 */
	@Override
	public View getView(ViewGroup container, int position) {
		ImageView view = new ImageView(container.getContext());
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// A zero or negative radius skips the transform, so the corners stay square.
		if (borderRadius > 0) {
			Glide.with(context).load(list.get(position).getImage())
					.placeholder(R.drawable.empty_default)
					.error(R.drawable.empty_default)
					.transform(new GlideRoundTransform(context, borderRadius))
					.into(view);
		} else {
			Glide.with(context).load(list.get(position).getImage())
					.placeholder(R.drawable.empty_default)
					.error(R.drawable.empty_default)
					.into(view);
		}
		return view;
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is read directly.
		return list.size();
	}
}
