/*
 * Bound Android service that, once MyMethod is called, POSTs to MyCookieStore.callBackUrl every
 * ten seconds through its Handler until destroyed. Clients bind, get the service instance from
 * MyBinder, then call MyMethod to start the loop. The task reschedules itself before each request,
 * so the cycle keeps running while the URL is null or empty. onDestroy removes pending posts of
 * the task to stop it.
 */
package com.dalnelix.zj.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.constants.MyCookieStore;

public class LoadUrlService extends Service {

	private Handler handler = new Handler();

	private MyBinder myBinder = new MyBinder();

	/**
	 * Reposting comes first, so the next round is already queued before loadUrl runs; a null or
	 * empty callBackUrl skips only that round.
	 */
	private Runnable task = new Runnable() {
		@Override
		public void run() {

			// 每隔10s
			handler.postDelayed(this, 10000);// 延迟10秒再次启动线程

			// call back接口
			if (MyCookieStore.callBackUrl != null
					&& !MyCookieStore.callBackUrl.equals(""))
				loadUrl(MyCookieStore.callBackUrl);

		}
	};

	/**
	 * Each call posts the task again, so calling this twice starts two interleaved ten-second
	 * cycles.
	 */
	public void MyMethod() {
		handler.post(task);
	}

	public class MyBinder extends Binder {
		public LoadUrlService getService() {

			return LoadUrlService.this;

		}
	}

	@Override
	public IBinder onBind(Intent intent) {

		return myBinder;
	}

	@Override
	public void onDestroy() {
		// Removes every pending post of task, ending all cycles started through MyMethod.
		handler.removeCallbacks(task);
		super.onDestroy();
	}

	// 网络请求
	public void loadUrl(String urlStr) {
		// Each request builds a fresh client and sends the parameters returned by
		// APPRestClient.getRequestParams().
		HttpUtils post = new APPRestClient().getHttpClient();
		post.send(HttpRequest.HttpMethod.POST, urlStr,
				APPRestClient.getRequestParams(), new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						if (responseInfo.result.equals("1")) {
						}
					}

					@Override
					public void onFailure(HttpException e, String s) {

					}
				});
	}
}
