/*
 * The shop server stand-in's orders: every order call (buy now, the cart's checkout, the activity
 * orders) makes one here, and the checkout and order screens read it back; see ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Orders {

	private Orders() {
	}

	/**
	 * Makes an unpaid order (status 1) of the user for these lines, each {product_id, sku_id,
	 * pro_num, pro_price}, of this type ("normal", "bargain", …); sub_total is their sum.
	 */
	static JsonObject create(ShopServer s, JsonObject u, JsonArray lines, String type) {
		JsonArray orders = s.list("orders");
		int id = 1;
		for (JsonElement e : orders) {
			id = Math.max(id, e.getAsJsonObject().get("order_id").getAsInt() + 1);
		}
		double total = 0;
		for (JsonElement e : lines) {
			JsonObject l = e.getAsJsonObject();
			total += Double.parseDouble(l.get("pro_price").getAsString()) * l.get("pro_num").getAsInt();
		}
		JsonObject o = new JsonObject();
		o.addProperty("order_id", id);
		// 23 characters, as the app reads an order number out of its pay, return and rights links
		o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%09d", id));
		o.add("uid", u.get("uid"));
		o.add("store_id", s.data.getAsJsonObject("store").get("store_id"));
		o.addProperty("type", type);
		o.addProperty("status", 1);
		o.add("products", lines);
		o.addProperty("sub_total", String.format("%.2f", total));
		o.addProperty("add_time", System.currentTimeMillis() / 1000);
		orders.add(o);
		return o;
	}

	/** The user's order by its number, or null. */
	static JsonObject find(ShopServer s, JsonObject u, String orderNo) {
		JsonObject o = s.find("orders", "order_no", String.valueOf(orderNo));
		return o != null && o.get("uid").getAsString().equals(u.get("uid").getAsString()) ? o : null;
	}
}
