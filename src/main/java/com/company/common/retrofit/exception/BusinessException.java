package com.company.common.retrofit.exception;

/**
 * A response whose business code is not the expected one: carries the server's code and message.
 */
public class BusinessException extends Exception {
    private final int code;

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
