/*
 * Robolectric tests of the balance screens: setting the first pay password, recharging, and
 * changing or resetting that password. Each screen is started directly with STORE_ID "1". The
 * user's server record is read and changed through user(). signIn's reset removes pay_password,
 * auth_phone and id_number, so every test starts with no pay password.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.zj.activity.CashPayActivity;
import com.dalnelix.zj.activity.CashPayFirstSetActivity;
import com.dalnelix.zj.activity.CashPayPwdManageActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The balance: the first pay password (with the SMS code), recharge, and changing or resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutBalanceTest {

	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		CheckoutTest.signIn(host);
	}

	/**
	 * Returns the live server record, so addProperty on it changes what the server sees.
	 */
	private JsonObject user() throws Exception {
		return HostDriver.server().users.get(CheckoutTest.UID);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	@Test
	public void thePayPasswordIsSetWithTheSmsCodeThenARechargeStaysUnpaid() throws Exception {
		host.start(new Intent(host.app(), CashPayFirstSetActivity.class).putExtra("STORE_ID", "1"), -1);
		// With no pay password set, the first-set screen shows the SMS code row.
		assertEquals(View.VISIBLE, host.find("ll_msgCode").getVisibility());
		// Local checks (empty password, mismatch) toast plain text. Errors from the server toast
		// with surrounding double quotes, as the code check shows.
		host.tap("tv_confirm");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		host.type("et_pwd", "112233");
		host.type("et_pwdAgain", "445566");
		host.tap("tv_confirm");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		host.type("et_pwdAgain", "112233");
		host.type("et_phone", "13900000009");
		host.type("et_idNo", "330106199001011234");
		host.tap("btn_getCode");
		host.type("et_code", "000000");
		host.tap("tv_confirm");
		assertEquals("\"验证码错误\"", ShadowToast.getTextOfLatestToast());
		// The server stores each code it sends in sms_codes, so the test types back the newest
		// row's code.
		JsonArray codes = HostDriver.server().list("sms_codes");
		host.type("et_code", codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString());
		host.tap("tv_confirm");
		CheckoutTest.waitFor(host, CashPayActivity.class);
		assertEquals("112233", user().get("pay_password").getAsString());
		// the tiers: 120 reaches the 100 tier, which gives 15
		host.type("et_chongzhiJine", "120");
		assertEquals("15", text("tv_giveJine"));
		assertEquals("135.00", text("tv_resultJine"));
		// Pay option 0 is answered as cancelled. The recharge row stays at status 0, and the
		// balance keeps its seed value of 20.00.
		host.item("lv_payType", 0);
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		JsonArray recharges = HostDriver.server().list("recharges");
		JsonObject last = recharges.get(recharges.size() - 1).getAsJsonObject();
		assertEquals("120.00", last.get("money").getAsString());
		assertEquals("135.00", last.get("credit").getAsString());
		assertEquals(0, last.get("status").getAsInt());
		assertEquals("20.00", user().get("balance").getAsString());
	}

	@Test
	public void thePayPasswordIsChangedWithTheOldOneAndResetWithTheIdNumber() throws Exception {
		// Presetting the password and ID number makes CashPayActivity open directly, without the
		// first-set step.
		user().addProperty("pay_password", "112233");
		user().addProperty("id_number", "330106199001011234");
		host.start(new Intent(host.app(), CashPayActivity.class).putExtra("STORE_ID", "1"), -1);
		host.tap("tv_pwdManage");
		host.type("et_oldPwd", "000000");
		host.type("et_newPwd", "778899");
		host.type("et_confirmPwd", "778899");
		host.tap("tv_confirm");
		assertEquals("\"原支付密码错误\"", ShadowToast.getTextOfLatestToast());
		host.type("et_oldPwd", "112233");
		host.tap("tv_confirm");
		CheckoutTest.waitFor(host, CashPayActivity.class);
		assertEquals("778899", user().get("pay_password").getAsString());
		host.tap("tv_pwdManage");
		// The forgotten-password branch checks the ID number plus the login password; only
		// "login123" is accepted.
		host.tap("tv_pwdWJ");
		host.type("et_cardNo", "330106199001011234");
		host.type("et_loginPwd", "wrong");
		host.type("et_newPwdWJ", "556677");
		host.type("et_confirmPwdWJ", "556677");
		host.tap("tv_confirm");
		assertEquals("\"登录密码错误\"", ShadowToast.getTextOfLatestToast());
		host.type("et_loginPwd", "login123");
		host.tap("tv_confirm");
		CheckoutTest.waitFor(host, CashPayActivity.class);
		assertEquals("556677", user().get("pay_password").getAsString());
	}

	@Test
	public void aLoneDotInTheRechargeAmountShowsNoGiftUntilANumberFollows() throws Exception {
		host.start(new Intent(host.app(), CashPayActivity.class).putExtra("STORE_ID", "1"), -1);
		// A lone dot is not a number yet, so both the gift and the total stay blank until digits
		// replace it.
		host.type("et_chongzhiJine", ".");
		assertEquals("", text("tv_giveJine"));
		assertEquals("", text("tv_resultJine"));
		host.type("et_chongzhiJine", "120");
		assertEquals("15", text("tv_giveJine"));
		assertEquals("135.00", text("tv_resultJine"));
	}
}
