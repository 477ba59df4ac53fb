/*
 * Stand-in for ShareSDK's PlatformDb (sign-in is not rebuilt): the account a platform keeps after
 * a sign-in, held for the life of the process.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

	final HashMap<String, Object> data = new HashMap<String, Object>();

	public String get(String key) {
		Object value = data.get(key);
		return value == null ? null : value.toString();
	}

	public String getUserId() {
		return get("openid");
	}

	public String getUserName() {
		return get("nickname");
	}

	public String getUserIcon() {
		return get("headimgurl");
	}
}
