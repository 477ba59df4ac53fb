/*
 * A lazily created, process-wide singleton that stores the cookie list passed to setCookies.
 */
package com.dalnelix.zj.utils;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * Holds the signed-in session's cookies, saved after login.
 */
public class UserManager {

	private static UserManager instance;

	private List<Cookie> cookies;

	/**
	 * The method is synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	public void setCookies(List<Cookie> cookies) {
		this.cookies = cookies;
	}
}
