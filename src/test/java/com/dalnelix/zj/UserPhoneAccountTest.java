/*
 * Drives the register, forgotten-password and change-password screens through a HostDriver, as a
 * user would: taps, typing and list choices. It then checks the toasts and the records on the
 * in-process shop server. Each test taps the confirm button once per field left empty, so the
 * toasts show the order in which the screen checks its fields. The helpers sms and user read the
 * server's stored SMS codes and users, so a test can type the code the phone would get and then
 * see what was saved.
 */
package com.dalnelix.zj;

import static com.dalnelix.zj.UserCentreTest.text;
import static com.dalnelix.zj.UserCentreTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalnelix.zj.activity.LoginForgotPwdActivity;
import com.dalnelix.zj.activity.ModifyPwdActivity;
import com.dalnelix.zj.activity.RegisterActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The phone account screens nothing in the app starts: register, find the password, change it. */
@RunWith(RobolectricTestRunner.class)
// the screens drawn as the start draws them: text of its real size, so a list shows the rows a user sees
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPhoneAccountTest {

	private final HostDriver host = new HostDriver();

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The last SMS code the server sent to this phone (what the phone would receive). */
	private String sms(String phone) throws Exception {
		// Scans every stored code and keeps overwriting, so the last entry for this phone in list
		// order wins; it returns null when the phone has none.
		String code = null;
		for (JsonElement e : HostDriver.server().list("sms_codes")) {
			if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
				code = e.getAsJsonObject().get("code").getAsString();
			}
		}
		return code;
	}

	/**
	 * Users without a "phone" field compare against null, which never matches; it returns null
	 * when no user has this phone.
	 */
	private JsonObject user(String phone) throws Exception {
		for (JsonObject u : HostDriver.server().users.values()) {
			if (phone.equals(u.has("phone") ? u.get("phone").getAsString() : null)) {
				return u;
			}
		}
		return null;
	}

	@Test
	public void aNewUserRegistersWithTheSmsCode() throws Exception {
		// Starts the server before the screen so the app finds it when it first reads its address.
		HostDriver.server();
		host.start(new Intent(host.app(), RegisterActivity.class), -1);
		until(host, () -> text(host, "tv_type").equals("普通会员"));
		assertEquals("普通会员", text(host, "tv_type"));
		assertEquals(View.VISIBLE, host.find("ll_msgCode").getVisibility());

		// Each tap adds one more filled field, so the expected toasts fix the order of checks:
		// name, password, confirm, SMS code.
		host.tap("register_btn");
		assertEquals(host.app().getString(R.string.dialog_qingshuruyonghuming), toast());
		host.type("register_userName_ed", "1390002");
		host.tap("register_btn");
		assertEquals("您还没有输入密码", toast());
		host.type("register_passWord_ed", "pass6789");
		host.tap("register_btn");
		assertEquals("您还没有输入确认密码", toast());
		// The confirmation differs from the password on purpose: the mismatch is reported only
		// later, after the empty-field checks pass (see the toast after the code is typed).
		host.type("register_passWord_again", "pass6780");
		host.tap("register_btn");
		assertEquals("您还没有输入短信验证码", toast());
		host.tap("btn_getCode");
		// "1390002" has only seven digits, so asking for a code is refused before anything reaches
		// the server.
		assertEquals("请输入正确的手机号", toast());

		String phone = "13900026101";
		host.type("register_userName_ed", phone);
		host.tap("btn_getCode");
		assertEquals("\"验证码已发送\"", toast());
		// After sending, the button shows a countdown such as "59秒" and takes no taps.
		assertTrue(text(host, "btn_getCode").matches("\\d+秒"));
		assertFalse(host.find("btn_getCode").isClickable());

		host.tap("tv_type");
		// Row 1 of the type list switches the member type, and the stored user_type_id checked
		// below follows from it.
		host.item("alert_black_list", 1);
		assertEquals("企业会员", text(host, "tv_type"));
		// Types a code sure to be wrong: if the server sent "000000" it types "111111", otherwise
		// "000000".
		host.type("et_registerCode", "000000".equals(sms(phone)) ? "111111" : "000000");
		host.tap("register_btn");
		assertEquals("\"两次输入的密码不一致\"", toast());
		host.type("register_passWord_again", "pass6789");
		host.tap("register_btn");
		assertEquals("\"短信验证码错误\"", toast());
		host.type("et_registerCode", sms(phone));
		host.tap("register_btn");
		assertEquals("注册成功", toast());
		// Success either finishes the screen, leaving none, or leaves another activity on top.
		assertTrue(host.current() == null || !(host.current() instanceof RegisterActivity));
		JsonObject u = user(phone);
		assertNotNull(u);
		assertEquals("pass6789", u.get("password").getAsString());
		assertEquals("702", u.get("user_type_id").getAsString());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		HostDriver.server();
		host.start(new Intent(host.app(), LoginForgotPwdActivity.class), -1);
		host.tap("btn_confirm");
		assertEquals(host.app().getString(R.string.dialog_qingshuruyonghuming), toast());
		host.type("et_phone", "13900026199");
		host.tap("btn_confirm");
		assertEquals(host.app().getString(R.string.dialog_qingshuruxinmima), toast());
		host.type("et_newPwd", "newpass1");
		host.tap("btn_confirm");
		assertEquals("请输入确认密码", toast());
		host.type("et_newPwdAgain", "newpass1");
		host.tap("btn_confirm");
		assertEquals("您还没有输入短信验证码", toast());
		host.tap("btn_getCode");
		// The phone typed above has no account, so the server refuses to send a code.
		assertEquals("\"该手机号未注册\"", toast());

		host.type("et_phone", "13800026001");
		host.tap("btn_getCode");
		assertEquals("\"验证码已发送\"", toast());
		assertFalse(host.find("btn_getCode").isClickable());
		host.type("et_msgCode", sms("13800026001"));
		host.tap("btn_confirm");
		assertEquals("\"密码已重置\"", toast());
		assertTrue(host.current() == null || !(host.current() instanceof LoginForgotPwdActivity));
		assertEquals("newpass1", user("13800026001").get("password").getAsString());
	}

	@Test
	public void theSignedInUserChangesThePasswordGivingTheOldOne() throws Exception {
		UserCentreTest.signIn(host);
		UserCentreTest.closePosters(host);
		// Read from the server rather than fixed, since the forgotten-password test rewrites this
		// account's password and this test must pass in either order.
		String old = user("13800026001").get("password").getAsString();
		host.start(new Intent(host.app(), ModifyPwdActivity.class), -1);
		host.tap("btn_confirm");
		// the screen asks for the "user name" when the old password is missing
		assertEquals(host.app().getString(R.string.dialog_qingshuruyonghuming), toast());
		// A wrong old password passes the local checks and is refused only by the server, after
		// which the screen stays open.
		host.type("et_originalPwd", old + "x");
		host.tap("btn_confirm");
		assertEquals("您还没有输入新密码", toast());
		host.type("et_newPwd", "changed9");
		host.tap("btn_confirm");
		assertEquals("您还没有输入确认密码", toast());
		host.type("et_newPwdAgain", "changed9");
		host.tap("btn_confirm");
		assertEquals("\"原密码错误\"", toast());
		assertEquals(ModifyPwdActivity.class, host.current().getClass());
		host.type("et_originalPwd", old);
		host.tap("btn_confirm");
		assertEquals("\"密码修改成功\"", toast());
		assertFalse(host.current() instanceof ModifyPwdActivity);
		assertEquals("changed9", user("13800026001").get("password").getAsString());
	}
}
