package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * Envelope of the course/order (Api) responses: JSON fields success, message and result.
 */
public class ReturnResult<T> {
    private boolean success;
    private String message;
    private T result;

    public boolean success() {
        return success;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return result;
    }
}
