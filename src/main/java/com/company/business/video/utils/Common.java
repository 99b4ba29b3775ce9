/*
 * Copies a folder tree from the app's assets into a directory under the external storage root on a
 * background thread, then reports the outcome on the main thread. copyAssetsToSD starts the thread
 * and records either success or the exception message in shared fields. It then posts notifyResult
 * through a main-looper Handler, which calls whichever callback is set at that moment. One
 * instance per process is kept, built from the application context, and onDestroy drops the
 * callback and any result post still pending.
 */
package com.company.business.video.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 assets 中的目录复制到外部存储，完成后在主线程回调
 */
public class Common {

    private static Common sInstance;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FileOperateCallback mCallback;
    private boolean isSuccess;
    private String errorMsg;

    private Common(Context context) {
        mContext = context;
    }

    public static Common getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Common.class) {
                if (sInstance == null) {
                    sInstance = new Common(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 后台复制 assets/srcPath 到外部存储的 sdPath 目录
     */
    public Common copyAssetsToSD(final String srcPath, final String sdPath) {
        // Returns at once while the copy runs on its own thread. Whatever callback is set when the
        // posted result runs is the one notified, and with none set the result is dropped.
        new Thread(() -> {
            try {
                File target = new File(Environment.getExternalStorageDirectory(), sdPath);
                copyAssets(srcPath, target);
                isSuccess = true;
            } catch (IOException e) {
                isSuccess = false;
                errorMsg = e.getMessage();
            }
            mHandler.post(this::notifyResult);
        }).start();
        return this;
    }

    private void copyAssets(String assetPath, File target) throws IOException {
        String[] children = mContext.getAssets().list(assetPath);
        // AssetManager.list gives a folder's entries and an empty array for a file. So a path with
        // children is treated as a directory, created and recursed into, and anything else is
        // streamed as a file. For example, asset a/b.txt becomes target/b.txt.
        if (children != null && children.length > 0) {
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("mkdirs failed: " + target);
            }
            for (String child : children) {
                copyAssets(assetPath + "/" + child, new File(target, child));
            }
            return;
        }
        try (InputStream in = mContext.getAssets().open(assetPath);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    private void notifyResult() {
        if (mCallback == null) {
            return;
        }
        if (isSuccess) {
            mCallback.onSuccess();
        } else {
            mCallback.onFailed(errorMsg);
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        mCallback = callback;
    }

    public void onDestroy() {
        mCallback = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
