/*
 * Uploads a media file to a video-on-demand service after fetching upload credentials from the app
 * backend, for a video first producing and uploading a cover image when no cover path is given.
 * That path runs in order: grab the frame at time 0 with a thumbnail fetcher, write it as a PNG on
 * a background task, post it as multipart to the backend, keep the returned URL in mVodImageUrl,
 * then call uploadFile. uploadFile asks for credentials, and on success ensureUploadClient creates
 * the upload client once and re-initialises it with a callback tied to those credentials before
 * the file is added and started. Progress, success and failure from that client are posted to
 * UploadFileCallback on the UI thread, and an expired token triggers refreshUploadAuth, which
 * resumes the upload. mCateId is shared state: it is sent with each credential request and
 * overwritten by the category from each response.
 */
package com.company.business.video.ui.publish;

import android.content.Context;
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
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.company.business.video.api.FileSourceData;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.base.mvp.BasePresenter;
import com.company.business.video.https.VideoService;
import com.company.common.retrofit.RetrofitManager;
import com.company.common.retrofit.callback.Callback;
import com.company.common.retrofit.callback.RetrofitCallback;
import com.company.common.retrofit.response.ResponseData;
import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function: 文件上传相关业务类
 */
public class FileUploadPresenter extends BasePresenter {
    /**
     * ensureUploadClient calls getApplicationContext on this, so it must be non-null before an
     * upload; the no-arg constructor leaves it null.
     */
    Context mContext;
    UploadFileCallback uploadFileCallback;

    /**
     * Created lazily on the first upload and then reused, being re-initialised with a new callback
     * each time.
     */
    private VODUploadClientImpl mUploadClient;//视频上传
    /**
     * Cover URL passed to onSuccess; null when a cover path was supplied, since that case uploads
     * no image.
     */
    private String mVodImageUrl;
    String mCateId;
    /**
     * Sent as the "id" parameter on both credential requests.
     */
    int userId;

    public FileUploadPresenter() {
    }

    public FileUploadPresenter(Context context, int userId, String cateId) {
        this.mContext = context;
        this.userId = userId;
        this.mCateId = cateId;
    }

    public void setUploadFileCallback(UploadFileCallback uploadFileCallback) {
        this.uploadFileCallback = uploadFileCallback;
    }

    /**
     * @param videoPath 需要上传的文件路径
     */
    public void startAudioUpload(String videoPath) {
        // Goes straight to uploadFile, with no cover step.
        uploadFile(videoPath);
    }

    /**
     * With a cover path present the video is uploaded straight away and the path itself is not
     * uploaded, so no cover URL is handed back; an earlier upload's URL is cleared first.
     */
    public void startVideoUpload(String coverPath, String videoPath) {
        mVodImageUrl = null;
        if (!TextUtils.isEmpty(coverPath)) {
            uploadFile(videoPath);
            return;
        }
        // A single request time of 0 asks for the clip's first frame.
        long[] frameTimes = new long[1];
        frameTimes[0] = 0;
        AliyunIThumbnailFetcher mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource(videoPath, 0, Integer.MAX_VALUE, 0);
        // The frame is requested at 720 by 1280 with centred cropping.
        mThumbnailFetcher.setParameters(720, 1280, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 10);
        mThumbnailFetcher.requestThumbnailImage(frameTimes, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long l) {
                // Each callback releases the fetcher first, so it is freed whatever the outcome.
                mThumbnailFetcher.release();
                // A null or recycled bitmap reports an error, as no cover can be made from it.
                if (frameBitmap != null && !frameBitmap.isRecycled()) {
                    saveThumbnailBitmap(frameBitmap, videoPath);
                } else if (uploadFileCallback != null) {
                    uploadFileCallback.onError("上传视频失败，请稍后重试...");
                }
            }

            @Override
            public void onError(int errorCode) {
                mThumbnailFetcher.release();
                if (uploadFileCallback != null) {
                    uploadFileCallback.onError("上传视频失败，请稍后重试...");
                }
            }
        });
    }

    private void saveThumbnailBitmap(Bitmap frameBitmap, String videoPath) {
        // Uses a fixed name, so each upload overwrites the previous thumbnail file.
        File file = getSaveFile("thumbnailFrameBitmap");
        // Compression runs on a worker thread; onPostExecute runs on the main thread, so the image
        // upload is started from there.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // A write failure prints the stack trace and reports an error to the callback.
                if (result) {
                    uploadImage(file.getAbsolutePath(), videoPath);
                } else if (uploadFileCallback != null) {
                    uploadFileCallback.onError("上传视频失败，请稍后重试...");
                }
            }
        }.execute();
    }

    private void uploadImage(String picUrl, String videoPath) {
        // Common request parameters plus dir=material, which the backend receives alongside the
        // image.
        Map<String, String> map = BaseParams.createParams();
        map.put("dir", "material");
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(picUrl));
        // The form field is "file" and the sent filename is the full local path.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", picUrl, requestFile);

        RetrofitManager.getInstance().getService(VideoService.class)
                .uploadFile(map, body)
                .enqueue(new RetrofitCallback<>(new Callback<ResponseData<FileSourceData>>() {
                    @Override
                    public void onSuccess(ResponseData<FileSourceData> result) {
                        // Success assumes result.result is non-null; storing the URL before
                        // uploadFile makes it available to the eventual onSuccess.
                        mVodImageUrl = result.result.geturl();
                        uploadFile(videoPath);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (uploadFileCallback != null) {
                            uploadFileCallback.onError("上传视频失败:" + e.getMessage());
                        }
                    }
                }));
    }

    private File getSaveFile(String bitName) {
        // Used only as a fallback. When the public DCIM directory exists the file is
        // DCIM/thumbnailFrameBitmap.png; otherwise it is "<external
        // storage>/DCIM/Camera/thumbnailFrameBitmap.png".
        String storageState = Environment.getExternalStorageDirectory().getPath();
        File save = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (save.exists()) {
            return new File(save, bitName + ".png");
        } else {
            return new File(storageState + "/DCIM/Camera/" + bitName + ".png");
        }
    }

    /**
     * 上传文件至点播
     */
    private void uploadFile(final String filPath) {
        // Takes the text after the last '/', e.g. "/sdcard/a/clip.mp4" gives "clip.mp4", which for
        // such paths matches file.getName(), so title and fileName are the same.
        String title = filPath.substring(filPath.lastIndexOf("/") + 1, filPath.length());

        File file = new File(filPath);
        getUploadAuth(title, file.getName(), new ResponseDataCallback<VideoAuthData>() {
            @Override
            public void onSuccess(VideoAuthData result) {
                // Runs before addFile so the client's callback holds this response's credentials,
                // which it hands over when the upload starts.
                ensureUploadClient(result);
                VodInfo vodInfo = new VodInfo();
                vodInfo.setTitle(new File(filPath).getName());
                //开始上传
                mUploadClient.addFile(filPath, vodInfo);
                mUploadClient.setRegion(UIVideoConstant.PLAYER_REGION);
                mUploadClient.setTranscodeMode(true);
                // start comes last, after the file, region and transcoding are set.
                mUploadClient.start();
            }

            @Override
            public boolean onFail(int code, String msg) {
                if (uploadFileCallback != null) {
                    uploadFileCallback.onError(msg);
                }
                return false;
            }
        });
    }

    /**
     * 初始化点播上传客户端
     */
    private void ensureUploadClient(final VideoAuthData data) {
        // The category from the credential response replaces the current one and is sent with
        // later requests.
        mCateId = data.getCateId();
        if (mUploadClient == null) {
            mUploadClient = new VODUploadClientImpl(mContext.getApplicationContext());
        }
        // A new callback is built for every upload, capturing this call's credentials and video
        // id, and init installs it on the reused client.
        VODUploadCallback callback = new ResumableVODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                Log.e("UIVideoPublish", "onUploadStarted" + new Gson().toJson(uploadFileInfo));
                // Credentials and address are supplied when the client reports the file has
                // started, as that is when it uses them.
                mUploadClient.setUploadAuthAndAddress(uploadFileInfo, data.getUploadAuth(), data.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(final UploadFileInfo info) {
                super.onUploadSucceed(info);
                if (uploadFileCallback != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The video id comes from the credential response, not from the upload
                            // result.
                            uploadFileCallback.onSuccess(data.getVideoId(), mVodImageUrl);
                        }
                    });
                }
                Log.e("UIVideoPublish", "onUploadSucceed===" + new Gson().toJson(info));
            }

            @Override
            public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult uploadResult) {
                super.onUploadFinished(uploadFileInfo, uploadResult);
                Log.e("UIVideoPublish", "onUploadFinished" + new Gson().toJson(uploadResult));
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, final String code, final String message) {
                Log.e("UIVideoPublish", "onUploadFailed: " + message);
                if (uploadFileCallback != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadFileCallback.onError(message);
                        }
                    });
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, final long uploadedSize, final long totalSize) {
                Log.e("UIVideoPublish", "onUploadProgress" + uploadedSize + "/" + totalSize);
                if (uploadFileCallback != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadFileCallback.onUploadProgress(uploadedSize, totalSize);
                        }
                    });
                }
            }

            @Override
            public void onUploadTokenExpired() {
                //上传凭证过期时回调，重新获取凭证后继续上传
                refreshUploadAuth(data.getVideoId());
            }
        };

        mUploadClient.init(callback);
    }

    /**
     * 请求上传地址
     */
    public void getUploadAuth(String title, String fileName, ResponseDataCallback<VideoAuthData> callback) {
        // cateId goes through addParamsNullable since it may still be null here, as no constructor
        // value or earlier response may have set it.
        RxHttp.post("app3/video/getUploadAuth").addParams("id", String.valueOf(userId))
                .addParams("title", title)
                .addParams("fileName", fileName)
                .addParamsNullable("cateId", mCateId)
                .execute(VideoAuthData.class, callback);
    }

    /**
     * 刷新上传地址
     */
    public void refreshUploadAuth(String vodId) {
        RxHttp.post("app3/video/getRefreshUploadAuth")
                .addParams("id", String.valueOf(userId))
                .addParamsNullable("cateId", mCateId)
                .addParamsNullable("videoId", vodId)
                .execute(VideoAuthData.class, new ResponseDataCallback<VideoAuthData>() {
                    @Override
                    public void onSuccess(VideoAuthData result) {
                        mCateId = result.getCateId();
                        mUploadClient.resumeWithAuth(result.getUploadAuth());
                    }
                });
    }

    /**
     * imageUrl in onSuccess may be null when no cover was uploaded.
     */
    public interface UploadFileCallback {
        void onError(String errMsg);

        void onUploadProgress(long uploadSize, long totalSize);

        void onSuccess(String videoID, String imageUrl);
    }

}
