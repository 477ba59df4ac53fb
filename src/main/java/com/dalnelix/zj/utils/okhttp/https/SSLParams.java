/*
 * Holder pairing an SSL socket factory with an X.509 trust manager.
 */
package com.dalnelix.zj.utils.okhttp.https;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {
	/**
	 * SSL证书工厂
	 */
	public SSLSocketFactory sSLSocketFactory;
	public X509TrustManager trustManager;
}
