/*
 * Supplies a ViewPager with one page per entry in the goods group list of a ContentGoodsGroup02Vo,
 * taking each tab title from that entry's title. Each page is a SuperAwesomeCard2Fragment. It
 * receives the same context, controller, shopping-view callback and whole group object, plus its
 * position, so the fragment selects its own entry by index.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.utils.viewpage.SuperAwesomeCard2Fragment;

public class MyPagerAdapterForGoodsGroup2 extends FragmentPagerAdapter {
	private Context context;
	private PublicController controller;
	private IServiece.IShowShoppingView iShowShoppingView;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
	public MyPagerAdapterForGoodsGroup2(Context context, PublicController controller, IServiece.IShowShoppingView iShowShoppingView,
			FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
		super(fm);
		this.context = context;
		this.controller = controller;
		this.iShowShoppingView = iShowShoppingView;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
	}

	/**
	 * 内部固定死tab页面的标题
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// Each list element is cast to ContentGoodsGroupListVo02, so any entry of another type
		// raises a ClassCastException here.
		return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
	}

	@Override
	public int getCount() {
		return contentGoodsGroup02Vo.getGoods_group_list().size();
	}

	/**
	 * 内部产生对应的滑动Fragmen页面
	 */
	@Override
	public Fragment getItem(int position) {
		return new SuperAwesomeCard2Fragment(context, controller, iShowShoppingView, contentGoodsGroup02Vo, position);
	}
}
