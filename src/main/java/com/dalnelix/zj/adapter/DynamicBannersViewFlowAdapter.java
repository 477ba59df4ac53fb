/*
 * Holds only the callback a banner uses to open a URL in a web page.
 */
package com.dalnelix.zj.adapter;

/**
 * 轮播图点击后打开网页的回调接口
 */
public class DynamicBannersViewFlowAdapter {

	public interface JumpWebView {
		void jump(String title, String url);

		/**
		 * The two Boolean flags match WebViewActivity's header and footer hiding options.
		 */
		void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail);
	}
}
