/*
 * Replacement for xUtils' HttpRequest (the library is not served): an httpclient request with the
 * method given by HttpMethod.
 */
package com.lidroid.xutils.http.client;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

	private final HttpMethod method;

	public HttpRequest(HttpMethod method, URI uri) {
		this.method = method;
		setURI(uri);
	}

	@Override
	public String getMethod() {
		return method.name();
	}

	/**
	 * Only two of xUtils' methods.
	 */
	public enum HttpMethod {
		GET, POST
	}
}
