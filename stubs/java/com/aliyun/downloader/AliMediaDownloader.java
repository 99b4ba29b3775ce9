// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

/**
 * Downloads a VOD video: without the player's engine and the VOD service the source cannot be
 * resolved, so prepare() reports an error and nothing is downloaded.
 */
public class AliMediaDownloader {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnErrorListener mOnErrorListener;

    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener { void onCompletion(); }

    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    AliMediaDownloader() {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
    }

    public void setOnProgressListener(OnProgressListener l) {
    }

    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setSaveDir(String dir) {
    }

    public void setDownloaderConfig(DownloaderConfig config) {
    }

    public void prepare(VidSts vidSts) {
        mHandler.post(() -> {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_NO_ENGINE,
                        "No video download engine is available on this device"));
            }
        });
    }

    public void prepare(com.aliyun.player.source.VidAuth vidAuth) {
        mHandler.post(() -> {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_NO_ENGINE,
                        "No video download engine is available on this device"));
            }
        });
    }

    public void selectItem(int index) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mOnErrorListener = null;
    }

    /** Null: nothing has been downloaded. */
    public String getFilePath() {
        return null;
    }
}
