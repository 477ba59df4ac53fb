/*
 * Response callback that also signals when data transfer begins.
 */
package com.dalnelix.zj.utils.okhttp.callback;

public interface ProgressCallBack extends ResponseCallback
{
    /**
     * 数据传输开始
     */
    void OnStart();
}
