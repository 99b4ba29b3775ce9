// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload queue. There is no VOD/OSS service to send files to, so start() takes every queued
 * file off the queue and reports it as failed through the callback, on the main thread.
 */
public class VODUploadClientImpl {
    public static final String ERROR_NO_SERVICE = "NO_SERVICE";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
            VODUploadCallback callback) {
        mCallback = callback;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    public List<UploadFileInfo> listFiles() {
        return mFiles;
    }

    public void setRegion(String region) {
    }

    public void setTranscodeMode(boolean transcode) {
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    public void start() {
        VODUploadCallback callback = mCallback;
        List<UploadFileInfo> failed = new ArrayList<>(mFiles);
        mFiles.clear();
        for (UploadFileInfo info : failed) {
            mHandler.post(() -> {
                if (callback != null) {
                    callback.onUploadFailed(info, ERROR_NO_SERVICE, "No video upload service is available");
                }
            });
        }
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        start();
    }

    public void resumeWithAuth(String uploadAuth) {
        start();
    }

    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        start();
    }
}
