package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dalnelix.zj.activity.AllOrderActivity;
import com.dalnelix.zj.activity.OrderDetailsActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.OrderOrGoodsWlcxActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The user's orders: the five tabs, an order's detail and its actions, and a parcel's timeline. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		HostDriver.server();
		System.setProperty("wechat.openid", "seed-openid-orders");
		host.launch();
		host.tap("btn_wx_login");
		OrdersTest.untilMain(host);
	}

	/** Sign-in ends on the tab shell; on a busy machine its start may come a little later. */
	static void untilMain(HostDriver host) {
		// At most ten settles, so a shell that never starts cannot hang the run. Callers go on
		// either way, and the next step fails if the shell is not current.
		for (int i = 0; i < 10 && !(host.current() instanceof com.dalnelix.zj.activity.MainActivity); i++) {
			host.settle();
		}
	}

	/** The order list at a tab, as the user centre's order buttons start it. */
	private void orders(int tab) throws Exception {
		orders(host, tab);
	}

	/**
	 * This is static so other suites can open the list with their own driver. The tab index is 0
	 * for all, 1 for unpaid, 3 for sent and 4 for complete, as the cases here use it.
	 */
	static void orders(HostDriver host, int tab) throws Exception {
		host.start(new Intent(host.app(), AllOrderActivity.class).putExtra("CURR_POSITION", tab)
				.putExtra("STORE_ID", com.dalnelix.zj.constants.Constant.StoreId), -1);
	}

	/**
	 * This is the server's status code. The cases below read 1 as unpaid, 5 as cancelled, 7 as
	 * received and 4 as done.
	 */
	private int status(String orderNo) throws Exception {
		return HostDriver.server().find("orders", "order_no", orderNo).get("status").getAsInt();
	}

	/** The order numbers of the user's unpaid orders, newest first (as the list shows them). */
	private static List<String> unpaid() throws Exception {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonElement e : HostDriver.server().list("orders")) {
			JsonObject o = e.getAsJsonObject();
			// uid 24001 is the user that seed-openid-orders signs in. Any status up to 1 counts as
			// unpaid.
			if (o.get("uid").getAsString().equals("24001") && o.get("status").getAsInt() <= 1) {
				mine.add(o);
			}
		}
		// Sorting by add_time, newest first, makes index i here match the i-th pay button in the
		// unpaid tab.
		mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
		List<String> out = new ArrayList<>();
		for (JsonObject o : mine) {
			out.add(o.get("order_no").getAsString());
		}
		return out;
	}

	/** The number of the order the detail shows. */
	private String orderNo() {
		return text("tv_order_no").replace("订单编号：", "");
	}

	@Test
	public void theTabsListTheUsersOrdersByStateAndPage() throws Exception {
		orders(0);
		// Each row shows 合计 once, so counting it counts rows. The first page holds 5.
		assertEquals(5, count(rows(host, "view_all_order_qb_list"), "合计"));
		// back and forth: the first tab shows its page once
		host.tap("all_order_dfk");
		host.tap("all_order_qb");
		assertEquals(5, count(rows(host, "view_all_order_qb_list"), "合计"));
		host.scroll("view_all_order_qb_list", false);
		// A scroll to the end appends page 2: 5 + 5 = 10.
		assertEquals(10, count(rows(host, "view_all_order_qb_list"), "合计"));
		host.tap("all_order_dfk");
		String unpaid = rows(host, "view_all_order_dfk_list");
		assertTrue(unpaid, unpaid.contains("共2件商品  合计：￥128.00"));
		// Every row in the unpaid tab carries 未支付, so both counts match.
		assertEquals(count(unpaid, "合计"), count(unpaid, "未支付"));
		host.tap("all_order_dfh");
		assertEquals("小店|未发货|共2件商品  合计：￥178.90|", rows(host, "view_all_order_dfh_list"));
		host.tap("all_order_ywc");
		assertTrue(rows(host, "view_all_order_ywc_list").contains("共3件商品  合计：￥151.80|评价"));
	}

	@Test
	public void aListStartedForAnotherStoreSwitchesToTheUsersStoreAndShowsItsOrders() throws Exception {
		// the server answers another store's id with 30001 and the user's store; the list loads again for that one
		host.start(new Intent(host.app(), AllOrderActivity.class).putExtra("STORE_ID", "2"), -1);
		assertEquals(AllOrderActivity.class, host.current().getClass());
		assertEquals(5, count(rows(host, "view_all_order_qb_list"), "合计"));
		host.tap("all_order_dfh");
		assertEquals("小店|未发货|共2件商品  合计：￥178.90|", rows(host, "view_all_order_dfh_list"));
	}

	@Test
	public void anUnpaidOrderIsCancelledFromItsDetail() throws Exception {
		orders(1);
		tapInList(host, "view_all_order_dfk_list", "共3件商品  合计：￥129.70");
		assertEquals(OrderDetailsActivity.class, host.current().getClass());
		assertEquals("未支付", text("tv_order_staus"));
		assertEquals("浙江省 杭州市 西湖区 文三路100号", text("tv_addr_address"));
		assertEquals("总价：￥129.70", text("tv_total_money"));
		String no = orderNo();
		host.tap("\"取消订单\"");
		assertEquals("已取消", text("tv_order_staus"));
		// Cancelling sets status 5 on the server, not only the label.
		assertEquals(5, status(no));
		host.back();
		assertTrue(host.show().contains("已取消"));
		// an order that isn't the user's
		host.start(new Intent(host.app(), OrderDetailsActivity.class).putExtra("ORDER_NO", "20990101000000000000001"), -1);
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payOpensTheOrderPayScreenWithTheOrderNumber() throws Exception {
		orders(1);
		// the list's button on the last unpaid order (the third of the seed's)
		int last = unpaid().size() - 1;
		host.tap("\"去支付\"", last);
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		// The second pay screen must carry the order number of the tapped row.
		assertEquals(unpaid().get(last), host.current().getIntent().getStringExtra("ORDER_NO"));
		host.back();
		// the detail's button
		tapInList(host, "view_all_order_dfk_list", "共2件商品  合计：￥128.00");
		String no = orderNo();
		host.tap("\"去支付\"");
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		assertEquals(no, host.current().getIntent().getStringExtra("ORDER_NO"));
		// Opening the pay screen leaves the order unpaid (status 1).
		assertEquals(1, status(no));
		// a web page's pay link opens the same screen on its order
		host.start(new Intent(host.app(), WebViewActivity.class).putExtra("URL", "about:blank"), -1);
		// The pay link's id parameter is an order number. The screen takes it as ORDER_NO.
		host.open(HostDriver.server().base + "wap/pay.php?id=20250101000000000000509");
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		assertEquals("20250101000000000000509", host.current().getIntent().getStringExtra("ORDER_NO"));
		assertEquals("需付款：￥89.80", text("activity_order_or_goods_total_result"));
	}

	@Test
	public void aSentOrderIsReceivedAndTheTabsReloadOnTheBroadcast() throws Exception {
		orders(0);
		host.tap("all_order_dfk");
		host.tap("all_order_dsh");
		// the list's own button; the order broadcast reloads this tab, and the tabs seen before when shown again
		tapInList(host, "view_all_order_dsh_list", "共1件商品  合计：￥49.90", "确认收货");
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
		JsonObject o = HostDriver.server().find("orders", "order_id", "510");
		// Confirming receipt from the list stores status 7.
		assertEquals(7, o.get("status").getAsInt());
		assertFalse(rows(host, "view_all_order_dsh_list").contains("合计：￥49.90"));
		host.tap("all_order_dfk");
		// The reloaded unpaid tab matches the server's unpaid count, row for row.
		assertEquals(unpaid().size(), count(rows(host, "view_all_order_dfk_list"), "未支付"));
		host.tap("all_order_qb");
		String all = rows(host, "view_all_order_qb_list");
		assertEquals(5, count(all, "合计"));
		assertTrue(all, all.contains("已收货|共1件商品  合计：￥49.90|交易完成"));
	}

	@Test
	public void aStatusSetInTheDetailIsShownInTheListOnce() throws Exception {
		orders(3);
		tapInList(host, "view_all_order_dsh_list", "共1件商品  合计：￥139.00");
		String no = orderNo();
		host.tap("\"确认收货\"");
		assertEquals("已收货", text("tv_order_staus"));
		assertEquals(7, status(no));
		host.back();
		assertTrue(rows(host, "view_all_order_dsh_list").contains("已收货|共1件商品  合计：￥139.00|交易完成"));
		// the order leaves the tab on the broadcast; a later return to the list rewrites no row
		tapInList(host, "view_all_order_dsh_list", "共1件商品  合计：￥139.00", "交易完成");
		// Tapping 交易完成 moves the order from status 7 to 4.
		assertEquals(4, status(no));
		tapInList(host, "view_all_order_dsh_list", "共1件商品  合计：￥98.00", "退货");
		host.back();
		String sent = rows(host, "view_all_order_dsh_list");
		// After returning, every row left in the tab still reads 已发货. A row rewritten from the
		// detail would break the match.
		assertEquals(sent, count(sent, "合计"), count(sent, "已发货"));
	}

	@Test
	public void aParcelShowsTheServersTimeline() throws Exception {
		orders(3);
		tapInList(host, "view_all_order_dsh_list", "共1件商品  合计：￥98.00");
		host.tap("btn_look_logistics");
		host.item("lv_logistics", 0);
		assertEquals(OrderOrGoodsWlcxActivity.class, host.current().getClass());
		String shown = host.show();
		// This server's timeline for this parcel has 3 entries.
		assertTrue(shown, shown.contains("activity_order_or_goods_wlcx_list [3 rows]"));
		assertTrue(shown.contains("【上海市】顺丰速运已收取快件 SF500503"));
		// a number the server doesn't know shows no timeline
		host.start(new Intent(host.app(), OrderOrGoodsWlcxActivity.class).putExtra("TYPE", "shunfeng")
				.putExtra("EXPRESS_NO", "SF000000"), -1);
		assertFalse(host.show().contains("[3 rows]"));
	}

	/** Taps, in a list, the row that shows this text (in sight), as the user does. */
	static void tapInList(HostDriver host, String list, String text) {
		tapInList(host, list, text, text);
	}

	/** Taps, in a list's row (in sight) that shows rowText, its view with this text. */
	static void tapInList(HostDriver host, String list, String rowText, String text) {
		// Only rows in sight can be matched, since the search walks the views on screen.
		View l = host.find(list);
		for (int n = 0; ; n++) {
			// The n-th view showing the text is tried in turn. The loop has no bound of its own,
			// so callers must name a row and text that are on screen.
			View row = host.find("\"" + text + "\"", n);
			// This climbs to the ancestor whose parent is the list, which is the row that holds
			// the match.
			while (row.getParent() instanceof View && row.getParent() != l) {
				row = (View) row.getParent();
			}
			// A match outside the list, or in a row without rowText, is skipped, and the next
			// occurrence is tried.
			if (row.getParent() == l && withText(row, rowText) != null) {
				host.tap("\"" + text + "\"", n);
				return;
			}
		}
	}

	/** The texts of a list's rows, each followed by "|". */
	static String rows(HostDriver host, String list) {
		return rows((AbsListView) host.find(list));
	}

	/**
	 * Each row view is built fresh from the adapter, so rows scrolled out of sight are included
	 * too.
	 */
	static String rows(AbsListView l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			texts(l.getAdapter().getView(i, null, l), sb);
		}
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		// Hidden views and their children add no text.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts and the refresh and load-more labels are left out, so they never count as
		// row content.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && !"下拉刷新".contentEquals(((TextView) v).getText())
				&& !"查看更多".contentEquals(((TextView) v).getText())) {
			sb.append(((TextView) v).getText()).append('|');
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	static int count(String s, String part) {
		// part is a regular expression, so it must hold no metacharacters. The -1 limit keeps
		// trailing empties, so a match at the very end counts. Example: "a合计b合计" splits into 3
		// pieces, giving 2.
		return s.split(part, -1).length - 1;
	}

	private static View withText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The whole text must match exactly; a partial match does not count.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = withText(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}
}
