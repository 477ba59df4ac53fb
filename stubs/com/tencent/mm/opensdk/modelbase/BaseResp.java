/*
 * Stand-in for the WeChat Open SDK's BaseResp (WeChat Pay is a billing service, not rebuilt):
 * WeChat's answer to a request, errCode ErrCode.ERR_OK when done.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * Concrete here, unlike the SDK's abstract BaseResp.
 */
public class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;
	public String errStr;
}
