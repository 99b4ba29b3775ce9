/*
 * Fetches a per-video upload auth from the server for long videos and gives its auth and address
 * to the upload client as each file starts. After the upload it submits the publish parameters
 * with the resulting video ID. The base presenter drives the flow, and this class only supplies
 * the requests and the success handling. It remembers the last submitted video ID, so a success
 * callback that repeats an ID that is already submitted or in flight sends nothing.
 */
package com.company.business.video.ui.publish;

import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.io.File;

/**
 * 课程视频 - 长视频点播上传（上传凭证方式）
 */
public class VideoUploadLongPresenter extends VideoUploadPresenter<VideoAuthData> {

    /**
     * Video ID of the submit in flight or done; it is cleared when the submit fails, so a later
     * success callback with that ID can submit again.
     */
    private String mPublishedVideoId;

    @Override
    protected void getAuthData(ResponseDataCallback<VideoAuthData> callback) {
        // When called from init before start, publishParams and mLocalVideo are still null, so
        // title and fileName go as null; a zero mCateId also goes as null rather than "0".
        RxHttp.post("app3/video/getUploadAuth")
                .addParams("id", String.valueOf(mStudId))
                .addParamsNullable("title", publishParams != null ? publishParams.get("title") : null)
                .addParamsNullable("fileName", mLocalVideo != null ? new File(mLocalVideo).getName() : null)
                .addParamsNullable("cateId", mCateId != 0 ? String.valueOf(mCateId) : null)
                .execute(VideoAuthData.class, callback);
    }

    @Override
    protected void refreshAuthData(ResponseDataCallback<VideoAuthData> callback) {
        // Sends the current mVideoId so the refreshed auth applies to the video already being
        // uploaded.
        RxHttp.post("app3/video/getRefreshUploadAuth")
                .addParams("id", String.valueOf(mStudId))
                .addParamsNullable("cateId", mCateId != 0 ? String.valueOf(mCateId) : null)
                .addParamsNullable("videoId", mVideoId)
                .execute(VideoAuthData.class, callback);
    }

    @Override
    protected void showUploadStarted(UploadFileInfo uploadFileInfo, VideoAuthData authData) {
        // In this mode the client was initialised without a token, so without this call the
        // started file has no credentials.
        mUploadClient.setUploadAuthAndAddress(uploadFileInfo, authData.getUploadAuth(), authData.getUploadAddress());
    }

    @Override
    protected void showUploadSucceed(UploadFileInfo info) {
        if (!isViewAttached()) {
            return;
        }
        // This success path carries no result object, so the video ID comes from the latest auth.
        String videoId = mVideoId;
        String url = info.getObject();
        publish(videoId, url);
    }

    @Override
    protected void showUploadSucceed(UploadFileInfo uploadFile, VodUploadResult uploadResult) {
        if (!isViewAttached()) {
            return;
        }
        String videoId = uploadResult.getVideoid();
        String url = uploadFile.getObject();
        publish(videoId, url);
    }

    /**
     * 长视频上传成功后，将参数提交至服务器
     *
     * @param videoId 点播系统生成的视频ID
     * @param url     长视频链接地址
     */
    private void publish(String videoId, String url) {
        if (publishParams == null || TextUtils.isEmpty(videoId)) {
            showUploadFail("参数验证失败");
            return;
        }
        // If both success callbacks reach here with the same ID, only the first submits; for
        // example, a second call with "v1" after "v1" was stored returns here.
        if (videoId.equals(mPublishedVideoId)) {
            return;
        }
        mPublishedVideoId = videoId;
        RxHttp.post("app3/video/submitAdd")
                .addAllParams(publishParams)
                .addParams("videoId", videoId)
                .addParams("catId", String.valueOf(mCateId)) // 视频分类
                .addParams("url", url)
                .addParams("videoWidth", "720") // 长视频，宽度
                .addParams("videoHeight", "1280") // 长视频，高度
                .addParams("visibleMode", "28") // 可视模式
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().onVideoFinished();
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        mPublishedVideoId = null;
                        showUploadFail(errMsg);
                        return true;
                    }
                });
    }
}
