/*
 * The shop server stand-in's endpoints for the distributor centre; see ShopServer.
 * Each works on the data of the run: the distributor stores ("drp_stores", each of a user, under a
 * root store, in a team), teams, levels, banks, points and service records of shop-drp.json.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class DrpRoutes {

	/** Rows per page of the paged lists. */
	static final int PAGE = 5;

	private DrpRoutes() {
	}

	/** An endpoint of one of the signed-in user's distributor stores. */
	interface DrpRoute {
		Object handle(ShopServer.Req r, JsonObject user, JsonObject store) throws Exception;
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");
		final JsonObject conf = s.data.getAsJsonObject("drp_config");
		// the root store's own endpoints (ShopRoutes.badStore) take its distributor stores too
		JsonArray ids = new JsonArray();
		for (JsonElement e : s.list("drp_stores")) {
			ids.add(e.getAsJsonObject().get("store_id"));
		}
		store.add("drp_store_ids", ids);

		// apply to become a distributor of the root store
		s.on("drp/index", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (storeUnder(s, u, r.get("store_id")) != null) {
				return ShopServer.err(1004, "您已经是分销商了");
			}
			JsonObject inviter = inviterStore(s, u);
			JsonObject msg = new JsonObject();
			JsonObject user = new JsonObject();
			user.addProperty("phone", ShopRoutes.str(u, "phone"));
			user.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			msg.add("user", user);
			msg.add("agreement", conf.get("agreement"));
			JsonObject data = new JsonObject();
			data.addProperty("team_name", inviter == null ? "" : ShopRoutes.str(team(s, inviter), "name"));
			data.addProperty("supplier_store_name", (inviter == null ? store : inviter).get("name").getAsString());
			data.add("root_store_name", store.get("name"));
			msg.add("store_data", data);
			return ShopServer.ok(msg);
		}));
		s.on("drp/register", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (storeUnder(s, u, r.get("store_id")) != null) {
				return ShopServer.err(1004, "您已经是分销商了");
			}
			for (String k : new String[]{"name", "tel", "linkname"}) {
				if (ShopRoutes.empty(r.get(k))) {
					return ShopServer.err(1001, "缺少参数" + k);
				}
			}
			JsonObject inviter = inviterStore(s, u);
			int id = 0;
			for (JsonElement e : s.list("drp_stores")) {
				id = Math.max(id, e.getAsJsonObject().get("store_id").getAsInt());
			}
			JsonObject st = new JsonObject();
			st.addProperty("store_id", String.valueOf(id + 1));
			st.add("uid", u.get("uid"));
			st.addProperty("name", r.get("name"));
			st.addProperty("logo", "");
			st.addProperty("linkname", r.get("linkname"));
			st.addProperty("tel", r.get("tel"));
			st.addProperty("qq", r.get("qq") == null ? "" : r.get("qq"));
			st.add("root_store_id", store.get("store_id"));
			st.add("supplier_id", (inviter == null ? store : inviter).get("store_id"));
			st.addProperty("team_id", inviter == null ? "" : inviter.get("team_id").getAsString());
			st.addProperty("degree_id", "1");
			for (String k : new String[]{"sales", "balance", "income"}) {
				st.addProperty(k, "0.00");
			}
			for (String k : new String[]{"intro", "bank_id", "bank_card", "bank_card_user", "opening_bank"}) {
				st.addProperty(k, "");
			}
			s.list("drp_stores").add(st);
			ids.add(st.get("store_id"));
			return ShopServer.ok("申请成功");
		}));

		// profile: load, change nickname, change password
		s.on("ucenter/profile", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if ("nickname".equals(r.get("action"))) {
				if (ShopRoutes.empty(r.get("nickname"))) {
					return ShopServer.err(1001, "请输入昵称");
				}
				u.addProperty("nickname", r.get("nickname"));
				return ShopServer.ok("修改成功");
			}
			if ("password".equals(r.get("action"))) {
				if (!ShopRoutes.str(u, "password").equals(r.get("old_password"))) {
					return ShopServer.err(1003, "原密码错误");
				}
				if (ShopRoutes.empty(r.get("new_password"))) {
					return ShopServer.err(1001, "请输入新密码");
				}
				u.addProperty("password", r.get("new_password"));
				return ShopServer.ok("密码修改成功");
			}
			JsonObject user = new JsonObject();
			user.addProperty("phone", ShopRoutes.str(u, "phone"));
			user.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			JsonObject msg = new JsonObject();
			msg.add("user", user);
			return ShopServer.ok(msg);
		});

		// points: the records, newest first, and the daily sign-in
		s.on("ucenter/point_list", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : s.list("user_points")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("uid").getAsString().equals(u.get("uid").getAsString())
						&& p.get("store_id").getAsString().equals(r.get("store_id"))) {
					rows.add(0, p);
				}
			}
			JsonObject msg = page(rows, r, "user_points_list");
			msg.addProperty("user_point", ShopRoutes.str(u, "point"));
			return ShopServer.ok(msg);
		}));
		s.on("ucenter/sign", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject st = anyStore(s, r.get("store_id"));
			if (st == null) {
				return ShopServer.err(1001, "店铺不存在");
			}
			JsonObject sign = signOf(conf, r.get("store_id"));
			if (sign == null) {
				return ShopServer.err(1006, "该店铺尚未开通签到");
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("user_name", ShopRoutes.str(u, "nickname"));
			msg.addProperty("is_sign", String.valueOf(signedToday(s, u, r.get("store_id"))));
			msg.addProperty("points", ShopRoutes.str(u, "point"));
			msg.add("points_desc", sign.get("desc"));
			msg.addProperty("share_link", s.base + "wap/home.php?id=" + r.get("store_id") + "&uid=" + u.get("uid").getAsString());
			msg.add("store_name", st.get("name"));
			msg.add("qrcode_image", st.get("logo"));
			msg.add("banner_image", st.get("logo"));
			return ShopServer.ok(msg);
		});
		s.on("ucenter/signup", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			JsonObject sign = anyStore(s, r.get("store_id")) == null ? null : signOf(conf, r.get("store_id"));
			if (sign == null) {
				return ShopServer.err(1006, "该店铺尚未开通签到");
			}
			if (signedToday(s, u, r.get("store_id"))) {
				return ShopServer.err(1007, "今天已经签到过了");
			}
			int points = sign.get("points").getAsInt();
			JsonObject p = new JsonObject();
			p.addProperty("id", "s" + s.list("user_points").size());
			p.add("uid", u.get("uid"));
			p.addProperty("store_id", r.get("store_id"));
			p.addProperty("type_txt", "签到送积分");
			p.addProperty("points", "+" + points);
			p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			p.addProperty("sign_date", today(0));
			s.list("user_points").add(p);
			u.addProperty("point", String.valueOf(Integer.parseInt(ShopRoutes.str(u, "point").isEmpty() ? "0" : ShopRoutes.str(u, "point")) + points));
			return ShopServer.ok("签到成功");
		});

		// promotion: the products I can promote with my commission, and one product per level
		s.on("drp_ucenter/product_list", mine(s, (r, u, st) -> {
			JsonObject degree = s.find("drp_degrees", "pigcms_id", st.get("degree_id").getAsString());
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : s.list("products")) {
				JsonObject p = e.getAsJsonObject();
				if (p.has("is_drp") && p.get("is_drp").getAsInt() == 1 && p.get("status").getAsInt() == 1) {
					JsonObject row = new JsonObject();
					for (String k : new String[]{"product_id", "name", "price", "image"}) {
						row.add(k, p.get(k));
					}
					for (int i = 1; i <= 3; i++) {
						row.addProperty("reward_" + i, reward(p, degree, i));
					}
					rows.add(row);
				}
			}
			JsonObject msg = page(rows, r, "product_list");
			JsonObject fx = new JsonObject();
			fx.add("icon", degree.get("icon"));
			fx.add("name", degree.get("name"));
			msg.add("fx_degree", fx);
			return ShopServer.ok(msg);
		}));
		s.on("drp_ucenter/product_detail", mine(s, (r, u, st) -> {
			JsonObject p = s.find("products", "product_id", String.valueOf(r.get("product_id")));
			if (p == null || !p.has("is_drp")) {
				return ShopServer.err(1002, "商品不存在");
			}
			JsonObject msg = new JsonObject();
			msg.add("degree_id", st.get("degree_id"));
			JsonObject product = new JsonObject();
			for (String k : new String[]{"image", "name", "price"}) {
				product.add(k, p.get(k));
			}
			msg.add("product", product);
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("drp_degrees")) {
				JsonObject d = e.getAsJsonObject();
				JsonObject row = new JsonObject();
				for (String k : new String[]{"pigcms_id", "name", "icon"}) {
					row.add(k, d.get(k));
				}
				for (int i = 1; i <= 3; i++) {
					row.addProperty("seller_reward_" + i, reward(p, d, i));
				}
				list.add(row);
			}
			msg.add("drp_degree_list", list);
			return ShopServer.ok(msg);
		}));
		// my poster: action=down makes a new one
		s.on("drp_ucenter/store_qrcode", mine(s, (r, u, st) -> {
			if ("down".equals(r.get("action"))) {
				st.addProperty("poster", st.has("poster") ? st.get("poster").getAsInt() + 1 : 1);
			}
			String id = st.get("store_id").getAsString();
			JsonObject share = new JsonObject();
			share.add("title", st.get("name"));
			share.addProperty("url", s.base + "wap/home.php?id=" + id);
			share.add("image", st.get("logo"));
			JsonObject promote = new JsonObject();
			promote.addProperty("image", s.base + "upload/poster/" + id + "_" + (st.has("poster") ? st.get("poster").getAsInt() : 0) + ".png");
			promote.addProperty("store_nickname", ShopRoutes.str(u, "nickname"));
			promote.add("store_name", st.get("name"));
			JsonObject msg = new JsonObject();
			msg.add("share_data", share);
			msg.add("promote_data", promote);
			return ShopServer.ok(msg);
		}));
		// the poster's picture: the QR code of the store's link (upload/poster/STOREID_N.png)
		s.on("upload/poster", r -> {
			String name = r.path.substring(r.path.lastIndexOf('/') + 1);
			String id = name.substring(0, Math.max(0, name.indexOf('_')));
			return anyStore(s, id) == null ? ShopServer.err(1003, "图片不存在") : UserRoutes.qrPng(s.base + "wap/home.php?id=" + id);
		});
		s.on("drp_ucenter/drp_desc", mine(s, (r, u, st) -> {
			JsonObject data = new JsonObject();
			data.add("image", conf.get("desc_image"));
			data.add("message", conf.get("desc"));
			JsonObject msg = new JsonObject();
			msg.add("data_arr", data);
			return ShopServer.ok(msg);
		}));
		s.on("drp_ucenter/intro", mine(s, (r, u, st) -> {
			JsonObject supplier = anyStore(s, st.get("supplier_id").getAsString());
			JsonObject data = new JsonObject();
			for (String k : new String[]{"company_name", "category_name", "add_time", "linkman", "qq"}) {
				data.add(k, conf.get(k));
			}
			data.add("supplier_name", supplier.get("name"));
			data.add("tel", store.get("tel"));
			data.add("intro", conf.get("company_intro"));
			data.add("image", conf.get("company_image"));
			data.add("message", conf.get("company_intro"));
			JsonObject msg = new JsonObject();
			msg.add("data_arr", data);
			return ShopServer.ok(msg);
		}));

		// team: manage (logo, names, labels, intro), rankings, fans
		s.on("drp_ucenter/team_manage", mine(s, (r, u, st) -> {
			JsonObject team = team(s, st);
			if (team == null) {
				return ShopServer.err(1008, "您还没有团队");
			}
			if ("upload".equals(r.get("action"))) {
				if (ShopRoutes.empty(r.get("logo"))) {
					return ShopServer.err(1001, "请上传图片");
				}
				team.addProperty("logo", r.get("logo"));
				return ShopServer.ok("保存成功");
			}
			if ("edit".equals(r.get("action"))) {
				JsonArray labels = team.getAsJsonArray("member_labels");
				String[][] fields = {{"team_name", "name"}, {"intro", "intro"}, {"store_name", "name"}};
				for (int i = 0; i < fields.length; i++) {
					if (r.get(fields[i][0]) != null) {
						(i == 0 ? team : st).addProperty(fields[i][1], r.get(fields[i][0]));
					}
				}
				for (int i = 0; i < 2; i++) {
					if (r.get("member_label_" + (i + 1)) != null) {
						labels.set(i, new com.google.gson.JsonPrimitive(r.get("member_label_" + (i + 1))));
					}
				}
				return ShopServer.ok("保存成功");
			}
			JsonObject msg = new JsonObject();
			JsonObject t = new JsonObject();
			t.add("name", team.get("name"));
			t.add("logo", team.get("logo"));
			msg.add("drp_team", t);
			JsonObject so = new JsonObject();
			so.add("name", st.get("name"));
			so.add("intro", st.get("intro"));
			msg.add("store", so);
			msg.add("team_member_label_arr", team.get("member_labels"));
			msg.addProperty("is_edit", team.get("owner_store_id").getAsString().equals(st.get("store_id").getAsString()) ? "1" : "0");
			return ShopServer.ok(msg);
		}));
		s.on("drp_ucenter/team_rank", mine(s, (r, u, st) -> {
			JsonObject team = team(s, st);
			List<JsonObject> teams = new ArrayList<>();
			for (JsonElement e : s.list("drp_teams")) {
				JsonObject t = e.getAsJsonObject();
				double sales = 0;
				for (JsonObject m : members(s, t.get("team_id").getAsString())) {
					sales += m.get("sales").getAsDouble();
				}
				JsonObject row = new JsonObject();
				row.add("name", t.get("name"));
				row.add("logo", t.get("logo"));
				row.addProperty("sales", String.format("%.2f", sales));
				teams.add(row);
			}
			List<JsonObject> stores = new ArrayList<>();
			for (JsonObject m : members(s, team == null ? "" : team.get("team_id").getAsString())) {
				JsonObject row = new JsonObject();
				for (String k : new String[]{"logo", "name", "sales"}) {
					row.add(k, m.get(k));
				}
				stores.add(row);
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("has_team", String.valueOf(team != null));
			msg.add("drp_team_list", bySales(teams));
			msg.add("store_list", bySales(stores));
			msg.add("store", new JsonObject());
			msg.add("drp_team", new JsonObject());
			return ShopServer.ok(msg);
		}));
		s.on("drp_ucenter/fans", mine(s, (r, u, st) -> {
			List<JsonObject> fans = new ArrayList<>();
			for (JsonObject f : s.users.values()) {
				if (f.has("fans_store_id") && f.get("fans_store_id").getAsString().equals(st.get("store_id").getAsString())) {
					fans.add(f);
				}
			}
			fans.sort((a, b) -> Long.compare(b.get("fans_time").getAsLong(), a.get("fans_time").getAsLong()));
			if ("list".equals(r.get("action"))) {
				List<JsonObject> rows = new ArrayList<>();
				for (JsonObject f : fans) {
					JsonObject row = new JsonObject();
					row.addProperty("avatar", ShopRoutes.str(f, "avatar"));
					row.addProperty("nickname", ShopRoutes.str(f, "nickname"));
					row.addProperty("add_time", String.valueOf(f.get("fans_time").getAsLong() / 1000));
					double money = 0;
					for (JsonElement e : s.list("orders")) {
						JsonObject o = e.getAsJsonObject();
						if (o.get("uid").getAsString().equals(f.get("uid").getAsString()) && o.get("status").getAsInt() >= 2
								&& o.get("status").getAsInt() <= 4) {
							money += Double.parseDouble(o.get("sub_total").getAsString());
						}
					}
					row.addProperty("money", String.format("%.2f", money));
					JsonObject fs = storeUnder(s, f, st.get("root_store_id").getAsString());
					row.addProperty("seller_id", fs == null ? "0" : fs.get("store_id").getAsString());
					rows.add(row);
				}
				return ShopServer.ok(page(rows, r, "fans_list"));
			}
			// the last seven days, oldest first
			StringBuilder counts = new StringBuilder();
			StringBuilder days = new StringBuilder();
			int[] per = new int[7];
			for (JsonObject f : fans) {
				String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.get("fans_time").getAsLong()));
				for (int i = 0; i < 7; i++) {
					if (day.equals(today(i - 6))) {
						per[i]++;
					}
				}
			}
			for (int i = 0; i < 7; i++) {
				counts.append(i == 0 ? "" : ",").append(per[i]);
				days.append(i == 0 ? "" : ",").append(today(i - 6).substring(5));
			}
			JsonObject arr = new JsonObject();
			arr.addProperty("total", String.valueOf(fans.size()));
			arr.addProperty("today", String.valueOf(per[6]));
			arr.addProperty("yesterday", String.valueOf(per[5]));
			JsonObject msg = new JsonObject();
			msg.addProperty("count_str", counts.toString());
			msg.addProperty("day_str", days.toString());
			msg.add("fans_arr", arr);
			return ShopServer.ok(msg);
		}));

		// service records: the returns and rights claims of the store's orders
		s.on("drp_ucenter/service", mine(s, (r, u, st) -> {
			String type = r.get("type");
			if (!"return".equals(type) && !"rights".equals(type)) {
				return ShopServer.err(1001, "缺少参数type");
			}
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject rec : services(s, st, type)) {
				JsonObject row = new JsonObject();
				JsonObject p = s.find("products", "product_id", rec.get("product_id").getAsString());
				row.add("image", p.get("image"));
				row.add("name", p.get("name"));
				row.add("pro_price", p.get("price"));
				row.add("status_txt", rec.get("status_txt"));
				row.add(type + "_id", rec.get("id"));
				rows.add(row);
			}
			return ShopServer.ok(page(rows, r, type + "_list"));
		}));
		s.on("drp_ucenter/service_detail", mine(s, (r, u, st) -> {
			for (JsonObject rec : services(s, st, String.valueOf(r.get("type")))) {
				if (rec.get("id").getAsString().equals(r.get("id"))) {
					JsonObject data = rec.deepCopy();
					JsonObject p = s.find("products", "product_id", rec.get("product_id").getAsString());
					data.add("image", p.get("image"));
					data.add("name", p.get("name"));
					data.add("pro_price", p.get("price"));
					// the completion time, 0 until the record is handled
					if (!data.has("complete_dateline")) {
						data.addProperty("complete_dateline", "0");
					}
					JsonObject msg = new JsonObject();
					msg.add("data", data);
					return ShopServer.ok(msg);
				}
			}
			return ShopServer.err(1002, "记录不存在");
		}));

		// commission: the balance and bank of the store (the account screen's own withdrawal call,
		// which sends withdrawal_type, goes to the route registered before this one)
		final ShopServer.Route accountWithdrawal = s.route("drp_ucenter/withdrawal");
		final ShopServer.Route storeWithdrawal = mine(s, (r, u, st) -> {
			JsonObject so = new JsonObject();
			for (String k : new String[]{"balance", "income", "opening_bank", "bank_card_user", "bank_card"}) {
				so.add(k, st.get(k));
			}
			JsonObject bank = s.find("drp_banks", "bank_id", st.get("bank_id").getAsString());
			so.addProperty("bank_name", bank == null ? "" : bank.get("name").getAsString());
			JsonObject msg = new JsonObject();
			msg.add("store", so);
			return ShopServer.ok(msg);
		});
		s.on("drp_ucenter/withdrawal", r -> accountWithdrawal != null && r.get("withdrawal_type") != null
				? accountWithdrawal.handle(r) : storeWithdrawal.handle(r));
		s.on("drp_ucenter/withdrawal_account", mine(s, (r, u, st) -> {
			if ("submit".equals(r.get("action"))) {
				if (r.get("bank_id") != null && s.find("drp_banks", "bank_id", r.get("bank_id")) == null) {
					return ShopServer.err(1001, "请选择银行");
				}
				for (String k : new String[]{"bank_id", "bank_card", "bank_card_user", "opening_bank"}) {
					if (r.get(k) != null) {
						st.addProperty(k, r.get(k));
					}
				}
				return ShopServer.ok("保存成功");
			}
			JsonObject so = new JsonObject();
			for (String k : new String[]{"bank_card", "bank_card_user", "opening_bank", "bank_id"}) {
				so.add(k, st.get(k));
			}
			JsonObject msg = new JsonObject();
			msg.add("bank_list", s.list("drp_banks"));
			msg.add("store", so);
			return ShopServer.ok(msg);
		}));

		// switch store: my distributor stores; the tab shell then shows the chosen one (a
		// distributor store shows its root store's page under its own name and logo)
		s.on("drp_ucenter/store", mine(s, (r, u, st) -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : s.list("drp_stores")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("uid").getAsString().equals(u.get("uid").getAsString())) {
					JsonObject row = new JsonObject();
					for (String k : new String[]{"logo", "name", "store_id"}) {
						row.add(k, o.get(k));
					}
					row.add("supplier_name", anyStore(s, o.get("supplier_id").getAsString()).get("name"));
					rows.add(row);
				}
			}
			JsonObject msg = page(rows, r, "store_list");
			msg.add("pc_url", conf.get("pc_url"));
			msg.addProperty("phone", ShopRoutes.str(u, "phone"));
			return ShopServer.ok(msg);
		}));
		final ShopServer.Route index = s.route("store/index");
		s.on("store/index", r -> {
			JsonObject st = s.find("drp_stores", "store_id", String.valueOf(r.get("id")));
			if (st == null) {
				return index.handle(r);
			}
			JsonObject res = (JsonObject) index.handle(r);
			JsonObject so = res.getAsJsonObject("err_msg").getAsJsonObject("store");
			for (String k : new String[]{"store_id", "name", "logo"}) {
				so.add(k, st.get(k));
			}
			return res;
		});
	}

	/**
	 * Checks the signed-in user and the store parameter: one of the user's distributor stores, or
	 * the root store of one (then that one). Another store gets 30001 with the user's first store
	 * for the app to send again; a user with none, the error that says so.
	 */
	static ShopServer.Route mine(final ShopServer s, final DrpRoute route) {
		return r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			String id = r.get("store_id");
			if (ShopRoutes.empty(id)) {
				return ShopServer.err(1001, "缺少参数store_id");
			}
			JsonObject first = null;
			for (JsonElement e : s.list("drp_stores")) {
				JsonObject st = e.getAsJsonObject();
				if (st.get("uid").getAsString().equals(u.get("uid").getAsString())) {
					if (st.get("store_id").getAsString().equals(id)) {
						return route.handle(r, u, st);
					}
					first = first == null ? st : first;
				}
			}
			JsonObject under = storeUnder(s, u, id);
			if (under != null) {
				return route.handle(r, u, under);
			}
			if (first == null) {
				return ShopServer.err(1005, "您还不是分销商");
			}
			JsonObject e = ShopServer.err(30001, first.get("store_id").getAsString());
			e.addProperty("err_dom", "1");
			return e;
		};
	}

	/** The user's first distributor store under this root store, or null. */
	static JsonObject storeUnder(ShopServer s, JsonObject u, String root) {
		for (JsonElement e : s.list("drp_stores")) {
			JsonObject st = e.getAsJsonObject();
			if (st.get("uid").getAsString().equals(u.get("uid").getAsString()) && st.get("root_store_id").getAsString().equals(root)) {
				return st;
			}
		}
		return null;
	}

	/** The distributor store of the user who invited this one, or null. */
	static JsonObject inviterStore(ShopServer s, JsonObject u) {
		JsonObject inviter = u.has("inviter_uid") ? s.users.get(u.get("inviter_uid").getAsString()) : null;
		return inviter == null ? null : storeUnder(s, inviter, s.data.getAsJsonObject("store").get("store_id").getAsString());
	}

	/** The root store or a distributor store by id, or null. */
	static JsonObject anyStore(ShopServer s, String id) {
		JsonObject root = s.data.getAsJsonObject("store");
		return root.get("store_id").getAsString().equals(id) ? root : s.find("drp_stores", "store_id", String.valueOf(id));
	}

	static JsonObject team(ShopServer s, JsonObject st) {
		return s.find("drp_teams", "team_id", st.get("team_id").getAsString());
	}

	static List<JsonObject> members(ShopServer s, String teamId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("drp_stores")) {
			if (e.getAsJsonObject().get("team_id").getAsString().equals(teamId)) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	static JsonArray bySales(List<JsonObject> rows) {
		rows.sort((a, b) -> Double.compare(b.get("sales").getAsDouble(), a.get("sales").getAsDouble()));
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		return a;
	}

	static List<JsonObject> services(ShopServer s, JsonObject st, String type) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("drp_services")) {
			JsonObject rec = e.getAsJsonObject();
			if (rec.get("store_id").getAsString().equals(st.get("store_id").getAsString()) && rec.get("type").getAsString().equals(type)) {
				list.add(rec);
			}
		}
		return list;
	}

	/** The commission of level i (1–3) on a product for a distributor level: price × rate %. */
	static String reward(JsonObject p, JsonObject degree, int i) {
		return String.format("%.2f", p.get("price").getAsDouble() * degree.getAsJsonArray("rates").get(i - 1).getAsDouble() / 100);
	}

	static JsonObject signOf(JsonObject conf, String storeId) {
		JsonObject sign = conf.getAsJsonObject("sign");
		return storeId != null && sign.has(storeId) ? sign.getAsJsonObject(storeId) : null;
	}

	static boolean signedToday(ShopServer s, JsonObject u, String storeId) {
		for (JsonElement e : s.list("user_points")) {
			JsonObject p = e.getAsJsonObject();
			if (p.has("sign_date") && p.get("sign_date").getAsString().equals(today(0))
					&& p.get("uid").getAsString().equals(u.get("uid").getAsString()) && p.get("store_id").getAsString().equals(storeId)) {
				return true;
			}
		}
		return false;
	}

	/** The date (yyyy-MM-dd) this many days from today. */
	static String today(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** The page (parameter page, from 1) of the rows under key, with next_page. */
	static JsonObject page(List<JsonObject> rows, ShopServer.Req r, String key) {
		int page = ShopRoutes.empty(r.get("page")) ? 1 : Integer.parseInt(r.get("page"));
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
			list.add(rows.get(i));
		}
		JsonObject msg = new JsonObject();
		msg.add(key, list);
		msg.addProperty("next_page", rows.size() > page * PAGE);
		return msg;
	}
}
