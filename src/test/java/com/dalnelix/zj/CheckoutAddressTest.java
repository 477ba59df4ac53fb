/*
 * Robolectric tests that drive the address screens through HostDriver and check the stub server's
 * address rows after each step. Before each test, setUp signs in through CheckoutTest.signIn,
 * which first resets the checkout user's seed addresses. It then opens the user-centre tab and its
 * address entry, and waits until SwitchAddressActivity is on top. Assertions read both the
 * on-screen list and the server's rows, found by address_id or name.
 */
package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.zj.activity.ChangeAddressActivity;
import com.dalnelix.zj.activity.MapViewActivity;
import com.dalnelix.zj.activity.SwitchAddressActivity;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's addresses: list, default, delete, choose; add and edit with the region pickers and the map. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {

	/**
	 * A fresh driver per test instance; setUp runs before every test, so each one starts signed in
	 * on the address list.
	 */
	private final HostDriver host = new HostDriver();

	@Before
	public void setUp() throws Exception {
		CheckoutTest.signIn(host);
		host.tap("ll_bottom_05");
		host.tap("btn_user_center_shouhuodizhi");
		// waitFor settles pending replies up to ten times, then fails if another screen is still
		// on top.
		CheckoutTest.waitFor(host, SwitchAddressActivity.class);
	}

	private ListView list() {
		return (ListView) host.find("activity_switch_address_list");
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	@Test
	public void theListSetsTheDefaultDeletesAndHandsBackTheChosenAddress() throws Exception {
		assertEquals(2, list().getAdapter().getCount());
		// Marking row 1 (address 402) as default must also clear the flag on 401, so exactly one
		// address stays the default.
		host.tap("adapter_switch_address_default", 1);
		assertEquals("1", HostDriver.server().find("addresses", "address_id", "402").get("default").getAsString());
		assertEquals("0", HostDriver.server().find("addresses", "address_id", "401").get("default").getAsString());
		// Deleting row 0 removes 401 on the server, and the list reloads to the single remaining
		// row.
		host.tap("adapter_switch_address_del", 0);
		assertNull(HostDriver.server().find("addresses", "address_id", "401"));
		assertEquals(1, list().getAdapter().getCount());
		// The screen is kept before going back, because current() then returns the previous
		// activity; the finished screen's result code 1 and extra hand back the remaining address,
		// 王五.
		Activity screen = host.current();
		host.back();
		assertEquals(1, shadowOf(screen).getResultCode());
		assertEquals("王五", ((UserAddressVo) shadowOf(screen).getResultIntent().getSerializableExtra("USER_ADDRESS_VO")).getName());
	}

	@Test
	public void anAddressIsAddedWithTheRegionPickersAndEditedOnTheMap() throws Exception {
		host.tap("activity_switch_address_add");
		// Save checks in a fixed order: name, then province, then phone format. So "12345" only
		// fails once the region and street are filled.
		host.tap("activity_change_address_save");
		assertEquals(host.app().getString(R.string.order_qingshurushouhuorenxingming), ShadowToast.getTextOfLatestToast());
		host.type("activity_change_address_name", "赵六");
		host.type("activity_change_address_tel", "12345");
		host.tap("activity_change_address_save");
		assertEquals(host.app().getString(R.string.order_qingxianxuanzeshengfen), ShadowToast.getTextOfLatestToast());
		// the region from the city table: 浙江省 杭州市 西湖区
		host.tap("activity_change_address_province");
		host.item("alert_dialog_address_listView", 2);
		host.tap("activity_change_address_city");
		host.item("alert_dialog_address_listView", 0);
		host.tap("activity_change_address_area");
		host.item("alert_dialog_address_listView", 1);
		host.type("activity_change_address_address", "学院路1号");
		host.tap("activity_change_address_save");
		assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
		host.type("activity_change_address_tel", "13900000003");
		host.tap("activity_change_address_save");
		CheckoutTest.waitFor(host, SwitchAddressActivity.class);
		assertEquals(3, list().getAdapter().getCount());
		JsonObject added = HostDriver.server().find("addresses", "name", "赵六");
		assertEquals("330106", added.get("area").getAsString());
		assertEquals("学院路1号", added.get("address").getAsString());
		// edit the default address: the map's place fills the form
		host.tap("adapter_switch_address_edit_text", 0);
		CheckoutTest.waitFor(host, ChangeAddressActivity.class);
		host.tap("btn_dingwei");
		CheckoutTest.waitFor(host, MapViewActivity.class);
		host.item("rv_mapAddr", 1);
		host.tap("btn_map_back");
		CheckoutTest.waitFor(host, ChangeAddressActivity.class);
		assertEquals("杭州东站", text("activity_change_address_address"));
		host.tap("activity_change_address_save");
		CheckoutTest.waitFor(host, SwitchAddressActivity.class);
		JsonObject edited = HostDriver.server().find("addresses", "address_id", "401");
		assertEquals("杭州东站", edited.get("address").getAsString());
		assertEquals("30.297", edited.get("lat").getAsString());
	}
}
