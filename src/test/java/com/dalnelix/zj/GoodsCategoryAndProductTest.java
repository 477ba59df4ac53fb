package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalnelix.zj.activity.ClassifyDetailsActivity;
import com.dalnelix.zj.activity.ClassifyDetailsScreenActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OrderDetailsXxmdActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.SharePosterActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

/** Categories, the product list and its filters, and the product page, from the launcher as the host runs them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryAndProductTest {

	/**
	 * Favourites are matched on this uid, so it must be the user the openid below signs in as.
	 */
	private static final String UID = "22001";
	private final HostDriver host = new HostDriver();
	private shopserver.ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = HostDriver.server();
		// this user's favourites start empty
		for (Iterator<JsonElement> it = server.list("collects").iterator(); it.hasNext(); ) {
			if (it.next().getAsJsonObject().get("uid").getAsString().equals(UID)) {
				// Cleared so the heart's first tap adds rather than removes. The server's lists
				// are shared by every test.
				it.remove();
			}
		}
		System.setProperty("wechat.openid", "seed-openid-goods");
		host.launch();
		host.tap("btn_wx_login");
		// a busy machine may need more than one settle for the sign-in's four calls
		for (int i = 0; i < 5 && !(host.current() instanceof MainActivity); i++) {
			host.settle();
		}
	}

	/** The category tab → 上衣 → the product list of that category. */
	private void openCategory() {
		host.tap("ll_bottom_02");
		assertEquals("服饰百货", ((TextView) host.find("tv_cat_name")).getText().toString());
		host.item("fragment_classify_gridview", 0);
		assertEquals(ClassifyDetailsActivity.class, host.current().getClass());
	}

	/** The name shown in row n of the product list. */
	private String name(int row) {
		return ((TextView) host.find("classify_details_grid_adapter_first_text", row)).getText().toString();
	}

	private int rows() {
		return ((RecyclerView) host.find("rv_recommend_list")).getAdapter().getItemCount();
	}

	@Test
	public void aCategoryListsItsProductsByPageSortAndKeyword() throws Exception {
		openCategory();
		// 上衣 holds 8 products on sale: a page of 6, then the rest
		assertEquals(6, rows());
		// A false scroll loads the next page (6 + 2). A true one reloads from the first page.
		host.scroll("rv_recommend_list", false);
		assertEquals(8, rows());
		host.scroll("rv_recommend_list", true);
		assertEquals(6, rows());
		host.tap("classify_details_rel_jg");
		assertEquals("运动背心", name(0));
		host.tap("classify_details_xl");
		assertEquals("运动背心", name(0));
		assertEquals("格子衬衫", name(1));
		host.tap("btn_go_search");
		// An empty keyword is refused with a toast, and the list is left as it was.
		assertEquals("输入搜索关键词", ShadowToast.getTextOfLatestToast());
		host.type("et_search", "没有这种");
		host.tap("btn_go_search");
		// A keyword with no match empties the list and shows the empty-state view.
		assertEquals(0, rows());
		assertEquals(View.VISIBLE, host.find("tv_empty").getVisibility());
		host.type("et_search", "卫衣");
		host.tap("btn_go_search");
		assertEquals(1, rows());
		host.item("rv_recommend_list", 0);
		assertEquals(ProductDetailsActivity.class, host.current().getClass());
		assertEquals("连帽卫衣", ((TextView) host.find("activity_product_details_name")).getText().toString());
	}

	@Test
	public void theFilterScreenOffersTheCategorysPropertiesAndReturnsTheChoice() throws Exception {
		// nothing in the app starts it: Android starts it from its manifest entry with the extras it reads
		Intent intent = new Intent(host.app(), ClassifyDetailsScreenActivity.class);
		intent.putExtra("ID", "11");
		intent.putExtra("CHOOSE_STR", "L");
		// CHOOSE_STR preselects L. ID names the category whose products' properties are offered.
		Activity screen = host.start(intent, -1);
		AdapterView<?> groups = (AdapterView<?>) host.find("classify_details_screen_listView");
		// 颜色 of 纯棉T恤, 尺码 of 连帽卫衣 (the choice shown)
		assertEquals(2, groups.getAdapter().getCount());
		assertEquals("尺码", ((TextView) host.find("classify_details_simple_adapter_listView_show", 1)).getText().toString());
		assertEquals("L", ((TextView) host.find("classify_details_simple_adapter_listView_rightText", 1)).getText().toString());
		host.tap("classify_details_screen_sure");
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals("L", shadowOf(screen).getResultIntent().getStringExtra("BACK_STR"));

		// a colour chosen from its opened group joins the size
		screen = host.start(intent, -1);
		host.tap("classify_details_simple_adapter_listView_right", 0);
		host.item("classify_details_screen_listView02", 1);
		assertEquals("红", ((TextView) host.find("classify_details_simple_adapter_listView_rightText", 0)).getText().toString());
		host.tap("classify_details_screen_sure");
		// Choices are joined with an underscore in group order, colour before size.
		assertEquals("红_L", shadowOf(screen).getResultIntent().getStringExtra("BACK_STR"));

		// Each case starts a fresh screen from the same intent, so each begins with L chosen.
		// After a reset the result is an empty string, not a missing extra.
		screen = host.start(intent, -1);
		host.tap("classify_details_screen_reset");
		host.tap("classify_details_screen_sure");
		assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("BACK_STR"));
	}

	/**
	 * 301 is the product the 卫衣 search opens, as the share check below shows.
	 */
	private JsonObject collect() {
		for (JsonElement e : server.list("collects")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("uid").getAsString().equals(UID) && c.get("data_id").getAsString().equals("301")) {
				return c;
			}
		}
		return null;
	}

	/** Taps 领取 on the coupon dialog's row of this coupon (the dialog stays open under the list's progress dialog, hidden again). */
	private void tapCoupon(String name) {
		int n = 0;
		// The loop has no bound of its own. It relies on a row with this name being present.
		while (!name.contentEquals(((TextView) host.find("tv_name", n)).getText())) {
			n++;
		}
		host.tap("rl_lingqu", n);
	}

	@Test
	public void theProductPageShowsTheProductAndItsActions() throws Exception {
		openCategory();
		host.type("et_search", "卫衣");
		host.tap("btn_go_search");
		host.item("rv_recommend_list", 0);
		assertEquals("¥99.00", ((TextView) host.find("activity_product_details_price")).getText().toString());
		assertEquals("库存：8", ((TextView) host.find("activity_product_details_surplus")).getText().toString());
		assertEquals("尺码：M L", ((TextView) host.find("activity_product_details_lin_bbgg_text")).getText().toString());
		// reviews: the good ones first; related products of the same category
		host.tap("product_details_bottom_pj");
		assertEquals("(1)", ((TextView) host.find("product_details_bottom_view_pj_01_text02")).getText().toString());
		host.find("\"很暖和，尺码标准\"");
		host.tap("product_details_bottom_tdbb");
		assertEquals(6, ((AdapterView<?>) host.find("gridView_products")).getAdapter().getCount());

		// favourite on, then off
		host.tap("activity_product_details_heart_like");
		assertNotNull(collect());
		host.tap("activity_product_details_heart_like");
		assertNull(collect());

		// claim a coupon; a second claim is refused
		host.tap("rl_coupon");
		tapCoupon("卫衣满50减5");
		assertEquals("\"领取成功\"", ShadowToast.getTextOfLatestToast());
		assertNotNull(server.find("user_coupons", "uid", UID));
		host.tap("rl_coupon");
		tapCoupon("卫衣满50减5");
		assertEquals("\"您已领取过该优惠券\"", ShadowToast.getTextOfLatestToast());
		// a claim that succeeds closes the dialog
		tapCoupon("满100减15");
		assertEquals("\"领取成功\"", ShadowToast.getTextOfLatestToast());
		assertEquals(ProductDetailsActivity.class, host.current().getClass());
		// A single root means only the activity's window is left, with the dialog gone.
		assertEquals(1, host.roots().size());

		// the physical stores
		host.tap("activity_product_details_third_lin_03");
		assertEquals(OrderDetailsXxmdActivity.class, host.current().getClass());
		assertEquals(1, ((AdapterView<?>) host.find("order_details_listView")).getAdapter().getCount());
		host.find("\"浙江省杭州市西湖区文三路100号\"");
		// Back on the product page for the share button.
		host.back();

		// share: the poster screen with this product
		host.tap("iv_share");
		assertEquals(SharePosterActivity.class, host.current().getClass());
		assertEquals("301", host.current().getIntent().getStringExtra(SharePosterActivity.id_TAG));
	}

	@Test
	public void aProductOffTheShelfSaysSoAndCloses() throws Exception {
		Intent intent = new Intent(host.app(), ProductDetailsActivity.class);
		// 308 is off the shelf. The page toasts and finishes at once, leaving the main screen from
		// sign-in on top.
		intent.putExtra("PRODUCT_ID", "308");
		intent.putExtra("PRODUCT_NAME", "旧款夹克");
		host.start(intent, -1);
		assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class, host.current().getClass());
	}
}
