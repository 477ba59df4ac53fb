/*
 * The endpoints of the shop server stand-in (see ShopServer): each does the work the app expects
 * on the data of the run and answers with the keys its callers read.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class ShopRoutes {

	private ShopRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// sign-in: create or find the WeChat user, then a ticket and the callback that sets the cookie
		s.on("user/create_user", r -> {
			if (empty(r.get("openid"))) {
				return ShopServer.err(1001, "缺少openid");
			}
			JsonObject u = r.user();
			if (u == null) {
				u = new JsonObject();
				u.addProperty("uid", String.valueOf(10000 + s.users.size() + 1));
				u.addProperty("openid", r.get("openid"));
				u.addProperty("is_fans", 0);
				u.addProperty("reg_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				s.users.put(u.get("uid").getAsString(), u);
			}
			for (String k : new String[]{"union_id", "nickname", "avatar", "sex", "province", "city"}) {
				if (r.get(k) != null) {
					u.addProperty(k, r.get(k));
				}
			}
			return ShopServer.ok("ok");
		});
		s.on("user/login", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(1002, "用户不存在");
			}
			u.addProperty("ticket", UUID.randomUUID().toString());
			JsonObject msg = new JsonObject();
			msg.addProperty("uid", u.get("uid").getAsString());
			msg.addProperty("ticket", u.get("ticket").getAsString());
			msg.addProperty("url", s.base + "/app.php?c=user&a=callback&request_from=app&ticket="
					+ u.get("ticket").getAsString());
			return ShopServer.ok(msg);
		});
		s.on("user/callback", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return "0";
			}
			r.setCookies.put("shop_uid", u.get("uid").getAsString());
			return "1";
		});
		s.on("user/logout", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			u.remove("ticket");
			r.setCookies.put("shop_uid", "");
			return ShopServer.ok("退出成功");
		});
		s.on("store/check_fans", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			return u.get("is_fans").getAsInt() == 1 ? ShopServer.err(1009, "已是店铺粉丝") : ShopServer.err(1008, "请输入邀请码");
		});
		s.on("drp/check_invite_code", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (empty(r.get("code"))) {
				return ShopServer.err(1001, "请输入邀请码");
			}
			JsonObject inviter = null;
			for (JsonObject o : s.users.values()) {
				if (o.has("invite_code") && o.get("invite_code").getAsString().equals(r.get("code"))) {
					inviter = o;
				}
			}
			if (inviter == null) {
				return ShopServer.err(1003, "邀请码不存在");
			}
			u.addProperty("is_fans", 1);
			u.addProperty("inviter_uid", inviter.get("uid").getAsString());
			u.addProperty("fans_time", System.currentTimeMillis());
			if (!u.has("invite_code")) {
				u.addProperty("invite_code", String.valueOf(100000 + Integer.parseInt(u.get("uid").getAsString())));
			}
			return ShopServer.ok("绑定成功");
		});

		// the tab shell: theme colour and tabs, then the store's home page, and the version check
		s.on("wxapp/get_theme_color", r -> {
			JsonObject bad = badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject msg = new JsonObject();
			msg.add("ext_config", store.get("ext_config"));
			return ShopServer.ok(msg);
		});
		s.on("store/index", r -> {
			JsonObject bad = badStore(store, r, "id");
			if (bad != null) {
				return bad;
			}
			return ShopServer.ok(page(s, r.user(), store.getAsJsonObject("home"), homeFields(s)));
		});
		s.on("app/check_version", r -> {
			if (empty(r.get("type")) || empty(r.get("version"))) {
				return ShopServer.err(1001, "缺少参数type或version");
			}
			return ShopServer.ok(s.data.get("app_version"));
		});
		TabRoutes.register(s);
		BaiduRoutes.register(s);
		HomeRoutes.register(s);
		BrowseRoutes.register(s);
		GoodsRoutes.register(s);
		CheckoutRoutes.register(s);
		OrderRoutes.register(s);
		PromoRoutes.register(s);
		UserRoutes.register(s);
		DrpRoutes.register(s);
	}

	/** The home page's components: the store's, then those the home area adds. */
	static JsonArray homeFields(ShopServer s) {
		JsonArray fields = s.data.getAsJsonObject("store").getAsJsonObject("home").getAsJsonArray("custom_field_list").deepCopy();
		fields.addAll(s.list("home_custom_fields"));
		return fields;
	}

	/**
	 * A DIY page as the app draws it (home page, micro page): its title and colours, the store
	 * header, the distributor bar and its components filled from the data of the run.
	 */
	static JsonObject page(ShopServer s, JsonObject u, JsonObject page, JsonArray fields) {
		JsonObject store = s.data.getAsJsonObject("store");
		JsonObject home = store.getAsJsonObject("home");
		JsonObject msg = new JsonObject();
		for (String k : new String[]{"title", "bgcolor", "show_index_img", "index_xuanfu_img", "index_img_src"}) {
			msg.add(k, page.has(k) ? page.get(k) : home.get(k));
		}
		JsonObject st = new JsonObject();
		st.add("store_id", store.get("store_id"));
		st.add("name", store.get("name"));
		st.add("logo", store.get("logo"));
		st.addProperty("physical_id", s.list("physical_stores").size() > 0
				? s.list("physical_stores").get(0).getAsJsonObject().get("pigcms_id").getAsString() : "0");
		st.add("show_head", home.get("show_head"));
		msg.add("store", st);
		// the distributor bar: a fan of a store open to distribution is greeted by name
		JsonObject drp = new JsonObject();
		boolean fan = u != null && u.get("is_fans").getAsInt() == 1 && store.get("open_drp").getAsInt() == 1;
		drp.addProperty("allow_drp", String.valueOf(fan));
		drp.addProperty("avatar", u != null && u.has("avatar") ? u.get("avatar").getAsString() : "");
		drp.addProperty("msg", u == null ? "" : "<span class=\"nickname\">" + str(u, "nickname") + "</span>，欢迎光临"
				+ store.get("name").getAsString());
		drp.add("drp_button", home.get("drp_button"));
		msg.add("drp_data", drp);
		msg.addProperty("is_member", u != null && isMember(s, u) ? 1 : 0);
		msg.add("is_gift", store.get("is_gift"));
		JsonArray list = new JsonArray();
		for (JsonElement f : fields) {
			list.add(component(s, f.getAsJsonObject(), u));
		}
		msg.add("custom_field_list", list);
		return msg;
	}

	/**
	 * A DIY component as the app draws it: goods, groups, coupons, articles (with the user's
	 * collects), promotion activities and the shop header's counts filled from the data of the run.
	 */
	static JsonObject component(ShopServer s, JsonObject f, JsonObject u) {
		JsonObject c = f.deepCopy();
		switch (f.get("field_type").getAsString()) {
			case "goods":
				JsonObject content = c.getAsJsonObject("content");
				JsonArray list = new JsonArray();
				for (JsonElement id : content.remove("product_ids").getAsJsonArray()) {
					JsonObject p = s.find("products", "product_id", id.getAsString());
					if (p != null && p.get("status").getAsInt() == 1) {
						list.add(item(p));
					}
				}
				content.add("product_list", list);
				break;
			case "goods_group1":
				for (JsonElement g : c.getAsJsonArray("goods_group_list")) {
					String gid = g.getAsJsonObject().get("group_id").getAsString();
					g.getAsJsonObject().add("title", s.find("groups", "group_id", gid).get("title"));
					g.getAsJsonObject().add("product_list", groupProducts(s, gid));
				}
				break;
			case "coupons":
				JsonArray coupons = new JsonArray();
				for (JsonElement e : c.getAsJsonArray("content")) {
					JsonObject cp = s.find("coupons", "coupon_id", e.getAsJsonObject().get("coupon_id").getAsString());
					if (cp != null) {
						coupons.add(couponItem(cp));
					}
				}
				c.add("content", coupons);
				break;
			case "article":
				JsonArray articles = new JsonArray();
				for (JsonObject a : HomeRoutes.articles(s, s.data.getAsJsonObject("store").get("store_id").getAsString())) {
					articles.add(HomeRoutes.articleItem(s, a, u));
				}
				c.getAsJsonObject("content").add("activity_arr", articles);
				break;
			case "bargain_module":
			case "presale_module":
			case "seckill_module":
			case "tuan_module":
				JsonArray activities = new JsonArray();
				for (JsonElement id : c.remove("activity_ids").getAsJsonArray()) {
					activities.add(PromoRoutes.card(s, f.get("field_type").getAsString(), id.getAsString()));
				}
				c.add("activities", activities);
				break;
			case "tpl_shop":
				int onSale = 0;
				for (JsonElement e : s.list("products")) {
					onSale += e.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
				}
				c.getAsJsonObject("content").addProperty("product_count", String.valueOf(onSale));
				c.getAsJsonObject("content").addProperty("collect", String.valueOf(HomeRoutes.storeCollects(s,
						s.data.getAsJsonObject("store").get("store_id").getAsString()).size()));
				break;
			default:
				break;
		}
		return c;
	}

	/** The products of a group that are on sale. */
	static JsonArray groupProducts(ShopServer s, String groupId) {
		JsonArray list = new JsonArray();
		for (JsonElement e : s.list("products")) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("status").getAsInt() == 1 && p.getAsJsonArray("group_ids").contains(new JsonPrimitive(groupId))) {
				list.add(item(p));
			}
		}
		return list;
	}

	/** A product as list rows show it. */
	static JsonObject item(JsonObject p) {
		JsonObject o = new JsonObject();
		for (String k : new String[]{"product_id", "name", "price", "original_price", "image", "sales", "quantity"}) {
			o.add(k, p.get(k));
		}
		o.addProperty("is_self_support", 1);
		return o;
	}

	/** A coupon as the coupons component and the coupon lists show it. */
	static JsonObject couponItem(JsonObject cp) {
		JsonObject o = new JsonObject();
		o.add("id", cp.get("coupon_id"));
		o.add("coupon_id", cp.get("coupon_id"));
		o.add("title", cp.get("name"));
		o.add("face_money", cp.get("face_money"));
		o.add("limit_money", cp.get("limit_money"));
		o.addProperty("condition", "满" + cp.get("limit_money").getAsString() + "元可用");
		return o;
	}

	/** The users who became fans through this user's invite code. */
	static List<JsonObject> fans(ShopServer s, JsonObject u) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : s.users.values()) {
			if (o.has("inviter_uid") && o.get("inviter_uid").getAsString().equals(u.get("uid").getAsString())) {
				list.add(o);
			}
		}
		return list;
	}

	/** A member: so made, or one who has brought the store's number of fans. */
	static boolean isMember(ShopServer s, JsonObject u) {
		return u.has("is_member") && u.get("is_member").getAsInt() == 1
				|| fans(s, u).size() >= s.data.getAsJsonObject("store").get("member_fans_num").getAsInt();
	}

	/**
	 * Null when the store id sent under key names this store; else the error the app handles: a
	 * missing id, or 30001 with this store's id for the app to send again.
	 */
	static JsonObject badStore(JsonObject store, ShopServer.Req r, String key) {
		if (empty(r.get(key))) {
			return ShopServer.err(1001, "缺少参数" + key);
		}
		// a distributor store (drp_store_ids, see DrpRoutes) sells this store's goods
		if (!r.get(key).equals(store.get("store_id").getAsString())
				&& !(store.has("drp_store_ids") && store.getAsJsonArray("drp_store_ids").contains(new JsonPrimitive(r.get(key))))) {
			JsonObject e = ShopServer.err(30001, store.get("store_id").getAsString());
			e.addProperty("err_dom", "1");
			return e;
		}
		return null;
	}

	/** An endpoint of this store for the signed-in user. */
	interface UserRoute {
		Object handle(ShopServer.Req r, JsonObject user) throws Exception;
	}

	/** Checks the store parameter and the signed-in user, then hands both to the route. */
	static ShopServer.Route forUser(JsonObject store, String storeKey, UserRoute route) {
		return r -> {
			JsonObject bad = badStore(store, r, storeKey);
			if (bad != null) {
				return bad;
			}
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			return route.handle(r, u);
		};
	}

	static String str(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	/** The page parameter, 1 when missing or not a number. */
	static int page(ShopServer.Req r) {
		try {
			return Math.max(1, Integer.parseInt(r.get("page")));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	static boolean empty(String v) {
		return v == null || v.trim().isEmpty();
	}

	static JsonArray array(JsonElement... items) {
		JsonArray a = new JsonArray();
		for (JsonElement e : items) {
			a.add(e);
		}
		return a;
	}
}
