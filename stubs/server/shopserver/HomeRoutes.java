/*
 * The shop server stand-in's endpoints for the home page, store pages, search and browsing; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

	/** Rows of a list page. */
	private static final int PAGE_SIZE = 10;

	private HomeRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// a micro page by page_id; without one, the store's home page (a store opened from a list)
		s.on("store/page", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			if (ShopRoutes.empty(r.get("page_id"))) {
				return ShopServer.ok(ShopRoutes.page(s, r.user(), store.getAsJsonObject("home"), ShopRoutes.homeFields(s)));
			}
			JsonObject page = s.find("pages", "page_id", r.get("page_id"));
			if (page == null) {
				return ShopServer.err(1001, "页面不存在");
			}
			return ShopServer.ok(ShopRoutes.page(s, r.user(), page, page.getAsJsonArray("custom_field_list")));
		});
		// a micro page category: the components of its pages, one after another
		s.on("store/pagecat", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject cat = ShopRoutes.empty(r.get("cat_id")) ? null : s.find("page_cats", "cat_id", r.get("cat_id"));
			if (cat == null) {
				return ShopServer.err(1001, "分类不存在");
			}
			JsonArray fields = new JsonArray();
			for (JsonElement id : cat.getAsJsonArray("page_ids")) {
				fields.addAll(s.find("pages", "page_id", id.getAsString()).getAsJsonArray("custom_field_list"));
			}
			return ShopServer.ok(ShopRoutes.page(s, r.user(), cat, fields));
		});
		// a goods group's page: the group and its products on sale
		s.on("goods/goodcat", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject group = ShopRoutes.empty(r.get("group_id")) ? null : s.find("groups", "group_id", r.get("group_id"));
			if (group == null) {
				return ShopServer.err(1001, "分组不存在");
			}
			JsonObject pg = new JsonObject();
			pg.add("group_id", group.get("group_id"));
			pg.add("store_id", store.get("store_id"));
			pg.add("group_name", group.get("title"));
			pg.addProperty("list_style_size", ShopRoutes.str(group, "list_style_size"));
			pg.addProperty("list_style_type", ShopRoutes.str(group, "list_style_type"));
			pg.addProperty("is_show_price", "1");
			pg.addProperty("is_show_product_name", "1");
			pg.addProperty("is_show_buy_button", "1");
			JsonObject msg = new JsonObject();
			msg.add("title", group.get("title"));
			msg.add("custom_field_list", new JsonArray());
			msg.add("product_group", pg);
			msg.add("product_list", ShopRoutes.groupProducts(s, group.get("group_id").getAsString()));
			return ShopServer.ok(msg);
		});

		// the store's articles, a page at a time (the app calls c=article with no a)
		s.on("article/null", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			List<JsonObject> all = articles(s, r.get("store_id"));
			int page = Integer.parseInt(r.get("page"));
			JsonArray list = new JsonArray();
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
				list.add(articleItem(s, all.get(i), u));
			}
			JsonObject msg = new JsonObject();
			msg.add("article_list", list);
			msg.addProperty("next_page", String.valueOf(all.size() > page * PAGE_SIZE));
			return ShopServer.ok(msg);
		}));
		// the user collects an article, or takes it back
		s.on("article/collect", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject a = ShopRoutes.empty(r.get("aid")) ? null : s.find("articles", "pigcms_id", r.get("aid"));
			if (a == null) {
				return ShopServer.err(1001, "文章不存在");
			}
			JsonObject mine = articleCollect(s, a, u);
			if (mine != null) {
				s.list("article_collects").remove(mine);
				return ShopServer.ok("取消收藏成功");
			}
			JsonObject c = new JsonObject();
			c.add("aid", a.get("pigcms_id"));
			c.add("uid", u.get("uid"));
			s.list("article_collects").add(c);
			return ShopServer.ok("收藏成功");
		}));
		// the users who collected the store, newest first, a page at a time
		s.on("collect/store", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			List<JsonObject> all = storeCollects(s, r.get("store_id"));
			int page = Integer.parseInt(r.get("page"));
			JsonArray list = new JsonArray();
			for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= Math.max(0, all.size() - page * PAGE_SIZE); i--) {
				JsonObject who = s.users.get(all.get(i).get("uid").getAsString());
				JsonObject o = new JsonObject();
				o.addProperty("nickname", ShopRoutes.str(who, "nickname"));
				o.addProperty("avatar", ShopRoutes.str(who, "avatar"));
				o.addProperty("add_time", GoodsRoutes.date(all.get(i).get("add_time").getAsLong()));
				list.add(o);
			}
			JsonObject msg = new JsonObject();
			msg.add("store", new JsonObject());
			msg.add("user_list", list);
			msg.addProperty("next_page", String.valueOf(all.size() > page * PAGE_SIZE));
			return ShopServer.ok(msg);
		}));
	}

	/** The store's articles. */
	static List<JsonObject> articles(ShopServer s, String storeId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("articles")) {
			if (e.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** An article as the article component and the article list show it, with its product and collects. */
	static JsonObject articleItem(ShopServer s, JsonObject a, JsonObject u) {
		JsonObject store = s.data.getAsJsonObject("store");
		JsonObject p = s.find("products", "product_id", a.get("product_id").getAsString());
		int collects = 0;
		for (JsonElement e : s.list("article_collects")) {
			collects += e.getAsJsonObject().get("aid").getAsString().equals(a.get("pigcms_id").getAsString()) ? 1 : 0;
		}
		JsonObject o = new JsonObject();
		o.add("pigcms_id", a.get("pigcms_id"));
		o.add("store_id", a.get("store_id"));
		o.add("shop_name", store.get("name"));
		o.add("shop_logo", store.get("logo"));
		o.add("title", a.get("title"));
		o.add("desc", a.get("desc"));
		o.add("product_name", p.get("name"));
		o.add("product_image", p.get("image"));
		o.add("time", a.get("add_time"));
		o.addProperty("collect", String.valueOf(collects));
		o.addProperty("mycollected", u != null && articleCollect(s, a, u) != null ? "1" : "0");
		o.add("images_arr", a.get("images"));
		o.add("picture_list", a.get("images"));
		return o;
	}

	/** The user's collect of this article, or null. */
	private static JsonObject articleCollect(ShopServer s, JsonObject a, JsonObject u) {
		for (JsonElement e : s.list("article_collects")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("aid").getAsString().equals(a.get("pigcms_id").getAsString())
					&& c.get("uid").getAsString().equals(u.get("uid").getAsString())) {
				return c;
			}
		}
		return null;
	}

	/** The collects of the store (favourites of type "2"), oldest first. */
	static List<JsonObject> storeCollects(ShopServer s, String storeId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("collects")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("type").getAsString().equals("2") && c.get("data_id").getAsString().equals(storeId)) {
				list.add(c);
			}
		}
		return list;
	}
}
