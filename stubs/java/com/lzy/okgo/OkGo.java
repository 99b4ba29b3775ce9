// Stand-in for OkGo 3 (com.lzy.okgo), which the registry does not serve: only what this app calls, sent on the
// served OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

/** Starts requests. */
public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
