/*
 * Robolectric tests that sign in as user 25001 with the WeChat login button, then use the
 * HostDriver to claim coupons, page the coupon tabs and open the member benefit screens. Each
 * check compares the screen with the in-process shop server's JSON data, not with fixed numbers.
 * mine and shopserverFans count the server's own rows for these comparisons. giftStore edits the
 * live store object before sign-in so the app loads a gift store. tearDown undoes every server
 * edit and static flag a test may have changed, so the next test starts from the seeded state.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnelix.zj.activity.CouponRecieveActivity;
import com.dalnelix.zj.activity.CouponUserActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OpenVIPActivity;
import com.dalnelix.zj.activity.PowerExplainActivity1;
import com.dalnelix.zj.activity.PowerExplainActivity2;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.SharePosterActivity;
import com.dalnelix.zj.activity.TextActivity;
import com.dalnelix.zj.activity.UserCenterActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.fragment.Coupon2Fragment;
import com.dalnelix.zj.fragment.Coupon3Fragment;
import com.dalnelix.zj.fragment.CouponFragment;
import com.dalnelix.zj.fragment.VIP2Fragment;
import com.dalnelix.zj.fragment.VIPFragment;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Claiming coupons, the user's coupon tabs, and the member benefit screens, from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoCouponAndVipTest {

	private final HostDriver host = new HostDriver();
	/**
	 * store and user are objects held inside the server's data, so writing to them changes the
	 * server's data directly rather than a copy.
	 */
	private shopserver.ShopServer server;
	private JsonObject store;
	private JsonObject user;
	private JsonObject setInfo;

	@Before
	public void setUp() throws Exception {
		server = HostDriver.server();
		store = server.data.getAsJsonObject("store");
		user = server.users.get("25001");
		// A deep copy is kept because giftStore changes the live gift_set_info; keeping only the
		// reference would "restore" the already changed object.
		setInfo = store.getAsJsonObject("gift_set_info").deepCopy();
		// Chooses the seeded account the WeChat sign-in logs into; the coupon counts below filter
		// on its uid 25001.
		System.setProperty("wechat.openid", "seed-openid-promo");
	}

	@After
	public void tearDown() {
		store.addProperty("is_gift", 0);
		// Puts the untouched copy back in place of the object giftStore set show_page on.
		store.add("gift_set_info", setInfo);
		user.remove("gift_member");
		// Constant holds the store mode and membership in static fields, so they are reset here as
		// well as on the server.
		Constant.is_gift = 0;
		Constant.is_member = 0;
	}

	/**
	 * Every test's later taps assume the tab shell is on top, so sign-in fails the test at once if
	 * MainActivity was not reached.
	 */
	private void signIn() throws Exception {
		host.launch();
		host.tap("btn_wx_login");
		assertEquals(MainActivity.class, host.current().getClass());
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/**
	 * Counts user 25001's coupon rows on the server. A null couponId means any coupon, usedOnly
	 * keeps rows with is_use 1, and unusedOnly keeps the rest; with both flags false every row
	 * counts. For example, mine("605", false, false) is 1 once coupon 605 has been claimed.
	 */
	private int mine(String couponId, boolean usedOnly, boolean unusedOnly) {
		int n = 0;
		for (JsonElement e : server.list("user_coupons")) {
			JsonObject o = e.getAsJsonObject();
			boolean used = o.get("is_use").getAsInt() == 1;
			// !(usedOnly && !used) rejects an unused row only when usedOnly is set, and the second
			// clause mirrors it for unusedOnly.
			if (o.get("uid").getAsString().equals("25001") && (couponId == null || o.get("coupon_id").getAsString().equals(couponId))
					&& !(usedOnly && !used) && !(unusedOnly && used)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void aCouponIsClaimedOnceAndNoneLeftIsRefused() throws Exception {
		signIn();
		host.start(new Intent(host.current(), CouponRecieveActivity.class).putExtra("coupon_id", "605"), -1);
		assertEquals("满100减15", text("tv_name"));
		assertEquals("满100.00元使用", text("tv_limit_money"));
		// Tapping the price claims coupon 605 and shows the receive panel; the server then holds
		// exactly one row for it.
		host.tap("tv_price");
		assertEquals(View.VISIBLE, host.find("rl_receive_coupon").getVisibility());
		assertEquals(1, mine("605", false, false));
		// After the panel is closed, a second claim is refused and the row count stays at 1; the
		// toast carries the message with its quote marks.
		host.tap("rl_receive_coupon");
		host.tap("tv_price");
		assertEquals("\"您已领取过该优惠券\"", ShadowToast.getTextOfLatestToast());
		assertEquals(1, mine("605", false, false));
		// Coupon 606 has none left, so the claim is refused and no row is written for it.
		host.start(new Intent(host.current(), CouponRecieveActivity.class).putExtra("coupon_id", "606"), -1);
		host.tap("tv_price");
		assertEquals("\"优惠券已领完\"", ShadowToast.getTextOfLatestToast());
		assertEquals(0, mine("606", false, false));
	}

	/**
	 * Looks among the coupon screen's fragments for one of exactly this class and returns its
	 * rv_list; a tab that has not been created fails the test with an AssertionError.
	 */
	private RecyclerView list(Class<? extends Fragment> tab) {
		for (Fragment f : ((CouponUserActivity) host.current()).getSupportFragmentManager().getFragments()) {
			if (f.getClass() == tab) {
				return (RecyclerView) f.getView().findViewById(R.id.rv_list);
			}
		}
		throw new AssertionError("no tab " + tab);
	}

	@Test
	public void myCouponsShowInTabsWithLoadMoreAndRefresh() throws Exception {
		signIn();
		// the user centre's 领券 (btn_user_center_liquan) starts it; that layout is another area's work in progress
		host.start(new Intent(host.current(), CouponUserActivity.class), -1);
		int all = mine(null, false, false);
		// More than five coupons are needed so that the first page of five is full and a second
		// page exists.
		assertTrue(all > 5);
		RecyclerView rows = list(CouponFragment.class);
		assertEquals(5, rows.getAdapter().getItemCount());
		assertEquals(5, rows.getChildCount());
		// Scrolling to the end loads page two, at most ten rows in all; scrolling back to the top
		// refreshes to page one's five.
		host.scroll("rv_list", false);
		assertEquals(Math.min(10, all), rows.getAdapter().getItemCount());
		host.scroll("rv_list", true);
		assertEquals(5, rows.getAdapter().getItemCount());
		host.tap("coupon_user_tab_unuse");
		assertEquals(Math.min(5, mine(null, false, true)), list(Coupon2Fragment.class).getAdapter().getItemCount());
		host.tap("coupon_user_tab_use");
		// The used tab's count is compared whole, with no cap of five as on the unused tab.
		assertEquals(mine(null, true, false), list(Coupon3Fragment.class).getAdapter().getItemCount());
		// back on 全部, its rebuilt page shows page 1 once
		host.tap("coupon_user_tab_all");
		assertEquals(5, list(CouponFragment.class).getAdapter().getItemCount());
	}

	@Test
	public void theEquityTabAndUpgradeShowTheFanProgress() throws Exception {
		signIn();
		// The fans still lacking are member_fans_num minus the users invited by 25001. With a
		// threshold of 10 and 3 such users, the text reads 还差7粉丝成为会员.
		int lack = store.get("member_fans_num").getAsInt() - shopserverFans();
		host.tap("ll_bottom_04");
		assertEquals("还差" + lack + "粉丝成为会员", text("tv_fan_description"));
		assertEquals(VIPFragment.class, currentTab().getClass());
		host.tap("ll_bottom_05");
		// For a non-member, the upgrade button on the user centre tab opens PowerExplainActivity1
		// with the same lacking-fans text.
		host.tap("btn_go_upgrade");
		assertEquals(PowerExplainActivity1.class, host.current().getClass());
		assertEquals("还差" + lack + "粉丝成为会员", text("tv_fan_description"));
		assertEquals(store.get("member_fans_num").getAsString() + "粉", text("tv_lack_fan"));
	}

	/**
	 * A user with no inviter_uid gives null, and equals on the literal returns false for it
	 * instead of throwing.
	 */
	private int shopserverFans() {
		int n = 0;
		for (JsonObject o : server.users.values()) {
			n += "25001".equals(o.has("inviter_uid") ? o.get("inviter_uid").getAsString() : null) ? 1 : 0;
		}
		return n;
	}

	/**
	 * Only the class is checked, so the fragment the adapter's getItem returns for the current
	 * position serves as well as the shown one.
	 */
	private Fragment currentTab() {
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) host.find("viewpager_main");
		return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
	}

	/** A gift store showing the floating "open membership" button (show_page 2). */
	private void giftStore() {
		// Runs before sign-in so the app reads these values when it loads the store; tearDown
		// reverses both changes.
		store.addProperty("is_gift", 1);
		store.getAsJsonObject("gift_set_info").addProperty("show_page", 2);
	}

	@Test
	public void aGiftStoreShowsVip2AndOpenVipRefusesWithoutAProduct() throws Exception {
		giftStore();
		// the home page learns is_gift; the next tab shell built in the app's run gets VIP2Fragment
		signIn();
		signIn();
		host.tap("ll_bottom_04");
		assertEquals(VIP2Fragment.class, currentTab().getClass());
		assertEquals("邀请码：625001", text("tv_user_code"));
		host.tap("btn_go_vip");
		assertEquals(OpenVIPActivity.class, host.current().getClass());
		host.tap("btn_open_now");
		assertEquals("请选择一件会员商品", ShadowToast.getTextOfLatestToast());
		host.tap("btn_rule_intro");
		assertEquals(TextActivity.class, host.current().getClass());
		assertEquals(server.data.getAsJsonObject("gift_fx").get("rule_show").getAsString(), text("tv_text"));
		host.back();
		host.tap("\"选择\"");
		// the chosen product's page opens (what it loads is the product page's own job)
		host.tap("btn_open_now");
		assertEquals(ProductDetailsActivity.class, host.current().getClass());
		// Choosing the member product and opening passes its id, 613, as PRODUCT_ID.
		assertEquals("613", host.current().getIntent().getStringExtra("PRODUCT_ID"));
	}

	@Test
	public void aMemberDashboardCopiesTheCodeShowsNoticesAndSharesTheGift() throws Exception {
		giftStore();
		// With gift_member set, the upgrade button leads to PowerExplainActivity2 instead of the
		// PowerExplainActivity1 a non-member sees.
		user.addProperty("gift_member", 1);
		signIn();
		host.tap("tv_button");
		assertEquals(UserCenterActivity.class, host.current().getClass());
		host.tap("btn_go_upgrade");
		assertEquals(PowerExplainActivity2.class, host.current().getClass());
		host.tap("btn_copy");
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		host.item("gv_help", 0);
		assertEquals(TextActivity.class, host.current().getClass());
		// The help text is loaded as HTML into the WebView, and the shadow keeps the data last
		// passed to loadDataWithBaseURL.
		String html = shadowOf((WebView) host.find("wv_tv")).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("开通会员后可领取新人礼包一份。"));
		host.back();
		host.tap("btn_go_vip");
		assertEquals(OpenVIPActivity.class, host.current().getClass());
		host.tap("\"分享\"");
		host.tap("btn_open_now");
		assertEquals(SharePosterActivity.class, host.current().getClass());
	}
}
