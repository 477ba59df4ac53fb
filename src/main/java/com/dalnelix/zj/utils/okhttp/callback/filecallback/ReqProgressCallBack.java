package com.dalnelix.zj.utils.okhttp.callback.filecallback;

/**
 * The type parameter is not used by any method here.
 */
public interface ReqProgressCallBack<T>{

    /**下载进度
     * @param yetReaded  已读取字节
     * @param auctulLength  文件大小
     */
    public void onProgress(long yetReaded, long auctulLength);

}
