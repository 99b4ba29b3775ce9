// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** What a finished upload gives back. */
public class VodUploadResult {
    private String mVideoid;
    private String mImageUrl;

    public String getVideoid() {
        return mVideoid;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
