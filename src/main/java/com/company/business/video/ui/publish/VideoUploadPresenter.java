/*
 * Drives an Alibaba VOD upload. A subclass supplies the server requests for a credential, either
 * an STS token or a per-video upload auth, and this class turns the reply into an upload client,
 * queues the local file and relays the SDK callbacks to the view. A call to init or start fetches
 * auth, setAuthData copies the category and video ID out of it, initUploadClient creates and
 * configures the client, and startUploadFile queues and starts the file. mAuthData, mCateId and
 * mVideoId are shared by these steps and the callbacks and are replaced on each fetch or refresh.
 * The client exists only after a successful fetch, so onResume and onStop do nothing before then.
 */
package com.company.business.video.ui.publish;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.api.sts.StsTokenData;
import com.company.business.video.base.mvp.BasePresenter;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 阿里点播上传
 */
public abstract class VideoUploadPresenter<T> extends BasePresenter<VideoUploadView> {
    protected int mStudId;
    protected int mCateId; // 点播上传的分类
    protected String mVideoId; // 上传凭证方式返回的视频ID
    protected Map<String, String> publishParams; // SubmitAdd，SubmitVod 额外的发布参数
    protected String mLocalVideo; // 即将上传的视频路径

    protected VODUploadClientImpl mUploadClient;
    protected ResumableVODUploadCallback mUploadCallback;
    private T mAuthData; // 最近一次获取或刷新的授权

    /**
     * With isInit true the auth and client are prepared ahead of start; a failure stays silent
     * because the client remains null and start then fetches again.
     */
    public void init(int studId, boolean isInit) {
        mStudId = studId;
        if (isInit) {
            // 初始化，提前获取授权
            getAuthData(new ResponseDataCallback<T>() {
                @Override
                public void onSuccess(T data) {
                    setAuthData(data);
                    initUploadClient(data);
                }

                @Override
                public boolean onFail(int errCode, String errMsg) {
                    // 不提示，开始上传时会重新获取
                    return true;
                }
            });
        }
    }

    /**
     * Both values are read later by the callbacks and by the submit after upload, so the most
     * recent call's values win.
     */
    public void start(Map<String, String> params, String localVideo) {
        publishParams = params;
        mLocalVideo = localVideo;
        // A client from init() or a previous start is reused; the queue check in startUploadFile
        // keeps the same path from being added twice. In the auth mode a new file on a client
        // that already has files fetches its own auth first.
        if (mUploadClient != null) { // 已存在
            // Only the upload-auth mode with a new path and a non-empty queue takes this branch;
            // an STS token, or the same path again, goes straight to startUploadFile.
            if (mAuthData instanceof VideoAuthData && !isUploadExist(localVideo)
                    && mUploadClient.listFiles() != null && !mUploadClient.listFiles().isEmpty()) {
                getAuthData(new ResponseDataCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        setAuthData(data);
                        // setAuthData leaves mAuthData alone and initUploadClient is not called on
                        // this path, so this assignment is what makes the next start callback use
                        // the new auth.
                        mAuthData = data;
                        // Reads the field, so a start call made while this request was pending
                        // uploads its own path instead.
                        startUploadFile(mLocalVideo);
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        showUploadFail("上传视频失败:" + errMsg);
                        return true;
                    }
                });
            } else {
                startUploadFile(localVideo);
            }
        } else {
            // No client yet: fetch auth, build the client from it, then queue the file, in that
            // order because startUploadFile needs the client.
            getAuthData(new ResponseDataCallback<T>() {
                @Override
                public void onSuccess(T data) {
                    setAuthData(data);
                    initUploadClient(data);
                    startUploadFile(mLocalVideo);
                }

                @Override
                public boolean onFail(int errCode, String errMsg) {
                    showUploadFail("上传视频失败:" + errMsg);
                    return true;
                }
            });
        }
    }

    protected abstract void getAuthData(ResponseDataCallback<T> callback);

    protected abstract void refreshAuthData(ResponseDataCallback<T> callback);

    /**
     * 续传任务
     */
    public void onResume() {
        if (mUploadClient != null) {
            mUploadClient.resume();
        }
    }

    public void onStop() {
        if (mUploadClient != null) {
            mUploadClient.stop();
        }
    }

    /**
     * An existing client and callback are reused but init runs again, so a second call only swaps
     * the credentials and settings.
     */
    private void initUploadClient(T data) {
        mAuthData = data;
        if (mUploadClient == null) {
            mUploadClient = new VODUploadClientImpl(getContext().getApplicationContext());
        }
        if (mUploadCallback == null) {
            // The callback reads the latest auth data, so showUploadStarted gets the object of
            // the most recent auth fetch or refresh.
            mUploadCallback = createUploadCallback(data);
        }
        // STS 方式带令牌初始化，否则在上传开始时设置上传凭证
        if (data instanceof StsTokenData) {
            StsTokenData authData = (StsTokenData) data;
            mUploadClient.init(authData.getAccessKeyId(),
                    authData.getAccessKeySecret(),
                    authData.getSecurityToken(),
                    authData.getExpiration(), mUploadCallback);
        } else {
            mUploadClient.init(mUploadCallback);
        }
        mUploadClient.setRegion(UIVideoConstant.PLAYER_REGION); // 节点
        mUploadClient.setTranscodeMode(true); //视频进行转码
    }

    /**
     * Only copies fields, and the caller sets mAuthData; STS auth updates just the category, while
     * upload auth also updates the video ID.
     */
    private void setAuthData(T authData) {
        if (authData instanceof StsTokenData) {
            mCateId = ((StsTokenData) authData).parseCateId();
        } else if (authData instanceof VideoAuthData) {
            mCateId = ((VideoAuthData) authData).parseCateId();
            mVideoId = ((VideoAuthData) authData).getVideoId();
        }
    }

    private ResumableVODUploadCallback createUploadCallback(T authData) {
        return new ResumableVODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                showUploadStarted(uploadFileInfo, mAuthData);
            }

            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                super.onUploadSucceed(uploadFileInfo);
                showUploadSucceed(uploadFileInfo);
            }

            @Override
            public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult result) {
                super.onUploadFinished(uploadFileInfo, result);
                showUploadSucceed(uploadFileInfo, result);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                showUploadFail(message);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);
                showUploadProgress(uploadedSize, totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                // The refreshed auth goes through resumeWithToken, which also updates the shared
                // category and video ID before the client continues.
                refreshAuthData(new ResponseDataCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        resumeWithToken(data);
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        showUploadFail("上传视频失败:" + errMsg);
                        return true;
                    }
                });
            }
        };
    }

    /**
     * 按本地路径去重，把未在队列中的视频加入上传队列并开始上传
     */
    protected void startUploadFile(String... localPath) {
        // Each new path gets its file name as title and the current mCateId; start is still called
        // when every path was already queued.
        for (int i = 0; i < localPath.length; i++) {
            if (isUploadExist(localPath[i])) { // 已在上传队列中
                continue;
            }
            File localVideoFile = new File(localPath[i]);
            VodInfo videoInfo = new VodInfo();
            videoInfo.setTitle(localVideoFile.getName()); // 视频标题
            videoInfo.setCateId(mCateId); // 视频分类
            mUploadClient.addFile(localVideoFile.getAbsolutePath(), videoInfo);
        }
        mUploadClient.start();
    }

    /**
     * @param localPath 本地路径
     * @return 是否存在
     */
    private boolean isUploadExist(String localPath) {
        // Requires mUploadClient to be set; paths are compared with TextUtils.equals, so two nulls
        // also count as a match.
        List<UploadFileInfo> uploadList = mUploadClient.listFiles();
        if (uploadList != null) {
            for (int j = 0; j < uploadList.size(); j++) {
                if (TextUtils.equals(localPath, uploadList.get(j).getFilePath())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void resumeWithToken(T authData) {
        // Stored first so later start callbacks see the refreshed auth; unlike setAuthData, this
        // also replaces mAuthData.
        mAuthData = authData;
        // An STS refresh resumes with the new token parts and an upload-auth refresh with the new
        // auth string only; any other type only updates mAuthData.
        if (authData instanceof StsTokenData) {
            StsTokenData token = (StsTokenData) authData;
            mCateId = token.parseCateId();
            mUploadClient.resumeWithToken(token.getAccessKeyId(),
                    token.getAccessKeySecret(),
                    token.getSecurityToken(),
                    token.getExpiration()
            );
        } else if (authData instanceof VideoAuthData) {
            VideoAuthData token = (VideoAuthData) authData;
            mCateId = token.parseCateId();
            mVideoId = token.getVideoId();
            mUploadClient.resumeWithAuth(token.getUploadAuth());
        }
    }

    /**
     * Hook for the auth mode to hand credentials to the client; it is empty here because STS
     * credentials are given at init.
     */
    protected void showUploadStarted(UploadFileInfo uploadFileInfo, T authData) {
    }

    protected void showUploadProgress(long uploadedSize, long totalSize) {
        if (getView() != null) {
            getView().onVideoProgress(uploadedSize, totalSize);
        }
    }

    /**
     * Hook for a success callback without a result object; the base does nothing.
     */
    protected void showUploadSucceed(UploadFileInfo info) {
    }

    /**
     * 上传完成，uploadResult 中带有视频ID
     */
    protected void showUploadSucceed(UploadFileInfo uploadFile, VodUploadResult uploadResult) {
    }

    /**
     * Logs under the "HttpLog" tag even when no view is attached, then tells the view if one is
     * present.
     */
    protected void showUploadFail(String message) {
        Log.e("HttpLog", message);
        if (getView() != null) {
            getView().onVideoFail(message);
        }
    }
}
