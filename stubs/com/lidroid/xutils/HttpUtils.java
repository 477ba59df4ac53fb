/*
 * Replacement for xUtils' HttpUtils (the library is not served): real HTTP through httpclient's
 * DefaultHttpClient, run on a background thread, with the callbacks on the main thread.
 * The client keeps the cookies of its replies in its cookie store and sends them back; the route
 * goes through the JVM's proxy selector, which honours http.proxyHost/http.proxyPort.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.net.ProxySelector;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "HttpUtils");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final DefaultHttpClient httpClient;

	public HttpUtils() {
		httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(
				httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 15000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 15000);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler handler = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onStart();
					}
				});
				try {
					HttpRequest request = new HttpRequest(method, URI.create(url));
					// On GET the parameters are dropped, where xUtils would add their query-string
					// part to the address.
					if (params != null && method != HttpMethod.GET) {
						request.setEntity(params.getEntity());
					}
					HttpResponse response = httpClient.execute(request);
					final StatusLine status = response.getStatusLine();
					final String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
					if (status.getStatusCode() >= 300) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callBack.onFailure(new HttpException(status.getStatusCode() + " " + status.getReasonPhrase()), status.getReasonPhrase());
							}
						});
						return;
					}
					final long length = body.length();
					handler.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							// Progress is reported once, after the whole body is read, with the
							// body's character count as both total and current; xUtils calls
							// onLoading as the bytes arrive.
							callBack.onLoading(length, length, false);
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(new HttpException(e), e.getMessage());
						}
					});
				}
			}
		});
	}
}
