/*
 * The shop server stand-in's endpoints for the distributor centre; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class DrpRoutes {

	private DrpRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
