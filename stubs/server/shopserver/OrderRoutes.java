/*
 * The shop server stand-in's endpoints for the user's orders, logistics, returns, rights claims, reviews and favourites; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

final class OrderRoutes {

	/** Rows per page of the order, return, rights and favourite lists. */
	static final int PAGE = 5;
	/** A return's or rights claim's status: 1 applied (the user may cancel), 2 in hand, 3 done, 4 cancelled. */
	static final String[] AFTER_SALE_TXT = {"", "申请中", "处理中", "已完成", "已取消"};

	private OrderRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// the order list's tabs: all, unpay (1), unsend (2), send (3), complete (received 7 or done 4)
		s.on("order/user_all", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			List<Integer> states;
			switch (String.valueOf(r.get("type"))) {
				case "all":
					states = null;
					break;
				case "unpay":
					states = Arrays.asList(0, 1);
					break;
				case "unsend":
					states = Arrays.asList(2);
					break;
				case "send":
					states = Arrays.asList(3);
					break;
				case "complete":
					states = Arrays.asList(4, 7);
					break;
				default:
					return ShopServer.err(1001, "参数type错误");
			}
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("uid").getAsString().equals(u.get("uid").getAsString())
						&& (states == null || states.contains(o.get("status").getAsInt()))) {
					mine.add(o);
				}
			}
			mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
			JsonArray rows = new JsonArray();
			for (JsonObject o : page(mine, r)) {
				JsonObject row = new JsonObject();
				for (String k : new String[]{"order_id", "store_id", "sub_total", "status", "type"}) {
					row.addProperty(k, o.get(k).getAsString());
				}
				row.addProperty("order_no_txt", o.get("order_no").getAsString());
				row.addProperty("total", total(o));
				row.add("store_name", store.get("name"));
				row.addProperty("is_return", returnable(o));
				row.addProperty("is_rights", returnable(o));
				row.add("order_product_list", lines(s, o));
				rows.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("order_list", rows);
			msg.addProperty("next_page", String.valueOf(hasNext(mine, r)));
			return ShopServer.ok(msg);
		}));

		// one order: status, the address copy, store, products and packages
		s.on("order/detail", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject o = Orders.find(s, u, r.get("order_no"));
			if (o == null) {
				return ShopServer.err(1003, "订单不存在");
			}
			JsonObject order = new JsonObject();
			for (String k : new String[]{"order_id", "store_id", "status", "sub_total", "postage", "comment", "add_time",
					"paid_time", "sent_time", "receive_time", "cancel_time", "complate_time"}) {
				if (o.has(k)) {
					order.addProperty(k, o.get(k).getAsString());
				}
			}
			order.addProperty("type", "normal".equals(ShopRoutes.str(o, "type")) ? 1 : 0);
			order.addProperty("order_no", o.get("order_no").getAsString());
			order.addProperty("order_no_txt", o.get("order_no").getAsString());
			order.addProperty("total", total(o));
			order.addProperty("is_return", returnable(o));
			order.addProperty("is_rights", returnable(o));
			JsonObject msg = new JsonObject();
			msg.add("order", order);
			if (o.has("address")) {
				JsonObject a = o.getAsJsonObject("address");
				JsonObject addr = new JsonObject();
				addr.addProperty("address_user", ShopRoutes.str(a, "name"));
				addr.addProperty("address_tel", ShopRoutes.str(a, "tel"));
				for (String k : new String[]{"province", "city", "area"}) {
					addr.addProperty(k, a.has(k + "_txt") ? ShopRoutes.str(a, k + "_txt") : ShopRoutes.str(a, k));
				}
				addr.addProperty("address", ShopRoutes.str(a, "address"));
				msg.add("user_address", addr);
			}
			JsonObject st = new JsonObject();
			st.add("store_id", store.get("store_id"));
			st.add("name", store.get("name"));
			st.add("logo", store.get("logo"));
			msg.add("store", st);
			msg.add("product_list", lines(s, o));
			JsonArray packages = new JsonArray();
			for (JsonElement e : o.has("packages") ? o.getAsJsonArray("packages") : new JsonArray()) {
				JsonObject p = new JsonObject();
				for (String k : new String[]{"express_code", "express_company", "express_no"}) {
					p.add(k, e.getAsJsonObject().get(k));
				}
				packages.add(p);
			}
			msg.add("package_list", packages);
			return ShopServer.ok(msg);
		}));

		// the order's actions: cancel an unpaid one, confirm receipt of a sent one, finish a received one
		s.on("order/cancel", r -> move(s, r, Arrays.asList(0, 1), 5, "cancel_time", "只能取消未支付的订单", "订单已取消"));
		s.on("order/receive", r -> move(s, r, Arrays.asList(3), 7, "receive_time", "订单未发货，不能确认收货", "已确认收货"));
		s.on("order/complete", r -> move(s, r, Arrays.asList(7), 4, "complate_time", "订单未收货，不能完成", "交易已完成"));

		// a parcel's timeline (the app calls c=express with no a)
		s.on("express/null", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				if (!o.get("uid").getAsString().equals(u.get("uid").getAsString()) || !o.has("packages")) {
					continue;
				}
				for (JsonElement p : o.getAsJsonArray("packages")) {
					JsonObject pk = p.getAsJsonObject();
					if (pk.get("express_no").getAsString().equals(r.get("express_no"))
							&& pk.get("express_code").getAsString().equals(r.get("type"))) {
						JsonObject msg = new JsonObject();
						msg.add("data", pk.get("traces"));
						return ShopServer.ok(msg);
					}
				}
			}
			return ShopServer.err(1003, "没有这个快递单号");
		});

		// pictures of returns, rights claims and reviews: err_msg is the address, err_dom the id
		s.on("attachment/upload", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			byte[] file = r.files.get("file");
			if (file == null || file.length == 0) {
				return ShopServer.err(1001, "请选择图片");
			}
			JsonObject a = new JsonObject();
			a.addProperty("id", nextId(s.list("uploads"), "id"));
			a.add("uid", u.get("uid"));
			a.addProperty("url", s.base + "upload/" + a.get("id").getAsString() + ".png");
			a.addProperty("size", file.length);
			a.addProperty("bytes", Base64.getEncoder().encodeToString(file));
			s.list("uploads").add(a);
			JsonObject msg = ShopServer.ok(a.get("url").getAsString());
			msg.addProperty("err_dom", a.get("id").getAsString());
			return msg;
		});
		// the uploaded pictures themselves, at the address the upload answered
		s.on("upload", r -> {
			JsonObject a = s.find("uploads", "url", s.base + r.path.substring(1));
			return a == null ? ShopServer.err(1003, "图片不存在") : Base64.getDecoder().decode(a.get("bytes").getAsString());
		});

		afterSale(s, "return", "returns", "return_id", "return_types", "退货");
		afterSale(s, "rights", "rights", "rights_id", "rights_types", "维权");

		// reviews: the order's products with their review or the tags to choose from
		s.on("comment/order", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = s.find("orders", "order_id", String.valueOf(r.get("order_id")));
			if (o == null || !o.get("uid").getAsString().equals(u.get("uid").getAsString())) {
				return ShopServer.err(1003, "订单不存在");
			}
			boolean done = o.get("status").getAsInt() == 4 || o.get("status").getAsInt() == 7;
			JsonArray list = new JsonArray();
			for (JsonElement e : o.getAsJsonArray("products")) {
				JsonObject l = e.getAsJsonObject();
				JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
				JsonObject c = comment(s, o, lineId(o, l));
				JsonObject row = new JsonObject();
				row.add("product_id", l.get("product_id"));
				row.addProperty("pid", lineId(o, l));
				row.add("image", p.get("image"));
				row.addProperty("status", done ? "1" : "0");
				row.addProperty("is_comment", c == null ? 0 : 1);
				if (c != null) {
					JsonObject cm = new JsonObject();
					cm.add("content", c.get("content"));
					cm.addProperty("dateline", c.get("add_time").getAsString());
					cm.add("attachment_list", c.get("images"));
					row.add("comment", cm);
				}
				row.add("tag_list", s.list("comment_tags"));
				list.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("order_product_list", list);
			return ShopServer.ok(msg);
		});
		s.on("comment/add", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = null;
			JsonObject line = null;
			for (JsonElement e : s.list("orders")) {
				for (JsonElement l : e.getAsJsonObject().getAsJsonArray("products")) {
					if (lineId(e.getAsJsonObject(), l.getAsJsonObject()).equals(r.get("pid"))) {
						o = e.getAsJsonObject();
						line = l.getAsJsonObject();
					}
				}
			}
			if (o == null || !o.get("uid").getAsString().equals(u.get("uid").getAsString())
					|| !line.get("product_id").getAsString().equals(r.get("id")) || !"PRODUCT".equals(r.get("type"))) {
				return ShopServer.err(1003, "订单商品不存在");
			}
			if (o.get("status").getAsInt() != 4 && o.get("status").getAsInt() != 7) {
				return ShopServer.err(1004, "订单未完成，不能评价");
			}
			if (comment(s, o, r.get("pid")) != null) {
				return ShopServer.err(1005, "已评价过");
			}
			if (!Arrays.asList("5", "3", "1").contains(r.get("score"))) {
				return ShopServer.err(1001, "请选择评分");
			}
			if (ShopRoutes.empty(r.get("content"))) {
				return ShopServer.err(1001, "请输入评价内容");
			}
			JsonArray images = new JsonArray();
			for (String id : split(r.get("images_id_str"), ",")) {
				JsonObject a = s.find("uploads", "id", id);
				if (a == null || !a.get("uid").getAsString().equals(u.get("uid").getAsString())) {
					return ShopServer.err(1001, "图片不存在");
				}
				images.add(a.get("url"));
			}
			JsonArray tags = new JsonArray();
			for (String id : split(r.get("tag_id_str"), ",")) {
				JsonObject t = s.find("comment_tags", "tag_id", id);
				if (t == null) {
					return ShopServer.err(1001, "标签不存在");
				}
				tags.add(t.get("value"));
			}
			JsonObject c = new JsonObject();
			c.addProperty("comment_id", nextId(s.list("comments"), "comment_id"));
			c.add("uid", u.get("uid"));
			c.add("order_id", o.get("order_id"));
			c.add("product_id", line.get("product_id"));
			c.addProperty("pid", r.get("pid"));
			c.addProperty("score", Integer.parseInt(r.get("score")));
			c.addProperty("content", r.get("content"));
			c.add("images", images);
			c.add("tags", tags);
			c.addProperty("add_time", System.currentTimeMillis() / 1000);
			s.list("comments").add(c);
			return ShopServer.ok("评价成功");
		});

		// favourites: products (type 1) and stores (type 2)
		s.on("my/collect", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			String type = r.get("type");
			if (!"1".equals(type) && !"2".equals(type)) {
				return ShopServer.err(1001, "参数type错误");
			}
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement e : s.list("collects")) {
				JsonObject c = e.getAsJsonObject();
				if (c.get("uid").getAsString().equals(u.get("uid").getAsString()) && c.get("type").getAsString().equals(type)) {
					mine.add(c);
				}
			}
			mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
			JsonArray rows = new JsonArray();
			for (JsonObject c : page(mine, r)) {
				JsonObject row = new JsonObject();
				if ("1".equals(type)) {
					JsonObject p = s.find("products", "product_id", c.get("data_id").getAsString());
					for (String k : new String[]{"product_id", "name", "price", "image"}) {
						row.add(k, p.get(k));
					}
					row.add("store_id", store.get("store_id"));
				} else {
					row.add("store_id", store.get("store_id"));
					row.add("name", store.get("name"));
					row.add("logo", store.get("logo"));
				}
				row.addProperty("add_time", c.get("add_time").getAsString());
				rows.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("1".equals(type) ? "product_list" : "store_list", rows);
			msg.addProperty("next_page", String.valueOf(hasNext(mine, r)));
			return ShopServer.ok(msg);
		});
	}

	/**
	 * Returns (c=return, key "returns") and rights claims (c=rights, key "rights") work alike: the
	 * form's data, save, the user's list, one's detail and cancel while it is still applied.
	 */
	private static void afterSale(final ShopServer s, final String c, final String key, final String idKey,
			final String typesKey, final String word) {
		final JsonObject store = s.data.getAsJsonObject("store");
		s.on(c + "/apply", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = Orders.find(s, u, r.get("order_no"));
			JsonObject l = o == null ? null : line(o, r.get("pigcms_id"));
			if (l == null) {
				return ShopServer.err(1003, "订单商品不存在");
			}
			if (!returnable(o) || left(s, key, o, l) == 0) {
				return ShopServer.err(1004, "该商品不能申请" + word);
			}
			JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
			JsonObject order = new JsonObject();
			order.add("name", p.get("name"));
			order.add("pro_price", l.get("pro_price"));
			order.addProperty("pro_num", String.valueOf(left(s, key, o, l)));
			order.addProperty("add_time", o.get("add_time").getAsString());
			order.add("order_no_txt", o.get("order_no"));
			JsonObject msg = new JsonObject();
			msg.add("order", order);
			msg.addProperty("return_number", String.valueOf(left(s, key, o, l)));
			msg.add("type_arr", s.list(typesKey));
			return ShopServer.ok(msg);
		});
		s.on(c + "/save", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = Orders.find(s, u, r.get("order_no"));
			JsonObject l = o == null ? null : line(o, r.get("pigcms_id"));
			if (l == null) {
				return ShopServer.err(1003, "订单商品不存在");
			}
			if (!returnable(o)) {
				return ShopServer.err(1004, "该商品不能申请" + word);
			}
			if (s.find(typesKey, "name", String.valueOf(r.get("type"))) == null) {
				return ShopServer.err(1001, "请选择" + word + "原因");
			}
			if (r.get("phone") == null || !r.get("phone").matches("^1[3-9]\\d{9}$")) {
				return ShopServer.err(1001, "请填写正确的手机号");
			}
			int n;
			try {
				n = Integer.parseInt(r.get("number"));
			} catch (NumberFormatException e) {
				n = 0;
			}
			if (n < 1 || n > left(s, key, o, l)) {
				return ShopServer.err(1001, word + "数量错误");
			}
			JsonArray images = new JsonArray();
			for (String url : split(r.get("images"), "\\|")) {
				if (s.find("uploads", "url", url) == null) {
					return ShopServer.err(1001, "图片不存在");
				}
				images.add(url);
			}
			if (images.size() > 5) {
				return ShopServer.err(1001, "最多上传5张图片");
			}
			JsonObject a = new JsonObject();
			a.addProperty(idKey, nextId(s.list(key), idKey));
			a.add("uid", u.get("uid"));
			a.add("order_no", o.get("order_no"));
			a.addProperty("pigcms_id", r.get("pigcms_id"));
			a.addProperty("pro_num", n);
			a.addProperty("type", r.get("type"));
			a.addProperty("phone", r.get("phone"));
			a.addProperty("content", r.get("content") == null ? "" : r.get("content"));
			a.add("images", images);
			a.addProperty("status", 1);
			a.addProperty("dateline", System.currentTimeMillis() / 1000);
			s.list(key).add(a);
			JsonObject msg = new JsonObject();
			msg.addProperty(idKey, a.get(idKey).getAsString());
			msg.addProperty("message", "申请" + word + "成功");
			return ShopServer.ok(msg);
		});
		s.on(c + "/all", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement e : s.list(key)) {
				if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
					mine.add(e.getAsJsonObject());
				}
			}
			mine.sort((a, b) -> Long.compare(b.get("dateline").getAsLong(), a.get("dateline").getAsLong()));
			JsonArray rows = new JsonArray();
			for (JsonObject a : page(mine, r)) {
				JsonObject o = Orders.find(s, u, a.get("order_no").getAsString());
				JsonObject l = line(o, a.get("pigcms_id").getAsString());
				JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
				JsonObject row = new JsonObject();
				row.addProperty(idKey, a.get(idKey).getAsString());
				row.addProperty("order_id", o.get("order_id").getAsString());
				row.add("order_no", o.get("order_no"));
				row.add("product_id", p.get("product_id"));
				row.add("store_id", store.get("store_id"));
				row.add("name", p.get("name"));
				row.add("image", p.get("image"));
				row.add("pro_price", l.get("pro_price"));
				row.addProperty("pro_num", a.get("pro_num").getAsString());
				row.addProperty("status", a.get("status").getAsString());
				row.addProperty("status_txt", AFTER_SALE_TXT[a.get("status").getAsInt()]);
				row.add("return".equals(c) ? "sku_data_arr" : "sku_data", skuData(p, l));
				rows.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("return".equals(c) ? "return_list" : "rights_list", rows);
			msg.addProperty("next_page", String.valueOf(hasNext(mine, r)));
			return ShopServer.ok(msg);
		});
		s.on(c + "/detail", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			// by its id, else (the order's "view return") the latest on that order line
			JsonObject a = null;
			for (JsonElement e : s.list(key)) {
				JsonObject x = e.getAsJsonObject();
				if (x.get("uid").getAsString().equals(u.get("uid").getAsString())
						&& (!ShopRoutes.empty(r.get("id")) ? x.get(idKey).getAsString().equals(r.get("id"))
						: x.get("order_no").getAsString().equals(r.get("order_no"))
						&& x.get("pigcms_id").getAsString().equals(r.get("pigcms_id")))) {
					a = x;
				}
			}
			if (a == null) {
				return ShopServer.err(1003, "没有这个" + word);
			}
			JsonObject o = Orders.find(s, u, a.get("order_no").getAsString());
			JsonObject l = line(o, a.get("pigcms_id").getAsString());
			JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
			JsonObject d = new JsonObject();
			d.addProperty("status_txt", AFTER_SALE_TXT[a.get("status").getAsInt()]);
			d.add("pro_price", l.get("pro_price"));
			d.addProperty("discount", discount(o));
			d.addProperty("dateline", a.get("dateline").getAsString());
			d.add("type_txt", a.get("type"));
			d.add("phone", a.get("phone"));
			d.add("content", a.get("content"));
			d.add("images", a.get("images"));
			d.add("image", p.get("image"));
			d.add("name", p.get("name"));
			d.add("sku_data", skuData(p, l));
			d.addProperty("pro_num", a.get("pro_num").getAsString());
			d.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			JsonObject msg = new JsonObject();
			if ("return".equals(c)) {
				// the order's other returns
				JsonArray others = new JsonArray();
				for (JsonElement e : s.list(key)) {
					JsonObject x = e.getAsJsonObject();
					if (x != a && x.get("order_no").getAsString().equals(a.get("order_no").getAsString())) {
						JsonObject row = new JsonObject();
						row.addProperty("return_id", x.get(idKey).getAsString());
						row.addProperty("dateline", x.get("dateline").getAsString());
						row.addProperty("status_txt", AFTER_SALE_TXT[x.get("status").getAsInt()]);
						others.add(row);
					}
				}
				msg.add("return_detail", d);
				msg.add("return_list", others);
			} else {
				msg.add("rights", d);
			}
			return ShopServer.ok(msg);
		});
		s.on(c + "/cancel", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject a = s.find(key, idKey, String.valueOf(r.get("return".equals(c) ? "return_id" : "id")));
			if (a == null || !a.get("uid").getAsString().equals(u.get("uid").getAsString())) {
				return ShopServer.err(1003, "没有这个" + word);
			}
			if (a.get("status").getAsInt() != 1) {
				return ShopServer.err(1004, "该" + word + "不能取消");
			}
			a.addProperty("status", 4);
			a.addProperty("cancel_dateline", System.currentTimeMillis() / 1000);
			return ShopServer.ok("取消成功");
		});
	}

	/** Moves the user's order from one of these states to another, stamping the time. */
	private static JsonObject move(ShopServer s, ShopServer.Req r, List<Integer> from, int to, String stamp, String refused, String done) {
		JsonObject u = r.user();
		if (u == null) {
			return ShopServer.err(10000, "请先登录");
		}
		JsonObject o = Orders.find(s, u, r.get("order_no"));
		if (o == null) {
			return ShopServer.err(1003, "订单不存在");
		}
		if (!from.contains(o.get("status").getAsInt())) {
			return ShopServer.err(1004, refused);
		}
		o.addProperty("status", to);
		o.addProperty(stamp, System.currentTimeMillis() / 1000);
		return ShopServer.ok(done);
	}

	/** The order's lines as the list and detail show them, with what may be returned. */
	private static JsonArray lines(ShopServer s, JsonObject o) {
		JsonArray list = new JsonArray();
		for (JsonElement e : o.getAsJsonArray("products")) {
			JsonObject l = e.getAsJsonObject();
			JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
			JsonObject row = ShopRoutes.item(p);
			row.addProperty("pigcms_id", lineId(o, l));
			row.addProperty("pro_price", l.get("pro_price").getAsString());
			row.addProperty("pro_num", l.get("pro_num").getAsString());
			row.add("sku_data_arr", skuData(p, l));
			row.addProperty("is_present", "0");
			int returns = l.get("pro_num").getAsInt() - left(s, "returns", o, l);
			int rights = l.get("pro_num").getAsInt() - left(s, "rights", o, l);
			row.addProperty("is_return", returnable(o) && returns == 0);
			row.addProperty("has_return", returns > 0);
			row.addProperty("return_status", returns == 0 ? "0" : returns < l.get("pro_num").getAsInt() ? "1" : "2");
			row.addProperty("rights_status", rights == 0 ? "0" : rights < l.get("pro_num").getAsInt() ? "1" : "2");
			list.add(row);
		}
		return list;
	}

	/** An order line's id: given in the seed, else made from the order id and its place. */
	static String lineId(JsonObject o, JsonObject l) {
		if (l.has("pigcms_id")) {
			return l.get("pigcms_id").getAsString();
		}
		JsonArray lines = o.getAsJsonArray("products");
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i) == l) {
				return String.valueOf(o.get("order_id").getAsInt() * 100 + i + 1);
			}
		}
		return "";
	}

	private static JsonObject line(JsonObject o, String id) {
		for (JsonElement e : o.getAsJsonArray("products")) {
			if (lineId(o, e.getAsJsonObject()).equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** How many of the line are not yet under a return (or rights claim) that is not cancelled. */
	private static int left(ShopServer s, String key, JsonObject o, JsonObject l) {
		int n = l.get("pro_num").getAsInt();
		for (JsonElement e : s.list(key)) {
			JsonObject a = e.getAsJsonObject();
			if (a.get("order_no").getAsString().equals(o.get("order_no").getAsString())
					&& a.get("pigcms_id").getAsString().equals(lineId(o, l)) && a.get("status").getAsInt() != 4) {
				n -= a.get("pro_num").getAsInt();
			}
		}
		return n;
	}

	/** Paid, sent, received or complete orders may be returned or claimed. */
	private static boolean returnable(JsonObject o) {
		return Arrays.asList(2, 3, 4, 7).contains(o.get("status").getAsInt());
	}

	/** The order's total: as checkout stored it, else the lines less a presale's balance discount, and postage. */
	private static String total(JsonObject o) {
		if (o.has("total")) {
			return o.get("total").getAsString();
		}
		double postage = o.has("postage") ? Double.parseDouble(o.get("postage").getAsString()) : 0;
		return String.format("%.2f", Double.parseDouble(o.get("sub_total").getAsString()) - UserRoutes.money(o, "privileged_cash") + postage);
	}

	/** What the order's goods were paid after its coupons and points, in tenths of their price (10: nothing off). */
	private static String discount(JsonObject o) {
		double sub = Double.parseDouble(o.get("sub_total").getAsString());
		double paid = Math.max(0, sub - UserRoutes.money(o, "coupon_money") - UserRoutes.money(o, "point_money"));
		return BigDecimal.valueOf(sub > 0 ? paid / sub * 10 : 10).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/** The chosen sku's properties, as [{name, value}]. */
	private static JsonArray skuData(JsonObject p, JsonObject l) {
		JsonArray data = new JsonArray();
		for (JsonElement e : p.getAsJsonArray("sku_list")) {
			JsonObject sku = e.getAsJsonObject();
			if (!sku.get("sku_id").getAsString().equals(ShopRoutes.str(l, "sku_id"))) {
				continue;
			}
			for (String pv : sku.get("properties").getAsString().split(";")) {
				String[] ids = pv.split(":");
				for (JsonElement pe : p.getAsJsonArray("property_list")) {
					JsonObject prop = pe.getAsJsonObject();
					for (JsonElement ve : prop.getAsJsonArray("values")) {
						if (prop.get("pid").getAsString().equals(ids[0]) && ve.getAsJsonObject().get("vid").getAsString().equals(ids[1])) {
							JsonObject d = new JsonObject();
							d.add("name", prop.get("name"));
							d.add("value", ve.getAsJsonObject().get("value"));
							data.add(d);
						}
					}
				}
			}
		}
		return data;
	}

	/** The user's review of this order line, or null. */
	private static JsonObject comment(ShopServer s, JsonObject o, String pid) {
		for (JsonElement e : s.list("comments")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("order_id").getAsString().equals(o.get("order_id").getAsString()) && ShopRoutes.str(c, "pid").equals(pid)) {
				return c;
			}
		}
		return null;
	}

	private static List<JsonObject> page(List<JsonObject> all, ShopServer.Req r) {
		int from = (ShopRoutes.page(r) - 1) * PAGE;
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
	}

	private static boolean hasNext(List<JsonObject> all, ShopServer.Req r) {
		return ShopRoutes.page(r) * PAGE < all.size();
	}

	private static int nextId(JsonArray list, String key) {
		int id = 1;
		for (JsonElement e : list) {
			id = Math.max(id, e.getAsJsonObject().get(key).getAsInt() + 1);
		}
		return id;
	}

	private static List<String> split(String v, String sep) {
		List<String> out = new ArrayList<>();
		for (String x : v == null ? new String[0] : v.split(sep)) {
			if (!x.trim().isEmpty()) {
				out.add(x.trim());
			}
		}
		return out;
	}
}
