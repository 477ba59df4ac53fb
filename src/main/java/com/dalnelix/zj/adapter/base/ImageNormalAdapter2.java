/*
 * A second banner adapter with the same constructor and behaviour as ImageNormalAdapter, adding
 * nothing of its own.
 */
package com.dalnelix.zj.adapter.base;

import android.content.Context;

import com.dalnelix.zj.entity.ContentImageAdNavListVo;

import java.util.List;

/**
 * 活动页（砍价、预售、秒杀、拼团）顶部的轮播图，与ImageNormalAdapter是同一个东西
 */
public class ImageNormalAdapter2 extends ImageNormalAdapter {

	public ImageNormalAdapter2(Context context, List<ContentImageAdNavListVo> list, int borderRadius) {
		super(context, list, borderRadius);
	}
}
