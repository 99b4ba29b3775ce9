// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** The title and category a video is uploaded under. */
public class VodInfo {
    private String mTitle;
    private int mCateId;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCateId(int cateId) {
        mCateId = cateId;
    }
}
