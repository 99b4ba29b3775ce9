/*
 * An OkHttp interceptor that times each call around chain.proceed. When enabled, it logs the
 * method, url, status code and elapsed time under the HttpLog tag, and the response is returned
 * unchanged.
 */
package com.company.common.retrofit.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and the response code and time, when enabled.
 */
public class LogInterceptor implements Interceptor {
    private final boolean enabled;

    public LogInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The nanosecond difference divided by 1e6 gives milliseconds to one decimal place; for
        // example, 12,345,678 ns is logged as 12.3ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (enabled) {
            Log.d("HttpLog", String.format("%s %s -> %d in %.1fms", request.method(), request.url(),
                    response.code(), (System.nanoTime() - start) / 1e6));
        }
        return response;
    }
}
