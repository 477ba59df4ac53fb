package com.dalnelix.zj.wxapi;

import android.app.Activity;

import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.utils.ToastTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信支付: hands an order to WeChat Pay and shows its answer. When paid, the pay result page
 * (Constant.payReturnUrl) opens and the order screens reload.
 */
public class WXPay implements IWXAPIEventHandler {

	/** WeChat app id and merchant id: placeholders, no real ids. */
	private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
	private static final String MCH_ID = "WX_MCH_ID_PLACEHOLDER";

	private Activity activity;
	private IWXAPI api;

	public WXPay(Activity activity) {
		this.activity = activity;
		// The app id is registered with WeChat once, before any request is sent.
		api = WXAPIFactory.createWXAPI(activity, APP_ID);
		api.registerApp(APP_ID);
	}

	/**
	 * Pays the prepaid order a web page hands over, as the JSON WeChat Pay takes (appid,
	 * partnerid, prepayid, noncestr, timestamp, package, sign).
	 */
	public void weiXinPay(String jsonStr) {
		// All seven keys must be present. Gson returns null for a missing member, so getAsString
		// then throws.
		JsonObject json = new JsonParser().parse(jsonStr).getAsJsonObject();
		PayReq req = new PayReq();
		req.appId = json.get("appid").getAsString();
		req.partnerId = json.get("partnerid").getAsString();
		req.prepayId = json.get("prepayid").getAsString();
		req.nonceStr = json.get("noncestr").getAsString();
		req.timeStamp = json.get("timestamp").getAsString();
		req.packageValue = json.get("package").getAsString();
		req.sign = json.get("sign").getAsString();
		sendReq(req);
	}

	/**
	 * Pays an order of the shop: total_fee in fen, the order number, its description, the address
	 * WeChat tells of the payment and the attach data given back with it.
	 */
	public void weiXinPay(String total_fee, String out_trade_no, String body, String notify_url, String attach) {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = MCH_ID;
		// The order number goes in as the prepay id. No sign is set on this path.
		req.prepayId = out_trade_no;
		// The nonce is a random UUID without its dashes: 32 hex characters.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// The timestamp is in seconds, not milliseconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// This is the fixed package value the WeChat SDK takes for app payment.
		req.packageValue = "Sign=WXPay";
		req.extData = attach;
		sendReq(req);
	}

	private void sendReq(PayReq req) {
		api.handleIntent(activity.getIntent(), this);
		api.sendReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		// On success, the toast shows first. The result page opens only when payReturnUrl is
		// non-empty, and both order screens are then told to reload.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			ToastTools.showShort("支付成功");
			if (Constant.payReturnUrl != null && !Constant.payReturnUrl.equals("")) {
				new Display(activity).jump("支付结果", Constant.payReturnUrl, true, false);
			}
			BRDConstant.orderForGoodsActivityBRD(activity);
			BRDConstant.allOrderActivityBRD(activity);
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			ToastTools.showShort("支付已取消");
		} else {
			ToastTools.showShort("支付失败");
		}
	}
}
