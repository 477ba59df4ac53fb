/*
 * Robolectric tests of the My account screen for seeded user 26001, reached with UserCentreTest's
 * sign-in and poster-closing helpers and then the user centre tab. The screen is checked against
 * the server: balance reads the user's balance, orderNo finds a financial record's order number by
 * its id, and the withdrawals list is summed for the gift-store overview. UserCentreTest.until
 * follows each action that loads data, because replies can take several settles to arrive.
 */
package com.dalnelix.zj;

import static com.dalnelix.zj.UserCentreTest.row;
import static com.dalnelix.zj.UserCentreTest.text;
import static com.dalnelix.zj.UserCentreTest.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnelix.zj.activity.MyAccountActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My account: the overview, the month's commission records, withdraw, not yet credited. */
@RunWith(RobolectricTestRunner.class)
// the screens drawn as the start draws them: text of its real size, so a list shows the rows a user sees
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAccountTest {

	private final HostDriver host = new HostDriver();

	/**
	 * Fails unless MyAccountActivity ends up on top, so each test starts on the account screen.
	 */
	private void openAccount() throws Exception {
		UserCentreTest.signIn(host);
		UserCentreTest.closePosters(host);
		host.tap("ll_bottom_05");
		host.tap("btn_my_account");
		assertEquals(MyAccountActivity.class, host.current().getClass());
	}

	private double balance() throws Exception {
		// Read fresh from the server on each call, so a value taken before a withdrawal can be
		// compared with one taken after it.
		return Double.parseDouble(HostDriver.server().users.get("26001").get("balance").getAsString());
	}

	/** The order number of a commission record, as the server has it. */
	private String orderNo(String id) throws Exception {
		for (com.google.gson.JsonElement e : HostDriver.server().list("financial_records")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject().get("order_no").getAsString();
			}
		}
		// Returns null when no record has that id, so a row assertion fails instead of this helper
		// throwing.
		return null;
	}

	@Test
	public void theMonthsRecordsPageAndAWithdrawalLowersTheBalance() throws Exception {
		openAccount();
		// this month has no credited commission yet; November has six, five a page
		until(host, () -> host.find("tv_no_detail").getVisibility() == View.VISIBLE);
		host.tap("btn_show_picker");
		host.item("dialog_date_picker_year", 2026);
		host.item("dialog_date_picker_month", 11);
		host.tap("dialog_date_picker_sure");
		// Waits until at least the first page of five records has arrived.
		until(host, () -> ((RecyclerView) host.find("rv_my_cash_detail")).getAdapter().getItemCount() >= 5);
		assertEquals("2026-11", text(host, "btn_show_picker"));
		// Record 706 heads the list, and the sixth, 701, appears only after a scroll loads page
		// two; a third scroll finds no more.
		assertEquals(orderNo("706"), row(host, "rv_my_cash_detail", 0, R.id.tv_order_num));
		host.scroll("rv_my_cash_detail", false);
		assertEquals(orderNo("701"), row(host, "rv_my_cash_detail", 5, R.id.tv_order_num));
		host.scroll("rv_my_cash_detail", false);
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

		host.tap("tab_account_cash");
		double before = balance();
		until(host, () -> text(host, "tv_can_cash").contains("￥"));
		// %.2f shows the balance with two decimals, e.g. 123.4 as ￥123.40, matching the screen.
		assertEquals(String.format("可提现金额￥%.2f", before), text(host, "tv_can_cash"));
		assertEquals("单笔最高提现额为100.00元，单笔最低提现额为10.00元", text(host, "tv_limit"));
		host.tap("btn_all_cash");
		assertEquals(String.format("%.2f", before), text(host, "et_cash_num"));
		// Twenty lies within the 10.00 to 100.00 limits shown, so the request is accepted, the
		// field is cleared and the server balance drops by exactly 20.
		host.type("et_cash_num", "20");
		host.tap("btn_cash_sure");
		assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(host, "et_cash_num"));
		assertEquals(before - 20, balance(), 0.001);

		host.tap("tab_account_unaccounted");
		until(host, () -> text(host, "tv_unaccounted_num").equals("36.50"));
		assertEquals("36.50", text(host, "tv_unaccounted_num"));
		assertEquals(orderNo("708"), row(host, "rv_unaccounted", 0, R.id.tv_order_num));
	}

	@Test
	public void aWithdrawalMustBeGivenAndWithinTheLimits() throws Exception {
		openAccount();
		host.tap("tab_account_cash");
		double before = balance();
		host.tap("btn_cash_sure");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		// 0.00 counts as no amount, just like the empty field.
		host.type("et_cash_num", "0.00");
		host.tap("btn_cash_sure");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		// 5 falls below the minimum and 500 above the maximum. Each is refused with the limit
		// message, the typed text stays in the field and the balance is unchanged.
		host.type("et_cash_num", "5");
		host.tap("btn_cash_sure");
		assertEquals("\"单笔最低提现额为10.00元\"", ShadowToast.getTextOfLatestToast());
		host.type("et_cash_num", "500");
		host.tap("btn_cash_sure");
		assertEquals("\"单笔最高提现额为100.00元\"", ShadowToast.getTextOfLatestToast());
		assertEquals("500", text(host, "et_cash_num"));
		assertEquals(before, balance(), 0.001);
	}

	@Test
	public void aGiftStoreShowsTheOverviewFirst() throws Exception {
		JsonObject store = HostDriver.server().data.getAsJsonObject("store");
		// is_gift is set before sign-in so the app loads the store in gift mode; signInToGiftStore
		// expects MainActivity because no poster opens.
		store.addProperty("is_gift", 1);
		try {
			UserCentreTest.signInToGiftStore(host);
			// a gift store's user centre hides the account: its member dashboard has the account tiles
			host.tap("ll_bottom_05");
			host.tap("btn_go_upgrade");
			assertEquals(com.dalnelix.zj.activity.PowerExplainActivity2.class, host.current().getClass());
			host.tap("btn_my_account");
			assertEquals(MyAccountActivity.class, host.current().getClass());
			until(host, () -> text(host, "tv_commission_all").equals("￥36.50"));
			assertEquals("￥36.50", text(host, "tv_commission_all"));
			assertEquals("￥36.50", text(host, "tv_commission_havent"));
			// Sums the amount of every withdrawal with uid 26001; with none, the expected text is
			// ￥0.00.
			double out = 0;
			for (com.google.gson.JsonElement e : HostDriver.server().list("withdrawals")) {
				out += e.getAsJsonObject().get("uid").getAsString().equals("26001") ? e.getAsJsonObject().get("amount").getAsDouble() : 0;
			}
			assertEquals(String.format("￥%.2f", out), text(host, "tv_commission_has"));
			host.tap("tv_commision");
			// Tapping the commission label moves the account pager to its second page, index 1.
			assertEquals(1, ((ViewPager) host.find("vp_my_account")).getCurrentItem());
		} finally {
			store.addProperty("is_gift", 0);
			// the app keeps the store's mode in a static field: leave it as the store now is
			com.dalnelix.zj.constants.Constant.is_gift = 0;
		}
	}
}
