/*
 * Stand-in for the shop's own server, which can't be had: a small working replacement that the
 * start (AppHost) and the tests run in-process. JDK HttpServer, Gson; it routes on the c and a
 * query parameters of BASE//app.php?c=…&a=… and BASE//webapp.php?…, reads form and multipart
 * bodies, knows the signed-in user from the cookie set by the login callback (or the openid /
 * ticket the app sends), and keeps its data in memory for the run, seeded from
 * stubs/server/shop*.json. As the JVM's HTTP proxy it also answers, as their stand-in, the plain
 * HTTP calls the app makes to fixed outside hosts.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {

	/** One endpoint: gets the request, answers a JSON value (or a plain String, or a PNG's bytes). */
	public interface Route {
		Object handle(Req r) throws Exception;
	}

	/** A request: query and body parameters, uploaded files, cookies, and the user they name. */
	public class Req {
		public final Map<String, String> q = new LinkedHashMap<>();
		public final Map<String, String> p = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new LinkedHashMap<>();
		public final Map<String, String> cookies = new HashMap<>();
		public final Map<String, String> setCookies = new LinkedHashMap<>();
		public String host;
		public String path;

		/** A parameter from the body, else from the query. */
		public String get(String key) {
			return p.containsKey(key) ? p.get(key) : q.get(key);
		}

		/** The signed-in user: the session cookie, else the openid or ticket the app sends. */
		public JsonObject user() {
			String uid = cookies.get("shop_uid");
			if (uid != null && users.containsKey(uid)) {
				return users.get(uid);
			}
			for (JsonObject u : users.values()) {
				if (u.has("openid") && u.get("openid").getAsString().equals(get("openid"))
						|| u.has("ticket") && u.get("ticket").getAsString().equals(get("ticket"))) {
					return u;
				}
			}
			return null;
		}
	}

	public final HttpServer http;
	public final int port;
	public final String base;
	/** The data of the run: the seed, changed by what the app does. */
	public final JsonObject data;
	/** Users by uid. */
	public final Map<String, JsonObject> users = new LinkedHashMap<>();
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, Route> outside = new HashMap<>();

	public ShopServer() throws Exception {
		data = new JsonObject();
		for (File f : seedFiles()) {
			// each area's seed file adds its keys; arrays under one key are joined
			for (Map.Entry<String, JsonElement> e : JsonParser.parseString(
					new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
				if (e.getValue().isJsonArray() && data.has(e.getKey())) {
					data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
				} else {
					data.add(e.getKey(), e.getValue());
				}
			}
		}
		for (JsonElement u : data.getAsJsonArray("users")) {
			users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		port = http.getAddress().getPort();
		base = "http://127.0.0.1:" + port + "/";
		http.createContext("/", this::serve);
		ShopRoutes.register(this);
		http.start();
	}

	/** The seed: stubs/server/shop.json, then the shop-*.json files beside it. */
	private static File[] seedFiles() {
		File dir = new File(System.getProperty("shop.seed", "stubs/server"));
		File[] files = dir.listFiles((d, name) -> name.startsWith("shop") && name.endsWith(".json"));
		// shop.json first, then the areas' files by name
		Arrays.sort(files, (a, b) -> a.getName().equals("shop.json") ? -1 : b.getName().equals("shop.json") ? 1 : a.compareTo(b));
		return files;
	}

	/** Starts a server and points the app (and the JVM's plain-HTTP proxy) at it. */
	public static ShopServer startForApp() throws Exception {
		ShopServer s = new ShopServer();
		System.setProperty("shop.base.url", s.base);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port));
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	/** Registers an endpoint of the shop API by its c/a pair, e.g. "user/login". */
	public void on(String ca, Route r) {
		routes.put(ca, r);
	}

	/** The endpoint registered for this c/a pair, or null (for a route that hands some requests on). */
	public Route route(String ca) {
		return routes.get(ca);
	}

	/** Registers an outside host's path, answered as its stand-in, e.g. "api.map.baidu.com/geocoder/v2/". */
	public void outside(String hostAndPath, Route r) {
		outside.put(hostAndPath, r);
	}

	public static JsonObject ok(Object msg) {
		JsonObject o = new JsonObject();
		o.addProperty("err_code", 0);
		o.add("err_msg", new Gson().toJsonTree(msg));
		return o;
	}

	public static JsonObject err(int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("err_code", code);
		o.addProperty("err_msg", msg);
		return o;
	}

	private void serve(HttpExchange ex) {
		try {
			Req r = new Req();
			URI uri = ex.getRequestURI();
			r.host = uri.getHost() != null ? uri.getHost() : "127.0.0.1";
			r.path = uri.getPath();
			parse(uri.getRawQuery(), r.q);
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			if (cookie != null) {
				for (String c : cookie.split(";")) {
					String[] kv = c.trim().split("=", 2);
					if (kv.length == 2) {
						r.cookies.put(kv[0], kv[1]);
					}
				}
			}
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
			} else {
				parse(new String(body, StandardCharsets.UTF_8), r.p);
			}
			Route route;
			if (!r.host.equals("127.0.0.1") && !r.host.equals("localhost")) {
				route = outside.get(r.host + r.path);
			} else if (!r.q.containsKey("c") && r.path.startsWith("/upload/")) {
				// a picture the server handed out, by its folder ("upload", "upload/poster")
				route = routes.get(r.path.substring(1, r.path.lastIndexOf('/')));
			} else {
				route = routes.get(r.q.get("c") + "/" + r.q.get("a"));
			}
			Object answer = route == null ? err(404, "没有这个接口") : route.handle(r);
			// a byte[] answer is a picture (PNG)
			byte[] out = answer instanceof byte[] ? (byte[]) answer
					: (answer instanceof String ? (String) answer : answer.toString()).getBytes(StandardCharsets.UTF_8);
			for (Map.Entry<String, String> c : r.setCookies.entrySet()) {
				ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
			}
			ex.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				byte[] out = err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(200, out.length);
				ex.getResponseBody().write(out);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void parse(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				put(into, URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** A repeated "key[]" parameter keeps all its values, joined by commas. */
	private static void put(Map<String, String> into, String key, String value) {
		into.put(key, key.endsWith("[]") && into.containsKey(key) ? into.get(key) + "," + value : value);
	}

	private static void multipart(byte[] body, String boundary, Req r) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) {
				continue;
			}
			String headers = part.substring(0, head);
			String value = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
			int n = headers.indexOf("name=\"");
			if (n < 0) {
				continue;
			}
			String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
			if (headers.contains("filename=")) {
				r.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				put(r.p, name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** The seed's array under this key (created empty when missing). */
	public JsonArray list(String key) {
		if (!data.has(key)) {
			data.add(key, new JsonArray());
		}
		return data.getAsJsonArray(key);
	}

	/** The first element of the seed's array under key whose field equals value, or null. */
	public JsonObject find(String key, String field, String value) {
		for (JsonElement e : list(key)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && o.get(field).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}
}
