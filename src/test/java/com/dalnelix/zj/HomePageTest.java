package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.zj.activity.AllOrderActivity;
import com.dalnelix.zj.activity.BarginActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.PageCatDetailsActivity;
import com.dalnelix.zj.activity.PageDetailsActivity;
import com.dalnelix.zj.activity.PresaleActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.SeckillActivity;
import com.dalnelix.zj.activity.ShopDetailArticleMoreActivity;
import com.dalnelix.zj.activity.ShopDetailScwdActivity;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.activity.ShopPageGoodCatDetailsActivity;
import com.dalnelix.zj.activity.TuanDetailActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.host.HostDriver;
import com.dalnelix.zj.utils.alert.AlertDialogShopping;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/** The home tab: the store's DIY components, the new-user guide, and where its taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	final HostDriver host = new HostDriver();
	/** Every activity the app started, in order (some finish at once when their endpoint is another area's). */
	final List<Activity> opened = new ArrayList<>();

	@Before
	public void signIn() throws Exception {
		HostDriver.server();
		// Activities are recorded on creation. Screens that finish at once can then still be
		// checked through their intent after the main screen is back on top.
		host.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity a, Bundle b) {
				opened.add(a);
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityResumed(Activity a) {
			}

			@Override
			public void onActivityPaused(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}

			@Override
			public void onActivityDestroyed(Activity a) {
			}
		});
		System.setProperty("wechat.openid", "seed-openid-home");
		System.setProperty("wechat.nickname", "逛店人");
		host.launch();
		host.tap("btn_wx_login");
		host.settle();
	}

	/** The last activity of this class the app started. */
	Activity opened(Class<?> cls) {
		// Searched from the end, so a screen opened more than once yields its latest start.
		for (int i = opened.size() - 1; i >= 0; i--) {
			if (opened.get(i).getClass() == cls) {
				return opened.get(i);
			}
		}
		throw new AssertionError(cls.getSimpleName() + " was not opened");
	}

	String text(String key) {
		return ((TextView) host.find(key)).getText().toString();
	}

	/** Taps a view, checks the screen it opens and its extra, and comes back to the home page. */
	void tapOpens(Runnable tap, Class<?> screen, String extra, String value) {
		tap.run();
		assertEquals(value, opened(screen).getIntent().getStringExtra(extra));
		// Screens that finish on their own are already gone. Only one still showing is backed out
		// of.
		if (!(host.current() instanceof MainActivity)) {
			host.back();
		}
		assertEquals(MainActivity.class, host.current().getClass());
	}

	@Test
	public void theHomePageShowsItsComponentsAndTheGuideAndItsTapsOpenTheirScreens() throws Exception {
		// not a member, not a gift store: the sharing guide comes up with the store's words and new-user product
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("我在小店发现了好物，邀请你一起来逛逛", text("tv_new_guide_slogan1"));
		assertEquals("保温杯", text("tv_new_guide_product_name"));
		host.tap("btn_new_guide_close");
		// the store's components and the home area's, filled from the data of the run
		assertEquals("小店首页", text("webview_title_text"));
		host.find("\"公告：全场满99元包邮\"");
		host.find("\"帆布包上新\"");
		assertEquals("小店", text("shop_details_logo_head_shop_name"));
		int collectors = 0;
		// Counted from the server rather than fixed, since tests share the list and may have added
		// collects. Type 2 rows on data_id 1 are what this header shows, 1 being the store opened
		// as SHOP_ID 1 below.
		for (com.google.gson.JsonElement e : HostDriver.server().list("collects")) {
			collectors += e.getAsJsonObject().get("type").getAsString().equals("2") && e.getAsJsonObject().get("data_id").getAsString().equals("1") ? 1 : 0;
		}
		assertEquals(String.valueOf(collectors), text("shop_details_logo_head_attention_me"));
		assertEquals("店铺动态", text("tv_name"));
		assertEquals("砍价专区", text("tv_tuan_title"));
		assertEquals("预售专区", text("tv_presale_title"));
		assertEquals("秒杀专区", text("tv_skill_title"));
		host.find("\"拼团专区\"");
		// The name comes from the wechat.nickname property set before sign-in.
		assertEquals("逛店人，欢迎光临小店", text("tv_msg"));
		// image navigation: a product link, a micro page (an activity link) and a web link
		tapOpens(() -> host.tap("\"帆布包上新\""), ProductDetailsActivity.class, "PRODUCT_ID", "101");
		tapOpens(() -> host.tap("\"居家专题\""), ShopDetailsActivity.class, "page_id", "101");
		tapOpens(() -> host.tap("\"品牌故事\""), WebViewActivity.class, "URL", "http://127.0.0.1/story.html");
		// the activity banners
		tapOpens(() -> host.item("rv_tuan", 0), BarginActivity.class, BarginActivity.barginId_TAG, "601");
		tapOpens(() -> host.item("rv_presale", 0), PresaleActivity.class, PresaleActivity.presaleId_TAG, "602");
		tapOpens(() -> host.item("rv_skill", 0), SeckillActivity.class, SeckillActivity.skillId_TAG, "603");
		tapOpens(() -> host.tap("\"去拼团\""), TuanDetailActivity.class, TuanDetailActivity.tuanId_TAG, "604");
		// the text navigation: each link is a row of its own that a finger can tap
		host.tap("\"我的订单\"");
		assertEquals(AllOrderActivity.class, host.current().getClass());
		host.back();
		host.tap("\"全部分类\"");
		// 全部分类 opens no screen. It turns the main pager to its second page.
		assertEquals(1, ((android.support.v4.view.ViewPager) host.find("viewpager_main")).getCurrentItem());
		// the store's header: its order and collectors panels hold their words
		host.tap("ll_bottom_01");
		host.tap("shop_details_logo_head_lin_my_order");
		assertEquals(AllOrderActivity.class, host.current().getClass());
	}

	@Test
	public void aPaymentAWebPageAsksWechatForIsCancelledAndItsOrderStaysUnpaid() throws Exception {
		host.tap("btn_new_guide_close");
		host.tap("\"品牌故事\"");
		assertEquals(WebViewActivity.class, host.current().getClass());
		// The first order in the server's list. Its number goes in as prepayid, so the payment
		// names a real order.
		com.google.gson.JsonObject order = HostDriver.server().list("orders").get(0).getAsJsonObject();
		// Read before the call so it can be compared once the payment is cancelled.
		String status = order.get("status").getAsString();
		host.js("SysClientJs", "weiXinPay", "{\"appid\":\"wx-app\",\"partnerid\":\"1900000001\",\"prepayid\":\""
				+ order.get("order_no").getAsString() + "\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\"}");
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(WebViewActivity.class, host.current().getClass());
		assertEquals(status, order.get("status").getAsString());
	}

	@Test
	public void storePagesShowTheirComponentsAndTheirAddButtonsOpenTheBuyDialog() throws Exception {
		host.tap("btn_new_guide_close");
		host.tap("\"居家专题\"");
		assertEquals(ShopDetailsActivity.class, host.current().getClass());
		assertEquals("居家专题", text("webview_title_text"));
		host.find("\"居家好物推荐\"");
		assertEquals("帆布托特包", text("shop_goods_big_list_item_name"));
		// the map component's MapView now follows the screen
		Field map = ShopDetailsActivity.class.getDeclaredField("mapView");
		map.setAccessible(true);
		// View does not override equals, so this holds only for the very view found under
		// mMapView.
		assertEquals(host.find("mMapView"), map.get(host.current()));
		host.tap("shop_goods_big_list_item_add");
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		host.tap("alert_dialog_shopping_cancle");
		// a page the store doesn't have
		host.start(new Intent(host.app(), ShopDetailsActivity.class).putExtra("page_id", "199"), -1);
		assertEquals("\"页面不存在\"", ShadowToast.getTextOfLatestToast());
		// the store page screens nothing starts yet: a micro page, a page category, a goods group
		host.start(new Intent(host.app(), PageDetailsActivity.class).putExtra("page_id", "101"), -1);
		assertEquals("居家专题", text("webview_title_text"));
		host.tap("shop_goods_big_list_item_add");
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
		host.tap("alert_dialog_shopping_cancle");
		host.start(new Intent(host.app(), PageCatDetailsActivity.class).putExtra("cat_id", "101"), -1);
		assertEquals("生活专题", text("webview_title_text"));
		assertEquals("帆布托特包", text("shop_goods_big_list_item_name"));
		host.start(new Intent(host.app(), PageCatDetailsActivity.class).putExtra("cat_id", "199"), -1);
		assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());
		host.start(new Intent(host.app(), ShopPageGoodCatDetailsActivity.class).putExtra("group_id", "101"), -1);
		assertEquals("居家好物", text("webview_title_text"));
		host.find("\"陶瓷马克杯\"");
		host.tap("shop_goods_big_list_item_add");
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialogShopping);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theStoresArticlesAndCollectorsListWhatTheSeedHolds() throws Exception {
		host.tap("btn_new_guide_close");
		host.tap("rl_articleMore");
		assertEquals(ShopDetailArticleMoreActivity.class, host.current().getClass());
		assertTrue(host.show().contains("帆布包上新"));
		assertTrue(host.show().contains("一只好杯子"));
		// collecting an article counts it, and a second tap takes it back
		host.tap("ll_collect");
		// The count and the server's rows move together, 1 and one row, then 0 and none, so the
		// article is left uncollected as it started.
		assertEquals("1", text("tv_collect"));
		assertEquals(1, collects("20001"));
		host.tap("ll_collect");
		assertEquals("0", text("tv_collect"));
		assertEquals(0, collects("20001"));
		// the article's shop opens as that shop's home page
		host.tap("tv_goShop");
		assertEquals("1", opened(ShopDetailsActivity.class).getIntent().getStringExtra("SHOP_ID"));
		host.find("\"公告：全场满99元包邮\"");
		// Two backs: out of the shop page, then out of the article list, to the home page.
		host.back();
		host.back();
		// the store's collectors
		host.tap("shop_details_logo_head_lin_about_me");
		assertEquals(ShopDetailScwdActivity.class, host.current().getClass());
		assertTrue(host.show().contains("逛店人"));
	}

	/** The user's article collects on the server. */
	static int collects(String uid) throws Exception {
		int n = 0;
		for (com.google.gson.JsonElement e : HostDriver.server().list("article_collects")) {
			n += e.getAsJsonObject().get("uid").getAsString().equals(uid) ? 1 : 0;
		}
		return n;
	}
}
