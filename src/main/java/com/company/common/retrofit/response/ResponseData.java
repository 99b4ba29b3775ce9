/*
 * Envelope Gson fills from each response: RetrofitCallback checks code, and result holds the
 * payload.
 */
package com.company.common.retrofit.response;

import java.io.Serializable;

public class ResponseData<T> implements Serializable {
    public int code;
    public String message;
    public T result;
    public int status;

    public T getData() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
