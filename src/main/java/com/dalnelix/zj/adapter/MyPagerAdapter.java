/*
 * Pager adapter over a fixed list of views made by the caller. Each page is added to and removed
 * from the container as it is, never recreated.
 */
package com.dalnelix.zj.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的Adapter，每一页是一个已经创建好的View
 */
public class MyPagerAdapter extends PagerAdapter {
	/**
	 * Public, so a caller may change the pages; call notifyDataSetChanged after doing so.
	 */
	public List<View> mListViews;

	public MyPagerAdapter(List<View> mListViews) {
		this.mListViews = mListViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();// 返回页卡的数量
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mListViews.get(position));// 删除页卡
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mListViews.get(position), 0);// 添加页卡
		// Returns the view itself as the page key, which is why isViewFromObject compares by
		// identity.
		return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
