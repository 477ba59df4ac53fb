/*
 * Callback for a tapped carousel page, given that page's position.
 */
package com.dalnelix.zj.binner;

/**
 * 轮播图点击，position 为当前页
 */
public interface OnBannerClickListener {
	void onItemClick(int position);
}
