/*
 * Uploads one local video with VideoAuthData credentials and reports the result to an
 * UploadCallback. upload() stores the context, student id and callback in fields (mStudId is
 * inherited), clears the success flag and calls the inherited start. The auth hooks post to
 * getUploadAuth for the first credentials and to getRefreshUploadAuth for refreshes;
 * showUploadStarted gives the address and auth to the inherited upload client. Success reaches the
 * callback at most once per upload() call, through either showUploadSucceed overload, and failure
 * is reported as onVideoFinished(null, null).
 */
package com.company.business.video.ui.publish;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.io.File;
import java.util.HashMap;

/**
 * 上传视频凭证
 */
public class VideoUploadClient extends VideoUploadPresenter<VideoAuthData> {
    private Context mContext;
    private UploadCallback mCallback;
    /**
     * Shared by both showUploadSucceed overloads, so only the first of them notifies the callback.
     */
    private boolean mSucceedNotified;

    public void upload(Context context, int stuId, String localVideo, UploadCallback callback) {
        mContext = context;
        mStudId = stuId;
        mCallback = callback;
        // Cleared on each upload() so a new upload can report success again on the same instance.
        mSucceedNotified = false;
        start(new HashMap<String, String>(), localVideo);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void getAuthData(ResponseDataCallback<VideoAuthData> dataCallback) {
        // The title and file name both come from the local file name; they are null when no local
        // video was given.
        String title = null;
        if (mLocalVideo != null) {
            title = new File(mLocalVideo).getName();
        }
        RxHttp.post("app3/video/getUploadAuth")
                .addParams("id", String.valueOf(mStudId))
                .addParams("title", title)
                .addParams("fileName", title)
                .execute(VideoAuthData.class, dataCallback);
    }

    @Override
    protected void refreshAuthData(ResponseDataCallback<VideoAuthData> dataCallback) {
        RxHttp.post("app3/video/getRefreshUploadAuth")
                .addParams("id", String.valueOf(mStudId))
                .addParamsNullable("cateId", mCateId != 0 ? String.valueOf(mCateId) : null) //分类id
                .addParamsNullable("videoId", mVideoId)
                .execute(VideoAuthData.class, dataCallback);
    }

    @Override
    protected void showUploadStarted(UploadFileInfo uploadFileInfo, VideoAuthData data) {
        // Hands this file's upload auth and address from the auth response to the upload client
        // before the transfer begins.
        mUploadClient.setUploadAuthAndAddress(uploadFileInfo, data.getUploadAuth(), data.getUploadAddress());
    }

    @Override
    protected void showUploadProgress(long uploadedSize, long totalSize) {
        super.showUploadProgress(uploadedSize, totalSize);
        if (mCallback != null) {
            mCallback.onVideoProgress(uploadedSize, totalSize);
        }
    }

    @Override
    protected void showUploadFail(String errMsg) {
        super.showUploadFail(errMsg);
        if (mCallback != null) {
            // Failure uses the same callback method as success but with both arguments null, so
            // callers detect failure by a null vid.
            mCallback.onVideoFinished(null, null);
        }
    }

    @Override
    protected void showUploadSucceed(UploadFileInfo uploadFileInfo) {
        if (mCallback != null && !mSucceedNotified) {
            mSucceedNotified = true;
            // This overload takes the id from the inherited mVideoId field, while the overload
            // below reads it from the upload result.
            String vid = mVideoId;
            String objectKey = uploadFileInfo.getObject();
            mCallback.onVideoFinished(vid, objectKey);
        }
    }

    @Override
    protected void showUploadSucceed(UploadFileInfo uploadFileInfo, VodUploadResult vodUploadResult) {
        if (mCallback != null && !mSucceedNotified) {
            mSucceedNotified = true;
            String vid = vodUploadResult.getVideoid();
            String objectKey = uploadFileInfo.getObject();
            mCallback.onVideoFinished(vid, objectKey);
        }
    }

    public interface UploadCallback {

        void onVideoProgress(long uploadedSize, long totalSize);

        void onVideoFinished(String vid, String objKey);

    }

}
