/*
 * Tests the app's after-sale flows against the shop server. They cover applying to return one
 * product line of an order with a photo, the phone number checks on the return and rights forms,
 * the result screens, and cancelling and viewing returns and rights claims from the after-sale
 * screen. Each test starts logged in on the main screen, through setUp. Each checks both what the
 * screens show and the records the server holds, read through HostDriver.server(). Some tests
 * change those records, such as new returns, a changed status or a changed item id.
 */
package com.dalnelix.zj;

import static com.dalnelix.zj.OrdersTest.rows;
import static com.dalnelix.zj.OrdersTest.tapInList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnelix.zj.activity.AllOrderApplyReturnActivity;
import com.dalnelix.zj.activity.AllOrderSqwqActivity;
import com.dalnelix.zj.activity.LookReturnActivity;
import com.dalnelix.zj.activity.PersonalCenterShglActivity;
import com.dalnelix.zj.activity.PersonalCenterWdwqActivity;
import com.dalnelix.zj.activity.PersonalCenterWdwqXxActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Returns and rights claims: apply with a photo, see the result, and manage them in the after-sale screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAfterSaleTest {

	/**
	 * A path relative to the module directory, given twice by addPhoto: once for the gallery and
	 * once for the crop.
	 */
	static final String PHOTO = "src/main/res/drawable/add_02.png";

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		HostDriver.server();
		// Set before launch and the login tap, so the WeChat login in setUp runs with this openid.
		System.setProperty("wechat.openid", "seed-openid-orders");
		host.launch();
		host.tap("btn_wx_login");
		OrdersTest.untilMain(host);
	}

	/** The latest return or rights claim of the seed user, as the server holds it. */
	private JsonObject latest(String key) throws Exception {
		// Keeps overwriting on each match, so the result is the last row for uid 24001 in list
		// order, or null if there is none.
		JsonObject last = null;
		for (JsonElement e : HostDriver.server().list(key)) {
			if (e.getAsJsonObject().get("uid").getAsString().equals("24001")) {
				last = e.getAsJsonObject();
			}
		}
		return last;
	}

	/** Line i of the seed's order (by id), as the server holds it. */
	private static JsonObject line(String orderId, int i) throws Exception {
		// The index is zero-based, so line("504", 1) is the order's second product.
		return HostDriver.server().find("orders", "order_id", orderId).getAsJsonArray("products").get(i).getAsJsonObject();
	}

	/** A photo through the gallery and the crop (other apps, answered with the file), then the upload. */
	static void addPhoto(HostDriver host, String slot) {
		host.tap(slot);
		host.tap("\"从相册选择\"");
		host.pick(PHOTO);
		host.pick(PHOTO);
		// The toast is the one sign in this helper that the upload finished.
		assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSecondProductOfAnOrderIsReturnedWithAPhotoAndTheReturnShows() throws Exception {
		OrdersTest.orders(host, 4);
		host.scroll("view_all_order_ywc_list", false);
		tapInList(host, "view_all_order_ywc_list", "共3件商品  合计：￥151.80");
		// The order number is taken from the detail screen without its label, so it can be matched
		// against the return's order_no at the end.
		String no = text("tv_order_no").replace("订单编号：", "");
		// the second product line's own button
		host.tap("\"申请退货\"", 1);
		assertEquals(AllOrderApplyReturnActivity.class, host.current().getClass());
		assertEquals("保温杯", text("activity_all_order_sqth_spmc"));
		// The quantity spinner has two entries, so picking index 1 later selects the second one,
		// and the result screen then shows x2.
		assertEquals(2, ((Spinner) host.find("activity_all_order_sqth_thsl")).getAdapter().getCount());
		// the mobile number is checked
		host.tap("activity_all_order_sqth_btn_tj");
		// An empty phone is reported first; a five-digit number then gets the format message.
		assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
		host.type("activity_all_order_sqth_sjhm", "12345");
		host.tap("activity_all_order_sqth_btn_tj");
		assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
		addPhoto(host, "activity_all_order_sqth_img_1");
		host.item("activity_all_order_sqth_thsl", 1);
		// Reason index 1 comes back on the result screen as 商品质量问题.
		host.item("activity_all_order_sqth_thyy", 1);
		host.type("activity_all_order_sqth_sjhm", "13800024001");
		host.type("activity_all_order_sqth_thsm", "盒子压坏了");
		host.tap("activity_all_order_sqth_btn_tj");
		assertEquals(LookReturnActivity.class, host.current().getClass());
		assertEquals("退货状态: 申请中", text("activity_personal_center_thwq_xx_tv_zt"));
		assertEquals("退货类型:  商品质量问题", text("activity_personal_center_thwq_xx_tv_thlx"));
		assertEquals("保温杯", text("activity_personal_center_thwq_xx_tv_spmc"));
		assertEquals("x2", text("activity_personal_center_thwq_xx_tv_sl_xx"));
		// The stored return must point at the shown order number, at the second line of order 504
		// and at exactly the one photo uploaded.
		JsonObject r = latest("returns");
		assertEquals(no, r.get("order_no").getAsString());
		assertEquals(line("504", 1).get("pigcms_id").getAsString(), r.get("pigcms_id").getAsString());
		assertEquals(1, r.getAsJsonArray("images").size());
	}

	@Test
	public void submittingAReturnWhoseProductDidNotLoadAsksForTheProductAgain() throws Exception {
		// the product's details are answered with an error (an order number the server doesn't know)
		host.start(new Intent(host.app(), AllOrderApplyReturnActivity.class).putExtra("ORDER_NO", "x")
				.putExtra("PIGCMS_ID", "50402"), -1);
		// The count is taken after the screen has loaded, so the assertion below requires the tap
		// to add exactly one toast and stay on the form.
		int toasts = ShadowToast.shownToastCount();
		host.tap("activity_all_order_sqth_btn_tj");
		assertEquals(AllOrderApplyReturnActivity.class, host.current().getClass());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("订单商品不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAfterSaleScreenCancelsAndShowsReturnsAndRightsClaims() throws Exception {
		// the user centre's 我的售后 starts it
		host.start(new Intent(host.app(), PersonalCenterShglActivity.class), -1);
		// The rows text is the failure message, so a failed check prints what the list held.
		assertTrue(rows(host, "list_th"), rows(host, "list_th").contains("退货状态:申请中|取消|保温杯"));
		// the seed's return (one item; a return made by another test has two)
		tapInList(host, "list_th", "退货数量:  1", "取消退货");
		// Cancelling sets the seed return 550 to status 4, which the list and detail screen then
		// show as 已取消.
		JsonObject seed = HostDriver.server().find("returns", "return_id", "550");
		assertEquals(4, seed.get("status").getAsInt());
		String th = rows(host, "list_th");
		assertTrue(th, th.contains("退货状态:已取消|保温杯"));
		tapInList(host, "list_th", "退货数量:  1", "退货详情");
		assertEquals(LookReturnActivity.class, host.current().getClass());
		assertEquals("退货状态: 已取消", text("activity_personal_center_thwq_xx_tv_zt"));
		// The detail screen is opened with the order number of the cancelled return.
		assertEquals(seed.get("order_no").getAsString(), host.current().getIntent().getStringExtra("ORDER_NO"));
		host.back();
		// Switches to the rights tab, where rights claim 560 is cancelled and viewed the same way.
		host.tap("tv_wqGl");
		tapInList(host, "list_wq", "蓝牙耳机", "取消维权");
		assertEquals(4, HostDriver.server().find("rights", "rights_id", "560").get("status").getAsInt());
		tapInList(host, "list_wq", "蓝牙耳机", "维权详情");
		assertEquals(PersonalCenterWdwqXxActivity.class, host.current().getClass());
		assertEquals("维权状态: 已取消", text("activity_personal_center_thwq_xx_tv_zt"));
	}

	@Test
	public void aReturnLinkCarriesAnItemIdOfAnyLength() throws Exception {
		// an item id past five digits, in the order page's return_apply.php link
		JsonObject item = line("504", 1);
		String id = item.get("pigcms_id").getAsString();
		item.addProperty("pigcms_id", 5040201);
		try {
			host.start(new Intent(host.app(), WebViewActivity.class).putExtra("URL", "about:blank"), -1);
			// The link carries the full order number of order 504 and the seven-digit item id set
			// above.
			host.open(HostDriver.server().base + "wap/return_apply.php?order_id=20250101000000000000504&pigcms_id=5040201");
			assertEquals(AllOrderApplyReturnActivity.class, host.current().getClass());
			assertEquals("保温杯", text("activity_all_order_sqth_spmc"));
		} finally {
			item.addProperty("pigcms_id", id);
		}
	}

	@Test
	public void aRightsClaimIsMadeFromItsLinkAndListed() throws Exception {
		// the order page's rights_apply.php link, followed in a web screen
		host.start(new Intent(host.app(), WebViewActivity.class).putExtra("URL", "about:blank"), -1);
		// The link names item 50801 of order 508, which the stored rights claim must carry at the
		// end.
		host.open(HostDriver.server().base + "wap/rights_apply.php?order_id=20250101000000000000508&pigcms_id=50801");
		assertEquals(AllOrderSqwqActivity.class, host.current().getClass());
		assertEquals("纯棉T恤", text("activity_all_order_sqwq_spmc"));
		// Five digits is rejected by the same phone format check as on the return form.
		host.type("activity_all_order_sqwq_sjhm", "10086");
		host.tap("activity_all_order_sqwq_btn_tj");
		assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
		addPhoto(host, "activity_all_order_sqwq_img_1");
		// Reason index 2 comes back on the result screen as 未按约定时间发货.
		host.item("activity_all_order_sqwq_thyy", 2);
		host.type("activity_all_order_sqwq_sjhm", "13800024001");
		host.type("activity_all_order_sqwq_thsm", "超过约定时间才发货");
		host.tap("activity_all_order_sqwq_btn_tj");
		assertEquals(PersonalCenterWdwqXxActivity.class, host.current().getClass());
		assertEquals("维权类型:  未按约定时间发货", text("activity_personal_center_thwq_xx_tv_thlx"));
		JsonObject r = latest("rights");
		assertEquals("50801", r.get("pigcms_id").getAsString());
		assertEquals(1, r.getAsJsonArray("images").size());
		// the rights list alone (nothing in the app starts it)
		host.start(new Intent(host.app(), PersonalCenterWdwqActivity.class), -1);
		assertTrue(rows(host, "activity_center_wdwq_lv"), rows(host, "activity_center_wdwq_lv").contains("维权状态:申请中|取消|纯棉T恤"));
	}

	/**
	 * Fails with a ClassCastException if the view for that id is not a TextView.
	 */
	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}
}
