/*
 * Response callback that forwards each success string, with the currentcount field (starting at
 * zero), to an abstract two-argument handler.
 */
package com.dalnelix.zj.utils.okhttp.callback;

/**
 * 定时器请求回调
 */
public abstract class PollingCallback implements ResponseCallback
{
    private int currentcount = 0;// 当前请求次数
    @Override
    public void OnSuccess(String classinfo)
    {
        OnSuccess(currentcount ,classinfo );
        
    }
    
    abstract void OnSuccess(int count, String classinfo);
}
