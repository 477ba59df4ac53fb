package com.dalnelix.zj.utils.service;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * The app's HTTP client: every APPRestClient hands out the same HttpUtils, so the session cookies
 * set at sign-in go with every later request.
 */
public class APPRestClient {

	/**
	 * Static, so every instance and every call shares one client and its cookie store.
	 */
	private static HttpUtils httpUtils = new HttpUtils();

	public static RequestParams getRequestParams() {
		// Returns a new, empty parameter set on each call.
		return new RequestParams();
	}

	public HttpUtils getHttpClient() {
		return httpUtils;
	}
}
