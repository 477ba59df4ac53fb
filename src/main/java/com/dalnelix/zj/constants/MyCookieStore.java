package com.dalnelix.zj.constants;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * The session after sign-in: the callback address and the cookies of the shared HTTP client.
 */
public class MyCookieStore {

	public static String callBackUrl = "";
	/**
	 * Both stay null until a sign-in assigns them, so check for null before use.
	 */
	public static Cookie cookie;
	public static CookieStore cookieStore;
}
