package com.dalnelix.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalnelix.zj.activity.ChangeAddressActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.OrderForGoodsYuyueActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.host.HostDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import shopserver.ShopServer;

/** Buy now, the order to pay and its pay methods; the reservation order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	static final String UID = "23001";

	private final HostDriver host = new HostDriver();

	/** Gives the checkout user back its seed addresses, coupons, points and no pay password. */
	static void reset() throws Exception {
		ShopServer s = HostDriver.server();
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
				Paths.get("stubs/server/shop-checkout.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		for (String key : new String[]{"addresses", "user_coupons"}) {
			for (Iterator<JsonElement> it = s.list(key).iterator(); it.hasNext(); ) {
				if (it.next().getAsJsonObject().get("uid").getAsString().equals(UID)) {
					it.remove();
				}
			}
			s.list(key).addAll(seed.getAsJsonArray(key).deepCopy());
		}
		JsonObject u = s.users.get(UID);
		for (String k : new String[]{"pay_password", "auth_phone", "id_number"}) {
			u.remove(k);
		}
		u.add("point", seed.getAsJsonArray("users").get(0).getAsJsonObject().get("point"));
	}

	static void signIn(HostDriver host) throws Exception {
		reset();
		System.setProperty("wechat.openid", "seed-openid-checkout");
		host.launch();
		host.tap("btn_wx_login");
		waitFor(host, MainActivity.class);
	}

	/** Lets replies arrive (a busy machine answers slowly) until this screen is on top. */
	static void waitFor(HostDriver host, Class<?> screen) {
		for (int i = 0; i < 10 && host.current().getClass() != screen; i++) {
			host.settle();
		}
		assertEquals(screen, host.current().getClass());
	}

	static JsonObject order(String orderNo) throws Exception {
		return HostDriver.server().find("orders", "order_no", orderNo);
	}

	private String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	@Before
	public void setUp() throws Exception {
		signIn(host);
	}

	private void buyNow(String productId, int quantity) throws Exception {
		host.start(new Intent(host.app(), ProductDetailsActivity.class).putExtra("PRODUCT_ID", productId), -1);
		host.tap("activity_product_details_buyMyself_text");
		host.type("alert_dialog_shopping_number", String.valueOf(quantity));
		host.tap("alert_dialog_shopping_addCard");
	}

	@Test
	public void buyNowThenPayByWechatStaysUnpaidAndCashOnDeliveryPlacesTheOrder() throws Exception {
		buyNow("401", 2);
		waitFor(host, OrderForGoodsActivity.class);
		String orderNo = host.current().getIntent().getStringExtra("ORDER_NO");
		// the default address, the lines, express postage under the free-postage threshold
		assertEquals("李四  13800000001\n浙江省  杭州市  西湖区\n文三路200号", text("activity_order_or_goods_address"));
		assertEquals("×2", text("activity_order_or_goods_list_number"));
		assertEquals("需付款：￥100.00", text("activity_order_or_goods_total_result"));
		// another of the user's addresses, which becomes the default
		host.tap("activity_order_or_goods_switch_address");
		host.item("dialog_switch_address_list", 1);
		assertEquals("王五  13800000002\n北京市  北京市  东城区\n东长安街1号", text("activity_order_or_goods_address"));
		assertEquals("1", HostDriver.server().find("addresses", "address_id", "402").get("default").getAsString());
		// the user's coupon and points
		host.item("order_or_goods_coupon_list_adapter_listView", 1);
		host.tap("activity_order_or_goods_dpjf_lin");
		assertEquals("您可以使用 500.00 积分，抵 5.00 元", text("activity_order_or_goods_dpjf_text"));
		assertEquals("需付款：￥90.00", text("activity_order_or_goods_total_result"));
		// WeChat Pay's billing stand-in answers cancelled: the order is submitted and stays unpaid
		host.tap("activity_order_or_goods_pay_weixin");
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		JsonObject o = order(orderNo);
		assertEquals(1, o.get("status").getAsInt());
		assertEquals("90.00", o.get("total").getAsString());
		assertEquals("王五", o.getAsJsonObject("address").get("name").getAsString());
		assertEquals("0", HostDriver.server().users.get(UID).get("point").getAsString());
		assertEquals(1, HostDriver.server().find("user_coupons", "id", "401").get("is_use").getAsInt());
		// Alipay likewise
		host.tap("activity_order_or_goods_pay_alipay");
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		assertEquals(1, order(orderNo).get("status").getAsInt());
		// cash on delivery places the order and opens the result page
		assertEquals("货到付款", ((TextView) host.find("activity_order_or_goods_pay_item", 2)).getText().toString());
		host.item("activity_order_or_goods_pay_list", 2);
		assertEquals(WebViewActivity.class, host.current().getClass());
		assertEquals("支付结果", host.current().getIntent().getStringExtra("TITLE"));
		assertEquals(2, order(orderNo).get("status").getAsInt());
		assertEquals("offline", order(orderNo).get("pay_type").getAsString());
		assertEquals("90.00", order(orderNo).get("total").getAsString());
	}

	@Test
	public void pickupAndSameCityDeliveryChangeTheTotalAndANewBuyerIsSentToAddAnAddress() throws Exception {
		buyNow("401", 3);
		waitFor(host, OrderForGoodsActivity.class);
		String orderNo = host.current().getIntent().getStringExtra("ORDER_NO");
		// 135.00 passes the free-postage threshold
		assertEquals("需付款：￥135.00", text("activity_order_or_goods_total_result"));
		// self-pickup at a physical store: no postage
		host.tap("activity_order_or_goods_zt");
		host.tap("alert_dialog_order_selffetch_type_adapter_choose");
		assertTrue(text("activity_order_or_goods_address").startsWith("小店旗舰店  0571-88880001"));
		// same-city delivery from the store, about 1 km away: the base fee
		host.tap("activity_order_or_goods_tc");
		assertEquals("需付款：￥140.00", text("activity_order_or_goods_total_result"));
		host.tap("activity_order_or_goods_pay_weixin");
		JsonObject o = order(orderNo);
		assertEquals("local", o.get("shipping_method").getAsString());
		assertEquals("5.00", o.get("postage").getAsString());
		assertEquals("140.00", o.get("total").getAsString());
		assertEquals(1, o.get("status").getAsInt());
		// a buyer without addresses is asked for one
		HostDriver.server().list("addresses").remove(HostDriver.server().find("addresses", "address_id", "401"));
		HostDriver.server().list("addresses").remove(HostDriver.server().find("addresses", "address_id", "402"));
		buyNow("401", 1);
		waitFor(host, ChangeAddressActivity.class);
		assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
		// without one, the order is still picked up at a store
		host.back();
		String pickupNo = host.current().getIntent().getStringExtra("ORDER_NO");
		host.tap("activity_order_or_goods_zt");
		host.tap("alert_dialog_order_selffetch_type_adapter_choose");
		host.tap("activity_order_or_goods_pay_weixin");
		assertEquals("selffetch", order(pickupNo).get("shipping_method").getAsString());
	}

	@Test
	public void sameCityDeliveryToAnAddressWithoutLocationTakesNoPayment() throws Exception {
		buyNow("401", 1);
		waitFor(host, OrderForGoodsActivity.class);
		String orderNo = host.current().getIntent().getStringExtra("ORDER_NO");
		// 王五's address has no coordinates
		host.tap("activity_order_or_goods_switch_address");
		host.item("dialog_switch_address_list", 1);
		host.tap("activity_order_or_goods_tc");
		// its editor opens to add the location; the buyer goes back without it
		host.back();
		assertEquals("没有获取到定位", text("activity_order_or_goods_pay_weixin"));
		assertFalse(host.find("activity_order_or_goods_pay_alipay").isEnabled());
		host.tap("activity_order_or_goods_pay_alipay");
		assertFalse(order(orderNo).has("shipping_method"));
	}

	@Test
	public void aReservationTakesItsFieldsAndTimeThenIsBookedAtAStore() throws Exception {
		host.start(new Intent(host.app(), ProductDetailsActivity.class).putExtra("PRODUCT_ID", "402"), -1);
		host.tap("tv_yuyue");
		host.tap("alert_dialog_shopping_addCard");
		assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
		// the custom fields: a name (the field takes it once touched), then the time from the date and time picker
		host.tap("adapter_tip_edit", 0);
		host.type("adapter_tip_edit", "张三");
		host.tap("adapter_tip_edit", 1);
		host.tap("dialog_select_date_time_sure");
		host.tap("alert_dialog_shopping_addCard");
		waitFor(host, OrderForGoodsYuyueActivity.class);
		JsonObject o = order(host.current().getIntent().getStringExtra("ORDER_NO"));
		assertEquals("张三", o.getAsJsonArray("custom").get(0).getAsJsonObject().get("value").getAsString());
		assertTrue(o.getAsJsonArray("custom").get(1).getAsJsonObject().get("value").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
		// the reservation screen shows what was typed
		assertEquals("联系人：张三", ((TextView) host.find("alert_dialog_order_msg_adapter_content", 0)).getText().toString());
		assertTrue(((TextView) host.find("alert_dialog_order_msg_adapter_content", 1)).getText().toString().startsWith("到店时间：20"));
		// no deposit to pay: booked online, once a store is chosen
		host.tap("tv_yuyueOnline");
		assertEquals("请选择一个线下门店", ShadowToast.getTextOfLatestToast());
		host.tap("activity_order_or_goods_zt");
		host.tap("alert_dialog_order_selffetch_type_adapter_choose");
		host.tap("tv_yuyueOnline");
		waitFor(host, WebViewActivity.class);
		assertEquals(2, o.get("status").getAsInt());
		assertEquals("1", o.get("physical_id").getAsString());
	}
}
