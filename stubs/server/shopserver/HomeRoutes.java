/*
 * The shop server stand-in's endpoints for the home page, store pages, search and browsing; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class HomeRoutes {

	private HomeRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
