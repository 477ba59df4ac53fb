/*
 * The shop server stand-in's endpoints for the first load of each tab of the app's tab shell
 * (categories, cart, member benefits, user centre, the home page's guide dialog) and the cart's own
 * actions; see ShopServer. Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

final class TabRoutes {

	private TabRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// categories: two levels
		s.on("category/store_category", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject msg = new JsonObject();
			msg.add("cat_list", s.list("categories"));
			msg.addProperty("platform_wechat_qrcode", "");
			return ShopServer.ok(msg);
		});

		// the home page's dialogs: pop_type 0 the promotion, 1 the new-user guide (the whole reply is read)
		s.on("goods/sharing_guidance", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (!"0".equals(r.get("pop_type")) && !"1".equals(r.get("pop_type"))) {
				return ShopServer.err(1001, "参数pop_type错误");
			}
			boolean member = ShopRoutes.isMember(s, u);
			JsonObject msg = new JsonObject();
			msg.addProperty("show_entry", store.get("open_drp").getAsInt() == 1 && !member ? 1 : 0);
			msg.add("member_alias", store.get("member_alias"));
			msg.add("logo", store.get("logo"));
			msg.add("name", store.get("name"));
			msg.add("dialogue1", store.get("dialogue1"));
			msg.add("dialogue2", store.get("dialogue2"));
			msg.add("num", store.get("member_fans_num"));
			msg.addProperty("now_num", ShopRoutes.fans(s, u).size());
			msg.add("ratio", store.get("ratio"));
			for (JsonElement e : s.list("products")) {
				JsonObject p = e.getAsJsonObject();
				if (p.has("new_user_price") && p.get("status").getAsInt() == 1) {
					msg.add("product_id", p.get("product_id"));
					msg.add("product_name", p.get("name"));
					msg.add("product_image", p.get("image"));
					msg.add("original_price", p.get("price"));
					msg.add("price", p.get("new_user_price"));
					break;
				}
			}
			return ShopServer.ok(msg);
		}));

		// member benefits (VIPFragment, the user centre's progress, the share poster)
		s.on("ucenter/share_info", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject msg = new JsonObject();
			msg.addProperty("is_member", ShopRoutes.isMember(s, u) ? "1" : "0");
			msg.add("member_alias", store.get("member_alias"));
			msg.add("num", store.get("member_fans_num"));
			msg.addProperty("now_num", ShopRoutes.fans(s, u).size());
			msg.add("description", store.get("member_description"));
			msg.addProperty("avatar", ShopRoutes.str(u, "avatar"));
			msg.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			msg.add("products", priced(s, "vip_price"));
			msg.add("new_products", priced(s, "new_user_price"));
			return ShopServer.ok(msg);
		}));

		// the user centre
		s.on("my/index", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			boolean member = ShopRoutes.isMember(s, u);
			JsonObject msg = new JsonObject();
			msg.addProperty("show_member_benfites", member ? 1 : 0);
			msg.add("is_gift", store.get("is_gift"));
			msg.addProperty("show_gift", u.has("gift_member") && u.get("gift_member").getAsInt() == 1 ? 1 : 2);
			msg.addProperty("invite_code", ShopRoutes.str(u, "invite_code"));
			msg.addProperty("hide_myaccount", 0);
			msg.addProperty("app_share_url", s.base + "wap/home.php?id=" + store.get("store_id").getAsString()
					+ "&share_uid=" + u.get("uid").getAsString());
			JsonObject user = new JsonObject();
			user.addProperty("avatar", ShopRoutes.str(u, "avatar"));
			user.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			user.addProperty("degree_name", member ? store.get("member_alias").getAsString() : "粉丝");
			user.addProperty("degree_logo", "");
			msg.add("user", user);
			msg.add("my_account", account(u));
			List<JsonObject> fans = ShopRoutes.fans(s, u);
			Calendar day = Calendar.getInstance();
			day.set(Calendar.HOUR_OF_DAY, 0);
			day.set(Calendar.MINUTE, 0);
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			long today = day.getTimeInMillis();
			long yesterday = today - 24L * 3600 * 1000;
			int t = 0;
			int y = 0;
			for (JsonObject f : fans) {
				long at = f.has("fans_time") ? f.get("fans_time").getAsLong() : 0;
				if (at >= today) {
					t++;
				} else if (at >= yesterday) {
					y++;
				}
			}
			JsonObject fm = new JsonObject();
			fm.addProperty("fans_num", String.valueOf(fans.size()));
			fm.addProperty("today_fans_num", String.valueOf(t));
			fm.addProperty("yesterday_fans_num", String.valueOf(y));
			msg.add("fans_module", fm);
			JsonObject im = new JsonObject();
			JsonObject inviter = u.has("inviter_uid") ? s.users.get(u.get("inviter_uid").getAsString()) : null;
			im.addProperty("show_inviter", inviter != null ? 1 : 0);
			if (inviter != null) {
				JsonObject i = new JsonObject();
				i.addProperty("nickname", ShopRoutes.str(inviter, "nickname"));
				i.addProperty("avatar", ShopRoutes.str(inviter, "avatar"));
				i.addProperty("reg_time", ShopRoutes.str(inviter, "reg_time"));
				im.add("inviter", i);
			}
			msg.add("invite_module", im);
			return ShopServer.ok(msg);
		}));

		// gift-member benefits (VIP2Fragment, for a store with is_gift 1)
		s.on("my/gift_member", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject msg = new JsonObject();
			msg.addProperty("avatar", ShopRoutes.str(u, "avatar"));
			msg.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			msg.addProperty("invite_code", ShopRoutes.str(u, "invite_code"));
			msg.addProperty("is_member", u.has("gift_member") && u.get("gift_member").getAsInt() == 1 ? 1 : 0);
			msg.add("my_account", account(u));
			List<JsonObject> fans = ShopRoutes.fans(s, u);
			int members = 0;
			for (JsonObject f : fans) {
				if (f.has("gift_member") && f.get("gift_member").getAsInt() == 1) {
					members++;
				}
			}
			msg.addProperty("fans_num", fans.size());
			msg.addProperty("member_num", members);
			JsonArray notice = new JsonArray();
			for (JsonElement e : store.getAsJsonArray("gift_notice")) {
				JsonObject n = e.getAsJsonObject().deepCopy();
				n.remove("content");
				notice.add(n);
			}
			msg.add("notice", notice);
			JsonArray products = new JsonArray();
			for (JsonElement e : s.list("products")) {
				if (e.getAsJsonObject().get("status").getAsInt() == 1) {
					products.add(ShopRoutes.item(e.getAsJsonObject()));
				}
			}
			msg.add("products", products);
			msg.add("set_info", store.get("gift_set_info"));
			return ShopServer.ok(msg);
		}));

		// the cart: the user's rows of this store, those that can be bought and those that can't
		s.on("cart/cart_list", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonArray can = new JsonArray();
			JsonArray cant = new JsonArray();
			for (JsonElement e : s.list("carts")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("uid").getAsString().equals(u.get("uid").getAsString())) {
					JsonObject row = cartRow(s, c);
					(row.get("status").getAsString().equals("1") ? can : cant).add(row);
				}
			}
			JsonObject msg = new JsonObject();
			msg.add("store_name", store.get("name"));
			msg.add("cart_list", can);
			msg.add("now_physical_product_list", can);
			msg.add("other_physical_product_list", new JsonArray());
			msg.add("now_physical_unable_list", cant);
			return ShopServer.ok(msg);
		}));
		s.on("cart/delete", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (ShopRoutes.empty(r.get("cart_id[]"))) {
				return ShopServer.err(1001, "请选择商品");
			}
			List<String> ids = Arrays.asList(r.get("cart_id[]").split(","));
			int n = 0;
			for (Iterator<JsonElement> it = s.list("carts").iterator(); it.hasNext(); ) {
				JsonObject c = it.next().getAsJsonObject();
				if (c.get("uid").getAsString().equals(u.get("uid").getAsString()) && ids.contains(c.get("pigcms_id").getAsString())) {
					it.remove();
					n++;
				}
			}
			return n == 0 ? ShopServer.err(1001, "购物车中没有这些商品") : ShopServer.ok("删除成功");
		}));
		s.on("cart/quantity", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject c = userCart(s, u, r.get("cart_id"));
			if (c == null) {
				return ShopServer.err(1001, "购物车中没有这件商品");
			}
			int number;
			try {
				number = Integer.parseInt(r.get("number"));
			} catch (NumberFormatException e) {
				return ShopServer.err(1001, "数量错误");
			}
			if (number < 1) {
				return ShopServer.err(1001, "数量错误");
			}
			if (number > stock(s, c.get("product_id").getAsString(), c.get("sku_id").getAsString())) {
				return ShopServer.err(1000, "库存不足");
			}
			c.addProperty("pro_num", number);
			return ShopServer.ok("修改成功");
		});

		// claim a coupon (the home page's coupons block): while some are left, up to the per-user limit
		s.on("coupon/collect", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject cp = s.find("coupons", "coupon_id", String.valueOf(r.get("coupon_id")));
			if (cp == null) {
				return ShopServer.err(1001, "优惠券不存在");
			}
			int all = 0;
			int mine = 0;
			for (JsonElement e : s.list("user_coupons")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("coupon_id").getAsString().equals(cp.get("coupon_id").getAsString())) {
					all++;
					if (o.get("uid").getAsString().equals(u.get("uid").getAsString())) {
						mine++;
					}
				}
			}
			if (all >= cp.get("total").getAsInt()) {
				return ShopServer.err(1002, "优惠券已领完");
			}
			if (mine >= cp.get("most_have").getAsInt()) {
				return ShopServer.err(1003, "您已领取过该优惠券");
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", String.valueOf(s.list("user_coupons").size() + 1));
			o.add("coupon_id", cp.get("coupon_id"));
			o.add("uid", u.get("uid"));
			o.addProperty("is_use", 0);
			s.list("user_coupons").add(o);
			return ShopServer.ok("领取成功");
		});

		// add to cart from a list row's "+": the product with its SKUs, then order/add with is_add_cart=1
		s.on("goods/info", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject p = s.find("products", "product_id", String.valueOf(r.get("product_id")));
			if (p == null || p.get("status").getAsInt() != 1) {
				return ShopServer.err(1001, "商品不存在");
			}
			JsonObject product = new JsonObject();
			for (String k : new String[]{"product_id", "name", "price", "image", "quantity"}) {
				product.add(k, p.get(k));
			}
			double min = Double.parseDouble(p.get("price").getAsString());
			double max = min;
			for (JsonElement e : p.getAsJsonArray("sku_list")) {
				double v = Double.parseDouble(e.getAsJsonObject().get("price").getAsString());
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			product.addProperty("min_price", String.format("%.2f", min));
			product.addProperty("max_price", String.format("%.2f", max));
			JsonObject msg = new JsonObject();
			msg.add("product", product);
			msg.add("sku_list", p.get("sku_list"));
			msg.add("property_list", p.get("property_list"));
			msg.add("custom_field_list", new JsonArray());
			msg.add("reservation_custom_fields", p.has("reservation_custom_fields") ? p.get("reservation_custom_fields") : new JsonArray());
			return ShopServer.ok(msg);
		});
		s.on("order/add", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (!"1".equals(r.get("is_add_cart"))) {
				// buying at once makes an order
				return CheckoutRoutes.buyNow(s, r, u);
			}
			JsonObject p = s.find("products", "product_id", String.valueOf(r.get("product_id")));
			if (p == null || p.get("status").getAsInt() != 1) {
				return ShopServer.err(1001, "商品不存在");
			}
			String sku = ShopRoutes.empty(r.get("sku_id")) ? "0" : r.get("sku_id");
			if (p.getAsJsonArray("sku_list").size() > 0 && sku(p, sku) == null) {
				return ShopServer.err(1001, "请选择商品规格");
			}
			int quantity;
			try {
				quantity = Integer.parseInt(r.get("quantity"));
			} catch (NumberFormatException e) {
				return ShopServer.err(1001, "数量错误");
			}
			if (quantity < 1) {
				return ShopServer.err(1001, "数量错误");
			}
			JsonObject c = null;
			int max = 0;
			for (JsonElement e : s.list("carts")) {
				JsonObject o = e.getAsJsonObject();
				max = Math.max(max, o.get("pigcms_id").getAsInt());
				if (o.get("uid").getAsString().equals(u.get("uid").getAsString())
						&& o.get("product_id").getAsString().equals(p.get("product_id").getAsString())
						&& o.get("sku_id").getAsString().equals(sku)) {
					c = o;
				}
			}
			int had = c == null ? 0 : c.get("pro_num").getAsInt();
			if (had + quantity > stock(s, p.get("product_id").getAsString(), sku)) {
				return ShopServer.err(1000, "库存不足");
			}
			if (c == null) {
				c = new JsonObject();
				c.addProperty("pigcms_id", String.valueOf(max + 1));
				c.addProperty("uid", u.get("uid").getAsString());
				c.add("product_id", p.get("product_id"));
				c.addProperty("sku_id", sku);
				s.list("carts").add(c);
			}
			c.addProperty("pro_num", had + quantity);
			return ShopServer.ok("加入购物车成功");
		}));
	}

	/** The products that carry a special price under key, priced by it against their own price. */
	static JsonArray priced(ShopServer s, String key) {
		JsonArray list = new JsonArray();
		for (JsonElement e : s.list("products")) {
			JsonObject p = e.getAsJsonObject();
			if (p.has(key) && p.get("status").getAsInt() == 1) {
				JsonObject o = ShopRoutes.item(p);
				o.add("original_price", p.get("price"));
				o.add("price", p.get(key));
				list.add(o);
			}
		}
		return list;
	}

	static JsonObject account(JsonObject u) {
		JsonObject a = new JsonObject();
		for (String k : new String[]{"balance", "unbalance", "store_income"}) {
			a.addProperty(k, u.has(k) ? u.get(k).getAsString() : "0.00");
		}
		return a;
	}

	static JsonObject sku(JsonObject p, String skuId) {
		for (JsonElement e : p.getAsJsonArray("sku_list")) {
			if (e.getAsJsonObject().get("sku_id").getAsString().equals(skuId)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The stock of a product's SKU, or of the product when it has none. */
	static int stock(ShopServer s, String productId, String skuId) {
		JsonObject p = s.find("products", "product_id", productId);
		JsonObject k = sku(p, skuId);
		return Integer.parseInt((k != null ? k : p).get("quantity").getAsString());
	}

	static JsonObject userCart(ShopServer s, JsonObject u, String cartId) {
		for (JsonElement e : s.list("carts")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("uid").getAsString().equals(u.get("uid").getAsString()) && c.get("pigcms_id").getAsString().equals(cartId)) {
				return c;
			}
		}
		return null;
	}

	/** A cart row as the cart shows it: the product, the SKU's price and properties, the stock. */
	static JsonObject cartRow(ShopServer s, JsonObject c) {
		JsonObject p = s.find("products", "product_id", c.get("product_id").getAsString());
		JsonObject k = sku(p, c.get("sku_id").getAsString());
		JsonObject o = new JsonObject();
		o.add("pigcms_id", c.get("pigcms_id"));
		o.add("store_id", s.data.getAsJsonObject("store").get("store_id"));
		o.add("product_id", p.get("product_id"));
		o.add("sku_id", c.get("sku_id"));
		o.add("name", p.get("name"));
		o.add("image", p.get("image"));
		o.add("price", p.get("price"));
		o.add("pro_price", (k != null ? k : p).get("price"));
		o.add("pro_num", c.get("pro_num"));
		o.add("quantity", (k != null ? k : p).get("quantity"));
		o.addProperty("has_property", p.getAsJsonArray("property_list").size() > 0 ? "1" : "0");
		o.addProperty("is_self_support", 1);
		JsonArray data = new JsonArray();
		if (k != null) {
			for (String pv : k.get("properties").getAsString().split(";")) {
				String[] ids = pv.split(":");
				for (JsonElement e : p.getAsJsonArray("property_list")) {
					JsonObject prop = e.getAsJsonObject();
					if (prop.get("pid").getAsString().equals(ids[0])) {
						for (JsonElement v : prop.getAsJsonArray("values")) {
							if (v.getAsJsonObject().get("vid").getAsString().equals(ids[1])) {
								JsonObject d = new JsonObject();
								d.add("pid", prop.get("pid"));
								d.add("name", prop.get("name"));
								d.add("vid", v.getAsJsonObject().get("vid"));
								d.add("value", v.getAsJsonObject().get("value"));
								data.add(d);
							}
						}
					}
				}
			}
		}
		o.add("sku_data", data);
		boolean on = p.get("status").getAsInt() == 1 && Integer.parseInt(o.get("quantity").getAsString()) > 0;
		o.addProperty("status", on ? "1" : "0");
		return o;
	}
}
