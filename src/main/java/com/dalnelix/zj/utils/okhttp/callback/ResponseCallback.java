package com.dalnelix.zj.utils.okhttp.callback;

/**
 * OnFinsh is meant to follow either a success or a failure, so cleanup belongs there rather than
 * in both branches.
 */
public interface ResponseCallback
{
    /**
     * 数据返回成功
     * @param classinfo
     */
    void OnSuccess(String classinfo);
    
    /**
     * 数据返回 错误
     * @param er_code
     * @param Message
     */
    void OnFail(String er_code, String Message, String Ms);
    /**
     * 数据返回 错误
     * @param er_code
     * @param Message
     */
    void OnFail(String er_code, String Message);
    
    /**
     * 数据返回 结束（不管成功还是失败）
     */
    void OnFinsh();
}
