/*
 * Uploads ordinary videos with an STS token fetched from the server. Once the SDK reports the
 * upload finished, it submits the publish parameters with the video ID from the result. The base
 * presenter drives fetching, client setup and queuing.
 */
package com.company.business.video.ui.publish;

import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.company.business.video.api.sts.StsTokenData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

/**
 * 普通点播上传（STS 方式）
 */
public class VideoUploadShortPresenter extends VideoUploadPresenter<StsTokenData> {

    @Override
    protected void getAuthData(ResponseDataCallback<StsTokenData> callback) {
        RxHttp.post("app3/vod/getSts")
                .addParams("id", String.valueOf(mStudId))
                .addParamsNullable("cateId", mCateId != 0 ? String.valueOf(mCateId) : null)
                .execute(StsTokenData.class, callback);
    }

    @Override
    protected void refreshAuthData(ResponseDataCallback<StsTokenData> callback) {
        // There is no separate refresh request; a new token is fetched with the current category.
        getAuthData(callback);
    }

    @Override
    protected void showUploadSucceed(UploadFileInfo uploadFile, VodUploadResult uploadResult) {
        if (!isViewAttached()) {
            return;
        }
        // Fails fast when start never supplied parameters or the result lacks a video ID, so
        // nothing is submitted without one.
        if (publishParams == null || uploadResult == null || TextUtils.isEmpty(uploadResult.getVideoid())) {
            showUploadFail("参数验证失败");
            return;
        }
        // Unlike the long-video path, no submitted IDs are recorded, so each finish callback sends
        // its own submit.
        RxHttp.post("app3/vod/submitVod")
                .addAllParams(publishParams)
                .addParams("videoId", uploadResult.getVideoid())
                .addParams("cateId", String.valueOf(mCateId))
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
                        showUploadFail(errMsg);
                        return true;
                    }
                });
    }
}
