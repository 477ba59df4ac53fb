/*
 * Robolectric tests drive the distributor-centre screens through a HostDriver and check both the
 * text on screen and the JSON records of the ShopServer that HostDriver.server() returns. Each
 * test signs in by tapping the WeChat login button under a seeded openid set as a system property.
 * It then starts the screen under test directly with an Intent carrying the store extras that
 * screen reads. Views are found, tapped and typed into by resource name, and the results are
 * compared with server lists such as drp_stores, drp_teams and users, read after each action.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterGrzlXgmmActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterGrzlxgActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterJfmxActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterQdzxActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterQhdpActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterQyjjActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterSqfxActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTdglActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTdpmActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTgckActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTgckFrmxActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTghbActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTgsmActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterThwqActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterThwqXxActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTqyjActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterTxzhActivity;
import com.dalnelix.zj.activity.ShopPersonalCenterWdfsActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.host.HostDriver;
import com.dalnelix.zj.utils.LineGraphicView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

/** The distributor centre (the ShopPersonalCenter* screens), each started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class DrpCentreTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own driver
	 * through this field.
	 */
	private final HostDriver host = new HostDriver();
	/**
	 * Assigned in setUp from the static HostDriver.server(), and read after screen actions to
	 * check what the requests stored.
	 */
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = HostDriver.server();
		// Set before any sign-in, and the profile test later expects 小张 as the real name on
		// screen.
		System.setProperty("wechat.nickname", "小张");
		// Store 1 is the current store at the start of every test.
		// switchingStoreShowsTheChosenStore leaves this static at 802, so resetting it here keeps
		// other tests from starting in the switched store.
		Constant.StoreId = "1";
	}

	/**
	 * The openid picks the seeded account. The sign-in reply can take more than one settle, so the
	 * method settles again while the login screen is still on top.
	 */
	private void signInAs(String openid) throws Exception {
		System.setProperty("wechat.openid", openid);
		host.launch();
		host.tap("btn_wx_login");
		// The method settles at most five times and then returns without failing, so a sign-in
		// that never completes shows up in the test's own assertions.
		for (int i = 0; i < 5 && host.current() instanceof LoginActivity; i++) {
			host.settle();
		}
	}

	/** Starts a screen nothing in the app starts, with the extras its code reads (key, value, …). */
	private Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
		// Extras come in key, value pairs, so open(X, "STORE_ID", "1") puts STORE_ID=1. An odd
		// count throws ArrayIndexOutOfBoundsException at extras[i + 1].
		Intent intent = new Intent(host.app(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		// Returns the activity host.start gives back, but the tests read host.current() instead.
		return host.start(intent, -1);
	}

	private String text(String id) {
		// Casts to TextView, so a key that names another kind of view throws ClassCastException.
		return ((TextView) host.find(id)).getText().toString();
	}

	private int rows(String id) {
		AdapterView<?> list = (AdapterView<?>) host.find(id);
		// Counts whatever adapter the list holds, without unwrapping it, so the assertions add the
		// two extra rows to the record count, as in 5 + 2.
		return list.getAdapter().getCount();
	}

	private JsonObject drpStore(String id) {
		// Called again after each action rather than kept in a field, so each comparison reads the
		// record after the screen's request.
		return server.find("drp_stores", "store_id", id);
	}

	@Test
	public void aFanAppliesToBecomeADistributor() throws Exception {
		// The account checked below as uid 27002 applies under store 1.
		signInAs("seed-openid-drp2");
		open(ShopPersonalCenterSqfxActivity.class, "STORE_ID", "1");
		// the user's data and the inviter's store and team from drp/index
		assertEquals("13800027002", text("activity_shop_personal_center_sqfx_edit_sjh"));
		assertEquals("小张的分销店", text("tv_supplierStoreName"));
		assertEquals("星火团队", text("tv_teamName"));
		host.tap("activity_shop_personal_center_sqfx_tv_fxxy");
		assertTrue(text("tv_txt").startsWith("分销协议"));
		host.tap("iv_close");
		// the form's rules
		host.tap("btn_save");
		// Validation reports the agreement first, then the store name, the phone and the name.
		// Each step fixes only the field it tests, so the next message comes up.
		assertEquals("请先阅读并同意分销协议!", ShadowToast.getTextOfLatestToast());
		host.tap("activity_shop_personal_center_sqfx_edit_cb");
		host.tap("btn_save");
		assertEquals("请输入店铺名称!", ShadowToast.getTextOfLatestToast());
		host.type("activity_shop_personal_center_sqfx_edit_dpmc", "小李的店");
		// The phone field comes prefilled from the user's data, so it is emptied to reach the
		// phone check.
		host.type("activity_shop_personal_center_sqfx_edit_sjh", "");
		host.tap("btn_save");
		assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
		host.type("activity_shop_personal_center_sqfx_edit_sjh", "13800027002");
		host.type("activity_shop_personal_center_sqfx_edit_xm", "");
		host.tap("btn_save");
		assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
		host.type("activity_shop_personal_center_sqfx_edit_xm", "李四");
		host.tap("btn_save");
		// Like the other server messages checked in this class, the expected toast includes
		// literal quote marks.
		assertEquals("\"申请成功\"", ShadowToast.getTextOfLatestToast());
		// A successful application closes the form.
		assertFalse(host.current() instanceof ShopPersonalCenterSqfxActivity);
		// the server now has the user's store, supplied by the inviter's store, in its team
		JsonObject mine = null;
		// Keeps the last drp_stores row for uid 27002. If none matches, mine stays null and the
		// next line throws NullPointerException instead of failing an assertion.
		for (JsonElement e : server.list("drp_stores")) {
			if (e.getAsJsonObject().get("uid").getAsString().equals("27002")) {
				mine = e.getAsJsonObject();
			}
		}
		assertEquals("小李的店", mine.get("name").getAsString());
		// 801 and 811 are the inviter's store and team, the same ids the later tests use as
		// STORE_ID_TGCK and as the drp_teams team_id.
		assertEquals("801", mine.get("supplier_id").getAsString());
		assertEquals("811", mine.get("team_id").getAsString());
		// applying again is refused
		open(ShopPersonalCenterSqfxActivity.class, "STORE_ID", "1");
		// Opening the same screen again shows a dialog instead of the form.
		assertEquals("您已经是分销商了", text("dialog_my_content"));
	}

	@Test
	public void theProfileChangesNicknameAndPassword() throws Exception {
		// The account whose records the remaining tests check is uid 27001.
		signInAs("seed-openid-drp");
		open(ShopPersonalCenterGrzlxgActivity.class, "STORE_ID", "1");
		assertEquals("13800027001", text("activity_shop_center_grzlxg_tv_loginname"));
		assertEquals("小张", text("activity_shop_center_grzlxg_tv_realname"));
		host.tap("activity_shop_center_grzlxg_layout_realname");
		host.type("activity_shop_personal_center_grzl_xgmc_tv_name", "张老板");
		host.tap("activity_shop_personal_center_grzl_xgmc_btn_qr");
		assertEquals("\"修改成功\"", ShadowToast.getTextOfLatestToast());
		// Saving the nickname returns to the profile screen, which shows the new name at once.
		assertTrue(host.current() instanceof ShopPersonalCenterGrzlxgActivity);
		assertEquals("张老板", text("activity_shop_center_grzlxg_tv_realname"));
		// a wrong old password gets the server's error and changes nothing
		host.tap("activity_shop_center_grzlxg_layout_password");
		assertTrue(host.current() instanceof ShopPersonalCenterGrzlXgmmActivity);
		host.type("activity_shop_personal_center_grzl_xgmm_tv_ysmm", "000000");
		host.type("activity_shop_personal_center_grzl_xgmm_tv_xmm", "654321");
		host.tap("activity_shop_personal_center_grzl_xgmm_btn_qr");
		assertEquals("\"原密码错误\"", ShadowToast.getTextOfLatestToast());
		// Checking the server record, not only the toast, shows that the refused request changed
		// nothing.
		assertEquals("123456", server.users.get("27001").get("password").getAsString());
	}

	@Test
	public void pointsArePagedAndSigningInIsOnceADay() throws Exception {
		signInAs("seed-openid-drp");
		open(ShopPersonalCenterJfmxActivity.class, "STORE_ID", "1");
		// The balance on screen must match the users record, compared as strings.
		assertEquals(server.users.get("27001").get("point").getAsString(), text("activity_shop_center_jfmx_tv_syjf"));
		// The first page holds five records plus the two extra rows. The scroll past the end
		// fetches the sixth and last record, which is why the no-more-data toast follows.
		assertEquals(5 + 2, rows("activity_shop_center_jfmx_lv"));
		host.scroll("activity_shop_center_jfmx_lv", false);
		assertEquals(6 + 2, rows("activity_shop_center_jfmx_lv"));
		assertEquals("没有更多数据啦！", ShadowToast.getTextOfLatestToast());
		host.tap("activity_shop_center_jfmx_ly_mfqz");
		assertTrue(host.current() instanceof WebViewActivity);
		// The free-points link opens a web page whose URL ends with the task-centre path for store
		// 1, the STORE_ID passed in.
		assertTrue(host.current().getIntent().getStringExtra("URL").endsWith("/wap/task_center.php?store_id=1"));
		host.back();

		// sign in at the distributor store: points added and shown, then no second time today
		open(ShopPersonalCenterQdzxActivity.class, "STORE_ID", "801");
		// Points are read just before the tap, so the +5 check holds whatever earlier tests left
		// in the user's record.
		int before = Integer.parseInt(server.users.get("27001").get("point").getAsString());
		host.tap("activity_shop_qdzx_layout_qd");
		assertEquals(String.valueOf(before + 5), server.users.get("27001").get("point").getAsString());
		open(ShopPersonalCenterQdzxActivity.class, "STORE_ID", "801");
		assertEquals(String.valueOf(before + 5), text("activity_shop_center_qdzx_yhjf_1"));
		// After the reopen, the sign-in button is hidden, so a second sign-in on the same day
		// cannot be tapped.
		assertEquals(View.GONE, host.current().findViewById(R.id.activity_shop_qdzx_layout_qd).getVisibility());
		// sharing the link; a store without sign-in has no link to share
		host.tap("activity_shop_center_qdzx_btn_fxlj");
		// Only checks that sharing did not give the no-content toast. Store 802 below is the one
		// without sign-in.
		assertNotEquals("无内容分享", ShadowToast.getTextOfLatestToast());
		open(ShopPersonalCenterQdzxActivity.class, "STORE_ID", "802");
		assertEquals("该店铺尚未开通签到！", text("activity_shop_center_qdzx_khjf"));
		host.tap("activity_shop_center_qdzx_btn_fxlj");
		assertEquals("无内容分享", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void promotionScreensShowProductsCommissionPosterAndIntro() throws Exception {
		signInAs("seed-openid-drp");
		// These screens take the store under the key STORE_ID_TGCK, not STORE_ID.
		open(ShopPersonalCenterTgckActivity.class, "STORE_ID_TGCK", "801");
		assertEquals("银牌分销商", text("activity_shop_personal_center_tgck_tv_degree"));
		assertEquals(5 + 2, rows("activity_shop_personal_center_tgck_lv"));
		assertEquals("￥12.00", text("adapter_shop_personal_center_tgck_tv_zxlr_lr"));
		host.tap("adapter_shop_personal_center_tgck_ly_all");
		// Tapping a row's area opens its breakdown screen, which lists three entries for the first
		// product.
		assertTrue(host.current() instanceof ShopPersonalCenterTgckFrmxActivity);
		assertEquals("分销好物一号", text("adapter_shop_personal_center_tgck_frmx_tv_sptp"));
		assertEquals(3, rows("activity_shop_personal_center_tgck_frmx_lv"));
		host.back();
		host.scroll("activity_shop_personal_center_tgck_lv", false);
		// As with the points list, the scroll adds the sixth record to the five plus two extra
		// rows.
		assertEquals(6 + 2, rows("activity_shop_personal_center_tgck_lv"));

		open(ShopPersonalCenterTghbActivity.class, "STORE_ID_TGCK", "801");
		assertEquals("小张的分销店", text("activity_shop_personal_center_tghb_tv_tgdx_xx"));
		// The poster counter may be missing before the first poster and is then counted as 0.
		// Generating a poster adds exactly one to it.
		int poster = drpStore("801").has("poster") ? drpStore("801").get("poster").getAsInt() : 0;
		host.tap("activity_shop_personal_center_tghb_tv_btn2");
		assertEquals(poster + 1, drpStore("801").get("poster").getAsInt());

		open(ShopPersonalCenterTgsmActivity.class, "STORE_ID_TGCK", "801");
		assertTrue(text("activity_shop_personal_center_tv_tgsm").contains("推广说明"));
		open(ShopPersonalCenterQyjjActivity.class, "STORE_ID_TGCK", "801");
		assertEquals("小店商贸有限公司", text("activity_shop_personal_center_qyjj_tv_ssgs"));
		assertEquals("小店", text("activity_shop_personal_center_qyjj_tv_ghs"));
	}

	@Test
	public void theTeamIsEditedWithALogoRankedAndItsFansCharted() throws Exception {
		signInAs("seed-openid-drp");
		// A blank 40x40 PNG written to a temp file serves as the logo, and the ranking row later
		// reports the same 40x40 size.
		File picture = File.createTempFile("logo", ".png");
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
		open(ShopPersonalCenterTdglActivity.class, "STORE_ID_TGCK", "801");
		host.tap("activity_shop_personal_center_img_avatar");
		host.tap("alert_dialog_avatar_02");
		host.pick(picture.getPath());
		host.pick(picture.getPath());
		assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
		host.type("activity_shop_personal_center_edit_tdmc", "星火燎原");
		host.type("activity_shop_personal_center_edit_dpms", "只卖纯棉");
		host.tap("activity_shop_personal_center_btn_bcxg");
		// Saving closes the team screen and stores a logo URL under the server's upload/ path.
		assertFalse(host.current() instanceof ShopPersonalCenterTdglActivity);
		JsonObject team = server.find("drp_teams", "team_id", "811");
		assertTrue(team.get("logo").getAsString().startsWith(server.base + "upload/"));
		open(ShopPersonalCenterTdglActivity.class, "STORE_ID_TGCK", "801");
		assertEquals("星火燎原", text("activity_shop_personal_center_edit_tdmc"));
		assertEquals("只卖纯棉", text("activity_shop_personal_center_edit_dpms"));

		// rankings: the teams by their stores' sales, and my team's stores
		open(ShopPersonalCenterTdpmActivity.class, "STORE_ID_TGCK", "801");
		// host.find throws when nothing matches, so these lookups act as assertions that the team
		// name and its sales total are shown.
		host.find("\"星火燎原\"");
		// the team's row shows its new logo
		assertEquals("40x40", UserCentreTest.picture(host, "adapter_shop_personal_center_layout_tdpm_img_tx"));
		host.find("\"￥2300.00\"");
		host.tap("activity_shop_personal_center_tdpm_tv_wztdzdpm");
		// Tapping the second header moves the pager to page 1, where the team's own stores are
		// listed.
		assertEquals(1, ((ViewPager) host.find("activity_shop_personal_center_tdpm_tab")).getCurrentItem());
		host.find("\"粉丝甲的店\"");

		// fans: totals, the week's chart, then the list with paging
		open(ShopPersonalCenterWdfsActivity.class);
		// The total of 6 fans matches the list below: five rows plus two extra rows, and 6 + 2
		// after paging.
		assertEquals("6", text("activity_shop_personal_center_tv_wdfs_fszs"));
		LinearLayout chart = (LinearLayout) host.find("wdfs_myChartView_parent");
		// The chart is checked as the last child added to its parent layout.
		assertTrue(chart.getChildAt(chart.getChildCount() - 1) instanceof LineGraphicView);
		host.tap("activity_shop_personal_center_wdfs_ly_zr");
		assertEquals(5 + 2, rows("activity_shop_personal_center_wdfs_lv"));
		host.scroll("activity_shop_personal_center_wdfs_lv", false);
		assertEquals(6 + 2, rows("activity_shop_personal_center_wdfs_lv"));
	}

	@Test
	public void serviceRecordsListReturnsAndClaimsAndOpenOne() throws Exception {
		signInAs("seed-openid-drp");
		open(ShopPersonalCenterThwqActivity.class, "STORE_ID_TGCK", "801");
		host.find("\"分销好物一号\"");
		host.tap("activity_shop_personal_center_thwq_tv_wztdzdpm");
		assertEquals(1, ((ViewPager) host.find("activity_shop_personal_center_thwq_tab")).getCurrentItem());
		host.find("\"分销好物三号\"");
		host.tap("activity_shop_personal_center_thwq_tv_sszdpm");
		host.tap("adapter_shop_personal_center_thwq_tv_xq");
		assertTrue(host.current() instanceof ShopPersonalCenterThwqXxActivity);
		// The detail's status line and product name show the first tab's return record.
		assertEquals("退货状态:  申请中", text("activity_shop_personal_center_thwq_xx_tv_ddmjfh"));
		assertEquals("分销好物一号", text("activity_shop_personal_center_thwq_xx_tv_spmc"));
		// a claim not yet handled: its detail is filled to the end
		host.back();
		host.tap("activity_shop_personal_center_thwq_tv_wztdzdpm");
		host.tap("adapter_shop_personal_center_thwq2_tv_xq");
		// The second tab's claim detail shows its status, product and quantity 1.
		assertEquals("维权状态:  维权中", text("activity_shop_personal_center_thwq_xx_tv_ddmjfh"));
		assertEquals("分销好物三号", text("activity_shop_personal_center_thwq_xx_tv_spmc"));
		assertEquals("1", text("activity_shop_personal_center_thwq_xx_tv_sl_xx"));
		// another store's record is not shown
		open(ShopPersonalCenterThwqXxActivity.class, "STORE_ID_TGCK", "801", "THWQ_ID", "852", "THWQ_TYPE", "return");
		assertEquals("", text("activity_shop_personal_center_thwq_xx_tv_spmc"));
	}

	@Test
	public void theWithdrawalAccountTakesTheChosenBank() throws Exception {
		signInAs("seed-openid-drp");
		open(ShopPersonalCenterTqyjActivity.class, "STORE_ID_TGCK", "801");
		// 268.50 is the withdrawable amount. The zd button copies it into the amount field, and
		// the clear icon empties the field again.
		assertEquals("268.50", text("activity_shop_personal_center_tqyj_tv_ktqje_xx"));
		host.tap("activity_shop_personal_center_tqyj_tv_zd");
		assertEquals("268.50", text("activity_shop_personal_center_tqyj_tv_srtqje"));
		host.tap("activity_shop_personal_center_tqyj_img_clear");
		assertEquals("", text("activity_shop_personal_center_tqyj_tv_srtqje"));
		host.tap("activity_shop_personal_center_tqyj_ly_yhkxx");
		assertTrue(host.current() instanceof ShopPersonalCenterTxzhActivity);
		// Spinner position 2 is 招商银行, stored as bank_id 3, as the checks after saving show.
		host.item("activity_shop_personal_center_txzh_xzfkyh", 2);
		host.type("activity_shop_personal_center_txzh_yhkh", "6225000033334444");
		// The save button is the title bar's right-hand text.
		host.tap("webview_title_right_text");
		assertEquals("\"保存成功\"", ShadowToast.getTextOfLatestToast());
		assertEquals("3", drpStore("801").get("bank_id").getAsString());
		host.back();
		assertTrue(host.current() instanceof ShopPersonalCenterTqyjActivity);
		assertEquals("招商银行", text("activity_shop_personal_center_tqyj_tv_fkyh"));
		assertEquals("6225000033334444", text("activity_shop_personal_center_tqyj_tv_yhkh"));
		// opened again it shows the stored bank, and a new card number is saved with that bank
		host.tap("activity_shop_personal_center_tqyj_ly_yhkxx");
		// Reopening preselects the stored bank, so saving only a new card number keeps bank_id 3.
		assertEquals("招商银行", ((Spinner) host.find("activity_shop_personal_center_txzh_xzfkyh")).getSelectedItem());
		host.type("activity_shop_personal_center_txzh_yhkh", "6225000055556666");
		host.tap("webview_title_right_text");
		assertEquals("6225000055556666", drpStore("801").get("bank_card").getAsString());
		assertEquals("3", drpStore("801").get("bank_id").getAsString());
	}

	@Test
	public void switchingStoreShowsTheChosenStore() throws Exception {
		signInAs("seed-openid-drp");
		open(ShopPersonalCenterQhdpActivity.class, "STORE_ID_TGCK", "801", "SHOP_NAME", "小张的分销店");
		// Two stores plus the two extra rows, with the current store marked because of the
		// SHOP_NAME extra.
		assertEquals(2 + 2, rows("activity_shop_center_qhdp_lv"));
		assertEquals("当前店铺", text("adapter_shop_personal_center_qhdp_tv_dqdp"));
		host.tap("activity_shop_personal_center_qhdp_xg");
		assertTrue(host.current() instanceof ShopPersonalCenterGrzlXgmmActivity);
		host.back();
		// Choosing 小张的二店 returns to MainActivity and sets the static Constant.StoreId to 802,
		// which setUp resets to 1 for the other tests.
		host.tap("\"小张的二店\"");
		assertTrue(host.current() instanceof MainActivity);
		assertEquals("802", Constant.StoreId);
		assertEquals("小张的二店", text("tv_shop_main_name"));
	}
}
