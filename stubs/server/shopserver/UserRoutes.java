/*
 * The shop server stand-in's endpoints for the user centre, account, fans, member card, poster, group QR codes and the phone account screens; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class UserRoutes {

	/** Rows per page of the fans and account record lists. */
	static final int PAGE = 5;

	private UserRoutes() {
	}

	static void register(final ShopServer s) {
		final JsonObject store = s.data.getAsJsonObject("store");

		// my fans: all or the members among them, searched by nickname, sorted by join time or growth (their own fans)
		s.on("my/my_fans", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			boolean members = "2".equals(r.get("user_type"));
			boolean gift = "gift".equals(r.get("type"));
			String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject f : ShopRoutes.fans(s, u)) {
				boolean member = gift ? f.has("gift_member") && f.get("gift_member").getAsInt() == 1 : ShopRoutes.isMember(s, f);
				if ((!members || member) && ShopRoutes.str(f, "nickname").contains(keyword)) {
					list.add(f);
				}
			}
			String sort = r.get("sort") == null ? "add_time asc" : r.get("sort");
			Comparator<JsonObject> byTime = Comparator.comparingLong(f -> f.has("fans_time") ? f.get("fans_time").getAsLong() : 0);
			Comparator<JsonObject> c = sort.startsWith("pullulate")
					? Comparator.<JsonObject>comparingInt(f -> ShopRoutes.fans(s, f).size()).thenComparing(byTime) : byTime;
			list.sort(sort.endsWith("desc") ? c.reversed() : c);
			int page = ShopRoutes.page(r);
			JsonArray rows = new JsonArray();
			for (JsonObject f : list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE))) {
				JsonObject o = new JsonObject();
				o.add("uid", f.get("uid"));
				o.addProperty("avatar", ShopRoutes.str(f, "avatar"));
				o.addProperty("nickname", ShopRoutes.str(f, "nickname"));
				o.addProperty("add_time", day(f.has("fans_time") ? f.get("fans_time").getAsLong() : 0));
				rows.add(o);
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("count", String.valueOf(list.size()));
			msg.addProperty("next_page", list.size() > page * PAGE);
			msg.add("fans_list", rows);
			return ShopServer.ok(msg);
		}));

		// the member card: the user, the store's points and a QR code of the card
		s.on("my/card", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject user = new JsonObject();
			user.addProperty("ewm", qrUrl(s, s.base + "wap/ucenter.php?id=" + store.get("store_id").getAsString()
					+ "&card_uid=" + u.get("uid").getAsString()));
			user.addProperty("avatar", ShopRoutes.str(u, "avatar"));
			user.addProperty("nickname", ShopRoutes.str(u, "nickname"));
			user.addProperty("store_point", u.has("point") ? u.get("point").getAsString() : "0");
			JsonObject msg = new JsonObject();
			msg.add("user", user);
			return ShopServer.ok(msg);
		}));

		// the share poster's QR code: the address of a picture of the page's link for the sharer
		s.on("qrcode/share_ewm", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			if (ShopRoutes.empty(r.get("path"))) {
				return ShopServer.err(1001, "缺少参数path");
			}
			String link = s.base + r.get("path") + "?store_id=" + store.get("store_id").getAsString()
					+ "&share_uid=" + u.get("uid").getAsString()
					+ (ShopRoutes.empty(r.get("id")) ? "" : "&id=" + r.get("id"))
					+ (ShopRoutes.empty(r.get("shareType")) ? "" : "&shareType=" + r.get("shareType"));
			return ShopServer.ok(qrUrl(s, link));
		}));
		// the QR pictures themselves
		s.on("qrcode/image", r -> ShopRoutes.empty(r.get("text")) ? ShopServer.err(1001, "缺少参数text") : qrPng(r.get("text")));

		// group live codes: the labels, then one label's group code of this store
		s.on("live_code/get_lable_list", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonArray labels = new JsonArray();
			for (JsonElement e : s.list("live_code_labels")) {
				JsonObject l = new JsonObject();
				l.add("id", e.getAsJsonObject().get("id"));
				l.add("name", e.getAsJsonObject().get("name"));
				labels.add(l);
			}
			JsonObject msg = new JsonObject();
			msg.add("lable_list", labels);
			return ShopServer.ok(msg);
		}));
		s.on("live_code/get_wx_code", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject l = s.find("live_code_labels", "id", String.valueOf(r.get("lable_id")));
			if (l == null) {
				return ShopServer.err(1001, "群活码不存在");
			}
			JsonObject msg = l.deepCopy();
			msg.remove("name");
			msg.add("lable_id", l.get("id"));
			msg.add("store_id", store.get("store_id"));
			msg.add("store_name", store.get("name"));
			msg.add("store_logo", store.get("logo"));
			msg.addProperty("code_url", qrUrl(s, s.base + "wap/live_code.php?store_id=" + store.get("store_id").getAsString()
					+ "&lable_id=" + l.get("id").getAsString()));
			return ShopServer.ok(msg);
		}));

		// the account: commission records of a month (type 0 credited) or all those not yet credited (type 1)
		s.on("drp_ucenter/details_of_commission", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			boolean pending = "1".equals(r.get("type"));
			String month = r.get("time") == null ? "" : r.get("time");
			List<JsonObject> list = new ArrayList<>();
			double pendingSum = 0;
			for (JsonObject f : records(s, u)) {
				boolean credited = f.get("status").getAsInt() == 1;
				if (!credited) {
					pendingSum += money(f, "profit");
				}
				if (credited != pending && (month.isEmpty() || month(f.get("add_time").getAsLong()).equals(month))) {
					list.add(f);
				}
			}
			list.sort(Comparator.comparingLong((JsonObject f) -> f.get("add_time").getAsLong()).reversed());
			int page = ShopRoutes.page(r);
			JsonArray rows = new JsonArray();
			for (JsonObject f : list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE))) {
				JsonObject o = f.deepCopy();
				o.addProperty("avatar", ShopRoutes.str(u, "avatar"));
				o.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(f.get("add_time").getAsLong() * 1000)));
				rows.add(o);
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("next_page", list.size() > page * PAGE);
			msg.add("financial_record_list", rows);
			msg.addProperty("pending_entry", String.format("%.2f", pendingSum));
			return ShopServer.ok(msg);
		}));
		// the overview: today's commission (and by its type: fx a fan's purchase, yeji a team fan's
		// purchase, talent a fan become a member), this week's, month's and year's, what was withdrawn, what is pending
		s.on("drp_ucenter/get_account_overview", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			Calendar c = Calendar.getInstance();
			String today = day(c.getTimeInMillis());
			String month = month(c.getTimeInMillis() / 1000);
			int week = c.get(Calendar.WEEK_OF_YEAR);
			int year = c.get(Calendar.YEAR);
			double[] sums = new double[5];
			Map<String, Double> todayBy = new HashMap<>();
			for (JsonObject f : records(s, u)) {
				double v = money(f, "profit");
				long at = f.get("add_time").getAsLong();
				c.setTimeInMillis(at * 1000);
				if (f.get("status").getAsInt() != 1) {
					sums[4] += v;
					continue;
				}
				sums[0] += day(at * 1000).equals(today) ? v : 0;
				todayBy.merge(f.get("type").getAsString(), day(at * 1000).equals(today) ? v : 0, Double::sum);
				sums[1] += c.get(Calendar.YEAR) == year && c.get(Calendar.WEEK_OF_YEAR) == week ? v : 0;
				sums[2] += month(at).equals(month) ? v : 0;
				sums[3] += c.get(Calendar.YEAR) == year ? v : 0;
			}
			double out = 0;
			for (JsonElement e : s.list("withdrawals")) {
				if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
					out += money(e.getAsJsonObject(), "amount");
				}
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("now_day_total", String.format("%.2f", sums[0]));
			msg.addProperty("now_day_yeji_money", String.format("%.2f", todayBy.getOrDefault("yeji", 0.0)));
			msg.addProperty("now_day_fx_money", String.format("%.2f", todayBy.getOrDefault("fx", 0.0)));
			msg.addProperty("now_day_talent_money", String.format("%.2f", todayBy.getOrDefault("talent", 0.0)));
			msg.addProperty("week_money", String.format("%.2f", sums[1]));
			msg.addProperty("month_money", String.format("%.2f", sums[2]));
			msg.addProperty("year_money", String.format("%.2f", sums[3]));
			msg.addProperty("expend_money", String.format("%.2f", out));
			msg.addProperty("unbalance", TabRoutes.account(u).get("unbalance").getAsString());
			msg.addProperty("pending_entry", String.format("%.2f", sums[4]));
			return ShopServer.ok(msg);
		}));
		// withdraw: the balance and the limits, then a withdrawal within them takes the amount off the balance
		final JsonObject limits = s.data.getAsJsonObject("withdraw_config");
		s.on("drp_ucenter/withdrawal", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			JsonObject st = new JsonObject();
			st.addProperty("balance", TabRoutes.account(u).get("balance").getAsString());
			st.add("drp_profit_checkout_min", limits.get("min"));
			st.add("drp_profit_checkout_max", limits.get("max"));
			st.add("withdrawal_presentation", limits.get("presentation"));
			JsonObject msg = new JsonObject();
			msg.add("store", st);
			return ShopServer.ok(msg);
		}));
		s.on("drp_ucenter/apply_withdrawl", ShopRoutes.forUser(store, "store_id", (r, u) -> {
			double amount;
			try {
				amount = Double.parseDouble(r.get("amount"));
			} catch (RuntimeException e) {
				return ShopServer.err(1001, "请输入正确的提现金额");
			}
			double balance = money(TabRoutes.account(u), "balance");
			if (amount < money(limits, "min")) {
				return ShopServer.err(1002, "单笔最低提现额为" + limits.get("min").getAsString() + "元");
			}
			if (amount > money(limits, "max")) {
				return ShopServer.err(1003, "单笔最高提现额为" + limits.get("max").getAsString() + "元");
			}
			if (amount > balance + 0.001) {
				return ShopServer.err(1004, "可提现金额不足");
			}
			u.addProperty("balance", String.format("%.2f", balance - amount));
			JsonObject w = new JsonObject();
			w.addProperty("id", String.valueOf(700 + s.list("withdrawals").size() + 1));
			w.add("uid", u.get("uid"));
			w.addProperty("amount", String.format("%.2f", amount));
			w.addProperty("status", 0);
			w.addProperty("add_time", System.currentTimeMillis() / 1000);
			s.list("withdrawals").add(w);
			return ShopServer.ok("提现申请已提交");
		}));

		// the phone account: SMS switch and member types, the SMS code, register, find and change the password
		s.on("user/sms_status", r -> {
			JsonObject msg = new JsonObject();
			msg.add("is_used_sms", s.data.getAsJsonObject("sms_config").get("is_used_sms"));
			msg.add("user_type_list", s.list("user_types"));
			return ShopServer.ok(msg);
		});
		s.on("user/check_user", r -> {
			String phone = r.get("phone");
			if (ShopRoutes.empty(phone) || !phone.matches("1\\d{10}")) {
				return ShopServer.err(1001, "请输入正确的手机号");
			}
			boolean known = byPhone(s, phone) != null;
			if ("reg".equals(r.get("type")) && known) {
				return ShopServer.err(1002, "该手机号已注册");
			}
			if ("forget".equals(r.get("type")) && !known) {
				return ShopServer.err(1003, "该手机号未注册");
			}
			sendSms(s, phone, r.get("type"));
			return ShopServer.ok("验证码已发送");
		});
		s.on("user/register", r -> {
			String phone = r.get("phone");
			if (ShopRoutes.empty(phone) || !phone.matches("1\\d{10}")) {
				return ShopServer.err(1001, "请输入正确的手机号");
			}
			JsonObject bad = passwords(r.get("password"), r.get("re_password"));
			if (bad != null) {
				return bad;
			}
			if ("1".equals(s.data.getAsJsonObject("sms_config").get("is_used_sms").getAsString()) && !code(s, phone, "reg", r.get("code"))) {
				return ShopServer.err(1005, "短信验证码错误");
			}
			if (byPhone(s, phone) != null) {
				return ShopServer.err(1002, "该手机号已注册");
			}
			String type = r.get("user_type_id");
			for (JsonElement e : s.list("user_types")) {
				if (ShopRoutes.empty(type) || "0".equals(type) ? "1".equals(ShopRoutes.str(e.getAsJsonObject(), "is_default"))
						: e.getAsJsonObject().get("pigcms_id").getAsString().equals(type)) {
					type = e.getAsJsonObject().get("pigcms_id").getAsString();
				}
			}
			if (s.find("user_types", "pigcms_id", String.valueOf(type)) == null) {
				return ShopServer.err(1006, "会员类型不存在");
			}
			int uid = 10000 + s.users.size() + 1;
			while (s.users.containsKey(String.valueOf(uid))) {
				uid++;
			}
			JsonObject u = new JsonObject();
			u.addProperty("uid", String.valueOf(uid));
			u.addProperty("phone", phone);
			u.addProperty("password", r.get("password"));
			u.addProperty("user_type_id", type);
			u.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
			u.addProperty("is_fans", 0);
			u.addProperty("reg_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			s.users.put(u.get("uid").getAsString(), u);
			return ShopServer.ok("注册成功");
		});
		s.on("user/find_password", r -> {
			JsonObject u = byPhone(s, String.valueOf(r.get("phone")));
			if (u == null) {
				return ShopServer.err(1003, "该手机号未注册");
			}
			JsonObject bad = passwords(r.get("new_password"), r.get("re_password"));
			if (bad != null) {
				return bad;
			}
			if (!code(s, u.get("phone").getAsString(), "forget", r.get("code"))) {
				return ShopServer.err(1005, "短信验证码错误");
			}
			u.addProperty("password", r.get("new_password"));
			return ShopServer.ok("密码已重置");
		});
		s.on("user/change_password", r -> {
			JsonObject u = r.user();
			if (u == null) {
				return ShopServer.err(10000, "请先登录");
			}
			if (!ShopRoutes.str(u, "password").equals(r.get("old_password"))) {
				return ShopServer.err(1007, "原密码错误");
			}
			JsonObject bad = passwords(r.get("new_password"), r.get("re_password"));
			if (bad != null) {
				return bad;
			}
			u.addProperty("password", r.get("new_password"));
			return ShopServer.ok("密码修改成功");
		});
	}

	static double money(JsonObject o, String key) {
		return o.has(key) ? Double.parseDouble(o.get(key).getAsString()) : 0;
	}

	static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	static String month(long seconds) {
		return new SimpleDateFormat("yyyy-MM").format(new Date(seconds * 1000));
	}

	/** The user's commission records. */
	static List<JsonObject> records(ShopServer s, JsonObject u) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("financial_records")) {
			if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** The SMS the phone gets: kept with the number and the purpose, and shown on the start's output as the phone would receive it. */
	static void sendSms(ShopServer s, String phone, String type) {
		JsonObject sms = new JsonObject();
		sms.addProperty("phone", phone);
		sms.addProperty("type", type);
		sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
		s.list("sms_codes").add(sms);
		System.out.println("(SMS to " + phone + ": " + sms.get("code").getAsString() + ")");
	}

	static JsonObject byPhone(ShopServer s, String phone) {
		for (JsonObject u : s.users.values()) {
			if (ShopRoutes.str(u, "phone").equals(phone)) {
				return u;
			}
		}
		return null;
	}

	/** The error for a password and its repeat: empty, too short, or not the same. */
	static JsonObject passwords(String password, String again) {
		if (ShopRoutes.empty(password)) {
			return ShopServer.err(1001, "请输入密码");
		}
		if (password.length() < 6) {
			return ShopServer.err(1001, "密码至少6位");
		}
		return password.equals(again) ? null : ShopServer.err(1004, "两次输入的密码不一致");
	}

	/** Whether the last code sent to this phone for this purpose is the one given; a used code is spent. */
	static boolean code(ShopServer s, String phone, String type, String code) {
		JsonObject last = null;
		for (JsonElement e : s.list("sms_codes")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("phone").getAsString().equals(phone) && type.equals(ShopRoutes.str(o, "type"))) {
				last = o;
			}
		}
		if (last == null || !last.get("code").getAsString().equals(code)) {
			return false;
		}
		s.list("sms_codes").remove(last);
		return true;
	}

	/** The address of the QR picture of a text, served by qrcode/image. */
	static String qrUrl(ShopServer s, String text) throws Exception {
		return s.base + "app.php?c=qrcode&a=image&text=" + URLEncoder.encode(text, "UTF-8");
	}

	/**
	 * A QR-looking PNG of a text (a placeholder, not a readable code): 25×25 modules of 8 pixels,
	 * the three finder squares and, elsewhere, modules set from the text's SHA-256.
	 */
	static byte[] qrPng(String text) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
		int n = 25;
		int scale = 8;
		int size = (n + 4) * scale;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < size; y++) {
			raw.write(0);
			for (int x = 0; x < size; x++) {
				int mx = x / scale - 2;
				int my = y / scale - 2;
				boolean dark = false;
				if (mx >= 0 && my >= 0 && mx < n && my < n) {
					int fx = mx < 7 ? mx : mx >= n - 7 ? mx - (n - 7) : -1;
					int fy = my < 7 ? my : my >= n - 7 ? my - (n - 7) : -1;
					if (fx >= 0 && fy >= 0 && !(mx >= n - 7 && my >= n - 7)) {
						int ring = Math.min(Math.min(fx, fy), Math.min(6 - fx, 6 - fy));
						dark = ring != 1;
					} else {
						int bit = (my * n + mx) * 7 % (hash.length * 8);
						dark = (hash[bit / 8] >> (bit % 8) & 1) == 1;
					}
				}
				raw.write(dark ? 0 : 255);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(ihdr);
		h.writeInt(size);
		h.writeInt(size);
		h.write(new byte[]{8, 0, 0, 0, 0});
		chunk(out, "IHDR", ihdr.toByteArray());
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
			raw.writeTo(z);
		}
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
		out.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}
}
