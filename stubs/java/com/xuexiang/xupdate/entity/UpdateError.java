// Stand-in for XUpdate (com.xuexiang.xupdate), which the registry does not serve: only what this app calls.
package com.xuexiang.xupdate.entity;

/** A failed update step: its code and message. */
public class UpdateError extends Throwable {
    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
