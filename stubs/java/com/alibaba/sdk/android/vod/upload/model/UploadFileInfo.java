// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload.model;

/** A file in the upload queue. */
public class UploadFileInfo {
    private final String mFilePath;
    private final VodInfo mVodInfo;
    private String mObject;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        mFilePath = filePath;
        mVodInfo = vodInfo;
    }

    public String getFilePath() {
        return mFilePath;
    }

    /** Where the file was uploaded to; null until its upload ends. */
    public String getObject() {
        return mObject;
    }

    public void setObject(String object) {
        mObject = object;
    }
}
