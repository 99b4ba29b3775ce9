package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * Envelope of the course/order (Api) responses: JSON fields success, msg, data (the payload) and
 * result (a status number, e.g. the pay state of a prepay).
 */
public class ReturnResult<T> {
    private boolean success;
    private String msg;
    private T data;
    private int result;

    public boolean success() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
