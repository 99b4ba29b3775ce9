/*
 * Uploads the local file and video paths that DocumentUtils finds in rich HTML content, then hands
 * on the content with each path replaced by its uploaded URL. process() fills two queues and sums
 * their sizes. Files and videos then upload one at a time in two separate chains. Each success
 * rewrites the content and starts the next step through onRichContentProcessed. Progress,
 * completion and the first failure go to RichContentCallback.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import android.content.Context;

import com.company.business.video.ui.publish.VideoUploadClient;
import com.company.component.article.api.RichUploadData;
import com.company.component.article.api.UploadMaterialClient;
import com.company.component.article.utils.DocumentUtils;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichContentAgent {

    /**
     * The application context is stored instead of the one passed in, so pending uploads hold no
     * reference to a shorter-lived context.
     */
    private final Context baseContext;

    private final int studId;

    /**
     * Set to null after the first failure, which silences every later progress, completion and
     * failure report.
     */
    private RichContentCallback mCallback;

    /**
     * Queue of local non-video paths still to upload; each upload takes its path from the front.
     */
    private List<String> mSrcFlies = new ArrayList<String>();

    private List<String> mVideoFlies = new ArrayList<String>();

    /**
     * Content being rewritten; each successful upload swaps its local path for the remote URL.
     */
    private String mRichContent;

    /**
     * Uploads needed in total; the work is done when mUploadingIndex reaches this value.
     */
    private long mUploadingCount;

    /**
     * Successful uploads so far, counted by both chains together.
     */
    private long mUploadingIndex;

    /**
     * Byte total of all local files; a missing file adds 0 because File.length() returns 0 for it.
     */
    private long mUploadingSize;

    private long mUploadingProgress;

    /**
     * 构造函数
     */
    public RichContentAgent(Context context, int studId, RichContentCallback callback) {
        baseContext = context.getApplicationContext();
        this.studId = studId;
        this.mCallback = callback;
    }

    /**
     * 执行处理
     */
    public void process(String richContent) {
        // Every counter starts from zero, so each process() call on the same agent counts only its
        // own successes.
        mRichContent = richContent;
        mUploadingIndex = 0;
        mUploadingSize = 0;
        mUploadingProgress = 0;
        mSrcFlies.clear();
        mVideoFlies.clear();

        mSrcFlies.addAll(DocumentUtils.getLocalUrlFromHtml(richContent));
        mVideoFlies.addAll(DocumentUtils.getLocalVideosFromHtml(richContent));
        for (int i = 0; i < mSrcFlies.size(); i++) {
            File file = new File(mSrcFlies.get(i));
            mUploadingSize += file.length();
        }
        for (int i = 0; i < mVideoFlies.size(); i++) {
            File file = new File(mVideoFlies.get(i));
            mUploadingSize += file.length();
        }
        // With no local paths the count is 0, so the next call hands on the content unchanged at
        // once.
        mUploadingCount = mSrcFlies.size() + mVideoFlies.size();
        onRichContentProcessed(0);
        // Both chains start here and run side by side: files advance through action 0, videos
        // through action 1, each starting its next upload only when the previous one in its own
        // chain succeeds. When the first call has already handed on the content (nothing left to
        // upload), the second is skipped, so the content is handed on once.
        if (mUploadingIndex < mUploadingCount) onRichContentProcessed(1);
    }

    /**
     * 上传下一个文件
     */
    private void uploadNexFile() {
        // Removes the head of the queue; callers check first that the list is not empty.
        final String filePath = mSrcFlies.remove(0);
        UploadMaterialClient mUploadClient = new UploadMaterialClient();
        mUploadClient.upload(filePath, new UploadMaterialClient.UploadCallback() {

            private long lastUploadSize;

            @Override
            public void onProgress(Progress progress) {
                // Bytes sent are derived from the fraction: with totalSize 1000, fraction 0.4
                // gives 400 and then 0.9 gives 900, which adds 400 and then 500 to the shared
                // total.
                long uploadedSize = (long) (progress.fraction * progress.totalSize);
                mUploadingProgress += (uploadedSize - this.lastUploadSize);
                this.lastUploadSize = uploadedSize;
                onRichContentProgress();
            }

            @Override
            public void onResult(boolean isSuccess, RichUploadData data) {
                // The index is raised before the next step so that onRichContentProcessed can tell
                // whether this was the last upload.
                if (isSuccess) {
                    mUploadingIndex++;
                    replaceArticleContent(filePath, data.getRealUrl());
                    onRichContentProcessed(0);
                } else {
                    onRichContentFail("文件上传失败！");
                }
            }
        });
    }

    /**
     * 上传下一个视频
     */
    private void uploadNexVideo() {
        final String filePath = mVideoFlies.remove(0);
        final VideoUploadClient uploader = new VideoUploadClient();
        uploader.upload(baseContext, studId, filePath, new VideoUploadClient.UploadCallback() {

            private long lastUploadSize = 0L;

            @Override
            public void onVideoProgress(long uploadedSize, long totalSize) {
                // The reported size is cumulative, so only the growth since the last report is
                // added.
                mUploadingProgress += (uploadedSize - this.lastUploadSize);
                this.lastUploadSize = uploadedSize;
                onRichContentProgress();
            }

            @Override
            public void onVideoFinished(String videoId, String videoUrl) {
                // A null id or a null URL is treated as a failed upload.
                if (videoId != null && videoUrl != null) {
                    mUploadingIndex++;
                    // The video id is added as a query parameter, using & when a query already
                    // exists: "a.mp4?t=1" becomes "a.mp4?t=1&videoId=42", and "a.mp4" becomes
                    // "a.mp4?videoId=42".
                    String speciUrl = videoUrl + (videoUrl.contains("?") ? "&" : "?") + "videoId=" + videoId;
                    replaceArticleContent(filePath, speciUrl);
                    onRichContentProcessed(1);
                } else {
                    onRichContentFail("视频上传失败！");
                }
            }
        });
    }

    /**
     * 通知上传进度
     */
    private void onRichContentProgress() {
        if (mCallback != null) {
            mCallback.onRichContentProgress(mUploadingProgress, mUploadingSize);
        }
    }

    /**
     * 通知上传下一个
     */
    private void onRichContentProcessed(int action) {
        // Only the success that brings the index up to the count reaches this branch, and by then
        // the other chain's queue is already empty.
        if (mUploadingIndex >= mUploadingCount) {
            if (mCallback != null) {
                mCallback.onRichContentProcessed(mRichContent);
            }
        } else {
            // Each action moves only its own chain forward; if that queue is empty, nothing starts
            // and the other chain's next success carries the work on.
            if (action == 0 && mSrcFlies.size() > 0) {
                uploadNexFile();
            }
            if (action == 1 && mVideoFlies.size() > 0) {
                uploadNexVideo();
            }
        }
    }

    /**
     * 通知上传失败
     */
    private void onRichContentFail(String errMsg) {
        if (mCallback != null) {
            mCallback.onRichContentFail(-1, errMsg);
            // Clearing both queues keeps either chain from starting another upload, although
            // uploads already running still report back.
            mSrcFlies.clear();
            mVideoFlies.clear();
            mCallback = null;
        }
    }

    /**
     * 用上传后的地址替换内容中的本地路径
     */
    private void replaceArticleContent(String fliePath, String realUrl) {
        // String.replace rewrites every occurrence, so a path that appears more than once is
        // replaced in one pass.
        mRichContent = mRichContent.replace(fliePath, realUrl);

    }


    public interface RichContentCallback {

        void onRichContentProgress(long finishedSize, long totalSize);

        void onRichContentProcessed(String richContent);

        void onRichContentFail(int errCode, String errMsg);
    }
}
