// Stand-in for Aliyun Mobile Push (com.alibaba.sdk.android.push), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The push service. There is no push channel here and so no device id: registering, binding and
 * unbinding each report failure through the callback, on the main thread.
 */
public class CloudPushService {
    public static final String ERROR_NO_CHANNEL = "NO_CHANNEL";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void register(Context context, CommonCallback callback) {
        fail(callback);
    }

    public void bindAccount(String account, CommonCallback callback) {
        fail(callback);
    }

    public void unbindAccount(CommonCallback callback) {
        fail(callback);
    }

    /** Null: the device never registered with a push channel. */
    public String getDeviceId() {
        return null;
    }

    private void fail(CommonCallback callback) {
        mHandler.post(() -> callback.onFailed(ERROR_NO_CHANNEL, "No push channel is available on this device"));
    }
}
