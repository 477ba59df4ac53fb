package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.zj.activity.ClassifyDetailsActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShoppingCartActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

/** Add to cart (product page, list "+"), then the cart tab and screen: select, edit, delete, checkout. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCartTest {

	/**
	 * Cart rows are kept per uid. The rows put in under this uid show in the cart after signing in
	 * with the openid below, so the two must stay matched.
	 */
	private static final String UID = "22001";
	private final HostDriver host = new HostDriver();
	private shopserver.ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = HostDriver.server();
		// this user's cart starts empty
		for (Iterator<JsonElement> it = server.list("carts").iterator(); it.hasNext(); ) {
			if (it.next().getAsJsonObject().get("uid").getAsString().equals(UID)) {
				// The iterator's remove drops the row while the list is being walked. Tests share
				// the server's lists, so rows left by an earlier test would otherwise be found by
				// cart() and change the counts and totals.
				it.remove();
			}
		}
		System.setProperty("wechat.openid", "seed-openid-goods");
	}

	private void signIn() throws Exception {
		host.launch();
		host.tap("btn_wx_login");
		// a busy machine may need more than one settle for the sign-in's four calls
		for (int i = 0; i < 5 && !(host.current() instanceof MainActivity); i++) {
			host.settle();
		}
	}

	/** The user's cart row of this product and SKU, or null. */
	private JsonObject cart(String productId, String skuId) {
		for (JsonElement e : server.list("carts")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("uid").getAsString().equals(UID) && c.get("product_id").getAsString().equals(productId)
					&& c.get("sku_id").getAsString().equals(skuId)) {
				return c;
			}
		}
		return null;
	}

	private void putInCart(String productId, String skuId, int num) {
		int max = 0;
		for (JsonElement e : server.list("carts")) {
			// The next id is one past the largest over every user's rows, so it never clashes with
			// another user's row. Ids go in as strings and are read back as numbers.
			max = Math.max(max, e.getAsJsonObject().get("pigcms_id").getAsInt());
		}
		JsonObject c = new JsonObject();
		c.addProperty("pigcms_id", String.valueOf(max + 1));
		c.addProperty("uid", UID);
		c.addProperty("product_id", productId);
		c.addProperty("sku_id", skuId);
		c.addProperty("pro_num", num);
		server.list("carts").add(c);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	@Test
	public void aListRowsPlusAndTheProductPageAddToTheCart() throws Exception {
		signIn();
		host.tap("ll_bottom_02");
		host.item("fragment_classify_gridview", 0);
		assertEquals(ClassifyDetailsActivity.class, host.current().getClass());
		// a list row's "+": a product without properties goes in as it is
		host.type("et_search", "衬衫");
		host.tap("btn_go_search");
		host.tap("btn_add_card");
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
		// A product without properties is stored under SKU 0.
		assertEquals(1, cart("302", "0").get("pro_num").getAsInt());

		// the product page's cart button: a size must be chosen, and no more than its stock
		host.type("et_search", "卫衣");
		host.tap("btn_go_search");
		host.item("rv_recommend_list", 0);
		assertEquals(ProductDetailsActivity.class, host.current().getClass());
		host.tap("activity_product_details_addShopCard");
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("请选择 尺码", ShadowToast.getTextOfLatestToast());
		host.item("alert_dialog_shopping_type_01_grid", 1);
		host.type("alert_dialog_shopping_number", "4");
		host.tap("alert_dialog_shopping_addCard");
		// The page shows 8 in stock over both sizes, but 4 is refused against the L SKU's own
		// stock, and no row is stored.
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
		assertNull(cart("301", "302"));
		host.type("alert_dialog_shopping_number", "2");
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, cart("301", "302").get("pro_num").getAsInt());

		// the cart holds both, at the seed's prices (the L size at its SKU's price)
		host.tap("activity_product_details_shopCard");
		assertEquals(ShoppingCartActivity.class, host.current().getClass());
		assertEquals(2, ((ListView) host.find("activity_shopping_card_listView")).getAdapter().getCount());
		assertEquals("尺码:L\u3000", ((TextView) host.find("tv_shopping_cart_property", 1)).getText().toString());
		// With 302 at 79, as the other test's totals give, 297 leaves 218 for the two L items: 109
		// each, above the page's 99.
		assertEquals("合计：297.00元", text("activity_shopping_card_totalPrice"));
	}

	@Test
	public void theCartTabSelectsEditsDeletesAndChecksOut() throws Exception {
		putInCart("301", "301", 1);
		putInCart("302", "0", 2);
		putInCart("304", "0", 1);
		signIn();
		host.tap("ll_bottom_03");
		assertEquals(3, ((ListView) host.find("activity_shopping_card_listView")).getAdapter().getCount());
		// From the totals below: 301 at 99, 302 at 79 and 304 at 29, so 99 + 2 × 79 + 29 = 286.
		// The checkout count is of items, not rows: 1 + 2 + 1 = 4.
		assertEquals("合计：286.00元", text("activity_shopping_card_totalPrice"));
		assertEquals("结算(4)", text("activity_shopping_card_bottom_submitOrDel"));
		// none chosen: checkout is refused; then the third row alone; then all
		host.tap("activity_shopping_card_bottom_check");
		// Every row starts chosen, so the bottom check clears them all.
		assertEquals("合计：0.00元", text("activity_shopping_card_totalPrice"));
		host.tap("activity_shopping_card_bottom_submitOrDel");
		assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
		host.tap("adapter_shopping_cart_check", 2);
		assertEquals("合计：29.00元", text("activity_shopping_card_totalPrice"));
		// With one row chosen, the bottom check chooses all again.
		host.tap("activity_shopping_card_bottom_check");
		assertEquals("合计：286.00元", text("activity_shopping_card_totalPrice"));

		// edit: one more of the first row, saved on 完成
		host.tap("activity_shopping_card_edit");
		assertEquals("完成", text("activity_shopping_card_edit"));
		host.tap("adapter_shopping_cart_quantity_edit_add", 0);
		// Leaving edit mode is what writes the new quantity: 286 + 99 = 385.
		host.tap("activity_shopping_card_edit");
		assertEquals(2, cart("301", "301").get("pro_num").getAsInt());
		assertEquals("合计：385.00元", text("activity_shopping_card_totalPrice"));

		// edit: mark the third row and delete it
		host.tap("activity_shopping_card_edit");
		host.tap("adapter_shopping_cart_check", 2);
		host.tap("activity_shopping_card_bottom_submitOrDel");
		assertNull(cart("304", "0"));
		assertEquals(2, ((ListView) host.find("activity_shopping_card_listView")).getAdapter().getCount());
		// Edit mode is left before checkout, because while editing the same bottom button deletes.
		host.tap("activity_shopping_card_edit");

		// checkout: an unpaid order of the chosen rows, which leave the cart
		host.tap("activity_shopping_card_bottom_submitOrDel");
		assertEquals(OrderForGoodsActivity.class, host.current().getClass());
		String orderNo = host.current().getIntent().getStringExtra("ORDER_NO");
		JsonObject order = server.find("orders", "order_no", orderNo);
		assertNotNull(order);
		assertEquals(UID, order.get("uid").getAsString());
		assertEquals(1, order.get("status").getAsInt());
		JsonArray lines = order.getAsJsonArray("products");
		assertEquals(2, lines.size());
		// The two rows left, both still chosen: 2 × 99 + 2 × 79 = 356.
		assertEquals("356.00", order.get("sub_total").getAsString());
		assertNull(cart("301", "301"));
		assertNull(cart("302", "0"));
	}
}
