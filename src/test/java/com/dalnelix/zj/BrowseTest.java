package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.dalnelix.zj.activity.NewEnjoyActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.SearchShopActivity;
import com.dalnelix.zj.activity.ShopSearchActivity;
import com.dalnelix.zj.activity.SpecialNavigationActivity;
import com.dalnelix.zj.activity.SpecialNavigationDetailsActivity;
import com.dalnelix.zj.activity.WholesaleListActivity;
import com.dalnelix.zj.activity.SlideMenuActivity;
import com.dalnelix.zj.host.HostDriver;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Browsing from the home page: goods groups, search, store search, topics, wholesale, new-customer offers. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private final HostDriver host = new HostDriver();
	/** Every activity created, in order (a product page closes itself when its own data fails). */
	private final List<Activity> opened = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		HostDriver.server();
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
	}

	private void signIn() throws Exception {
		System.setProperty("wechat.openid", "seed-openid-browse");
		host.launch();
		host.tap("btn_wx_login");
		// a busy machine can take longer than one settle for the sign-in and home page replies
		waitFor("btn_goods_group1_more");
	}

	/** The view, once the replies that show it have come. */
	private View waitFor(String key) {
		for (int i = 0; ; i++) {
			try {
				return host.find(key);
			} catch (IllegalArgumentException e) {
				if (i == 6) {
					throw e;
				}
				host.settle();
			}
		}
	}

	/** Signs in to a store whose second tab is this page (the tab bar is the store's own setting). */
	private void signInWithTab(String pagePath) throws Exception {
		JsonObject tab = HostDriver.server().data.getAsJsonObject("store").getAsJsonObject("ext_config")
				.getAsJsonArray("store_nav_list").get(1).getAsJsonObject();
		String was = tab.get("pagePath").getAsString();
		tab.addProperty("pagePath", pagePath);
		try {
			signIn();
		} finally {
			tab.addProperty("pagePath", was);
		}
		host.tap("ll_bottom_02");
	}

	private Intent intent(Class<?> cls) {
		return new Intent().setComponent(new ComponentName(host.app(), cls));
	}

	/** The product id of the last product page opened. */
	private String productOpened() {
		Activity a = opened.get(opened.size() - 1);
		assertEquals(ProductDetailsActivity.class, a.getClass());
		return a.getIntent().getStringExtra("PRODUCT_ID");
	}

	/** The rows of a recycler, without the load-more footer of an AdapterWrapper. */
	private int rows(String id) throws Exception {
		RecyclerView.Adapter<?> a = ((RecyclerView) host.find(id)).getAdapter();
		if (a instanceof AdapterWrapper) {
			Field inner = AdapterWrapper.class.getDeclaredField("mAdapter");
			inner.setAccessible(true);
			a = (RecyclerView.Adapter<?>) inner.get(a);
		}
		return a.getItemCount();
	}

	/** The text of a view in row n of a recycler, as the screen shows it. */
	private String cell(String list, int n, String id) {
		RecyclerView.ViewHolder h = ((RecyclerView) host.find(list)).findViewHolderForAdapterPosition(n);
		assertNotNull("row " + n + " of " + list + " is not shown", h);
		return ((TextView) h.itemView.findViewById(host.app().getResources().getIdentifier(id, "id", host.app().getPackageName())))
				.getText().toString();
	}

	/** The rows of a list, without its pull-to-refresh header and footer. */
	private int listRows(String id) {
		Adapter a = ((AdapterView<?>) host.find(id)).getAdapter();
		return (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a).getCount();
	}

	@Test
	public void aGoodsGroupsMoreOpensTheGroupBrowser() throws Exception {
		signIn();
		host.tap("btn_goods_group1_more");
		assertEquals(SlideMenuActivity.class, host.current().getClass());
		assertEquals(2, rows("rv_menu_recommend_list"));
		assertEquals("纯棉T恤", cell("rv_menu_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		// the second title switches the grid to its group
		host.item("lv_menu_title", 1);
		assertEquals(2, rows("rv_menu_recommend_list"));
		assertEquals("蓝牙耳机", cell("rv_menu_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		// the search looks in that group only
		host.tap("btn_go_search");
		assertEquals("输入搜索关键词", ShadowToast.getTextOfLatestToast());
		host.type("et_search", "礼盒");
		host.tap("btn_go_search");
		assertEquals(1, rows("rv_menu_recommend_list"));
		assertEquals("坚果礼盒", cell("rv_menu_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		// a search that finds nothing leaves no rows on screen
		host.type("et_search", "无此商品");
		host.tap("btn_go_search");
		assertEquals(0, ((RecyclerView) host.find("rv_menu_recommend_list")).getChildCount());
		host.type("et_search", "礼盒");
		host.tap("btn_go_search");
		host.item("rv_menu_recommend_list", 0);
		assertEquals("4", productOpened());
	}

	@Test
	public void theHomeSlideMenuSwitchesGroupsAddsAndOpensAProduct() throws Exception {
		signIn();
		assertEquals("纯棉T恤", ((TextView) host.find("slide_list_adapter_item_name")).getText().toString());
		// a group on the left fills the right list with its products
		host.item("activity_slide_menu_lv_left", 1);
		assertEquals("精选好物", ((TextView) host.find("activity_slide_menu_title_layout_catalog")).getText().toString());
		assertEquals("蓝牙耳机", ((TextView) host.find("slide_list_adapter_item_name")).getText().toString());
		// a row's add button opens the buy dialog of its product; a sold-out one says so
		host.tap("slide_list_adapter_item_add", 1);
		assertEquals("商品已售完!", ShadowToast.getTextOfLatestToast());
		host.tap("slide_list_adapter_item_add", 0);
		assertEquals("蓝牙耳机", ((TextView) host.find("alert_dialog_shopping_name")).getText().toString());
		host.tap("alert_dialog_shopping_cancle");
		host.item("activity_slide_menu_lv_right", 0);
		assertEquals("3", productOpened());
	}

	@Test
	public void theHomeSearchBoxListsMatchingProducts() throws Exception {
		signIn();
		host.type("shop_details_goods_search_ed", "龙井");
		host.tap("shop_details_goods_search_btn");
		assertEquals(ShopSearchActivity.class, host.current().getClass());
		// the product taken off the shelf is not found
		assertEquals(3, listRows("shop_search_lv"));
		assertEquals(View.GONE, host.current().findViewById(R.id.shop_search_empty).getVisibility());
		// a row's add button: the buy dialog, then the cart holds it
		host.tap("adapter_shop_search_add");
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
		boolean inCart = false;
		for (JsonElement e : HostDriver.server().list("carts")) {
			JsonObject c = e.getAsJsonObject();
			inCart |= c.get("uid").getAsString().equals("21001") && c.get("product_id").getAsString().equals("201");
		}
		assertTrue(inCart);
		host.tap("shop_search_switch");
		assertEquals(View.VISIBLE, host.find("shop_search_gv").getVisibility());
		host.item("shop_search_gv", 1);
		assertEquals("202", productOpened());
		if (host.current() instanceof ProductDetailsActivity) {
			host.back();
		}
		host.type("shop_search_et", "咖啡机");
		host.tap("shop_search_btn");
		assertEquals(0, listRows("shop_search_gv"));
		assertEquals(View.VISIBLE, host.find("shop_search_empty").getVisibility());
	}

	@Test
	public void theProductTabSearchesSortsAndSwitchesLayout() throws Exception {
		signInWithTab("/shopProduct");
		host.tap("btn_go_search");
		assertEquals("输入搜索关键词", ShadowToast.getTextOfLatestToast());
		host.type("et_search", "龙井");
		host.tap("btn_go_search");
		assertEquals(3, rows("rv_recommend_list"));
		host.tap("classify_details_xl");
		assertEquals("龙井茶罐装", cell("rv_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		host.tap("classify_details_rel_jg");
		assertEquals("龙井茶叶袋泡", cell("rv_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		host.tap("classify_details_rel_jg");
		assertEquals("西湖龙井礼盒", cell("rv_recommend_list", 0, "classify_details_grid_adapter_first_text"));
		host.tap("classify_details_rel_04_img");
		RecyclerView list = (RecyclerView) host.find("rv_recommend_list");
		assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
		assertEquals("西湖龙井礼盒", cell("rv_recommend_list", 0, "classify_details_list_adapter_first_text"));
		host.item("rv_recommend_list", 2);
		assertEquals("203", productOpened());
	}

	@Test
	public void theRecommendTabPagesThroughTheRecommendedProducts() throws Exception {
		signInWithTab("/product/recommend");
		// the recommended products on sale (the seed recommends one taken off the shelf too), six a page
		List<JsonObject> recommended = new ArrayList<>();
		for (JsonElement e : HostDriver.server().list("products")) {
			JsonObject p = e.getAsJsonObject();
			if (p.has("is_recommend") && p.get("status").getAsInt() == 1) {
				recommended.add(p);
			}
		}
		assertEquals(6, rows("rv_recommend_list"));
		// the user swipes to the end of the grid and pulls past it: the next page comes
		host.scroll("rv_recommend_list", false);
		assertEquals(Math.min(recommended.size(), 12), rows("rv_recommend_list"));
		assertEquals(recommended.get(7).get("name").getAsString(), cell("rv_recommend_list", 7, "classify_details_grid_adapter_first_text"));
		host.item("rv_recommend_list", 7);
		assertEquals(recommended.get(7).get("product_id").getAsString(), productOpened());
	}

	@Test
	public void storeSearchListsMatchingStoresOrItsEmptyView() throws Exception {
		signIn();
		host.start(intent(SearchShopActivity.class).putExtra("KEY_WORD", "分店"), -1);
		assertEquals(2, listRows("activity_search_shop_lv"));
		host.find("\"小店宁波分店\"");
		// the empty view stays hidden under results
		assertEquals(View.GONE, host.current().findViewById(R.id.empty_view).getVisibility());
		// a swipe past the end asks for the next page, which has none
		host.scroll("activity_search_shop_lv", false);
		assertEquals("没有更多数据啦！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, listRows("activity_search_shop_lv"));
		assertEquals(View.GONE, host.current().findViewById(R.id.empty_view).getVisibility());
		host.back();
		host.start(intent(SearchShopActivity.class).putExtra("KEY_WORD", "咖啡"), -1);
		assertEquals(View.VISIBLE, host.find("empty_view").getVisibility());
	}

	@Test
	public void topicsTabsLikesAndDetailsLeadToAProduct() throws Exception {
		signIn();
		// an old store id: the server names this store's, and the screen asks again with it
		host.start(intent(SpecialNavigationActivity.class).putExtra("STORE_ID", "9").putExtra("S_ID", "211"), -1);
		ViewPager pager = (ViewPager) host.find("activity_special_navigation_viewPager");
		assertEquals(1, pager.getCurrentItem());
		// the topics of the kind asked for, their no-data line hidden
		assertEquals(2, listRows("fragment_for_shop_listView"));
		assertEquals(View.GONE, host.current().findViewById(R.id.fragment_for_shop_noData).getVisibility());
		// the heart likes a topic, and again takes the like back
		TextView count = row("明前龙井上新").findViewById(R.id.fragment_for_shop_adapter_num);
		assertEquals("1", count.getText().toString());
		host.tap("fragment_for_shop_adapter_circle");
		assertEquals("2", count.getText().toString());
		host.tap("fragment_for_shop_adapter_circle");
		assertEquals("1", count.getText().toString());
		// the drop-down of tab names picks the second topic kind
		host.tap("activity_special_navigation_flip_ll");
		host.tap("\"茶器专题\"");
		assertEquals(2, pager.getCurrentItem());
		host.tap("\"茶器入门\"");
		assertEquals(SpecialNavigationDetailsActivity.class, host.current().getClass());
		assertEquals("壶、盘、杯", ((TextView) host.find("special_navigation_details_introduction")).getText().toString());
		assertEquals(3, listRows("special_navigation_details_listView"));
		host.tap("adapter_special_navigation_details_lookDetails");
		assertEquals("204", productOpened());
	}

	@Test
	public void aLikedTopicKeepsItsHeartWhenMoreTopicsLoad() throws Exception {
		signIn();
		// the kind has a second page of topics
		JsonArray subjects = HostDriver.server().list("subjects");
		List<JsonObject> added = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			JsonObject t = subjects.get(1).getAsJsonObject().deepCopy();
			t.addProperty("subject_id", "29" + i);
			t.addProperty("name", "好茶" + i);
			subjects.add(t);
			added.add(t);
		}
		try {
			host.start(intent(SpecialNavigationActivity.class).putExtra("STORE_ID", "9").putExtra("S_ID", "211"), -1);
			host.tap("fragment_for_shop_adapter_circle");
			host.scroll("fragment_for_shop_listView", false);
			assertEquals(8, listRows("fragment_for_shop_listView"));
			// the rows drawn again show the like, and it is taken back from there
			assertEquals("2", ((TextView) row("明前龙井上新").findViewById(R.id.fragment_for_shop_adapter_num)).getText().toString());
			host.tap("fragment_for_shop_adapter_circle");
			assertEquals("1", ((TextView) row("明前龙井上新").findViewById(R.id.fragment_for_shop_adapter_num)).getText().toString());
		} finally {
			for (JsonObject t : added) {
				subjects.remove(t);
			}
		}
	}

	/** The row of a list that shows this text. */
	private View row(String text) {
		View v = host.find("\"" + text + "\"");
		while (!(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	@Test
	public void theWholesaleListSortsAndOpensAProduct() throws Exception {
		signIn();
		// the product page names its wholesale supplier; its button opens the supplier's list
		host.start(intent(ProductDetailsActivity.class).putExtra("PRODUCT_ID", "201"), -1);
		assertEquals("龙井茶批发行", ((TextView) host.find("tv_store_name")).getText().toString());
		host.tap("ll_btn_golist");
		assertEquals(WholesaleListActivity.class, host.current().getClass());
		assertEquals("龙井茶批发行", ((TextView) host.find("tv_store_name")).getText().toString());
		assertEquals(3, rows("rv_whole"));
		host.tap("btn_xiaoliang");
		assertEquals("龙井茶罐装", cell("rv_whole", 0, "tv_whole_pro_name"));
		host.tap("btn_jiage");
		assertEquals("西湖龙井礼盒", cell("rv_whole", 0, "tv_whole_pro_name"));
		host.tap("btn_jiage");
		assertEquals("龙井茶叶袋泡", cell("rv_whole", 0, "tv_whole_pro_name"));
		host.item("rv_whole", 0);
		assertEquals("203", productOpened());
		host.back();
		host.start(intent(WholesaleListActivity.class).putExtra(WholesaleListActivity.wholesale_store_id_TAG, "999"), -1);
		assertEquals("没有获取到数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theNewCustomerOffersPageThenOpenAProduct() throws Exception {
		signIn();
		host.tap("\"新人专享\"");
		assertEquals(NewEnjoyActivity.class, host.current().getClass());
		// the offers are the products on sale with a new-user price, six a page
		List<String> offers = new ArrayList<>();
		for (JsonElement e : HostDriver.server().list("products")) {
			JsonObject p = e.getAsJsonObject();
			if (p.has("new_user_price") && p.get("status").getAsInt() == 1) {
				offers.add(p.get("product_id").getAsString());
			}
		}
		assertEquals(6, rows("rv_newer_product"));
		// the user swipes to the end of the list: the next page comes
		host.scroll("rv_newer_product", false);
		assertEquals(Math.min(offers.size(), 12), rows("rv_newer_product"));
		host.item("rv_newer_product", 1);
		assertEquals(offers.get(1), productOpened());
	}
}
