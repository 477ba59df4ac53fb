/*
 * The shop server stand-in's endpoints for checkout, reservation orders, addresses and the balance; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class CheckoutRoutes {

	private CheckoutRoutes() {
	}

	/** The app's city table (src/main/assets/area.txt): code to name. */
	private static final Map<String, String> AREAS = new HashMap<>();

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");
		final JsonObject set = s.data.getAsJsonObject("checkout");
		try {
			for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(
					new File("src/main/assets/area.txt").toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
				AREAS.put(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// the order to pay: its lines, the delivery ways, addresses, pickup stores, points, coupons, pay methods
		// (the reservation screen sends no store id: the order knows its store)
		s.on("order/pay", r -> {
			JsonObject bad = r.get("store_id") == null ? null : ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = Orders.find(s, u, String.valueOf(r.get("order_no")));
			if (o == null) {
				return ShopServer.err(1001, "订单不存在");
			}
			double sub = Double.parseDouble(o.get("sub_total").getAsString());
			JsonObject order = new JsonObject();
			for (String k : new String[]{"order_id", "order_no", "sub_total"}) {
				order.add(k, o.get(k));
			}
			String type = o.get("type").getAsString();
			order.addProperty("type", "reservation".equals(type) ? 10 : "presale".equals(type) ? 7 : 0);
			// 0: not yet submitted, so the buyer may still change it; once saved it waits for payment
			order.addProperty("status", o.get("status").getAsInt() == 1 && !o.has("saved") ? 0 : o.get("status").getAsInt());
			order.addProperty("postage", o.has("postage") ? o.get("postage").getAsString() : money(postage(set, sub)));
			order.addProperty("total", total(set, o));
			JsonArray products = new JsonArray();
			for (JsonElement e : o.getAsJsonArray("products")) {
				JsonObject l = e.getAsJsonObject();
				JsonObject p = s.find("products", "product_id", l.get("product_id").getAsString());
				JsonObject row = new JsonObject();
				row.add("product_id", l.get("product_id"));
				row.add("sku_id", l.get("sku_id"));
				row.add("name", p.get("name"));
				row.add("image", p.get("image"));
				row.add("pro_price", l.get("pro_price"));
				row.add("pro_num", l.get("pro_num"));
				row.addProperty("is_present", "0");
				// the fields typed for a reservation, shown with each line
				if (o.has("custom")) {
					row.add("comment_arr", o.get("custom"));
				}
				products.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.add("order", order);
			msg.add("product_list", products);
			JsonObject st = new JsonObject();
			st.add("name", store.get("name"));
			st.add("logo", store.get("logo"));
			msg.add("store", st);
			JsonArray logistic = new JsonArray();
			for (String k : new String[]{"express", "selffetch", "local"}) {
				JsonObject t = new JsonObject();
				t.addProperty("type", k);
				logistic.add(t);
			}
			msg.add("logistic_list", logistic);
			JsonArray fetch = new JsonArray();
			for (JsonElement e : s.list("physical_stores")) {
				fetch.add(pickup(e.getAsJsonObject()));
			}
			msg.add("selffetch_list", fetch);
			JsonObject local = s.find("physical_stores", "pigcms_id", set.getAsJsonObject("local").get("physical_id").getAsString());
			JsonObject now = set.getAsJsonObject("local").deepCopy();
			now.add("pigcms_id", local.get("pigcms_id"));
			now.add("lat", local.get("lat"));
			now.add("lon", local.get("lng"));
			msg.add("now_physical", now);
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("addresses")) {
				if (mine(e.getAsJsonObject(), u)) {
					JsonObject a = address(e.getAsJsonObject());
					list.add(a);
					if ("1".equals(a.get("default").getAsString())) {
						msg.add("user_address", a);
					}
				}
			}
			if (!msg.has("user_address") && list.size() > 0) {
				msg.add("user_address", list.get(0));
			}
			msg.add("user_address_list", list);
			boolean reserve = "reservation".equals(type);
			boolean presale = "presale".equals(type);
			if (presale) {
				// the presale's own data with the order's balance discount; the tip says the order pays the balance
				JsonObject info = s.find("presales", "pigcms_id", o.get("activity_id").getAsString()).deepCopy();
				info.addProperty("privileged_cash", (int) Math.round(UserRoutes.money(o, "privileged_cash")));
				msg.add("presale_info", info);
				JsonObject tip = new JsonObject();
				tip.addProperty("presale_type", "presale_final_pay");
				msg.add("presale_tip", tip);
			}
			int point = points(u);
			if (point > 0 && !reserve && !presale) {
				JsonObject pd = new JsonObject();
				pd.addProperty("is_percent", 0);
				pd.addProperty("is_limit", 0);
				pd.addProperty("is_consume_min", 0);
				pd.addProperty("consume_min", "0");
				pd.addProperty("point", String.valueOf(point));
				pd.add("price", set.get("points_per_yuan"));
				msg.add("points_data", pd);
			}
			JsonArray coupons = new JsonArray();
			for (JsonElement e : s.list("user_coupons")) {
				JsonObject uc = e.getAsJsonObject();
				JsonObject cp = s.find("coupons", "coupon_id", uc.get("coupon_id").getAsString());
				if (!reserve && !presale && mine(uc, u) && (uc.get("is_use").getAsInt() == 0 || o.get("order_no").getAsString().equals(ShopRoutes.str(uc, "order_no")))
						&& cp != null && sub >= Double.parseDouble(cp.get("limit_money").getAsString())) {
					JsonObject c = new JsonObject();
					c.add("coupon_id", uc.get("id"));
					c.add("cname", cp.get("name"));
					c.add("face_money", cp.get("face_money"));
					c.add("store_id", store.get("store_id"));
					coupons.add(c);
				}
			}
			msg.add("user_coupon_list", coupons.size() > 0 ? ShopRoutes.array(coupons) : new JsonArray());
			msg.add("pay_list", set.get("pay_list"));
			msg.add("reward_list", new JsonArray());
			JsonObject user = new JsonObject();
			user.add("uid", u.get("uid"));
			user.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			msg.add("user", user);
			JsonObject credit = new JsonObject();
			credit.addProperty("platform_credit_open", "0");
			credit.addProperty("platform_credit_name", "储值");
			credit.addProperty("platform_credit_use_value", "0");
			msg.add("credit_setting", credit);
			return ShopServer.ok(msg);
		});

		// submit the order with its delivery, coupons and points, and hand it to the pay method chosen
		s.on("order/save", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = Orders.find(s, u, String.valueOf(r.get("orderNo")));
			if (o == null) {
				return ShopServer.err(1001, "订单不存在");
			}
			if (o.get("status").getAsInt() != 1) {
				return ShopServer.err(1001, "订单已支付");
			}
			String pay = r.get("payType");
			boolean offered = false;
			for (JsonElement e : set.getAsJsonArray("pay_list")) {
				offered |= e.getAsJsonObject().get("type").getAsString().equals(pay);
			}
			if (!offered) {
				return ShopServer.err(1001, "请选择支付方式");
			}
			double sub = Double.parseDouble(o.get("sub_total").getAsString());
			String method = String.valueOf(r.get("shipping_method"));
			double postage;
			JsonObject a = null;
			JsonObject fetch = null;
			if ("selffetch".equals(method)) {
				fetch = s.find("physical_stores", "pigcms_id", String.valueOf(r.get("selffetch_id")));
				if (fetch == null) {
					return ShopServer.err(1001, "请选择自提门店");
				}
				postage = 0;
			} else if ("express".equals(method) || "local".equals(method)) {
				a = s.find("addresses", "address_id", String.valueOf(r.get("address_id")));
				if (a == null || !mine(a, u)) {
					return ShopServer.err(1001, "请选择收货地址");
				}
				if ("express".equals(method)) {
					postage = postage(set, sub);
				} else {
					if (ShopRoutes.empty(ShopRoutes.str(a, "lat"))) {
						return ShopServer.err(1009, "同城配送需要精准定位");
					}
					postage = local(s, set, a);
				}
			} else {
				return ShopServer.err(1001, "请选择配送方式");
			}
			release(s, u, o);
			double coupon = 0;
			JsonArray used = new JsonArray();
			for (int i = 0; r.get("user_coupon_id[" + i + "]") != null; i++) {
				JsonObject uc = s.find("user_coupons", "id", r.get("user_coupon_id[" + i + "]"));
				JsonObject cp = uc == null ? null : s.find("coupons", "coupon_id", uc.get("coupon_id").getAsString());
				if (cp == null || !mine(uc, u) || uc.get("is_use").getAsInt() != 0
						|| sub < Double.parseDouble(cp.get("limit_money").getAsString())) {
					return ShopServer.err(1001, "优惠券不可用");
				}
				coupon += Double.parseDouble(cp.get("face_money").getAsString());
				used.add(uc.get("id"));
			}
			double pointMoney = 0;
			int point = 0;
			if (!ShopRoutes.empty(r.get("point_money"))) {
				pointMoney = Double.parseDouble(r.get("point_money"));
				point = (int) Math.round(Double.parseDouble(r.get("point")));
				if (point > points(u) || Math.abs(pointMoney * set.get("points_per_yuan").getAsDouble() - point) > 1
						|| pointMoney > sub - coupon + 0.005) {
					return ShopServer.err(1001, "积分不足");
				}
			}
			for (JsonElement id : used) {
				JsonObject uc = s.find("user_coupons", "id", id.getAsString());
				uc.addProperty("is_use", 1);
				uc.add("order_no", o.get("order_no"));
			}
			u.addProperty("point", String.valueOf(points(u) - point));
			o.addProperty("saved", true);
			o.addProperty("shipping_method", method);
			o.remove("address");
			o.remove("selffetch");
			if (a != null) {
				o.add("address", address(a));
			}
			if (fetch != null) {
				o.add("selffetch", pickup(fetch));
			}
			o.addProperty("postage", money(postage));
			o.add("user_coupon_ids", used);
			o.addProperty("coupon_money", money(coupon));
			o.addProperty("point", point);
			o.addProperty("point_money", money(pointMoney));
			o.addProperty("comment", r.get("msg") == null ? "" : r.get("msg"));
			o.addProperty("pay_type", pay);
			o.addProperty("total", total(set, o));
			if ("offline".equals(pay)) {
				// cash on delivery: the order is placed and waits to be sent
				o.addProperty("status", 2);
				return ShopServer.ok(s.base + "wap/order.php?order_no=" + o.get("order_no").getAsString());
			}
			// WeChat Pay / Alipay: the billing service answers; the order stays unpaid until it does
			return ShopServer.ok(bill(s, o.get("order_no").getAsString(), o.get("total").getAsString(), "小店订单"));
		});

		// addresses of the signed-in user, the default first
		s.on("address/all", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("addresses")) {
				if (mine(e.getAsJsonObject(), u)) {
					JsonObject a = address(e.getAsJsonObject());
					if ("1".equals(a.get("default").getAsString())) {
						JsonArray first = ShopRoutes.array(a);
						first.addAll(list);
						list = first;
					} else {
						list.add(a);
					}
				}
			}
			return ShopServer.ok(list);
		});
		s.on("address/save", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			String tel = String.valueOf(r.get("tel"));
			if (ShopRoutes.empty(r.get("name")) || ShopRoutes.empty(r.get("address"))) {
				return ShopServer.err(1001, "请填写收货人和详细地址");
			}
			if (!tel.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
				return ShopServer.err(1001, "请填写正确的电话号码");
			}
			if (!AREAS.containsKey(r.get("province")) || !AREAS.containsKey(r.get("city")) || !AREAS.containsKey(r.get("area"))) {
				return ShopServer.err(1001, "请选择省市区");
			}
			JsonObject a;
			if (!ShopRoutes.empty(r.get("address_id"))) {
				a = s.find("addresses", "address_id", r.get("address_id"));
				if (a == null || !mine(a, u)) {
					return ShopServer.err(1001, "地址不存在");
				}
			} else {
				int id = 400;
				boolean first = true;
				for (JsonElement e : s.list("addresses")) {
					id = Math.max(id, e.getAsJsonObject().get("address_id").getAsInt());
					first &= !mine(e.getAsJsonObject(), u);
				}
				a = new JsonObject();
				a.addProperty("address_id", String.valueOf(id + 1));
				a.add("uid", u.get("uid"));
				a.addProperty("default", first ? "1" : "0");
				s.list("addresses").add(a);
			}
			for (String k : new String[]{"name", "tel", "province", "city", "area", "address", "address_detail", "zipcode", "lng", "lat"}) {
				a.addProperty(k, r.get(k) == null ? "" : r.get(k));
			}
			return ShopServer.ok(address(a));
		});
		s.on("address/set_default", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject a = s.find("addresses", "address_id", String.valueOf(r.get("address_id")));
			if (a == null || !mine(a, u)) {
				return ShopServer.err(1001, "地址不存在");
			}
			for (JsonElement e : s.list("addresses")) {
				if (mine(e.getAsJsonObject(), u)) {
					e.getAsJsonObject().addProperty("default", e == a ? "1" : "0");
				}
			}
			return ShopServer.ok("设置成功");
		});
		s.on("address/delete", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject a = s.find("addresses", "address_id", String.valueOf(r.get("address_id")));
			if (a == null || !mine(a, u)) {
				return ShopServer.err(1001, "地址不存在");
			}
			s.list("addresses").remove(a);
			if ("1".equals(a.get("default").getAsString())) {
				for (JsonElement e : s.list("addresses")) {
					if (mine(e.getAsJsonObject(), u)) {
						e.getAsJsonObject().addProperty("default", "1");
						break;
					}
				}
			}
			return ShopServer.ok("删除成功");
		});

		// a reservation order: its postage for an address, then booked at a store (a deposit of 0 needs no payment)
		s.on("order/postage", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = Orders.find(s, u, String.valueOf(r.get("order_no")));
			if (o == null) {
				return ShopServer.err(1001, "订单不存在");
			}
			JsonObject dom = new JsonObject();
			dom.add("postaage_list", new JsonArray());
			// the postage as a number: the screen reads err_msg as it stands
			JsonObject e = ShopServer.ok(postage(set, Double.parseDouble(o.get("sub_total").getAsString())));
			e.add("err_dom", dom);
			return e;
		});
		s.on("order/reservation_complate", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject o = s.find("orders", "order_id", String.valueOf(r.get("order_id")));
			if (o == null || !mine(o, u) || !"reservation".equals(o.get("type").getAsString()) || o.get("status").getAsInt() != 1) {
				return ShopServer.err(1001, "订单不存在");
			}
			if (Double.parseDouble(o.get("total").getAsString()) > 0) {
				return ShopServer.err(1001, "请先支付预约定金");
			}
			JsonObject p = s.find("physical_stores", "pigcms_id", String.valueOf(r.get("physical_id")));
			if (p == null) {
				return ShopServer.err(1001, "请选择一个线下门店");
			}
			o.add("physical_id", p.get("pigcms_id"));
			o.addProperty("status", 2);
			return ShopServer.ok(s.base + "wap/order.php?order_no=" + o.get("order_no").getAsString());
		});

		// the balance (user/sms_status, in UserRoutes, says whether SMS codes are asked): the pay password, recharge tiers and recharge
		s.on("cash/sms", r -> {
			if (r.user() == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (!String.valueOf(r.get("auth_phone")).matches("1\\d{10}")) {
				return ShopServer.err(1001, "请输入正确的手机号");
			}
			UserRoutes.sendSms(s, r.get("auth_phone"), r.get("sms_type"));
			return ShopServer.ok("验证码已发送");
		});
		s.on("cash/first_auth", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (u.has("pay_password")) {
				return ShopServer.err(1001, "已设置过支付密码");
			}
			if (ShopRoutes.empty(r.get("pay_password")) || ShopRoutes.empty(r.get("id_number"))
					|| !String.valueOf(r.get("auth_phone")).matches("1\\d{10}")) {
				return ShopServer.err(1001, "请填写支付密码、安全手机号和身份证号");
			}
			if ("1".equals(s.data.getAsJsonObject("sms_config").get("is_used_sms").getAsString())) {
				JsonObject sent = null;
				for (JsonElement e : s.list("sms_codes")) {
					if (e.getAsJsonObject().get("phone").getAsString().equals(r.get("auth_phone"))) {
						sent = e.getAsJsonObject();
					}
				}
				if (sent == null || !sent.get("code").getAsString().equals(r.get("code"))) {
					return ShopServer.err(1001, "验证码错误");
				}
				s.list("sms_codes").remove(sent);
			}
			u.addProperty("pay_password", r.get("pay_password"));
			u.addProperty("auth_phone", r.get("auth_phone"));
			u.addProperty("id_number", r.get("id_number"));
			return ShopServer.ok("设置成功");
		});
		s.on("cash/change_password", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (!u.has("pay_password") || !u.get("pay_password").getAsString().equals(r.get("old_pay_password"))) {
				return ShopServer.err(1001, "原支付密码错误");
			}
			if (ShopRoutes.empty(r.get("pay_password"))) {
				return ShopServer.err(1001, "请输入新密码");
			}
			u.addProperty("pay_password", r.get("pay_password"));
			return ShopServer.ok("修改成功");
		});
		s.on("cash/find_pay_password", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (!u.has("id_number") || !u.get("id_number").getAsString().equals(r.get("id_number"))) {
				return ShopServer.err(1001, "身份证号错误");
			}
			if (!ShopRoutes.str(u, "password").equals(r.get("login_password"))) {
				return ShopServer.err(1001, "登录密码错误");
			}
			if (ShopRoutes.empty(r.get("pay_password")) || !r.get("pay_password").equals(r.get("re_password"))) {
				return ShopServer.err(1001, "两次输入的密码不一致");
			}
			u.addProperty("pay_password", r.get("pay_password"));
			return ShopServer.ok("重置成功");
		});
		s.on("cash/order", r -> {
			if (r.user() == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if ("2".equals(r.get("type"))) {
				JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
				if (bad != null) {
					return bad;
				}
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("platform_cash_open", "1");
			msg.add("payment_list", set.get("recharge_pay_list"));
			msg.add("cash_item_list", set.get("cash_items"));
			return ShopServer.ok(msg);
		});
		// money is what the balance gets (the amount paid and its bonus): the bill is for the amount paid
		s.on("cash/pay", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			double credit;
			try {
				credit = Double.parseDouble(r.get("money"));
			} catch (Exception e) {
				return ShopServer.err(1001, "请输入充值金额");
			}
			if (credit <= 0) {
				return ShopServer.err(1001, "请输入充值金额");
			}
			boolean offered = false;
			for (JsonElement e : set.getAsJsonArray("recharge_pay_list")) {
				offered |= e.getAsJsonObject().get("type").getAsString().equals(r.get("pay_type"));
			}
			if (!offered) {
				return ShopServer.err(1001, "请选择支付方式");
			}
			double paid = credit;
			for (JsonElement e : set.getAsJsonArray("cash_items")) {
				double given = Double.parseDouble(e.getAsJsonObject().get("money_given").getAsString());
				if (credit - given >= Double.parseDouble(e.getAsJsonObject().get("money").getAsString())) {
					paid = credit - given;
				}
			}
			JsonObject c = new JsonObject();
			c.addProperty("recharge_no", "CZ" + System.currentTimeMillis() + s.list("recharges").size());
			c.add("uid", u.get("uid"));
			c.addProperty("type", r.get("type"));
			c.addProperty("pay_type", r.get("pay_type"));
			c.addProperty("money", money(paid));
			c.addProperty("credit", money(credit));
			c.addProperty("status", 0);
			s.list("recharges").add(c);
			return ShopServer.ok(bill(s, c.get("recharge_no").getAsString(), c.get("money").getAsString(), "余额充值"));
		});
	}

	/** Buy now (order/add without is_add_cart): an unpaid order of the product, or a reservation (type 10). */
	static Object buyNow(ShopServer s, ShopServer.Req r, JsonObject u) {
		JsonObject p = s.find("products", "product_id", String.valueOf(r.get("product_id")));
		if (p == null || p.get("status").getAsInt() != 1) {
			return ShopServer.err(1001, "商品不存在");
		}
		String sku = ShopRoutes.empty(r.get("sku_id")) ? "0" : r.get("sku_id");
		JsonObject k = TabRoutes.sku(p, sku);
		if (p.getAsJsonArray("sku_list").size() > 0 && k == null) {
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
		if (quantity > TabRoutes.stock(s, p.get("product_id").getAsString(), sku)) {
			return ShopServer.err(1000, "库存不足");
		}
		boolean reserve = "10".equals(r.get("type"));
		JsonArray custom = new JsonArray();
		for (int i = 0; r.get("custom[" + i + "][name]") != null; i++) {
			JsonObject c = new JsonObject();
			c.addProperty("name", r.get("custom[" + i + "][name]"));
			c.addProperty("type", r.get("custom[" + i + "][type]"));
			c.addProperty("value", r.get("custom[" + i + "][value]") == null ? "" : r.get("custom[" + i + "][value]"));
			custom.add(c);
		}
		if (reserve) {
			if (!"1".equals(ShopRoutes.str(p, "is_reservation"))) {
				return ShopServer.err(1001, "该商品不支持预约");
			}
			for (JsonElement f : p.getAsJsonArray("reservation_custom_fields")) {
				String name = f.getAsJsonObject().get("field_name").getAsString();
				boolean filled = false;
				for (JsonElement c : custom) {
					filled |= c.getAsJsonObject().get("name").getAsString().equals(name)
							&& !ShopRoutes.empty(c.getAsJsonObject().get("value").getAsString());
				}
				if ("1".equals(ShopRoutes.str(f.getAsJsonObject(), "is_required")) && !filled) {
					return ShopServer.err(1001, "请填写" + name);
				}
			}
		}
		JsonObject line = new JsonObject();
		line.add("product_id", p.get("product_id"));
		line.addProperty("sku_id", sku);
		line.addProperty("pro_num", quantity);
		line.add("pro_price", (k != null ? k : p).get("price"));
		JsonObject o = Orders.create(s, u, ShopRoutes.array(line), reserve ? "reservation" : "normal");
		o.add("custom", custom);
		if (reserve) {
			o.addProperty("total", money(Double.parseDouble(p.get("reservation_deposit").getAsString()) * quantity));
		}
		return ShopServer.ok(o.get("order_no").getAsString());
	}

	/** What the order costs: a reservation its deposit; else the lines less coupons, points and a presale's balance discount, plus postage. */
	private static String total(JsonObject set, JsonObject o) {
		if ("reservation".equals(o.get("type").getAsString())) {
			return o.get("total").getAsString();
		}
		double sub = Double.parseDouble(o.get("sub_total").getAsString());
		double presale = UserRoutes.money(o, "privileged_cash");
		if (!o.has("saved")) {
			return money(sub - presale + postage(set, sub));
		}
		double goods = sub - presale - Double.parseDouble(o.get("coupon_money").getAsString()) - Double.parseDouble(o.get("point_money").getAsString());
		return money(Math.max(0, goods) + Double.parseDouble(o.get("postage").getAsString()));
	}

	/** Express postage: the store's flat fee, free from its threshold on. */
	static double postage(JsonObject set, double sub) {
		return sub >= set.get("free_postage_over").getAsDouble() ? 0 : set.get("postage").getAsDouble();
	}

	/** Same-city postage: the base fee within limit_space km, then delivery_beyond_fee per started step. */
	private static double local(ShopServer s, JsonObject set, JsonObject a) {
		JsonObject l = set.getAsJsonObject("local");
		JsonObject p = s.find("physical_stores", "pigcms_id", l.get("physical_id").getAsString());
		double lat = a.get("lat").getAsDouble();
		double dy = (p.get("lat").getAsDouble() - lat) * 111320;
		double dx = (p.get("lng").getAsDouble() - a.get("lng").getAsDouble()) * 111320 * Math.cos(Math.toRadians(lat));
		double beyond = Math.sqrt(dx * dx + dy * dy) - l.get("limit_space").getAsDouble() * 1000;
		double fee = l.get("limit_fee").getAsDouble();
		return beyond <= 0 ? fee : fee + Math.ceil(beyond / (l.get("delivery_beyond_space").getAsDouble() * 1000)) * l.get("delivery_beyond_fee").getAsDouble();
	}

	/** Gives back the coupons and points an earlier submission of the order took. */
	private static void release(ShopServer s, JsonObject u, JsonObject o) {
		if (!o.has("saved")) {
			return;
		}
		for (JsonElement id : o.getAsJsonArray("user_coupon_ids")) {
			JsonObject uc = s.find("user_coupons", "id", id.getAsString());
			uc.addProperty("is_use", 0);
			uc.remove("order_no");
		}
		u.addProperty("point", String.valueOf(points(u) + o.get("point").getAsInt()));
	}

	/** What the app hands to WeChat Pay / Alipay: the amount in fen, the trade number, where the answer goes. */
	private static JsonObject bill(ShopServer s, String no, String amount, String body) {
		JsonObject b = new JsonObject();
		b.addProperty("total_fee", String.valueOf(Math.round(Double.parseDouble(amount) * 100)));
		b.addProperty("out_trade_no", no);
		b.addProperty("body", body);
		b.addProperty("attach", no);
		b.addProperty("notify_url", s.base + "app.php?c=pay&a=notify");
		b.addProperty("return_url", s.base + "wap/order.php?order_no=" + no);
		return b;
	}

	/** An address as the app reads it, with the names of its region codes. */
	private static JsonObject address(JsonObject a) {
		JsonObject o = a.deepCopy();
		o.remove("uid");
		o.addProperty("province_txt", AREAS.get(a.get("province").getAsString()));
		o.addProperty("city_txt", AREAS.get(a.get("city").getAsString()));
		o.addProperty("area_txt", AREAS.get(a.get("area").getAsString()));
		return o;
	}

	/** A physical store as a pickup place. */
	private static JsonObject pickup(JsonObject p) {
		JsonObject o = new JsonObject();
		for (String k : new String[]{"pigcms_id", "name", "tel", "address", "business_hours", "lat"}) {
			o.add(k, p.get(k));
		}
		o.add("lon", p.get("lng"));
		o.add("province_txt", p.get("province"));
		o.add("city_txt", p.get("city"));
		o.add("county_txt", p.get("area"));
		o.addProperty("desc", "营业时间 " + p.get("business_hours").getAsString());
		return o;
	}

	private static boolean mine(JsonObject o, JsonObject u) {
		return o.get("uid").getAsString().equals(u.get("uid").getAsString());
	}

	private static int points(JsonObject u) {
		return u.has("point") ? Integer.parseInt(u.get("point").getAsString()) : 0;
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}
}
