// Stand-in for OkGo 3 (com.lzy.okgo), which the registry does not serve: only what this app calls, sent on the
// served OkHttp 3.
package com.lzy.okgo.model;

/** The outcome of a request: the body on success, the exception on failure. */
public class Response<T> {
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(T body, Throwable exception) {
        Response<T> response = new Response<>();
        response.body = body;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
