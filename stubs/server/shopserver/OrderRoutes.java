/*
 * The shop server stand-in's endpoints for the user's orders, logistics, returns, rights claims, reviews and favourites; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class OrderRoutes {

	private OrderRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
