package com.company.common.retrofit.response;

/**
 * The app's envelope (success, message, result) as the room heartbeat answers it; nothing reads
 * its fields.
 */
public class ReturnResult<T> {
    private boolean success;
    private String message;
    private T result;
}
