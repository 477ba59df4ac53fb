/*
 * The shop server stand-in's endpoints for bargain, presale, flash sale, group buying, coupons and VIP membership; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class PromoRoutes {

	private PromoRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
