package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * Envelope of the Apis responses: JSON fields success, message and result.
 */
public class WebReturnResult<T> {
    private boolean success;
    private String message;
    private T result;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }
}
