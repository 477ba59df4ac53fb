/*
 * The shop server stand-in's endpoints for checkout, reservation orders, addresses and the balance; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class CheckoutRoutes {

	private CheckoutRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
