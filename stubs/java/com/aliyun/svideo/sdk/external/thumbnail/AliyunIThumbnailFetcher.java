// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

/**
 * Frames of a video file at given times (ms), read with the platform's MediaMetadataRetriever off
 * the main thread and cropped from the centre to the set size. Each frame, or an error when one
 * cannot be read, comes back on the main thread.
 */
public class AliyunIThumbnailFetcher {
    /** Error code given when a frame cannot be read from the source. */
    public static final int ERROR_NO_FRAME = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private int mWidth;
    private int mHeight;

    public enum CropMode { Mediate }

    public interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frameBitmap, long time);

        void onError(int errorCode);
    }

    AliyunIThumbnailFetcher() {
    }

    public void addVideoSource(String path, long startTime, long endTime, long overlapTime) {
        mPath = path;
    }

    public void setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
        mWidth = width;
        mHeight = height;
    }

    public void requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mPath);
                for (long time : times) {
                    Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        mHandler.post(() -> callback.onError(ERROR_NO_FRAME));
                    } else {
                        Bitmap cropped = ThumbnailUtils.extractThumbnail(frame, mWidth, mHeight);
                        mHandler.post(() -> callback.onThumbnailReady(cropped, time));
                    }
                }
            } catch (RuntimeException e) {
                mHandler.post(() -> callback.onError(ERROR_NO_FRAME));
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /** Frames that have not come back yet are no longer delivered. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
