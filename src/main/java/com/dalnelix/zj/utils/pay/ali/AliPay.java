package com.dalnelix.zj.utils.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.utils.ToastTools;

import java.util.Map;

/**
 * 支付宝支付: hands an order to Alipay on a background thread and shows its answer on the main
 * thread. When paid, the pay result page (Constant.payReturnUrl) opens and the order screens
 * reload.
 */
public class AliPay {

	/** Alipay partner and seller ids: placeholders, no real ids. */
	private static final String PARTNER = "ALIPAY_PARTNER_PLACEHOLDER";
	private static final String SELLER = "ALIPAY_SELLER_PLACEHOLDER";

	private static final int SDK_PAY_FLAG = 1;

	private Activity activity;

	/**
	 * Bound to the main looper, so the toasts, the jump and the broadcasts run on the UI thread
	 * while payV2 returns on the worker.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != SDK_PAY_FLAG) {
				return;
			}
			// 9000 paid, 8000 being confirmed, 6001 cancelled by the user.
			String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
			if ("9000".equals(resultStatus)) {
				ToastTools.showShort("支付成功");
				// The result page opens only when a return URL is set. The order screens reload
				// after every successful payment.
				if (Constant.payReturnUrl != null && !Constant.payReturnUrl.equals("")) {
					new Display(activity).jump("支付结果", Constant.payReturnUrl, true, false);
				}
				BRDConstant.orderForGoodsActivityBRD(activity);
				BRDConstant.allOrderActivityBRD(activity);
			} else if ("8000".equals(resultStatus)) {
				ToastTools.showShort("支付结果确认中");
			} else if ("6001".equals(resultStatus)) {
				ToastTools.showShort("支付已取消");
			} else {
				ToastTools.showShort("支付失败");
			}
		}
	};

	public AliPay(Activity activity) {
		this.activity = activity;
	}

	/**
	 * subject and body describe the order, price is in yuan (e.g. "19.99").
	 */
	public void aliPay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
		// Each value goes between double quotes exactly as given. price becomes total_fee in yuan.
		final String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\""
				+ "&out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body + "\""
				+ "&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\""
				+ "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		new Thread(new Runnable() {
			@Override
			public void run() {
				PayTask payTask = new PayTask(activity);
				// payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
				Map<String, String> result = payTask.payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}
}
