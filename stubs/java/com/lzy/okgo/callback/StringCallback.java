// Stand-in for OkGo 3 (com.lzy.okgo), which the registry does not serve: only what this app calls, sent on the
// served OkHttp 3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Gets a request's body as a string, on the main thread, with upload progress along the way. */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void uploadProgress(Progress progress) {
    }
}
