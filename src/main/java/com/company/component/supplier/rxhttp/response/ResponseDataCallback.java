/*
 * Adapter over ResponseDataInterceptor that leaves only onSuccess abstract. Its onFail returns
 * false, so the observer still shows its default error toast unless a subclass overrides it.
 */
package com.company.component.supplier.rxhttp.response;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ResponseDataCallback<T> implements ResponseDataInterceptor<T> {

    @Override
    public void onResponseAccept(Response<ResponseBody> response) {
        /* proxy  */
    }

    @Override
    public boolean onFail(int errCode, String errMsg) {
        return false; /* api error proxy  */
    }

    @Override
    public void onComplete() {
        /* end */
    }
}
