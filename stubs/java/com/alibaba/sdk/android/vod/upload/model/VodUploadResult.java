// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** What a finished upload gives back: the video's id, or an image's URL. */
public class VodUploadResult {
    private final String mVideoid;
    private final String mImageUrl;

    public VodUploadResult(String videoid, String imageUrl) {
        mVideoid = videoid;
        mImageUrl = imageUrl;
    }

    public String getVideoid() {
        return mVideoid;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
