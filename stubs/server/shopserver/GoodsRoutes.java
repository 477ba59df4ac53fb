/*
 * The shop server stand-in's endpoints for categories, the product page, add to cart and the cart; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsRoutes {

	/** Products per page of a product list. */
	static final int PAGE = 6;

	private GoodsRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// a product list: a category (with its sub-categories) or a goods group, a keyword, a sort, a page
		s.on("goods/search_in_store", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			Set<String> cats = new LinkedHashSet<>();
			if (!ShopRoutes.empty(r.get("cid"))) {
				cats.add(r.get("cid"));
				for (JsonElement e : s.list("categories")) {
					JsonObject c = e.getAsJsonObject();
					if (c.get("cat_id").getAsString().equals(r.get("cid"))) {
						for (JsonElement sub : c.getAsJsonArray("cat_list")) {
							cats.add(sub.getAsJsonObject().get("cat_id").getAsString());
						}
					}
				}
			}
			String keyword = ShopRoutes.empty(r.get("keyword")) ? "" : r.get("keyword").trim();
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement e : s.list("products")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("status").getAsInt() == 1
						&& (cats.isEmpty() || cats.contains(p.get("cat_id").getAsString()))
						&& (ShopRoutes.empty(r.get("group_id")) || p.getAsJsonArray("group_ids").contains(new JsonPrimitive(r.get("group_id"))))
						&& p.get("name").getAsString().contains(keyword)) {
					found.add(p);
				}
			}
			String sort = r.get("sort") == null ? "" : r.get("sort");
			if (sort.equals("sales")) {
				found.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(p.get("sales").getAsString())).reversed());
			} else if (sort.equals("price_asc")) {
				found.sort(Comparator.comparingDouble(p -> Double.parseDouble(p.get("price").getAsString())));
			} else if (sort.equals("price_desc")) {
				found.sort(Comparator.comparingDouble((JsonObject p) -> Double.parseDouble(p.get("price").getAsString())).reversed());
			}
			int page;
			try {
				page = Integer.parseInt(r.get("page"));
			} catch (NumberFormatException e) {
				return ShopServer.err(1001, "参数page错误");
			}
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * PAGE; i >= 0 && i < found.size() && i < page * PAGE; i++) {
				list.add(ShopRoutes.item(found.get(i)));
			}
			JsonObject msg = new JsonObject();
			msg.add("product_list", list);
			msg.addProperty("count", String.valueOf(found.size()));
			msg.addProperty("next_page", page * PAGE < found.size());
			return ShopServer.ok(msg);
		});

		// the filters of a category: each property of its products with the values they use
		s.on("category/property", r -> {
			if (ShopRoutes.empty(r.get("cid"))) {
				return ShopServer.err(1001, "缺少参数cid");
			}
			Map<String, Set<String>> props = new LinkedHashMap<>();
			for (JsonElement e : s.list("products")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("status").getAsInt() == 1 && p.get("cat_id").getAsString().equals(r.get("cid"))) {
					for (JsonElement pe : p.getAsJsonArray("property_list")) {
						JsonObject prop = pe.getAsJsonObject();
						Set<String> values = props.computeIfAbsent(prop.get("name").getAsString(), k -> new LinkedHashSet<>());
						for (JsonElement v : prop.getAsJsonArray("values")) {
							values.add(v.getAsJsonObject().get("value").getAsString());
						}
					}
				}
			}
			JsonArray list = new JsonArray();
			for (Map.Entry<String, Set<String>> e : props.entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("name", e.getKey());
				JsonArray values = new JsonArray();
				for (String v : e.getValue()) {
					JsonObject vo = new JsonObject();
					vo.addProperty("value", v);
					values.add(vo);
				}
				o.add("property_value_list", values);
				list.add(o);
			}
			return ShopServer.ok(list);
		});

		// the product page
		s.on("goods/index", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject p = s.find("products", "product_id", String.valueOf(r.get("id")));
			if (p == null) {
				return ShopServer.err(1001, "商品不存在");
			}
			if (p.get("status").getAsInt() != 1) {
				return ShopServer.err(1002, "商品已下架");
			}
			JsonObject u = r.user();
			String id = p.get("product_id").getAsString();
			boolean collected = u != null && collect(s, u, "1", id) != null;
			int collects = 0;
			for (JsonElement e : s.list("collects")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("type").getAsString().equals("1") && c.get("data_id").getAsString().equals(id)) {
					collects++;
				}
			}
			JsonObject product = new JsonObject();
			for (String k : new String[]{"product_id", "name", "quantity", "price", "original_price", "sales", "intro", "image"}) {
				product.add(k, p.get(k));
			}
			product.add("store_id", store.get("store_id"));
			product.addProperty("info", "<p>" + p.get("intro").getAsString() + "</p>");
			JsonArray images = new JsonArray();
			for (JsonElement img : p.has("images") ? p.getAsJsonArray("images") : ShopRoutes.array(p.get("image"))) {
				JsonObject o = new JsonObject();
				o.add("image", img);
				images.add(o);
			}
			product.add("images", images);
			product.addProperty("postage_type", "0");
			// the express postage checkout charges for one at this price
			product.addProperty("postage", String.format("%.2f", CheckoutRoutes.postage(s.data.getAsJsonObject("checkout"),
					Double.parseDouble(p.get("price").getAsString()))));
			product.addProperty("buyer_quota", "0");
			product.addProperty("after_subscribe_discount", "");
			product.addProperty("is_reservation", p.has("is_reservation") ? p.get("is_reservation").getAsString() : "0");
			product.addProperty("reservation_deposit", p.has("reservation_deposit") ? p.get("reservation_deposit").getAsString() : "0");
			product.addProperty("collect", String.valueOf(collects));
			product.addProperty("is_collect", collected ? "1" : "0");
			for (String k : new String[]{"postage_show", "sales_show", "quantity_show", "collect_show", "is_self_support"}) {
				product.addProperty(k, "1");
			}
			product.addProperty("is_fx", "0");
			product.addProperty("wholesale_product_id", p.has("wholesale_product_id") ? p.get("wholesale_product_id").getAsString() : "0");
			product.addProperty("supplier_id", ShopRoutes.str(p, "supplier_id"));
			product.addProperty("buy_url", s.base + "wap/good.php?id=" + id + "&store_id=" + store.get("store_id").getAsString());
			JsonObject st = new JsonObject();
			for (String k : new String[]{"store_id", "name", "logo", "tel"}) {
				st.add(k, store.get(k));
			}
			st.addProperty("physical_count", String.valueOf(s.list("physical_stores").size()));
			st.addProperty("contact_show", 1);
			st.addProperty("substore_show", s.list("physical_stores").size() > 0 ? 1 : 0);
			int[] counts = new int[5];
			for (JsonObject c : comments(s, id, "")) {
				int score = c.get("score").getAsInt();
				counts[score >= 4 ? 3 : score == 3 ? 2 : 1]++;
				if (c.getAsJsonArray("images").size() > 0) {
					counts[4]++;
				}
			}
			JsonObject commentData = new JsonObject();
			for (int i = 1; i <= 4; i++) {
				commentData.addProperty("t" + i, String.valueOf(counts[i]));
			}
			JsonArray props = new JsonArray();
			for (JsonElement pe : p.getAsJsonArray("property_list")) {
				StringBuilder sb = new StringBuilder(pe.getAsJsonObject().get("name").getAsString() + "：");
				for (JsonElement v : pe.getAsJsonObject().getAsJsonArray("values")) {
					sb.append(v.getAsJsonObject().get("value").getAsString()).append(' ');
				}
				props.add(sb.toString().trim());
			}
			JsonArray buttons = new JsonArray();
			if (Integer.parseInt(p.get("quantity").getAsString()) > 0) {
				buttons.add(button("add_cart", "加入购物车"));
				buttons.add(button("self_buy", "立即购买"));
			} else {
				buttons.add(button("no_buy", "已售罄"));
			}
			JsonObject send = new JsonObject();
			send.addProperty("address", s.list("physical_stores").size() > 0
					? s.list("physical_stores").get(0).getAsJsonObject().get("city").getAsString() : "");
			send.addProperty("send_name", "快递发货");
			JsonArray related = new JsonArray();
			for (JsonElement e : s.list("products")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("status").getAsInt() == 1 && o.get("cat_id").equals(p.get("cat_id")) && !o.get("product_id").getAsString().equals(id)
						&& related.size() < PAGE) {
					JsonObject rel = new JsonObject();
					for (String k : new String[]{"product_id", "name", "image", "price"}) {
						rel.add(k, o.get(k));
					}
					related.add(rel);
				}
			}
			JsonObject acg = new JsonObject();
			acg.addProperty("activity", "false");
			acg.addProperty("coupon", String.valueOf(s.list("coupons").size() > 0));
			acg.addProperty("game", "false");
			JsonObject show = new JsonObject();
			for (String k : new String[]{"comment_show", "relation_product_show", "buy_record_show", "product_info_show",
					"promotion_info_show", "customer_service_show", "show_share"}) {
				show.addProperty(k, "1");
			}
			JsonObject msg = new JsonObject();
			msg.add("product", product);
			msg.add("store", st);
			msg.add("comment_data", commentData);
			msg.addProperty("reward", "");
			msg.add("property_list", props);
			msg.add("pay_btn_arr", buttons);
			msg.add("point_arr", new JsonArray());
			msg.add("send_data", send);
			msg.add("discount_arr", new JsonArray());
			msg.add("credit_arr", new JsonArray());
			msg.add("product_relation_list", related);
			msg.add("a_c_g_arr", acg);
			msg.add("share_data", new JsonObject());
			msg.addProperty("is_collect", collected ? 1 : 0);
			msg.addProperty("show_gift", "0");
			msg.add("store_config_show", show);
			JsonObject supplier = s.find("wholesale_stores", "wholesale_store_id", ShopRoutes.str(p, "supplier_id"));
			if (supplier != null) {
				msg.add("wholesale_store_name", supplier.get("name"));
				msg.add("wholesale_store_logo", supplier.get("logo"));
			}
			return ShopServer.ok(msg);
		});

		// the product's sales record: the paid orders that hold it
		s.on("goods/buy_list", r -> {
			if (ShopRoutes.empty(r.get("product_id"))) {
				return ShopServer.err(1001, "缺少参数product_id");
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				int status = o.get("status").getAsInt();
				if (status < 2 || status > 4) {
					continue;
				}
				for (JsonElement l : o.getAsJsonArray("products")) {
					if (l.getAsJsonObject().get("product_id").getAsString().equals(r.get("product_id"))) {
						JsonObject buyer = s.users.get(o.get("uid").getAsString());
						JsonObject row = new JsonObject();
						row.addProperty("add_time", date(o.get("add_time").getAsLong()));
						row.addProperty("pro_num", l.getAsJsonObject().get("pro_num").getAsString());
						row.addProperty("nickname", buyer == null ? "" : ShopRoutes.str(buyer, "nickname"));
						row.addProperty("avatar", buyer == null ? "" : ShopRoutes.str(buyer, "avatar"));
						list.add(row);
					}
				}
			}
			JsonObject msg = new JsonObject();
			msg.add("order_list", list);
			msg.addProperty("count", String.valueOf(list.size()));
			msg.addProperty("next_page", "false");
			return ShopServer.ok(msg);
		});

		// a product's reviews by tab: HAO 4–5 stars, ZHONG 3, CHA 1–2, IMAGE those with pictures
		s.on("comment/comment_list", r -> {
			if (!"PRODUCT".equals(r.get("type")) || ShopRoutes.empty(r.get("data_id"))) {
				return ShopServer.err(1001, "参数错误");
			}
			JsonArray list = new JsonArray();
			for (JsonObject c : comments(s, r.get("data_id"), r.get("tab") == null ? "" : r.get("tab"))) {
				JsonObject u = s.users.get(c.get("uid").getAsString());
				JsonObject row = new JsonObject();
				row.addProperty("nickname", u == null ? "匿名用户" : ShopRoutes.str(u, "nickname"));
				row.addProperty("avatar", u == null ? "" : ShopRoutes.str(u, "avatar"));
				row.addProperty("dateline", date(c.get("add_time").getAsLong()));
				row.add("content", c.get("content"));
				list.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("comment_list", list);
			msg.addProperty("count", String.valueOf(list.size()));
			msg.addProperty("max_page", "1");
			msg.addProperty("no_next_page", "true");
			return ShopServer.ok(msg);
		});

		// favourites: type 1 a product, 2 a store
		s.on("collect/add", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (ShopRoutes.empty(r.get("dataid")) || ShopRoutes.empty(r.get("type"))) {
				return ShopServer.err(1001, "参数错误");
			}
			if (r.get("type").equals("1") && s.find("products", "product_id", r.get("dataid")) == null) {
				return ShopServer.err(1001, "商品不存在");
			}
			if (collect(s, u, r.get("type"), r.get("dataid")) != null) {
				return ShopServer.err(1002, "已收藏");
			}
			int id = 0;
			for (JsonElement e : s.list("collects")) {
				id = Math.max(id, e.getAsJsonObject().get("collect_id").getAsInt());
			}
			JsonObject c = new JsonObject();
			c.addProperty("collect_id", String.valueOf(id + 1));
			c.add("uid", u.get("uid"));
			c.addProperty("type", r.get("type"));
			c.addProperty("data_id", r.get("dataid"));
			c.addProperty("add_time", System.currentTimeMillis() / 1000);
			s.list("collects").add(c);
			return ShopServer.ok("收藏成功");
		}));
		s.on("collect/cancel", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject c = collect(s, u, String.valueOf(r.get("type")), String.valueOf(r.get("dataid")));
			if (c == null) {
				return ShopServer.err(1001, "未收藏");
			}
			s.list("collects").remove(c);
			return ShopServer.ok("取消收藏成功");
		}));


		// the physical stores
		s.on("store/physical", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("physical_stores")) {
				JsonObject ps = e.getAsJsonObject();
				JsonObject o = new JsonObject();
				for (String k : new String[]{"pigcms_id", "name", "address", "business_hours"}) {
					o.add(k, ps.get(k));
				}
				o.add("phone1", ps.get("tel"));
				o.addProperty("phone2", "");
				// the store's pictures, else the shop's logo
				o.add("images_arr", ps.has("images") ? ps.get("images") : ShopRoutes.array(store.get("logo")));
				o.addProperty("desc", ShopRoutes.str(ps, "desc"));
				list.add(o);
			}
			JsonObject msg = new JsonObject();
			msg.add("store_physical_list", list);
			return ShopServer.ok(msg);
		});

		// whether the cart holds anything (1) or not (0)
		s.on("cart/number", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			for (JsonElement e : s.list("carts")) {
				if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
					return ShopServer.ok(1);
				}
			}
			return ShopServer.ok(0);
		}));

		// checkout of the chosen cart rows (cart_id[0], cart_id[1], …): an unpaid order of them; they leave the cart
		s.on("cart/pay", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			List<JsonObject> rows = new ArrayList<>();
			for (Map.Entry<String, String> e : r.p.entrySet()) {
				if (e.getKey().startsWith("cart_id[")) {
					JsonObject c = TabRoutes.userCart(s, u, e.getValue());
					if (c == null) {
						return ShopServer.err(1000, "购物车中没有这件商品");
					}
					rows.add(c);
				}
			}
			if (rows.isEmpty()) {
				return ShopServer.err(1000, "请选择商品");
			}
			JsonArray lines = new JsonArray();
			for (JsonObject c : rows) {
				JsonObject row = TabRoutes.cartRow(s, c);
				if (!row.get("status").getAsString().equals("1")) {
					return ShopServer.err(1000, row.get("name").getAsString() + "已下架或售完");
				}
				if (c.get("pro_num").getAsInt() > TabRoutes.stock(s, c.get("product_id").getAsString(), c.get("sku_id").getAsString())) {
					return ShopServer.err(1000, row.get("name").getAsString() + "库存不足");
				}
				JsonObject l = new JsonObject();
				l.add("product_id", c.get("product_id"));
				l.add("sku_id", c.get("sku_id"));
				l.add("pro_num", c.get("pro_num"));
				l.add("pro_price", row.get("pro_price"));
				lines.add(l);
			}
			JsonObject order = Orders.create(s, u, lines, "normal");
			for (Iterator<JsonElement> it = s.list("carts").iterator(); it.hasNext(); ) {
				if (rows.contains(it.next().getAsJsonObject())) {
					it.remove();
				}
			}
			return ShopServer.ok(order.get("order_no").getAsString());
		}));
	}

	static JsonObject button(String type, String name) {
		JsonObject b = new JsonObject();
		b.addProperty("type", type);
		b.addProperty("name", name);
		return b;
	}

	/** The user's favourite of this type and id, or null. */
	static JsonObject collect(ShopServer s, JsonObject u, String type, String dataId) {
		for (JsonElement e : s.list("collects")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("uid").getAsString().equals(u.get("uid").getAsString()) && c.get("type").getAsString().equals(type)
					&& c.get("data_id").getAsString().equals(dataId)) {
				return c;
			}
		}
		return null;
	}

	/** A product's reviews under a tab (HAO, ZHONG, CHA, IMAGE; any other: all), newest first. */
	static List<JsonObject> comments(ShopServer s, String productId, String tab) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("comments")) {
			JsonObject c = e.getAsJsonObject();
			int score = c.get("score").getAsInt();
			boolean in = tab.equals("HAO") ? score >= 4 : tab.equals("ZHONG") ? score == 3 : tab.equals("CHA") ? score <= 2
					: !tab.equals("IMAGE") || c.getAsJsonArray("images").size() > 0;
			if (c.get("product_id").getAsString().equals(productId) && in) {
				list.add(c);
			}
		}
		list.sort(Comparator.comparingLong((JsonObject c) -> c.get("add_time").getAsLong()).reversed());
		return list;
	}

	static String date(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
	}
}
