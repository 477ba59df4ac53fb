/*
 * Stand-in for the WeChat Open SDK's IWXAPIEventHandler (WeChat Pay is a billing service, not
 * rebuilt): receives WeChat's answers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	/**
	 * The SDK's handler also has onReq; this stub has only onResp.
	 */
	void onResp(BaseResp resp);
}
