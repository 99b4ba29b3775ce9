package com.company.component.supplier.rxhttp.response;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ResponseDataInterceptor<T> {
    /**
     * Receives the raw Retrofit response before its body is read and parsed.
     */
    void onResponseAccept(Response<ResponseBody> response);

    /**
     * 请求失败回调
     *
     * @return onFail(true) will not call onApiError
     * onFail(false) call onApiError
     */
    boolean onFail(int errCode, String errMsg);

    /**
     * 请求成功回调
     */
    void onSuccess(T t);

    /**
     * 请求结束回调
     */
    void onComplete();
}
