/*
 * Replacement for xUtils' ResponseInfo (the library is not served): the answer of a request,
 * result being the body text.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
