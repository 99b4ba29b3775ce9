/*
 * Runs the publish flow for one video. start() fetches an STS token in advance and builds the VOD
 * upload client. startPublish grabs the frame at time 0 as a cover, writes it to a PNG on a
 * background thread, fetches a token again, and queues both the video and the cover on the upload
 * client. Upload results fill the video id and cover URL fields; once both are non-empty, the
 * metadata is posted to the submitAdd endpoint. Every outcome goes to the view through three
 * helpers that skip the call when the view is null.
 */
package com.company.business.video.ui.publish;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.api.sts.OnStsResultListener;
import com.company.business.video.api.sts.StsManager;
import com.company.business.video.api.sts.StsTokenData;
import com.company.business.video.base.mvp.BasePresenter;
import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 上传视频 提交信息
 */
public class UIVideoPublishPresenter extends BasePresenter<VideoUploadView> {
    private String mDes;
    /**
     * Created once and reused: start() and updateFile both go through ensureUploadClient, which
     * builds it the first time and after that only resumes it with fresh credentials.
     */
    private VODUploadClientImpl mUploadClient;
    /**
     * Cleared at the start of each publish and filled from upload results; publish submits only
     * when this and mVodImageUrl are both non-empty.
     */
    private String mVodId;
    private String mVodImageUrl;

    @Override
    public void start() {
        //获取视频上传凭证
        StsManager.getInstance().getStsToken(new OnStsResultListener() {
            @Override
            public void onSuccess(StsTokenData stsTokenData) {
                ensureUploadClient(stsTokenData);
            }

            @Override
            public void onFail() {
                onUploadFail(null);
            }
        });


    }

    /**
     * 发布
     */
    public void startPublish(final String filPath, String des) {
        this.mDes = des;
        mVodId = null;
        mVodImageUrl = null;
        // A one-element array holding time 0, so the fetcher returns only the first frame.
        final long[] times = {0l};
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        //生成视频缩略图
        AliyunIThumbnailFetcher thubnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        thubnailFetcher.addVideoSource(filPath, 0, Integer.MAX_VALUE, 0);
        thubnailFetcher.setParameters(720, 1280, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 10);
        thubnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long l) {
                // The fetcher is released in both the success and error callbacks, because each
                // request produces exactly one of them.
                thubnailFetcher.release();
                //保存缩略图
                if (null != bitmap && !bitmap.isRecycled()) {
                    // The cover is saved and uploaded only for a usable bitmap; a null or recycled
                    // bitmap reports a failure.
                    saveThumbnailBitmap(bitmap, filPath);
                } else {
                    onUploadFail("上传视频失败，请稍后重试...");
                }

            }

            @Override
            public void onError(int i) {
                thubnailFetcher.release();

                onUploadFail("上传视频失败，请稍后重试...");
            }
        });
    }

    private void saveThumbnailBitmap(final Bitmap bitmap, final String filPath) {
        // The name is fixed, so each publish overwrites the same cover file in DCIM.
        final File file = getSaveFile("thumbnailFrameBitmap");
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // try-with-resources closes the stream even when compress or flush throws, and the
                // IOException leads to a false result.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // PNG is written on a background thread; false from doInBackground reports a
                    // failure.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // onPostExecute runs on the main thread, and only a successful write continues to
                // the upload.
                if (aBoolean) {//上传封面和视频
                    updateFile(file.getAbsolutePath(), filPath);
                } else {
                    onUploadFail("上传视频失败，请稍后重试...");
                }
            }
        }.execute();
    }

    private void updateFile(final String cover, final String filPath) {
        // A fresh token is fetched right before the upload so the client gets current credentials,
        // whether it is newly built or resumed.
        StsManager.getInstance().getStsToken(new OnStsResultListener() {
            @Override
            public void onSuccess(StsTokenData stsTokenData) {
                ensureUploadClient(stsTokenData);
                VodInfo vodInfo = new VodInfo();
                vodInfo.setTitle(new File(cover).getName());
                VodInfo vodInfoNew = new VodInfo();
                vodInfoNew.setTitle(new File(filPath).getName());

                // The video is queued before the cover, and start() then uploads the queued files
                // with the shared callback set up in ensureUploadClient.
                mUploadClient.addFile(filPath, vodInfoNew);
                mUploadClient.addFile(cover, vodInfo);
                mUploadClient.setRegion(UIVideoConstant.PLAYER_REGION);
                mUploadClient.start();
            }

            @Override
            public void onFail() {
                onUploadFail("上传视频失败，请稍后重试...");
            }
        });

    }

    /**
     * 获取视频上传句柄
     */
    private void ensureUploadClient(StsTokenData stsTokenData) {

        if (mUploadClient != null) {
            // An existing client keeps its callback and queue and only takes the new credentials;
            // a new client is built with the callback and initialized below.
            mUploadClient.resumeWithToken(stsTokenData.getAccessKeyId(), stsTokenData.getAccessKeySecret(),
                    stsTokenData.getSecurityToken(), stsTokenData.getExpiration());
        } else {
            mUploadClient = new VODUploadClientImpl(getContext().getApplicationContext());
            //上传结果的回调接口
            VODUploadCallback callback = new ResumableVODUploadCallback() {
                @Override
                public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
                    // This callback can fire for each uploaded file; publish merges each result
                    // into the stored id and URL fields.
                    Log.e("UIVideoPublish", "onUploadSucceed==" + "getVideoid==" + result.getVideoid() + "getImageUrl==" + result.getImageUrl());
                    publish(result);
                }

                @Override
                public void onUploadFailed(UploadFileInfo info, String code, String message) {
                    Log.e("UIVideoPublish", "onUploadFailed");
                    onUploadFail(message);
                }

                @Override
                public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                    Log.e("UIVideoPublish", "onUploadProgress"+uploadedSize+"/"+totalSize);
                    showUploadProgress(uploadedSize,totalSize);
                }

                @Override
                public void onUploadTokenExpired() {
                    Log.e("UIVideoPublish", "onUploadTokenExpired");
                    // Asks for a new token and ends this attempt with a null message, which hides
                    // the overlay without a toast; the user has to tap publish again.
                    StsManager.getInstance().refreshStsToken();
                    onUploadFail(null);


                }
            };
            //初始化上传凭证
            mUploadClient.init(stsTokenData.getAccessKeyId(), stsTokenData.getAccessKeySecret(),
                    stsTokenData.getSecurityToken(), stsTokenData.getExpiration(), callback);
        }
    }

    /**
     * 视频发布
     */
    private void publish(VodUploadResult result) {
        // A field is overwritten only by a non-null value, so an id or URL from an earlier result
        // is kept while the other one is still missing.
        if (result != null) {
            if (result.getImageUrl() != null) {
                mVodImageUrl = result.getImageUrl();
            }
            if (result.getVideoid() != null) {
                mVodId = result.getVideoid();
            }
        }
        // The metadata is posted only after both the video id and the cover URL are known; until
        // then the call returns without doing anything.
        if (!TextUtils.isEmpty(mVodImageUrl) && !TextUtils.isEmpty(mVodId)) {
            Map<String, String> params = BaseParams.createParams();
            params.put("stuId", UIVideoAgent.getInstance().getUserId());
            params.put("videoId", mVodId);
            params.put("cover", mVodImageUrl);
            params.put("title", mDes);
            params.put("visibleMode", "28");
            RxHttp.post("app3/video/submitAdd")
                    .addParams(params)
                    .execute(String.class, new ResponseDataCallback<String>() {
                        @Override
                        public void onSuccess(String mstr) {
                            onUploadSuc();
                        }

                        @Override
                        public boolean onFail(int code, String msg) {
                            onUploadFail(msg);
                            return true;
                        }
                    });
        }

    }

    private void showUploadProgress(long uploadedSize, long totalSize) {
        if (getView() != null) {
            getView().onVideoProgress(uploadedSize, totalSize);
        }
    }

    private void onUploadSuc() {
        if (getView() != null) {
            getView().onVideoFinished();
        }
    }

    /**
     * Like the progress and success helpers, this does nothing when no view is attached, so
     * results that arrive after the view detaches are dropped.
     */
    private void onUploadFail(String message) {
        if (getView() != null) {
            getView().onVideoFail(message);
        }
    }

    /**
     * Uses the public DCIM folder if it exists; otherwise it builds a path under DCIM/Camera on
     * external storage root.
     */
    private File getSaveFile(String bitName) {
        String rootPath = android.os.Environment.getExternalStorageDirectory().getPath();
        File file = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);//  /storage/emulated/0/DCIM/
        if (file.exists()) {
            return new File(file, bitName + ".png");
        } else {
            return new File(rootPath + "/DCIM/Camera" + "/" + bitName + ".png");
        }
    }
}
