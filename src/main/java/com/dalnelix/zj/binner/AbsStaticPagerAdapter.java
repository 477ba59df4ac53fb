/*
 * Uses each page's view as its own key. instantiateItem adds the subclass's view to the container
 * and returns it, destroyItem removes that same object, and isViewFromObject matches by identity.
 */
package com.dalnelix.zj.binner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 轮播图适配器：子类只需给出每页的 View 和页数
 */
public abstract class AbsStaticPagerAdapter extends PagerAdapter {

	public abstract View getView(ViewGroup container, int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(container, position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity match is enough because instantiateItem returned the view itself.
		return view == object;
	}
}
