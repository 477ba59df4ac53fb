/*
 * The shop server stand-in's endpoints for bargain, presale, flash sale, group buying, coupons and VIP membership; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Random;

final class PromoRoutes {

	/** Rows per page of the coupon lists. */
	static final int PAGE = 5;

	private PromoRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");
		final Random random = new Random();

		// bargain: the item, the user's cuts (kept in fen, as the app divides by 100) and the user's order
		s.on("bargain/detail", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject b = s.find("bargains", "pigcms_id", String.valueOf(r.get("id")));
			if (b == null) {
				return ShopServer.err(1001, "砍价活动不存在");
			}
			JsonObject p = s.find("products", "product_id", b.get("product_id").getAsString());
			JsonObject msg = new JsonObject();
			JsonObject bargain = b.deepCopy();
			bargain.addProperty("kan_total_money", kanTotal(s, b, u));
			bargain.add("store_id", store.get("store_id"));
			msg.add("bargain", bargain);
			msg.addProperty("isStar", phase(b.get("start_time").getAsLong(), b.get("end_time").getAsLong(), b.get("state").getAsInt()));
			JsonObject order = activityOrder(s, u, "bargain", b.get("pigcms_id").getAsString());
			JsonArray cuts = cuts(s, b, u);
			int over = 0;
			if (order != null) {
				over = 3;
			} else if (cuts.size() > 0) {
				over = b.get("original").getAsInt() - kanTotal(s, b, u) <= b.get("minimum").getAsInt() ? 2 : 1;
			}
			msg.addProperty("is_over", over);
			msg.addProperty("is_share_link", false);
			msg.addProperty("is_self_support", 1);
			msg.add("kanuser_list", cuts);
			msg.add("ProductImages", images(p));
			JsonObject out = ShopServer.ok(msg);
			if (order != null) {
				JsonObject my = new JsonObject();
				my.add("order_no", order.get("order_no"));
				my.add("status", order.get("status"));
				out.add("my_order", my);
			}
			return out;
		}));
		s.on("bargain/new_firstblood", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject b = s.find("bargains", "pigcms_id", String.valueOf(r.get("id")));
			if (b == null) {
				return ShopServer.err(1001, "砍价活动不存在");
			}
			if (phase(b.get("start_time").getAsLong(), b.get("end_time").getAsLong(), b.get("state").getAsInt()) != 4) {
				return ShopServer.err(1002, "活动不在进行中");
			}
			if (cuts(s, b, u).size() > 0) {
				return ShopServer.err(1003, "您已砍过第一刀");
			}
			int min = Integer.parseInt(b.get("kan_min").getAsString());
			int max = Integer.parseInt(b.get("kan_max").getAsString());
			int room = b.get("original").getAsInt() - b.get("minimum").getAsInt();
			int dao = Math.min(room, min + random.nextInt(max - min + 1));
			JsonObject cut = new JsonObject();
			cut.addProperty("pigcms_id", String.valueOf(s.list("bargain_cuts").size() + 1));
			cut.add("bargain_id", b.get("pigcms_id"));
			cut.add("owner_uid", u.get("uid"));
			cut.add("friend", u.get("uid"));
			cut.addProperty("name", ShopRoutes.str(u, "nickname"));
			cut.addProperty("wecha_id", ShopRoutes.str(u, "avatar"));
			cut.addProperty("dao", String.valueOf(dao));
			cut.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
			s.list("bargain_cuts").add(cut);
			JsonObject msg = new JsonObject();
			msg.addProperty("dao", String.format("%.2f", dao / 100.0));
			return ShopServer.ok(msg);
		}));
		s.on("bargain/save_order", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject b = s.find("bargains", "pigcms_id", String.valueOf(r.get("activityId")));
			if (b == null || !b.get("product_id").getAsString().equals(r.get("product_id"))) {
				return ShopServer.err(1001, "砍价活动不存在");
			}
			if (cuts(s, b, u).size() == 0) {
				return ShopServer.err(1002, "请先砍下第一刀");
			}
			if (activityOrder(s, u, "bargain", b.get("pigcms_id").getAsString()) != null) {
				return ShopServer.err(1003, "您已下单，请去付款");
			}
			if (Integer.parseInt(b.get("inventory").getAsString()) < 1) {
				return ShopServer.err(1000, "商品已售罄");
			}
			int now = b.get("original").getAsInt() - kanTotal(s, b, u);
			double sent;
			try {
				sent = Double.parseDouble(r.get("price"));
			} catch (RuntimeException e) {
				return ShopServer.err(1001, "价格错误");
			}
			if (Math.round(sent * 100) != now) {
				return ShopServer.err(1001, "价格已变化，请刷新");
			}
			b.addProperty("inventory", String.valueOf(Integer.parseInt(b.get("inventory").getAsString()) - 1));
			JsonObject o = Orders.create(s, u, ShopRoutes.array(line(b.get("product_id").getAsString(), b.get("sku_id").getAsString(), 1,
					String.format("%.2f", now / 100.0))), "bargain");
			o.add("activity_id", b.get("pigcms_id"));
			return ShopServer.ok(o.get("order_no").getAsString());
		}));

		// presale: the deposit, the final payment and the stock; the order reads the SKU under skuId, as the app sends it
		s.on("presale/detail", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject ps = s.find("presales", "pigcms_id", String.valueOf(r.get("id")));
			if (ps == null) {
				return ShopServer.err(1001, "预售活动不存在");
			}
			JsonObject p = s.find("products", "product_id", ps.get("product_id").getAsString());
			JsonObject info = ps.deepCopy();
			info.add("product_name", p.get("name"));
			int people = 0;
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				if ("presale".equals(ShopRoutes.str(o, "type")) && ShopRoutes.str(o, "activity_id").equals(ps.get("pigcms_id").getAsString())) {
					people++;
				}
			}
			info.addProperty("presale_person", String.valueOf(people));
			JsonObject msg = new JsonObject();
			msg.add("presale_info", info);
			msg.add("ProductImages", images(p));
			msg.add("property_list", p.get("property_list"));
			msg.add("sku_list", p.get("sku_list"));
			return ShopServer.ok(msg);
		}));
		s.on("presale/add", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject ps = s.find("presales", "pigcms_id", String.valueOf(r.get("presale_id")));
			if (ps == null || !ps.get("product_id").getAsString().equals(r.get("product_id"))) {
				return ShopServer.err(1001, "预售活动不存在");
			}
			if (phase(ps.get("start_time").getAsLong(), ps.get("endtime").getAsLong(), ps.get("state").getAsInt()) != 4) {
				return ShopServer.err(1002, "预售不在进行中");
			}
			JsonObject p = s.find("products", "product_id", ps.get("product_id").getAsString());
			JsonObject k = TabRoutes.sku(p, String.valueOf(r.get("skuId")));
			if (p.getAsJsonArray("sku_list").size() > 0 && k == null) {
				return ShopServer.err(1001, "请选择商品规格");
			}
			int n = quantity(r.get("quantity"));
			if (n < 1) {
				return ShopServer.err(1001, "数量错误");
			}
			if (n > Integer.parseInt((k != null ? k : p).get("quantity").getAsString()) || n > Integer.parseInt(ps.get("presale_amount").getAsString())) {
				return ShopServer.err(1000, "库存不足");
			}
			JsonObject o = Orders.create(s, u, ShopRoutes.array(line(p.get("product_id").getAsString(), k != null ? k.get("sku_id").getAsString() : "0", n,
					(k != null ? k : p).get("price").getAsString())), "presale");
			o.add("activity_id", ps.get("pigcms_id"));
			o.addProperty("dingjin", String.format("%.2f", ps.get("dingjin").getAsDouble() * n));
			o.addProperty("privileged_cash", String.format("%.2f", ps.get("privileged_cash").getAsDouble() * n));
			ps.addProperty("presale_amount", String.valueOf(Integer.parseInt(ps.get("presale_amount").getAsString()) - n));
			return ShopServer.ok(o.get("order_no").getAsString());
		}));

		// flash sale: one unit at the flash price while it runs and stock lasts; a second buy answers 1010 with the order already made
		s.on("seckill/seckill", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject k = s.find("seckills", "pigcms_id", String.valueOf(r.get("seckill_id")));
			if (k == null) {
				return ShopServer.err(1001, "秒杀活动不存在");
			}
			JsonObject p = s.find("products", "product_id", k.get("product_id").getAsString());
			JsonObject msg = new JsonObject();
			JsonObject pi = new JsonObject();
			pi.addProperty("is_self_support", 1);
			pi.add("name", p.get("name"));
			pi.add("info", p.get("intro"));
			pi.add("price", p.get("price"));
			pi.add("product_id", p.get("product_id"));
			msg.add("productInfo", pi);
			msg.add("product_imgs", images(p));
			JsonObject si = new JsonObject();
			si.add("name", k.get("name"));
			si.add("seckill_price", k.get("seckill_price"));
			si.add("end_time", k.get("end_time"));
			msg.add("seckillInfo", si);
			msg.addProperty("quantity", k.get("quantity").getAsString());
			int phase = phase(k.get("start_time").getAsLong(), k.get("end_time").getAsLong(), k.get("status").getAsInt());
			msg.addProperty("is_start", phase == 4 ? 0 : phase);
			JsonObject order = activityOrder(s, u, "seckill", k.get("pigcms_id").getAsString());
			if (order != null) {
				JsonObject oi = new JsonObject();
				oi.add("order_no", order.get("order_no"));
				msg.add("order_info", oi);
			}
			return ShopServer.ok(msg);
		}));
		s.on("seckill/save_order", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject k = s.find("seckills", "pigcms_id", String.valueOf(r.get("seckill_id")));
			if (k == null || !k.get("product_id").getAsString().equals(r.get("product_id"))) {
				return ShopServer.err(1001, "秒杀活动不存在");
			}
			int phase = phase(k.get("start_time").getAsLong(), k.get("end_time").getAsLong(), k.get("status").getAsInt());
			if (phase != 4) {
				return ShopServer.err(1002, phase == 1 ? "活动未开始" : phase == 2 ? "活动已结束" : "活动已关闭");
			}
			JsonObject had = activityOrder(s, u, "seckill", k.get("pigcms_id").getAsString());
			if (had != null) {
				return ShopServer.err(1010, had.get("order_no").getAsString());
			}
			int n = quantity(r.get("quantity"));
			if (n != 1) {
				return ShopServer.err(1001, "每人限抢1件");
			}
			if (k.get("quantity").getAsInt() < n) {
				return ShopServer.err(1000, "已抢光");
			}
			k.addProperty("quantity", k.get("quantity").getAsInt() - n);
			JsonObject o = Orders.create(s, u, ShopRoutes.array(line(k.get("product_id").getAsString(), String.valueOf(r.get("sku_id")), n,
					k.get("seckill_price").getAsString())), "seckill");
			o.add("activity_id", k.get("pigcms_id"));
			return ShopServer.ok(o.get("order_no").getAsString());
		}));

		// group buying: the tiers (item_id), the teams and their buyers; opening a group makes a team, joining adds to one
		s.on("tuan/detail", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject t = s.find("tuans", "tuan_id", String.valueOf(r.get("tuan_id")));
			if (t == null) {
				return ShopServer.err(1001, "拼团活动不存在");
			}
			JsonObject p = s.find("products", "product_id", t.get("product_id").getAsString());
			JsonObject msg = new JsonObject();
			msg.add("product", tuanProduct(p, t));
			msg.add("product_image_list", images(p));
			msg.add("tuan_config_list", t.get("config"));
			JsonObject tuan = new JsonObject();
			tuan.add("name", t.get("name"));
			tuan.add("info", t.get("info"));
			tuan.addProperty("is_collect", 0);
			int phase = phase(t.get("start_time").getAsLong(), t.get("end_time").getAsLong(), t.get("status").getAsInt());
			tuan.addProperty("status_txt", phase == 4 ? "进行中" : phase == 1 ? "未开始" : "已结束");
			msg.add("tuan", tuan);
			JsonArray teams = new JsonArray();
			for (JsonElement e : s.list("tuan_teams")) {
				JsonObject team = e.getAsJsonObject();
				JsonObject item = tuanItem(t, team.get("item_id").getAsString());
				if (team.get("tuan_id").getAsString().equals(t.get("tuan_id").getAsString())
						&& team.getAsJsonArray("buyers").size() < item.get("number").getAsInt()) {
					JsonObject row = new JsonObject();
					row.add("tuan_id", team.get("tuan_id"));
					row.add("team_id", team.get("team_id"));
					row.add("item_id", team.get("item_id"));
					JsonObject leader = new JsonObject();
					leader.addProperty("nickname", ShopRoutes.str(s.users.get(team.get("uid").getAsString()), "nickname"));
					row.add("user", leader);
					row.addProperty("end_time_txt", GoodsRoutes.date(team.get("end_time").getAsLong()));
					row.add("type", item.get("grade_type"));
					row.addProperty("order_number", String.valueOf(team.getAsJsonArray("buyers").size()));
					row.add("number", item.get("number"));
					teams.add(row);
				}
			}
			msg.add("team_list", teams);
			msg.add("property_list", p.get("property_list"));
			msg.add("sku_list", p.get("sku_list"));
			return ShopServer.ok(msg);
		}));
		// the tier (and the team, when given) with the product and its buyers; also the shape OpenGroupBuyingActivity reads
		s.on("tuan/tuan_info", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject t = s.find("tuans", "tuan_id", String.valueOf(r.get("tuan_id")));
			JsonObject item = t == null ? null : tuanItem(t, String.valueOf(r.get("item_id")));
			if (item == null) {
				return ShopServer.err(1001, "拼团活动不存在");
			}
			JsonObject team = null;
			if (!ShopRoutes.empty(r.get("team_id"))) {
				team = s.find("tuan_teams", "team_id", r.get("team_id"));
				if (team == null || !team.get("tuan_id").getAsString().equals(t.get("tuan_id").getAsString())) {
					return ShopServer.err(1001, "团不存在");
				}
			}
			JsonObject p = s.find("products", "product_id", t.get("product_id").getAsString());
			JsonObject msg = new JsonObject();
			msg.add("title", t.get("name"));
			JsonObject product = tuanProduct(p, t);
			product.add("name", p.get("name"));
			product.add("product_id", p.get("product_id"));
			product.add("price", item.get("price"));
			double min = Double.MAX_VALUE;
			double max = 0;
			for (JsonElement e : p.getAsJsonArray("sku_list")) {
				double v = e.getAsJsonObject().get("price").getAsDouble();
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			product.addProperty("min_price", p.getAsJsonArray("sku_list").size() > 0 ? String.format("%.2f", min) : p.get("price").getAsString());
			product.addProperty("max_price", p.getAsJsonArray("sku_list").size() > 0 ? String.format("%.2f", max) : p.get("price").getAsString());
			msg.add("product", product);
			JsonObject config = item.deepCopy();
			int count = 0;
			for (JsonElement e : s.list("tuan_teams")) {
				if (e.getAsJsonObject().get("item_id").getAsString().equals(item.get("item_id").getAsString())) {
					count += e.getAsJsonObject().getAsJsonArray("buyers").size();
				}
			}
			config.addProperty("count", String.valueOf(team != null ? team.getAsJsonArray("buyers").size() : count));
			msg.add("tuan_config", config);
			if (team != null) {
				JsonObject tt = new JsonObject();
				tt.addProperty("type_txt", item.get("number").getAsString() + "人团");
				tt.addProperty("order_number", team.getAsJsonArray("buyers").size());
				tt.addProperty("number", item.get("number").getAsInt());
				msg.add("tuan_team", tt);
				msg.add("buy_list", buyers(s, team));
			}
			msg.add("property_list", p.get("property_list"));
			msg.add("sku_list", p.get("sku_list"));
			msg.add("custom_field_list", new JsonArray());
			return ShopServer.ok(msg);
		});
		s.on("tuan/buy_list", r -> {
			JsonObject t = s.find("tuans", "tuan_id", String.valueOf(r.get("tuan_id")));
			if (t == null) {
				return ShopServer.err(1001, "拼团活动不存在");
			}
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.list("tuan_teams")) {
				if (e.getAsJsonObject().get("tuan_id").getAsString().equals(t.get("tuan_id").getAsString())) {
					rows.addAll(buyers(s, e.getAsJsonObject()));
				}
			}
			JsonObject msg = new JsonObject();
			msg.add("order_list", rows);
			msg.addProperty("next_page", "false");
			return ShopServer.ok(msg);
		});
		s.on("tuan/order", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject t = s.find("tuans", "tuan_id", String.valueOf(r.get("tuan_id")));
			JsonObject item = t == null ? null : tuanItem(t, String.valueOf(r.get("item_id")));
			if (item == null) {
				return ShopServer.err(1001, "拼团活动不存在");
			}
			if (phase(t.get("start_time").getAsLong(), t.get("end_time").getAsLong(), t.get("status").getAsInt()) != 4) {
				return ShopServer.err(1002, "拼团不在进行中");
			}
			JsonObject p = s.find("products", "product_id", t.get("product_id").getAsString());
			JsonObject k = TabRoutes.sku(p, String.valueOf(r.get("sku_id")));
			if (p.getAsJsonArray("sku_list").size() > 0 && k == null) {
				return ShopServer.err(1001, "请选择商品规格");
			}
			int n = quantity(r.get("quantity"));
			if (n < 1 || n > t.get("buyer_quota").getAsInt()) {
				return ShopServer.err(1001, "每人限购" + t.get("buyer_quota").getAsString() + "件");
			}
			if (n > Integer.parseInt((k != null ? k : p).get("quantity").getAsString())) {
				return ShopServer.err(1000, "库存不足");
			}
			JsonObject team;
			if (ShopRoutes.empty(r.get("team_id"))) {
				team = new JsonObject();
				team.addProperty("team_id", String.valueOf(700 + s.list("tuan_teams").size()));
				team.add("tuan_id", t.get("tuan_id"));
				team.add("item_id", item.get("item_id"));
				team.add("uid", u.get("uid"));
				team.add("buyers", new JsonArray());
				team.add("end_time", t.get("end_time"));
				team.addProperty("type", "1".equals(r.get("type")) ? "1" : "0");
				s.list("tuan_teams").add(team);
			} else {
				team = s.find("tuan_teams", "team_id", r.get("team_id"));
				if (team == null || !team.get("item_id").getAsString().equals(item.get("item_id").getAsString())) {
					return ShopServer.err(1001, "团不存在");
				}
				for (JsonElement e : team.getAsJsonArray("buyers")) {
					if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
						return ShopServer.err(1003, "您已参加该团");
					}
				}
				if (team.getAsJsonArray("buyers").size() >= item.get("number").getAsInt()) {
					return ShopServer.err(1004, "该团已满");
				}
			}
			JsonObject o = Orders.create(s, u, ShopRoutes.array(line(p.get("product_id").getAsString(), k != null ? k.get("sku_id").getAsString() : "0", n,
					item.get("price").getAsString())), "tuan");
			o.add("activity_id", t.get("tuan_id"));
			o.add("team_id", team.get("team_id"));
			JsonObject buyer = new JsonObject();
			buyer.add("uid", u.get("uid"));
			buyer.addProperty("add_time", System.currentTimeMillis() / 1000);
			team.getAsJsonArray("buyers").add(buyer);
			JsonObject msg = new JsonObject();
			msg.add("order_no", o.get("order_no"));
			return ShopServer.ok(msg);
		});

		// coupons: the store's coupons to claim (c=coupon with no a), and the user's claimed ones by use
		s.on("coupon/null", r -> {
			JsonObject bad = ShopRoutes.badStore(store, r, "store_id");
			if (bad != null) {
				return bad;
			}
			JsonArray all = new JsonArray();
			for (JsonElement e : s.list("coupons")) {
				JsonObject cp = e.getAsJsonObject();
				if (ShopRoutes.empty(r.get("coupon_id")) || cp.get("coupon_id").getAsString().equals(r.get("coupon_id"))) {
					all.add(coupon(cp));
				}
			}
			JsonObject msg = page(all, r.get("page"));
			msg.addProperty("next_page", msg.get("next_page").getAsString());
			return ShopServer.ok(msg);
		});
		s.on("coupon/all", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			String type = r.get("type") == null ? "" : r.get("type");
			if (!type.isEmpty() && !type.equals("use") && !type.equals("unuse")) {
				return ShopServer.err(1001, "参数type错误");
			}
			JsonArray all = new JsonArray();
			for (JsonElement e : s.list("user_coupons")) {
				JsonObject uc = e.getAsJsonObject();
				boolean used = uc.get("is_use").getAsInt() == 1;
				if (uc.get("uid").getAsString().equals(u.get("uid").getAsString())
						&& (type.isEmpty() || type.equals("use") == used)) {
					JsonObject row = coupon(s.find("coupons", "coupon_id", uc.get("coupon_id").getAsString()));
					row.add("id", uc.get("id"));
					row.addProperty("is_use", used ? "1" : "0");
					all.add(row);
				}
			}
			return ShopServer.ok(page(all, r.get("page")));
		}));

		// VIP membership (gift stores): the membership products, the calculator image, the notices
		s.on("gift_fx/apply", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject fx = s.data.getAsJsonObject("gift_fx");
			JsonObject info = new JsonObject();
			for (String k : new String[]{"quanyi_img", "zdy_name", "sub_title", "rule_show"}) {
				info.add(k, fx.get(k));
			}
			JsonArray products = new JsonArray();
			for (JsonElement id : fx.getAsJsonArray("product_ids")) {
				JsonObject p = s.find("products", "product_id", id.getAsString());
				if (p != null && p.get("status").getAsInt() == 1) {
					products.add(ShopRoutes.item(p));
				}
			}
			JsonObject msg = new JsonObject();
			msg.add("info", info);
			msg.add("products", products);
			return ShopServer.ok(msg);
		}));
		s.on("gift_fx/get_counter", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject msg = new JsonObject();
			msg.add("counter_img", s.data.getAsJsonObject("gift_fx").get("counter_img"));
			return ShopServer.ok(msg);
		}));
		s.on("gift_fx/get_notice", r -> {
			for (JsonElement e : store.getAsJsonArray("gift_notice")) {
				if (e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
					JsonObject msg = new JsonObject();
					msg.add("content", e.getAsJsonObject().get("content"));
					return ShopServer.ok(msg);
				}
			}
			return ShopServer.err(1001, "公告不存在");
		});
	}

	/** 1 not started, 2 ended, 3 closed, 4 running (the app's isStar / is_start values). */
	static int phase(long start, long end, int state) {
		long now = System.currentTimeMillis() / 1000;
		return state != 1 ? 3 : now < start ? 1 : now > end ? 2 : 4;
	}

	static JsonObject line(String productId, String skuId, int num, String price) {
		JsonObject l = new JsonObject();
		l.addProperty("product_id", productId);
		l.addProperty("sku_id", skuId);
		l.addProperty("pro_num", num);
		l.addProperty("pro_price", price);
		return l;
	}

	static int quantity(String v) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The user's unpaid or paid (not cancelled) order of this activity, or null. */
	static JsonObject activityOrder(ShopServer s, JsonObject u, String type, String activityId) {
		for (JsonElement e : s.list("orders")) {
			JsonObject o = e.getAsJsonObject();
			if (type.equals(ShopRoutes.str(o, "type")) && activityId.equals(ShopRoutes.str(o, "activity_id"))
					&& o.get("uid").getAsString().equals(u.get("uid").getAsString()) && o.get("status").getAsInt() != 5) {
				return o;
			}
		}
		return null;
	}

	/** The cuts made on the user's own bargain. */
	static JsonArray cuts(ShopServer s, JsonObject b, JsonObject u) {
		JsonArray list = new JsonArray();
		for (JsonElement e : s.list("bargain_cuts")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("bargain_id").getAsString().equals(b.get("pigcms_id").getAsString())
					&& c.get("owner_uid").getAsString().equals(u.get("uid").getAsString())) {
				list.add(c);
			}
		}
		return list;
	}

	static int kanTotal(ShopServer s, JsonObject b, JsonObject u) {
		int total = 0;
		for (JsonElement e : cuts(s, b, u)) {
			total += Integer.parseInt(e.getAsJsonObject().get("dao").getAsString());
		}
		return total;
	}

	static JsonArray images(JsonObject p) {
		JsonObject img = new JsonObject();
		img.add("image", p.get("image"));
		return ShopRoutes.array(img);
	}

	static JsonObject tuanProduct(JsonObject p, JsonObject t) {
		JsonObject o = new JsonObject();
		o.add("buyer_quota", t.get("buyer_quota"));
		o.addProperty("is_self_support", 1);
		o.add("product_name", p.get("name"));
		o.add("price", p.get("price"));
		o.add("sales", p.get("sales"));
		o.add("info", t.get("info"));
		o.add("intro", p.get("intro"));
		o.add("quantity", p.get("quantity"));
		o.add("image", p.get("image"));
		return o;
	}

	static JsonObject tuanItem(JsonObject t, String itemId) {
		for (JsonElement e : t.getAsJsonArray("config")) {
			if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A team's buyers, the leader first, as the join screen and the open-group list show them. */
	static JsonArray buyers(ShopServer s, JsonObject team) {
		JsonArray list = new JsonArray();
		for (JsonElement e : team.getAsJsonArray("buyers")) {
			JsonObject b = e.getAsJsonObject();
			JsonObject u = s.users.get(b.get("uid").getAsString());
			JsonObject row = new JsonObject();
			row.addProperty("avatar", ShopRoutes.str(u, "avatar"));
			row.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			boolean leader = b.get("uid").getAsString().equals(team.get("uid").getAsString());
			row.addProperty("is_leader", leader);
			row.addProperty("add_time_txt", GoodsRoutes.date(b.get("add_time").getAsLong()));
			row.add("add_time", row.get("add_time_txt"));
			row.add("data_type", team.get("type"));
			list.add(row);
		}
		return list;
	}

	/**
	 * An activity as the home page's bargain, presale, seckill and tuan modules draw it (tips
	 * "秒杀" draws a flash sale, else a presale), with the prices, stock and times its screen shows.
	 */
	static JsonObject card(ShopServer s, String module, String id) {
		String kind = module.substring(0, module.indexOf('_'));
		JsonObject a = s.find(kind + "s", "tuan".equals(kind) ? "tuan_id" : "pigcms_id", id);
		JsonObject p = s.find("products", "product_id", a.get("product_id").getAsString());
		JsonObject o = new JsonObject();
		o.addProperty("pigcms_id", id);
		o.add("name", a.get("name"));
		o.add("product_name", p.get("name"));
		o.add("image", p.get("image"));
		o.add("price", p.get("price"));
		o.add("quantity", p.get("quantity"));
		o.add("start_time", a.get("start_time"));
		o.add("end_time", a.get("end_time"));
		switch (kind) {
			case "bargain":
				o.addProperty("tips", "砍价");
				o.addProperty("price", String.format("%.2f", a.get("original").getAsInt() / 100.0));
				o.addProperty("min_price", String.format("%.2f", a.get("minimum").getAsInt() / 100.0));
				o.add("quantity", a.get("inventory"));
				break;
			case "presale":
				o.addProperty("tips", "预售");
				o.add("price", a.get("price"));
				o.add("dingjin", a.get("dingjin"));
				o.add("privileged_cash", a.get("privileged_cash"));
				o.add("quantity", a.get("presale_amount"));
				o.add("end_time", a.get("endtime"));
				o.addProperty("wap_url", "presale.php?id=" + id);
				break;
			case "seckill":
				o.addProperty("tips", "秒杀");
				o.add("seckill_price", a.get("seckill_price"));
				o.addProperty("quantity", a.get("quantity").getAsString());
				break;
			default:
				// a group buy shows its first tier
				JsonObject item = a.getAsJsonArray("config").get(0).getAsJsonObject();
				o.addProperty("tips", item.get("number").getAsString() + "人成团");
				o.add("start_persons", item.get("number"));
				o.add("start_price", item.get("price"));
				break;
		}
		return o;
	}

	/** A coupon as the coupon lists read it: times in seconds. */
	static JsonObject coupon(JsonObject cp) throws Exception {
		JsonObject o = ShopRoutes.couponItem(cp);
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		o.add("name", cp.get("name"));
		o.add("cname", cp.get("name"));
		o.add("desc", cp.get("description"));
		o.addProperty("start_time", String.valueOf(day.parse(cp.get("start_time").getAsString()).getTime() / 1000));
		o.addProperty("end_time", String.valueOf(day.parse(cp.get("end_time").getAsString()).getTime() / 1000 + 86399));
		// valid between those dates (0 would count late_value days from claiming)
		o.addProperty("value_type", "1");
		return o;
	}

	/** Page n (from 1) of the rows, with next_page. */
	static JsonObject page(JsonArray all, String n) {
		int from = (Math.max(1, quantity(n)) - 1) * PAGE;
		JsonArray rows = new JsonArray();
		for (int i = from; i < all.size() && i < from + PAGE; i++) {
			rows.add(all.get(i));
		}
		JsonObject msg = new JsonObject();
		msg.add("coupon_list", rows);
		msg.addProperty("next_page", from + PAGE < all.size());
		return msg;
	}
}
