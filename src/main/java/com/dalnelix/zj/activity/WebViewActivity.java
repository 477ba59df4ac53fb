/*
 * Shows a web page in a screen with its own title bar. The base activity calls initGui, initAction
 * and initData in that order, so the WebView is configured and given its client and JS bridge
 * before initData reads the intent extras and starts loading the URL. The two remove flags are
 * read in initData, and the page-finished callback reads them later to hide the page's own header
 * or footer. The title bar's back button and the hardware back key both go through onBackPressed,
 * which steps back through the page history first.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.plugin.NativePlugin;
import com.dalnelix.zj.webview.MyWebViewClient;

/**
 * 网页页面：打开URL，标题为TITLE。页面里的商城链接由MyWebViewClient转到原生页面，
 * 页面的JS通过NativePlugin调用原生功能。NEED_REMOVE_TITLE、NEED_REMOVE_TAIL为true时，
 * 页面加载完后隐藏网页自己的头部、尾部。
 */
public class WebViewActivity extends BABaseActivity implements View.OnClickListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private WebView web_view;
	private boolean needRemoveTitle;
	private boolean needRemoveTail;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_web_view;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		// Lets the base class give this spacer view the status bar height, so the title bar sits
		// below a translucent status bar.
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		web_view = (WebView) findViewById(R.id.web_view);
		WebSettings settings = web_view.getSettings();
		// JavaScript must be on, both for the header and footer hiding scripts and for the
		// NativePlugin bridge.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		// The subclass keeps MyWebViewClient's own handling through the super call and only adds
		// the hiding step after each page finishes, including pages reached by following links.
		web_view.setWebViewClient(new MyWebViewClient(activity, web_view, display) {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (needRemoveTitle) {
					hideElements(view, "header,.header,#header");
				}
				if (needRemoveTail) {
					hideElements(view, "footer,.footer,#footer");
				}
			}
		});
		// Exposes NativePlugin to page scripts under NativePlugin.NAME.
		web_view.addJavascriptInterface(new NativePlugin(activity, web_view), NativePlugin.NAME);
	}

	@Override
	protected void initData() {
		// Both flags default to false, so a caller that passes no extra gets the page unchanged.
		needRemoveTitle = getIntent().getBooleanExtra("NEED_REMOVE_TITLE", false);
		needRemoveTail = getIntent().getBooleanExtra("NEED_REMOVE_TAIL", false);
		webview_title_text.setText(getIntent().getStringExtra("TITLE"));
		web_view.loadUrl(getIntent().getStringExtra("URL"));
	}

	/**
	 * 用JS把选择器选中的网页元素隐藏
	 */
	private void hideElements(WebView view, String selector) {
		// Injects a one-off script that sets display none on every element matching the
		// comma-separated selector list; with no match, the loop runs zero times and nothing
		// changes.
		view.loadUrl("javascript:(function(){var a=document.querySelectorAll('" + selector
				+ "');for(var i=0;i<a.length;i++){a[i].style.display='none';}})()");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// 网页能后退时先后退
		if (web_view.canGoBack()) {
			web_view.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
