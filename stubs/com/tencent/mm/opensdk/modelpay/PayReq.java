/*
 * Stand-in for the WeChat Open SDK's PayReq (WeChat Pay is a billing service, not rebuilt):
 * the prepaid order handed to WeChat Pay.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;
	public String extData;
}
