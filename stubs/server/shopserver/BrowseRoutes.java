/*
 * The shop server stand-in's endpoints for browsing: goods groups, product search, the recommended
 * and new-customer lists, store search, topics (subjects) and their likes, and a
 * supplier's wholesale list; see ShopServer. Each works on the data of the run. The lists by
 * keyword, group and sort (goods/search_in_store) are GoodsRoutes'.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class BrowseRoutes {

	/** Rows per page of every list here. */
	static final int PAGE = 6;

	private BrowseRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// a goods group's products (SlideMenuActivity)
		s.on("goods/get_goods_by_group", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			if (ShopRoutes.empty(r.get("group_id"))) {
				return ShopServer.err(1001, "缺少参数group_id");
			}
			if (s.find("groups", "group_id", r.get("group_id")) == null) {
				return ShopServer.err(1002, "分组不存在");
			}
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement e : ShopRoutes.groupProducts(s, r.get("group_id"))) {
				list.add(e.getAsJsonObject());
			}
			return ShopServer.ok(page(list, r));
		});

		// search the whole store by keyword (ShopSearchActivity; an empty keyword lists all)
		s.on("goods/search", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			return ShopServer.ok(page(search(s, r.get("keyword")), r));
		});

		// the products the store recommends
		s.on("goods/recommend", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject p : search(s, "")) {
				if (p.has("is_recommend") && p.get("is_recommend").getAsInt() == 1) {
					list.add(p);
				}
			}
			return ShopServer.ok(page(list, r));
		});

		// new-customer offers: the products with a new-user price, shown at it
		s.on("goods/get_products_by_new_employee", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject p : search(s, "")) {
				if (p.has("new_user_price")) {
					JsonObject o = p.deepCopy();
					o.add("original_price", p.get("price"));
					o.add("price", p.get("new_user_price"));
					list.add(o);
				}
			}
			JsonObject msg = page(list, r);
			msg.addProperty("show_type", 0);
			return ShopServer.ok(msg);
		});

		// stores whose name holds the words (SearchShopActivity); this store is one of them
		s.on("store/search", r -> {
			if (ShopRoutes.empty(r.get("name"))) {
				return ShopServer.err(1001, "请输入店铺名称");
			}
			List<JsonObject> stores = new ArrayList<>();
			stores.add(store);
			for (JsonElement e : s.list("stores")) {
				stores.add(e.getAsJsonObject());
			}
			JsonArray found = new JsonArray();
			for (JsonObject st : stores) {
				if (st.get("name").getAsString().contains(r.get("name").trim())) {
					JsonObject o = new JsonObject();
					o.add("store_id", st.get("store_id"));
					o.add("name", st.get("name"));
					o.add("logo", st.get("logo"));
					found.add(o);
				}
			}
			int page = pageNo(r);
			JsonObject msg = new JsonObject();
			JsonArray rows = new JsonArray();
			for (int i = (page - 1) * PAGE; i < found.size() && i < page * PAGE; i++) {
				rows.add(found.get(i));
			}
			msg.add("store_list", rows);
			msg.addProperty("next_page", String.valueOf(found.size() > page * PAGE));
			msg.add("product_category_list", new JsonArray());
			msg.add("store_tag_list", new JsonArray());
			return ShopServer.ok(msg);
		});

		// topics: the kinds, the topics of a kind (all for the "精选" tab), a like, one topic's products
		s.on("subtype/subtype", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("subtypes")) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				o.add("store_id", store.get("store_id"));
				list.add(o);
			}
			JsonObject msg = new JsonObject();
			msg.add("subtype_list", list);
			return ShopServer.ok(msg);
		});
		s.on("subtype/subject_list", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject u = r.user();
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement e : s.list("subjects")) {
				JsonObject t = e.getAsJsonObject();
				if (!ShopRoutes.empty(r.get("sid")) && !t.get("sid").getAsString().equals(r.get("sid"))) {
					continue;
				}
				String id = t.get("subject_id").getAsString();
				JsonObject o = new JsonObject();
				o.addProperty("subject_id", id);
				o.add("name", t.get("name"));
				o.add("pic", t.get("pic"));
				o.addProperty("dz_count", String.valueOf(likes(s, id, null)));
				o.addProperty("is_dianzan", u != null && likes(s, id, u.get("uid").getAsString()) > 0 ? "1" : "0");
				list.add(o);
			}
			int page = pageNo(r);
			JsonArray rows = new JsonArray();
			for (int i = (page - 1) * PAGE; i < list.size() && i < page * PAGE; i++) {
				rows.add(list.get(i));
			}
			JsonObject msg = new JsonObject();
			msg.add("subject_list", rows);
			msg.addProperty("next_page", String.valueOf(list.size() > page * PAGE));
			return ShopServer.ok(msg);
		});
		s.on("subtype/dianzan", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (s.find("subjects", "subject_id", r.get("subject_id")) == null) {
				return ShopServer.err(1002, "专题不存在");
			}
			String uid = u.get("uid").getAsString();
			String id = r.get("subject_id");
			boolean liked = false;
			for (Iterator<JsonElement> it = s.list("subject_likes").iterator(); it.hasNext(); ) {
				JsonObject l = it.next().getAsJsonObject();
				if (l.get("uid").getAsString().equals(uid) && l.get("subject_id").getAsString().equals(id)) {
					it.remove();
					liked = true;
				}
			}
			if (!liked) {
				JsonObject l = new JsonObject();
				l.addProperty("uid", uid);
				l.addProperty("subject_id", id);
				s.list("subject_likes").add(l);
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("is_dianzan", liked ? "0" : "1");
			msg.addProperty("dz_count", String.valueOf(likes(s, id, null)));
			return ShopServer.ok(msg);
		}));
		s.on("subtype/detail", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject t = s.find("subjects", "subject_id", r.get("subject_id"));
			if (t == null) {
				return ShopServer.err(1002, "专题不存在");
			}
			JsonObject subject = new JsonObject();
			subject.add("pic", t.get("pic"));
			subject.add("name", t.get("name"));
			subject.add("desc", t.get("desc"));
			JsonArray products = new JsonArray();
			for (JsonElement id : t.getAsJsonArray("product_ids")) {
				JsonObject p = s.find("products", "product_id", id.getAsString());
				if (p != null && p.get("status").getAsInt() == 1) {
					int collect = 0;
					for (JsonElement c : s.list("collects")) {
						JsonObject co = c.getAsJsonObject();
						if ("1".equals(ShopRoutes.str(co, "type")) && id.getAsString().equals(ShopRoutes.str(co, "data_id"))) {
							collect++;
						}
					}
					JsonObject o = new JsonObject();
					o.add("product_id", p.get("product_id"));
					o.add("name", p.get("name"));
					o.add("price", p.get("price"));
					o.addProperty("collect", String.valueOf(collect));
					o.add("pic_list", ShopRoutes.array(p.get("image")));
					products.add(o);
				}
			}
			JsonObject msg = new JsonObject();
			msg.add("subject", subject);
			msg.add("product_list", products);
			return ShopServer.ok(msg);
		});

		// a supplier's wholesale store and the products it supplies to this store
		s.on("goods/store_wholesale_list", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonObject ws = s.find("wholesale_stores", "wholesale_store_id", r.get("wholesale_store_id"));
			if (ws == null) {
				return ShopServer.err(1002, "批发商不存在");
			}
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject p : search(s, "")) {
				if (ws.get("wholesale_store_id").getAsString().equals(ShopRoutes.str(p, "supplier_id"))) {
					list.add(p);
				}
			}
			JsonObject msg = page(sort(list, r.get("sort")), r);
			JsonObject w = new JsonObject();
			for (String k : new String[]{"logo", "name", "tel", "intro"}) {
				w.add(k, ws.get(k));
			}
			msg.add("wholesale_store", w);
			return ShopServer.ok(msg);
		});
	}

	/** The products on sale whose name holds the keyword (all of them for an empty one). */
	static List<JsonObject> search(ShopServer s, String keyword) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("products")) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("status").getAsInt() == 1 && (ShopRoutes.empty(keyword) || p.get("name").getAsString().contains(keyword.trim()))) {
				list.add(p);
			}
		}
		return list;
	}

	/** Sorted by "sales" (most first), "price_asc", "price_desc"; else the store's order. */
	static List<JsonObject> sort(List<JsonObject> list, String sort) {
		Comparator<JsonObject> price = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
		if ("sales".equals(sort)) {
			list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
		} else if ("price_asc".equals(sort)) {
			list.sort(price);
		} else if ("price_desc".equals(sort)) {
			list.sort(price.reversed());
		}
		return list;
	}

	static int pageNo(ShopServer.Req r) {
		return ShopRoutes.empty(r.get("page")) ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
	}

	/** One page of products as list rows, with next_page. */
	static JsonObject page(List<JsonObject> list, ShopServer.Req r) {
		int page = pageNo(r);
		JsonArray rows = new JsonArray();
		for (int i = (page - 1) * PAGE; i < list.size() && i < page * PAGE; i++) {
			rows.add(ShopRoutes.item(list.get(i)));
		}
		JsonObject msg = new JsonObject();
		msg.add("product_list", rows);
		msg.addProperty("next_page", list.size() > page * PAGE);
		return msg;
	}

	/** The likes of a topic, or of one user. */
	static int likes(ShopServer s, String subjectId, String uid) {
		int n = 0;
		for (JsonElement e : s.list("subject_likes")) {
			JsonObject l = e.getAsJsonObject();
			if (l.get("subject_id").getAsString().equals(subjectId) && (uid == null || l.get("uid").getAsString().equals(uid))) {
				n++;
			}
		}
		return n;
	}
}
