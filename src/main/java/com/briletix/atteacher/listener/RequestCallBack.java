package com.briletix.atteacher.listener;

/**
 * Generic request callback; beforeRequest runs first, then callBackRequest reports the outcome.
 */
public interface RequestCallBack<T> {

    /**
     * 请求之前执行
     * */
    void beforeRequest();

    /**
     * @param isSucc 是否操作成功
     * @param hasMore 尾页判断标识
     * @param result 结果
     * */
    void callBackRequest(boolean isSucc, boolean hasMore, T result);
}
