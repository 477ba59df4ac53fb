package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.activity.AllOrderActivity;
import com.dalnelix.zj.activity.CouponUserActivity;
import com.dalnelix.zj.activity.GroupCodeSaveActivity;
import com.dalnelix.zj.activity.GroupLiveCodeActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.MyAccountActivity;
import com.dalnelix.zj.activity.MyFansActivity;
import com.dalnelix.zj.activity.MyMemberCardActivity;
import com.dalnelix.zj.activity.PersonalCenterShglActivity;
import com.dalnelix.zj.activity.PowerExplainActivity1;
import com.dalnelix.zj.activity.SharePosterActivity;
import com.dalnelix.zj.activity.ShoppingCartActivity;
import com.dalnelix.zj.activity.SwitchAddressActivity;
import com.dalnelix.zj.activity.UserCenterActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.host.HostDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The user centre (tab and screen), my fans, the member card, the share poster and the group QR codes. */
@RunWith(RobolectricTestRunner.class)
// the screens drawn as the start draws them: text of its real size, so a list shows the rows a user sees
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCentreTest {

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		signIn(host);
		closePosters(host);
	}

	/**
	 * Signs in from the launcher as the area's seed user. A member (the user has brought the
	 * store's number of fans), the home page then opens the share poster.
	 */
	static void signIn(HostDriver host) throws Exception {
		// Called for its effect only, so the server exists before the launcher runs.
		HostDriver.server();
		System.setProperty("wechat.openid", "seed-openid-user");
		System.setProperty("wechat.nickname", "阿月");
		host.launch();
		host.tap("btn_wx_login");
		// until only waits. The assertion after it is what fails when no poster opens.
		until(host, () -> host.current() instanceof SharePosterActivity);
		assertEquals(SharePosterActivity.class, host.current().getClass());
	}

	/** Signs in where the home page opens no poster (a store in gift mode). */
	static void signInToGiftStore(HostDriver host) throws Exception {
		HostDriver.server();
		System.setProperty("wechat.openid", "seed-openid-user");
		System.setProperty("wechat.nickname", "阿月");
		host.launch();
		host.tap("btn_wx_login");
		until(host, () -> host.current() instanceof MainActivity);
		assertEquals(MainActivity.class, host.current().getClass());
	}

	/** Goes back from the share posters the home page opened (it gets the store's page more than once today). */
	static void closePosters(HostDriver host) throws Exception {
		// At most eight backs, so a poster that keeps reopening cannot hang the test. The
		// assertion below fails instead.
		for (int i = 0; i < 8 && host.current() instanceof SharePosterActivity; i++) {
			host.back();
		}
		assertEquals(MainActivity.class, host.current().getClass());
	}

	/** Lets replies arrive until the condition holds (a slow machine needs more than one settle). */
	static void until(HostDriver host, BooleanSupplier ok) {
		// Up to eight settles, then it returns quietly whether or not the condition holds. Callers
		// assert afterwards.
		for (int i = 0; i < 8 && !ok.getAsBoolean(); i++) {
			host.settle();
		}
	}

	static String text(HostDriver host, String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/** What row n of a recycler shows (a row on screen) in its view of this id. */
	static String row(HostDriver host, String id, int n, int child) {
		// Returns null for a row that is not laid out, such as one off screen. The message names
		// the list and the row.
		RecyclerView.ViewHolder h = ((RecyclerView) host.find(id)).findViewHolderForAdapterPosition(n);
		assertNotNull(id + " row " + n, h);
		return ((TextView) h.itemView.findViewById(child)).getText().toString();
	}

	/** What a view of the current screen holds, shown or not (a panel of another store mode). */
	static String value(HostDriver host, String id) {
		// Found by resource name on the current activity rather than with find, so a hidden view
		// is read too.
		return ((TextView) host.current().findViewById(host.app().getResources().getIdentifier(id, "id", host.app().getPackageName()))).getText().toString();
	}

	static int pictures() {
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		// listFiles returns null when the folder does not exist yet, and that counts as no
		// pictures.
		return files == null ? 0 : files.length;
	}

	/** The intent the app last handed to another app (the driver keeps it for `pick`). */
	static Intent askedOtherApp(HostDriver host) throws Exception {
		// Read by reflection from a private field, so renaming pendingPick in HostDriver breaks
		// these tests.
		Field f = HostDriver.class.getDeclaredField("pendingPick");
		f.setAccessible(true);
		return (Intent) f.get(host);
	}

	static void installWechat(HostDriver host) {
		PackageInfo wechat = new PackageInfo();
		// A package under this name is what the app takes for an installed WeChat.
		wechat.packageName = "com.tencent.mm";
		shadowOf(host.app().getPackageManager()).installPackage(wechat);
	}

	/** What an image view shows: the size of its bitmap (a QR picture fills its square view), else its drawable. */
	static String picture(HostDriver host, String id) {
		Drawable d = ((ImageView) host.find(id)).getDrawable();
		if (d instanceof android.graphics.drawable.LayerDrawable) {
			// a cross-fade: the picture faded in is the last layer
			android.graphics.drawable.LayerDrawable l = (android.graphics.drawable.LayerDrawable) d;
			d = l.getDrawable(l.getNumberOfLayers() - 1);
		}
		// getCurrent resolves a state or level drawable to the one being drawn now.
		d = d != null ? d.getCurrent() : null;
		android.graphics.Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
		// Glide's drawable is matched by class name and then cast to read its bitmap.
		if (d != null && d.getClass().getName().endsWith("GlideBitmapDrawable")) {
			b = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) d).getBitmap();
		}
		// A loaded square picture gives, for example, "300x300". Anything else gives the
		// drawable's text, which the assertion messages show.
		return b != null ? b.getWidth() + "x" + b.getHeight() : String.valueOf(d);
	}

	/** A QR picture of the server, loaded: square and as large as the view (the placeholders are small). */
	static boolean showsPicture(HostDriver host, String id) {
		// This is the declared width, not the measured one. A match_parent or wrap_content view
		// has a negative width and never counts. A 300-wide view passes only with a 300x300
		// bitmap.
		int side = host.find(id).getLayoutParams().width;
		return side >= 100 && picture(host, id).equals(side + "x" + side);
	}

	/** Taps the view, gives the screen it opened and goes back. */
	private Class<?> opens(String id) {
		// Going back leaves the calling screen ready for the next tap.
		host.tap(id);
		Class<?> opened = host.current().getClass();
		host.back();
		return opened;
	}

	@Test
	public void theUserCentreTabShowsTheAccountAndItsShortcutsOpenTheirScreens() throws Exception {
		// Taken from the server so that the balance check follows the seed data.
		com.google.gson.JsonObject me = HostDriver.server().users.get("26001");
		host.tap("ll_bottom_05");
		until(host, () -> text(host, "tv_user_name").equals("阿月"));
		assertEquals("阿月", text(host, "tv_user_name"));
		assertEquals("会员", text(host, "tv_user_level"));
		assertEquals("￥" + me.get("balance").getAsString(), text(host, "tv_my_cash"));
		assertEquals("￥36.50", text(host, "tv_my_unaccounted"));
		assertEquals("6", text(host, "tv_my_fans_total"));
		host.tap("btn_my_invitee");
		assertEquals("李老师", text(host, "tv_invitee_name"));
		assertEquals("2025-06-01", text(host, "tv_invitee_time"));
		assertEquals("邀请码：260010", text(host, "btn_invite_code"));
		host.tap("btn_copy");
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		assertEquals("260010", ((ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString());

		// All five order shortcuts open the same order list.
		for (String orders : new String[]{"btn_daifukuan", "btn_daifahuo", "btn_yifahuo", "btn_yiwancheng", "btn_wodedingdan"}) {
			assertEquals(AllOrderActivity.class, opens(orders));
		}
		for (String account : new String[]{"btn_my_account", "btn_my_account_cash", "btn_my_account_unaccounted"}) {
			assertEquals(MyAccountActivity.class, opens(account));
		}
		assertEquals(MyFansActivity.class, opens("ll_my_fans"));
		assertEquals(PowerExplainActivity1.class, opens("btn_go_upgrade"));
		assertEquals(CouponUserActivity.class, opens("btn_user_center_liquan"));
		assertEquals(MyMemberCardActivity.class, opens("btn_user_center_huiyuanka"));
		assertEquals(SwitchAddressActivity.class, opens("btn_user_center_shouhuodizhi"));
		assertEquals(ShoppingCartActivity.class, opens("btn_user_center_gouwuche"));
		assertEquals(PersonalCenterShglActivity.class, opens("btn_user_center_wodeshouhou"));
		assertEquals(WebViewActivity.class, opens("btn_user_center_wodeyuyue"));
		assertEquals(WebViewActivity.class, opens("btn_user_center_wodepingtuan"));
	}

	@Test
	public void theHomePagesButtonOpensTheUserCentreScreenAndItsMemberCard() throws Exception {
		host.tap("tv_button");
		assertEquals(UserCenterActivity.class, host.current().getClass());
		until(host, () -> text(host, "tv_user_name").equals("阿月"));
		assertEquals("阿月", text(host, "tv_user_name"));
		assertEquals("6", text(host, "tv_my_fans_total"));
		host.tap("btn_copy");
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		host.tap("btn_user_center_huiyuanka");
		assertEquals(MyMemberCardActivity.class, host.current().getClass());
		until(host, () -> showsPicture(host, "activity_personal_center_user_ewm"));
		assertEquals("阿月", text(host, "activity_personal_center_nickname"));
		assertEquals("1200", text(host, "activity_personal_center_xfmx"));
		assertTrue(picture(host, "activity_personal_center_user_ewm"), showsPicture(host, "activity_personal_center_user_ewm"));
	}

	@Test
	public void myFansListsSortsSearchesAndLoadsMore() throws Exception {
		host.tap("ll_bottom_05");
		host.tap("ll_my_fans");
		assertEquals(MyFansActivity.class, host.current().getClass());
		// the counts panel is the gift store's: the count is kept there hidden
		until(host, () -> value(host, "tv_fans_all").equals("6"));
		assertEquals("6", value(host, "tv_fans_all"));
		assertEquals("小明", row(host, "rv_fans", 1, R.id.tv_fans_name));
		host.scroll("rv_fans", false);
		assertEquals("老王", row(host, "rv_fans", 5, R.id.tv_fans_name));
		assertEquals("2026-06-30", row(host, "rv_fans", 5, R.id.tv_fans_time));

		host.tap("btn_grow_up");
		// those who brought fans of their own come last
		assertEquals("小刚", row(host, "rv_fans", 1, R.id.tv_fans_name));
		host.tap("btn_reigister_time");
		assertEquals("小明", row(host, "rv_fans", 1, R.id.tv_fans_name));

		host.tap("tv_btn_2");
		assertEquals("2", value(host, "tv_fans_all"));
		assertEquals("阿花", row(host, "rv_fans", 1, R.id.tv_fans_name));
		host.tap("tv_btn_1");

		// A search made only of blanks lists all six fans again.
		host.type("et_search_fans", "  ");
		host.tap("btn_search");
		assertEquals("6", value(host, "tv_fans_all"));
		host.type("et_search_fans", "小");
		host.tap("btn_search");
		assertEquals("3", value(host, "tv_fans_all"));
		assertEquals(3, ((RecyclerView) host.find("rv_fans")).getAdapter().getItemCount());
		host.tap("btn_delete");
		assertEquals("", text(host, "et_search_fans"));
	}

	@Test
	public void theSharePosterShowsItsQrCodeSavesAndSharesToWechat() throws Exception {
		// the generic poster, from the member benefits tab (the home page opened one at sign-in too)
		host.tap("ll_bottom_04");
		host.tap("btn_go_share");
		assertEquals(SharePosterActivity.class, host.current().getClass());
		until(host, () -> showsPicture(host, "iv_qr_code1"));
		assertEquals(View.VISIBLE, host.find("rl_pic2").getVisibility());
		assertEquals("阿月", text(host, "tv_user_name1"));
		assertEquals("保温杯", text(host, "tv_produce_name1"));
		assertEquals("¥9.90", text(host, "tv_special_price1"));
		assertTrue(picture(host, "iv_qr_code1"), showsPicture(host, "iv_qr_code1"));
		// Counted first because the folder may already hold pictures, so the check is on the
		// increase.
		int before = pictures();
		host.tap("btn_save_pic");
		assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, pictures());
		host.tap("btn_bar_back");

		// a product's poster, as the product page's 分享 starts it
		Intent intent = new Intent(host.app(), SharePosterActivity.class);
		intent.putExtra(SharePosterActivity.propic_TAG, "http://127.0.0.1/img/p3.png");
		intent.putExtra(SharePosterActivity.proname_TAG, "蓝牙耳机");
		intent.putExtra(SharePosterActivity.proprice_TAG, "129.00");
		intent.putExtra(SharePosterActivity.path_TAG, "pages/product/details");
		intent.putExtra(SharePosterActivity.id_TAG, "3");
		intent.putExtra("shareType", "1");
		host.start(intent, -1);
		until(host, () -> showsPicture(host, "iv_qr_code"));
		assertEquals(View.VISIBLE, host.find("rl_pic").getVisibility());
		assertEquals("蓝牙耳机", text(host, "tv_produce_name"));
		assertEquals("¥129.00", text(host, "tv_special_price"));
		assertTrue(picture(host, "iv_qr_code"), showsPicture(host, "iv_qr_code"));
		host.tap("btn_share_pic");
		// Without a WeChat package, the share stops at this toast.
		assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
		installWechat(host);
		host.tap("btn_share_pic");
		Intent share = askedOtherApp(host);
		assertEquals("com.tencent.mm", share.getComponent().getPackageName());
		// The shared stream points at a written, non-empty file.
		assertTrue(new File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
	}

	@Test
	public void aGroupQrCodeIsSavedAndSharedOnce() throws Exception {
		host.start(new Intent(host.app(), GroupLiveCodeActivity.class), -1);
		// The labels arrive in a reply, hence the wait for both.
		until(host, () -> ((RecyclerView) host.find("rv_group_lable")).getAdapter().getItemCount() == 2);
		assertEquals(2, ((RecyclerView) host.find("rv_group_lable")).getAdapter().getItemCount());
		host.item("rv_group_lable", 0);
		assertEquals(GroupCodeSaveActivity.class, host.current().getClass());
		until(host, () -> showsPicture(host, "iv_group_qrcode"));
		assertEquals("新人福利群", text(host, "tv_bar_title"));
		assertEquals("小店", text(host, "tv_group_name"));
		assertTrue(picture(host, "iv_group_qrcode"), showsPicture(host, "iv_group_qrcode"));
		int before = pictures();
		host.tap("btn_save_pic");
		assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
		assertEquals(before + 1, pictures());
		installWechat(host);
		host.tap("btn_share_pic");
		// one picture written for one share
		assertEquals(before + 2, pictures());
		assertEquals("com.tencent.mm", askedOtherApp(host).getComponent().getPackageName());
	}
}
