/*
 * Stand-in for ShareSDK's Platform (sign-in is not rebuilt): showUser answers the listener, on
 * the main thread, with the account given in the system properties wechat.openid, wechat.unionid,
 * wechat.nickname, wechat.headimgurl, wechat.sex, wechat.province and wechat.city, and keeps it in
 * the platform's record; with no wechat.openid set it answers onError, as when the client app is
 * missing.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

	public static final int ACTION_USER_INFOR = 8;

	private static final HashMap<String, PlatformDb> DBS = new HashMap<String, PlatformDb>();

	private final PlatformDb db;
	private PlatformActionListener listener;

	protected Platform(Context context) {
		// the record lives with the app's data: one per application instance
		String key = getName() + "@" + System.identityHashCode(context.getApplicationContext());
		if (!DBS.containsKey(key)) {
			DBS.put(key, new PlatformDb());
		}
		db = DBS.get(key);
	}

	public abstract String getName();

	public PlatformDb getDb() {
		return db;
	}

	public boolean isValid() {
		return db.getUserId() != null;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void removeAccount(boolean removeCookie) {
		db.data.clear();
	}

	/**
	 * The flag is ignored here; in ShareSDK, true turns off sign-in through the client app.
	 */
	public void SSOSetting(boolean disable) {
	}

	public void showUser(String account) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String openid = System.getProperty("wechat.openid");
				if (openid == null) {
					listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable("WechatClientNotExistException"));
					return;
				}
				HashMap<String, Object> res = new HashMap<String, Object>();
				res.put("openid", openid);
				for (String key : new String[]{"unionid", "nickname", "headimgurl", "sex", "province", "city"}) {
					res.put(key, System.getProperty("wechat." + key, ""));
				}
				db.data.putAll(res);
				listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
			}
		});
	}
}
