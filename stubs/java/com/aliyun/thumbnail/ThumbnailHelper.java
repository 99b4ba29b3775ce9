// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.thumbnail;

/** Seek-bar thumbnails of a video: without the player's engine preparing fails, and so does every request. */
public class ThumbnailHelper {
    private final String mUrl;
    private OnPrepareListener mOnPrepareListener;
    private OnThumbnailGetListener mOnThumbnailGetListener;

    public interface OnPrepareListener {
        void onPrepareSuccess();

        void onPrepareFail();
    }

    public interface OnThumbnailGetListener {
        void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo bitmapInfo);

        void onThumbnailGetFail(long position, String errorMsg);
    }

    public ThumbnailHelper(String url) {
        mUrl = url;
    }

    public void setOnPrepareListener(OnPrepareListener l) {
        mOnPrepareListener = l;
    }

    public void setOnThumbnailGetListener(OnThumbnailGetListener l) {
        mOnThumbnailGetListener = l;
    }

    public void prepare() {
        if (mOnPrepareListener != null) {
            mOnPrepareListener.onPrepareFail();
        }
    }

    public void requestBitmapAtPosition(long position) {
        if (mOnThumbnailGetListener != null) {
            mOnThumbnailGetListener.onThumbnailGetFail(position, "No thumbnail engine for " + mUrl);
        }
    }
}
