/*
 * Robolectric tests of the app's start as the launcher runs it: the splash, WeChat sign-in,
 * invite-code binding for new accounts, the version prompt and signing out from the tab shell.
 * System properties choose the account: wechat.openid picks it, and setUp clears it so a bare
 * launch has none. signInAs sets the openid before launching, because the login step takes the
 * account then. Tests that change server data put it back in a finally block.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.zj.activity.BindingActivity;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.host.HostDriver;
import com.dalnelix.zj.utils.address.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, WeChat sign-in, the tab shell and sign-out, from the launcher as the host runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		HostDriver.server();
		// With no openid, a launch that skips signInAs signs in to no account, which is the case
		// the error-dialog test relies on.
		System.clearProperty("wechat.openid");
		System.setProperty("wechat.nickname", "测试用户");
	}

	/**
	 * A seeded openid reaches MainActivity, while an openid no account has leads to
	 * BindingActivity.
	 */
	private void signInAs(String openid) throws Exception {
		System.setProperty("wechat.openid", openid);
		host.launch();
		host.tap("btn_wx_login");
	}

	@Test
	public void splashLoadsTheCitiesThenOpensTheLoginScreen() throws Exception {
		host.launch();
		assertEquals(LoginActivity.class, host.current().getClass());
		// The splash fills the city database before moving on, so provinces can already be queried
		// once the login screen shows.
		assertFalse(new DatabaseUtil(host.app()).queryProvince().isEmpty());
	}

	@Test
	public void aFanSignsInWithWechatAndGetsTheServersTabs() throws Exception {
		signInAs("seed-openid-1");
		assertEquals(MainActivity.class, host.current().getClass());
		// the tabs and their titles come from wxapp/get_theme_color
		assertEquals("首页", ((TextView) host.find("tv_bottom_01")).getText().toString());
		assertEquals("我的", ((TextView) host.find("tv_bottom_05")).getText().toString());
		assertEquals(View.VISIBLE, host.find("ll_bottom_05").getVisibility());
		// the home page shows the store's components from store/index
		host.find("\"公告：全场满99元包邮\"");
		host.tap("ll_bottom_02");
		// ll_bottom_02 switches the tab pager to index 1.
		assertEquals(1, ((android.support.v4.view.ViewPager) host.find("viewpager_main")).getCurrentItem());
		// the version check found the current version: no download offered
		assertFalse(host.show().contains("发现新版本"));
	}

	@Test
	public void aNewerVersionIsOfferedOverTheHomePageAndCanBePutOff() throws Exception {
		com.google.gson.JsonObject version = HostDriver.server().data.getAsJsonObject("app_version");
		String was = version.get("version").getAsString();
		// A version differing from the app's makes the version check offer the download dialog.
		version.addProperty("version", "9.9");
		try {
			signInAs("seed-openid-1");
			// the dialogs opened after it (loading, the guide) don't hide it
			host.find("\"发现新版本 9.9\"");
			host.tap("\"以后再说\"");
			assertFalse(host.show().contains("发现新版本"));
			assertEquals(MainActivity.class, host.current().getClass());
		} finally {
			// Restored in finally so that later tests see the current version and no update
			// dialog, even if an assertion above fails.
			version.addProperty("version", was);
		}
	}

	@Test
	public void aNewUserBindsWithAnInviteCode() throws Exception {
		// nanoTime gives an openid that no seeded account has, so each run signs in as a new user.
		signInAs("new-openid-" + System.nanoTime());
		assertEquals(BindingActivity.class, host.current().getClass());
		host.tap("btn_tijiao");
		assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
		// The server rejects 123 as an unknown code and the screen stays on binding; 888888 is
		// accepted and opens the tab shell.
		host.type("et_binding_edit", "123");
		host.tap("btn_tijiao");
		assertEquals("\"邀请码不存在\"", ShadowToast.getTextOfLatestToast());
		assertEquals(BindingActivity.class, host.current().getClass());
		host.type("et_binding_edit", "888888");
		host.tap("btn_tijiao");
		assertEquals(MainActivity.class, host.current().getClass());
	}

	@Test
	public void withNoWechatAccountTheErrorDialogShows() throws Exception {
		// setUp cleared wechat.openid, so the login finds no account and shows the dialog carrying
		// that string resource.
		host.launch();
		host.tap("btn_wx_login");
		assertEquals(LoginActivity.class, host.current().getClass());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(host.app().getString(R.string.dialog_ninshangweianzhuangweixin),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_my_content)).getText().toString());
	}

	@Test
	public void backOnTheFirstPageSignsOutToOneLoginScreen() throws Exception {
		List<Class<?>> opened = new ArrayList<>();
		// Registered before sign-in so every activity created from then on is recorded, duplicates
		// included.
		host.app().registerActivityLifecycleCallbacks(new ActivityCreated() {
			@Override
			public void onActivityCreated(Activity a, Bundle b) {
				opened.add(a.getClass());
			}
		});
		signInAs("seed-openid-1");
		// the sign-in opens the tab shell once
		assertEquals(1, java.util.Collections.frequency(opened, MainActivity.class));
		// Back on the first tab asks for confirmation, and OK signs out and clears
		// Constant.isLogin. The launch already made one LoginActivity, so a count of 2 means
		// sign-out made exactly one more.
		host.back();
		host.tap("dialog_my_ok");
		assertEquals(LoginActivity.class, host.current().getClass());
		assertFalse(com.dalnelix.zj.constants.Constant.isLogin);
		// no tab shell left behind opens a second login screen
		assertEquals(2, java.util.Collections.frequency(opened, LoginActivity.class));
	}

	/** Lifecycle callbacks of which only creation is of interest. */
	abstract static class ActivityCreated implements Application.ActivityLifecycleCallbacks {
		/**
		 * Empty bodies for every callback but onActivityCreated, which stays abstract so each use
		 * writes only that one.
		 */
		public void onActivityStarted(Activity a) {
		}

		public void onActivityResumed(Activity a) {
		}

		public void onActivityPaused(Activity a) {
		}

		public void onActivityStopped(Activity a) {
		}

		public void onActivitySaveInstanceState(Activity a, Bundle b) {
		}

		public void onActivityDestroyed(Activity a) {
		}
	}
}
