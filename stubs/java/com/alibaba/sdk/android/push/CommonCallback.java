// Stand-in for Aliyun Mobile Push (com.alibaba.sdk.android.push), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
