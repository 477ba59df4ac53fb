/*
 * Exercises the bargain, presale, flash-sale and group-buy screens against the shop server. Each
 * test signs in as the promo user, starts an activity screen with its id extra, drives its taps,
 * and then inspects the order that the pay screen was opened with. That order is read through
 * paidOrder, which fetches it from the server by its number so that its type, totals, SKU and team
 * can be checked against the seeded records. The server field keeps the ShopServer returned by
 * HostDriver.server(), so tests can also read the seckills and tuan_teams lists before and after a
 * purchase.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.zj.activity.BarginActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OpenGroupBuyingActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.PresaleActivity;
import com.dalnelix.zj.activity.SeckillActivity;
import com.dalnelix.zj.activity.SharePosterActivity;
import com.dalnelix.zj.activity.TuanDetailActivity;
import com.dalnelix.zj.activity.TuanJoinActivity;
import com.dalnelix.zj.entity.GroupBuyingDetailsVoTuanConfigList;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bargain, presale, flash sale and group buying, from sign-in; each activity screen is started as
 * Display.goBargin / goPresale / goSeckill / goTuan start it from the home page's components.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoActivitiesTest {

	private final HostDriver host = new HostDriver();
	/**
	 * Kept from setUp so tests can look up orders, seckill stock and group-buy teams.
	 */
	private shopserver.ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = HostDriver.server();
		System.setProperty("wechat.openid", "seed-openid-promo");
		host.launch();
		host.tap("btn_wx_login");
		// There is no retry loop here: sign-in must already have reached the tab shell, or the
		// test fails at once.
		assertEquals(MainActivity.class, host.current().getClass());
	}

	private void open(Class<?> screen, String key, String id) throws Exception {
		// The intent uses the current activity as its context and carries a single string extra,
		// the activity's id under the screen's own key.
		host.start(new Intent(host.current(), screen).putExtra(key, id), -1);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/** The server's order that the pay screen was opened with. */
	private JsonObject paidOrder() {
		// Fails early unless the flow ended on the pay screen; the order number is taken from that
		// screen's ORDER_NO extra.
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		String no = host.current().getIntent().getStringExtra("ORDER_NO");
		JsonObject o = server.find("orders", "order_no", no);
		assertNotNull("no order " + no, o);
		// 25001 is the user that the promo openid signs in as, so an order owned by anyone else
		// fails here.
		assertEquals("25001", o.get("uid").getAsString());
		return o;
	}

	@Test
	public void bargainFirstCutLowersThePriceThenBuysAtIt() throws Exception {
		open(BarginActivity.class, BarginActivity.barginId_TAG, "601");
		assertEquals("原价:￥100.0", text("tv_pirce_original"));
		assertEquals("最底价:￥50.0", text("tv_pirce_baseline"));
		assertEquals("砍下第一刀", text("btn_color"));
		host.tap("btn_color");
		// the server cut between its limits (5.00 to 15.00) and the price dropped by it
		double dao = Double.parseDouble(text("tv_self_kan_num").substring(1));
		assertTrue(dao >= 5 && dao <= 15);
		// Rounds to cents so that float tails vanish; for example, a cut of 8.37 gives 91.63
		// rather than 91.63000000000001, and concatenation prints it the way the screen shows
		// prices.
		double now = Math.round((100 - dao) * 100) / 100.0;
		assertEquals("当前价:￥" + now, text("tv_now_pirce"));
		assertEquals("砍价亲友团（1）", text("tv_kan_num"));
		host.tap("btn_close_share");
		assertEquals("立即购买", text("btn_color"));
		host.tap("btn_color");
		JsonObject o = paidOrder();
		assertEquals("bargain", o.get("type").getAsString());
		// %.2f pads the price to two decimals (91.5 becomes "91.50"), which matches the server's
		// string form.
		assertEquals(String.format("%.2f", now), o.get("sub_total").getAsString());
	}

	@Test
	public void presaleNeedsASpecWithinStockThenPlacesTheDepositOrder() throws Exception {
		open(PresaleActivity.class, PresaleActivity.presaleId_TAG, "602");
		assertEquals("预售定金：￥50.0", text("tv_presale_front_money"));
		assertTrue(text("tv_presale_end").startsWith("预定截止：2031"));
		host.tap("tv_go_presale");
		// no spec chosen: the server wants one
		host.tap("tv_go_presale");
		assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
		host.tap("\"黑色表带\"");
		// The count starts at 1, so one add makes 2; a second add goes past the stock, shows a
		// toast, and leaves the count at 2.
		host.tap("btn_add");
		assertEquals("2", text("tv_alert_preale_count"));
		host.tap("btn_add");
		assertEquals("已超出库存", ShadowToast.getTextOfLatestToast());
		assertEquals("2", text("tv_alert_preale_count"));
		host.tap("tv_go_presale");
		JsonObject o = paidOrder();
		assertEquals("presale", o.get("type").getAsString());
		JsonObject line = o.getAsJsonArray("products").get(0).getAsJsonObject();
		assertEquals("6021", line.get("sku_id").getAsString());
		// 398.00 is two pieces at 199.00, and the deposit is two times the 50.0 shown on the
		// screen.
		assertEquals("398.00", o.get("sub_total").getAsString());
		assertEquals("100.00", o.get("dingjin").getAsString());
		// the checkout takes the balance discount, 20 a piece, and nothing else off; the order is billed so
		assertEquals("尾款优惠", ((TextView) host.find("tv_dis_name", 1)).getText().toString());
		assertEquals("- ¥40", ((TextView) host.find("tv_dis_count", 1)).getText().toString());
		// 398.00 minus 2 × 20 balance discount gives 358.00.
		assertEquals("需付款：￥358.00", text("activity_order_or_goods_total_result"));
		host.tap("activity_order_or_goods_pay_weixin");
		assertEquals("358.00", o.get("total").getAsString());
	}

	@Test
	public void flashSaleBuysOneAtTheFlashPriceOnlyWhileRunning() throws Exception {
		// Each id is seeded in a state other than running; the buy button shows that state and is
		// disabled, and back returns to the previous screen before the next open.
		for (String[] c : new String[][]{{"610", "活动未开始"}, {"611", "活动已结束"}, {"612", "活动已关闭"}}) {
			open(SeckillActivity.class, SeckillActivity.skillId_TAG, c[0]);
			assertEquals(c[1], text("btn_buy"));
			assertFalse(host.find("btn_buy").isEnabled());
			host.back();
		}
		open(SeckillActivity.class, SeckillActivity.skillId_TAG, "603");
		assertEquals("￥9.90", text("tv_price_new"));
		// Stock is read before buying, so the decrement can be checked as exactly one.
		int left = server.find("seckills", "pigcms_id", "603").get("quantity").getAsInt();
		assertTrue(host.find("btn_buy").isEnabled());
		host.tap("btn_buy");
		JsonObject o = paidOrder();
		assertEquals("seckill", o.get("type").getAsString());
		assertEquals("9.90", o.get("sub_total").getAsString());
		assertEquals(left - 1, server.find("seckills", "pigcms_id", "603").get("quantity").getAsInt());
	}

	@Test
	public void groupBuyOpensAGroupWithinTheQuota() throws Exception {
		open(TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "604");
		assertEquals("坚果拼团", text("webview_title_text"));
		// Tapping the first tier row shows the buy panel.
		host.item("rv_tuan_type", 0);
		assertEquals(View.VISIBLE, host.find("ll_alert_tuan").getVisibility());
		// the second SKU of the spec list
		host.tap("\"大盒\"");
		assertEquals("￥79.00", text("tv_alert_price"));
		host.tap("btn_add");
		host.tap("btn_add");
		// buyer_quota is 2
		assertEquals("2", text("et_alert_number"));
		host.tap("btn_alert_gobuy");
		JsonObject o = paidOrder();
		assertEquals("tuan", o.get("type").getAsString());
		assertEquals("58.00", o.get("sub_total").getAsString());
		assertEquals("6042", o.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsString());
		// The new order's team_id names a freshly opened team, and that team's leader must be the
		// buyer.
		JsonObject team = server.find("tuan_teams", "team_id", o.get("team_id").getAsString());
		assertEquals("25001", team.get("uid").getAsString());
	}

	@Test
	public void groupBuyCountClearedByHandCountsFromNothingOnAdd() throws Exception {
		open(TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "604");
		host.item("rv_tuan_type", 0);
		// With the count field emptied, add treats it as zero and gives 1.
		host.type("et_alert_number", "");
		host.tap("btn_add");
		assertEquals("1", text("et_alert_number"));
	}

	@Test
	public void groupBuyJoinsAnOpenTeamAndInvites() throws Exception {
		open(TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "604");
		// The first open team in the list leads to the join screen; that team has 1 member and
		// lacks 2.
		host.item("rv_tuan_team", 0);
		assertEquals(TuanJoinActivity.class, host.current().getClass());
		assertEquals("已参团1人", text("tv_tuan_has_person"));
		assertEquals("拼团中，还差2人", text("tv_tuan_lack_people"));
		host.tap("btn_laren");
		assertEquals(SharePosterActivity.class, host.current().getClass());
		host.back();
		host.tap("btn_cantuan");
		host.tap("\"大盒\"");
		host.tap("btn_alert_gobuy");
		JsonObject o = paidOrder();
		// Joining puts the order into the existing team 651 rather than opening a new team.
		assertEquals("651", o.get("team_id").getAsString());
		assertEquals("6042", o.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsString());
		assertEquals("25.00", o.get("sub_total").getAsString());
		boolean in = false;
		// The buyer must appear among team 651's buyers after the purchase.
		for (JsonElement b : server.find("tuan_teams", "team_id", "651").getAsJsonArray("buyers")) {
			in |= b.getAsJsonObject().get("uid").getAsString().equals("25001");
		}
		assertTrue(in);
	}

	@Test
	public void openGroupBuyingOpensItsBuyDialogForTheTiersProduct() throws Exception {
		// nothing in the app starts it: Android starts it with the extras its code reads
		host.start(new Intent(host.current(), OpenGroupBuyingActivity.class).putExtra("TYPE", 1)
				.putExtra("TUAN_ID", "604").putExtra("ITEM_ID", "641").putExtra("RENYUAN_PRICE", "29.00")
				.putExtra("ZUIYOU_PRICE", "25.00").putExtra("START_TIME", "2024-01-01").putExtra("END_TIME", "2031-01-01")
				.putExtra("PRODUCT_INFO", "<p>每日坚果</p>").putExtra("TUAN_CONFIG_LIST", new ArrayList<GroupBuyingDetailsVoTuanConfigList>()), -1);
		assertEquals("拼团坚果礼盒", text("activity_open_group_buying_name"));
		assertEquals("参团起步价：¥29.00", text("activity_open_group_buying_price"));
		// the buy dialog opens by itself with the product's price range; a spec must be chosen
		assertEquals("¥ 49.00-79.00", text("alert_dialog_shopping_price"));
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("请选择 规格", ShadowToast.getTextOfLatestToast());
		// with a spec its next step orders the tier's product of the store
		host.item("alert_dialog_shopping_type_01_grid", 0);
		host.tap("alert_dialog_shopping_addCard");
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		JsonObject line = server.find("orders", "order_no", host.current().getIntent().getStringExtra("ORDER_NO")).getAsJsonArray("products").get(0).getAsJsonObject();
		// The order line is the store's product 604 with its first SKU 6041, not the tier id 641
		// passed in as an extra.
		assertEquals("604", line.get("product_id").getAsString());
		assertEquals("6041", line.get("sku_id").getAsString());
	}
}
