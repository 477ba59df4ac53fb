/*
 * Stand-in for the WeChat Open SDK's BaseReq (WeChat Pay is a billing service, not rebuilt):
 * a request handed to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
