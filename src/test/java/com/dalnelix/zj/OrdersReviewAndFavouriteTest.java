/*
 * Drives the signed-in app through reviewing the products of complete order 504 and through the
 * favourites screen, then checks what the shop server recorded in its comments and collects lists.
 * Each test signs in as the orders user, whose openid is set as a system property before launch,
 * and waits for the tab shell with OrdersTest.untilMain. It then taps views by id or by quoted
 * text, reusing the list helpers of OrdersTest and the photo helpers of OrdersAfterSaleTest. The
 * second test edits the server's comments array in place and restores a deep copy of it in
 * finally.
 */
package com.dalnelix.zj;

import static com.dalnelix.zj.OrdersTest.rows;
import static com.dalnelix.zj.OrdersTest.tapInList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalnelix.zj.activity.AllOrderPlActivity;
import com.dalnelix.zj.activity.PersonalCenterWdscActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a complete order's product, and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class OrdersReviewAndFavouriteTest {

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		HostDriver.server();
		// This openid is the one OrdersTest signs in with, so these tests see the same seeded
		// orders.
		System.setProperty("wechat.openid", "seed-openid-orders");
		host.launch();
		host.tap("btn_wx_login");
		// Taps made before MainActivity is current would land on the sign-in screen, so this
		// settles up to ten times first.
		OrdersTest.untilMain(host);
	}

	@Test
	public void aProductIsReviewedWithScoreTagAndPhotoAndTheScreenShowsIt() throws Exception {
		// the complete order's 评价 in the order list
		OrdersTest.orders(host, 4);
		// Scrolls the complete-orders list, because tapInList only matches rows that are laid out
		// in sight.
		host.scroll("view_all_order_ywc_list", false);
		tapInList(host, "view_all_order_ywc_list", "共3件商品  合计：￥151.80", "评价");
		assertEquals(AllOrderPlActivity.class, host.current().getClass());
		assertEquals("尚未评价", ((TextView) host.find("adapter_all_order_pl_tv_pjzt")).getText().toString());
		// Publishing before any review text is typed must be refused, so this tap comes before the
		// text is filled in.
		host.tap("activity_all_order_sqth_btn_fbpl");
		assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
		// The radio and checkbox chosen here come back on the server as score 3 and the first tag
		// 质量好, checked below.
		host.tap("adapter_all_order_pl_rdg_2");
		host.tap("adapter_all_order_pl_cb_1");
		OrdersAfterSaleTest.addPhoto(host, "adapter_all_order_pl_img_1");
		host.type("adapter_all_order_pl_et_pl", "颜色很正，穿着舒服");
		host.tap("activity_all_order_sqth_btn_fbpl");
		assertEquals("颜色很正，穿着舒服", ((TextView) host.find("adapter_all_order_pl_tv_pjnr")).getText().toString());
		// A review is keyed by the pigcms_id of its order line, so the first product line's id is
		// used to find the comment.
		String line = HostDriver.server().find("orders", "order_id", "504").getAsJsonArray("products").get(0)
				.getAsJsonObject().get("pigcms_id").getAsString();
		JsonObject c = HostDriver.server().find("comments", "pid", line);
		assertEquals(3, c.get("score").getAsInt());
		assertEquals("质量好", c.getAsJsonArray("tags").get(0).getAsString());
		assertTrue(c.getAsJsonArray("images").get(0).getAsString().endsWith(".png"));
		// an order that is not complete can't be reviewed (nothing in the app starts the screen for one)
		host.start(new Intent(host.app(), AllOrderPlActivity.class).putExtra("ORDER_ID", "501"), -1);
		assertEquals("当前不可评论，订单已被删除或不存在！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPhotoAddedOnlyOnTheSecondProductIsPostedWithItsReview() throws Exception {
		// both products of the complete order unreviewed (another case may have reviewed the first)
		JsonArray comments = HostDriver.server().list("comments");
		// Snapshot taken before removal; the loop runs backwards so that removing an element never
		// shifts an index it has not yet visited.
		JsonArray was = comments.deepCopy();
		for (int i = comments.size() - 1; i >= 0; i--) {
			if (comments.get(i).getAsJsonObject().get("order_id").getAsString().equals("504")) {
				comments.remove(i);
			}
		}
		try {
			host.start(new Intent(host.app(), AllOrderPlActivity.class).putExtra("ORDER_ID", "504"), -1);
			// Index 1 targets the second product's row, so the photo and text belong to that line
			// only.
			host.tap("adapter_all_order_pl_img_1", 1);
			host.tap("\"从相册选择\"");
			host.pick(OrdersAfterSaleTest.PHOTO);
			host.pick(OrdersAfterSaleTest.PHOTO);
			assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
			host.type("adapter_all_order_pl_et_pl", 1, "杯子很保温");
			host.tap("activity_all_order_sqth_btn_fbpl", 1);
			// 50402 is the second line's pid; the first line (50401) must have no comment at all.
			JsonObject c = HostDriver.server().find("comments", "pid", "50402");
			assertEquals("杯子很保温", c.get("content").getAsString());
			assertEquals(1, c.getAsJsonArray("images").size());
			assertNull(HostDriver.server().find("comments", "pid", "50401"));
		} finally {
			// Emptied and refilled in place rather than reassigned, because the earlier removals
			// acted on this same array object.
			while (comments.size() > 0) {
				comments.remove(0);
			}
			comments.addAll(was);
		}
	}

	@Test
	public void theFavouritesListProductsAndStoresAndUnfavouriteRemovesTheRow() throws Exception {
		// nothing in the app starts it: as Android starts it, with the store extra it reads
		host.start(new Intent(host.app(), PersonalCenterWdscActivity.class).putExtra("STORE_ID_TGCK", "1"), -1);
		// rows joins the visible texts of every adapter row with "|", so containment checks span
		// all rows.
		String products = rows(host, "activity_personal_center_wdsc_lv");
		assertTrue(products, products.contains("蓝牙耳机") && products.contains("保温杯"));
		tapInList(host, "activity_personal_center_wdsc_lv", "保温杯", "取消收藏");
		assertFalse(rows(host, "activity_personal_center_wdsc_lv").contains("保温杯"));
		// Collect 580 is the record behind the 保温杯 row, and unfavouriting deletes it from the
		// server.
		assertNull(HostDriver.server().find("collects", "collect_id", "580"));
		assertEquals("\"取消收藏成功\"", ShadowToast.getTextOfLatestToast());
		// the stores tab
		host.tap("activity_personal_center_wdsc_tv_wztdzdpm");
		// The trailing "|" limits the match to a row text that ends with 小店.
		assertTrue(rows(host, "activity_personal_center_wdsc_lv").contains("小店|"));
	}
}
