/*
 * The shop server stand-in's endpoints for categories, the product page, add to cart and the cart; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class GoodsRoutes {

	private GoodsRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
