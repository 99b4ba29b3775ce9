// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The upload queue. There is no VOD service here, so start() delivers each queued file into the
 * app's files/vod folder, named by the MD5 of its bytes, off the main thread, and reports on the
 * main thread: started, progress as it is copied, then the end. With an upload auth
 * (init(callback)) the video is the one the auth named, and the end is onUploadSucceed; with STS
 * keys the end is onUploadFinished, whose result names the video by that MD5 (an image by its URL).
 */
public class VODUploadClientImpl {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private final File mDir;
    private VODUploadCallback mCallback;
    private boolean mSts;

    public VODUploadClientImpl(Context context) {
        mDir = new File(context.getFilesDir(), "vod");
    }

    public void init(VODUploadCallback callback) {
        mCallback = callback;
        mSts = false;
    }

    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
            VODUploadCallback callback) {
        mCallback = callback;
        mSts = true;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    public List<UploadFileInfo> listFiles() {
        return mFiles;
    }

    public void setRegion(String region) {
    }

    public void setTranscodeMode(boolean transcode) {
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    public void start() {
        List<UploadFileInfo> queued = new ArrayList<>(mFiles);
        mFiles.clear();
        VODUploadCallback callback = mCallback;
        boolean sts = mSts;
        new Thread(() -> {
            for (UploadFileInfo info : queued) upload(info, callback, sts);
        }).start();
    }

    private void upload(UploadFileInfo info, VODUploadCallback callback, boolean sts) {
        mHandler.post(() -> callback.onUploadStarted(info));
        File from = new File(info.getFilePath());
        long total = from.length();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            mDir.mkdirs();
            File part = File.createTempFile("upload", null, mDir);
            long done = 0;
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    md5.update(buffer, 0, n);
                    long sent = done += n;
                    mHandler.post(() -> callback.onUploadProgress(info, sent, total));
                }
            }
            String id = String.format("%032x", new BigInteger(1, md5.digest()));
            String name = from.getName();
            File stored = new File(mDir, id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            if (!part.renameTo(stored)) throw new IOException("cannot store " + stored);
            info.setObject(stored.getAbsolutePath());
            if (!sts) {
                mHandler.post(() -> callback.onUploadSucceed(info));
                return;
            }
            boolean image = name.matches("(?i).*\\.(png|jpe?g|gif|webp)");
            VodUploadResult result = new VodUploadResult(image ? null : id, image ? stored.toURI().toString() : null);
            mHandler.post(() -> ((ResumableVODUploadCallback) callback).onUploadFinished(info, result));
        } catch (IOException | NoSuchAlgorithmException e) {
            mHandler.post(() -> callback.onUploadFailed(info, "UploadFailed", String.valueOf(e.getMessage())));
        }
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        start();
    }

    public void resumeWithAuth(String uploadAuth) {
        start();
    }

    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        start();
    }
}
