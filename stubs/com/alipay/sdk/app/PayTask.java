/*
 * Stand-in for the Alipay SDK's PayTask (Alipay is a billing service, not rebuilt): every payment
 * answers resultStatus 6001, cancelled by the user. Only a test may make it answer paid (9000),
 * with setPaidForTest(true); no app code calls that.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	private static boolean paidForTest = false;

	/** Test-only: makes the following payments answer paid (true) or cancelled (false). */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public PayTask(Activity activity) {
	}

	/**
	 * Returns at once; Alipay's call blocks.
	 */
	public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", paidForTest ? "9000" : "6001");
		return result;
	}
}
