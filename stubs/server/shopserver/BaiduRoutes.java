/*
 * Stand-in for the Baidu web API (api.map.baidu.com) that the map screen calls through
 * PublicController: reverse geocoding and place search, answered from the seed's "places".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class BaiduRoutes {

	private BaiduRoutes() {
	}

	static void register(final ShopServer s) {
		// reverse geocoding: location=lat,lng; the nearest seed place gives the address, the places of its city the pois
		s.outside("api.map.baidu.com/reverse_geocoding/v3/", r -> {
			// Unlike Baidu's service, which requires an ak key, no key is checked here. The result
			// also lacks Baidu's formatted_address and most address fields, and
			// sematic_description is built from the nearest seed place.
			String[] ll = r.q.get("location").split(",");
			double lat = Double.parseDouble(ll[0]);
			double lng = Double.parseDouble(ll[1]);
			List<JsonObject> near = new ArrayList<>();
			for (JsonElement e : s.list("places")) {
				near.add(e.getAsJsonObject());
			}
			near.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
			JsonObject place = near.get(0);
			JsonObject component = new JsonObject();
			component.addProperty("province", place.get("province").getAsString());
			component.addProperty("city", place.get("city").getAsString());
			component.addProperty("district", place.get("district").getAsString());
			JsonObject location = new JsonObject();
			location.addProperty("lng", lng);
			location.addProperty("lat", lat);
			JsonArray pois = new JsonArray();
			for (JsonObject p : near) {
				if (p.get("city").equals(place.get("city"))) {
					JsonObject point = new JsonObject();
					point.addProperty("x", p.get("lng").getAsDouble());
					point.addProperty("y", p.get("lat").getAsDouble());
					JsonObject poi = new JsonObject();
					poi.addProperty("name", p.get("name").getAsString());
					poi.addProperty("addr", p.get("address").getAsString());
					poi.add("point", point);
					pois.add(poi);
				}
			}
			JsonObject result = new JsonObject();
			result.add("location", location);
			result.add("addressComponent", component);
			result.addProperty("sematic_description",
					place.get("name").getAsString() + "附近" + Math.round(distance(place, lat, lng)) + "米");
			result.add("pois", pois);
			JsonObject o = new JsonObject();
			o.addProperty("status", 0);
			o.add("result", result);
			return o;
		});
		// place search: the seed places whose name or address holds the query, those of the region first
		s.outside("api.map.baidu.com/place/v2/search", r -> {
			// Unlike Baidu's search, no ak key is checked and no total count is returned. A place
			// matches only when its name or address contains the query exactly.
			String word = r.q.get("query");
			JsonObject o = new JsonObject();
			if (word == null || word.isEmpty()) {
				o.addProperty("status", 2);
				o.addProperty("message", "Parameter Invalid");
				return o;
			}
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement e : s.list("places")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("name").getAsString().contains(word) || p.get("address").getAsString().contains(word)) {
					found.add(p);
				}
			}
			String region = String.valueOf(r.q.get("region"));
			found.sort((a, b) -> Boolean.compare(!a.get("city").getAsString().equals(region), !b.get("city").getAsString().equals(region)));
			JsonArray results = new JsonArray();
			for (JsonObject p : found.subList(0, Math.min(found.size(), Integer.parseInt(r.q.get("page_size"))))) {
				JsonObject location = new JsonObject();
				location.addProperty("lat", p.get("lat").getAsDouble());
				location.addProperty("lng", p.get("lng").getAsDouble());
				JsonObject bean = new JsonObject();
				bean.addProperty("name", p.get("name").getAsString());
				bean.add("location", location);
				bean.addProperty("address", p.get("address").getAsString());
				bean.addProperty("province", p.get("province").getAsString());
				bean.addProperty("city", p.get("city").getAsString());
				bean.addProperty("area", p.get("district").getAsString());
				results.add(bean);
			}
			o.addProperty("status", 0);
			o.addProperty("message", "ok");
			o.add("results", results);
			return o;
		});
	}

	/** Metres from a seed place to lat,lng (flat-earth approximation, fine at city scale). */
	private static double distance(JsonObject p, double lat, double lng) {
		double dy = (p.get("lat").getAsDouble() - lat) * 111320;
		double dx = (p.get("lng").getAsDouble() - lng) * 111320 * Math.cos(Math.toRadians(lat));
		return Math.sqrt(dx * dx + dy * dy);
	}
}
