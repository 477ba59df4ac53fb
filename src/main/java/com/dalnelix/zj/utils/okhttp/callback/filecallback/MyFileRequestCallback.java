/*
 * Callback for file requests: subclasses receive byte progress and the resulting File, while
 * string success and finish notifications do nothing.
 */
package com.dalnelix.zj.utils.okhttp.callback.filecallback;

import com.dalnelix.zj.utils.okhttp.callback.ResponseCallback;

import java.io.File;

public abstract class MyFileRequestCallback<T> implements ResponseCallback{
	public abstract void onPogress(long bytesWritten,  long totalSize);
	public abstract void OnSuccess(File file);
	@Override
	public void OnSuccess(String classinfo) {
		
	}
	@Override
	public void OnFinsh() {
		
	}
}
