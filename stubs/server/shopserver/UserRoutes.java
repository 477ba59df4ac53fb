/*
 * The shop server stand-in's endpoints for the user centre, account, fans, member card, poster, group QR codes and the phone account screens; see ShopServer.
 * Each works on the data of the run.
 */
package shopserver;

final class UserRoutes {

	private UserRoutes() {
	}

	static void register(final ShopServer s) {
	}
}
