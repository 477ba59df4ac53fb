/*
 * Stand-in for the WeChat Open SDK's IWXAPI (WeChat Pay is a billing service, not rebuilt).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Names the handler that WeChat's answers reach. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
