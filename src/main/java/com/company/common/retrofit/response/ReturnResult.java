package com.company.common.retrofit.response;

/**
 * The app's envelope: success flag, message and result.
 */
public class ReturnResult<T> {
    private boolean success;
    private String message;
    private T result;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
