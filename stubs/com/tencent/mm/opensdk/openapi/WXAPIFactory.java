/*
 * Stand-in for the WeChat Open SDK's WXAPIFactory (WeChat Pay is a billing service, not rebuilt):
 * its IWXAPI takes a request and answers it on the main thread, through the handler given to
 * handleIntent, as cancelled by the user (ERR_USER_CANCEL). Only a test may make it answer paid,
 * with setPaidForTest(true); no app code calls that.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

	private static boolean paidForTest = false;

	/** Test-only: makes the following payments answer paid (true) or cancelled (false). */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			private IWXAPIEventHandler handler;

			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				this.handler = handler;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				final BaseResp resp = new BaseResp();
				resp.errCode = paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
				final IWXAPIEventHandler target = handler;
				if (target != null) {
					// The SDK's sendReq only opens WeChat; the answer comes later through
					// handleIntent, never posted from here.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							target.onResp(resp);
						}
					});
				}
				return true;
			}
		};
	}
}
