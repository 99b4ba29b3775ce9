/*
 * Downloads article details one at a time from a queue, skipping any already cached for the same
 * last-update time, and caches each result. Control runs from startDownload to downloadNext to
 * downloadFile and then to one of three request methods. Each request's success and failure
 * callbacks call downloadNext again, so the chain goes on until the queue is empty or cancelled.
 * loadRichTextArticle answers from the cache at once when it can; otherwise it puts the article at
 * the head of the queue. Results go to a single weakly held callback that each new request
 * replaces, while status and mDownloadingId are shared between callers and the response callbacks.
 */
package com.company.component.article;

import android.text.TextUtils;

import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.article.model.RichTextArticleImpl;
import com.company.component.article.model.RichTextDescribeData;
import com.company.component.article.utils.RichTextCacheUtils;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RichTextLoader {
    /**
     * States: INIT before any run, STARTED while the chain runs, CANCEL after cancelDownload while
     * a request is still out, FINISHED once downloadNext has nothing to start.
     */
    private final int INIT = 0x0, STARTED = 0x1, CANCEL = 0x2, FINISHED = 0x3;
    private final LinkedList<RichTextArticleImpl> mArticleQueue = new LinkedList<>();
    private int status;
    /**
     * Id of the article whose request is in flight; loadRichTextArticle compares against it to
     * avoid queueing that article again.
     */
    private String mDownloadingId;
    /**
     * Held weakly so a finished screen can be collected; results that arrive after that are
     * dropped.
     */
    private WeakReference<DownloadCallback> mCallback;

    public boolean isStarted() {
        return status == STARTED;
    }

    /**
     * Only uncached articles are queued, at the tail behind anything waiting; if a chain is
     * already running, startDownload leaves it alone and it reaches the new items in turn.
     */
    public void downloadArticle(List<RichTextArticleImpl> articles) {
        if (articles == null || articles.size() == 0) {
            return;
        }
        for (int i = 0; i < articles.size(); i++) {
            RichTextArticleImpl itemData = articles.get(i);
            if (!RichTextCacheUtils.isRichTextCached(itemData.getModuleId(), itemData.getArticleId(), itemData.getLastUpdateTime())) {
                mArticleQueue.add(itemData);
            }
        }
        startDownload();
    }

    public void loadRichTextArticle(RichTextArticleImpl article, DownloadCallback callback) {
        // Cache hit: the stored JSON is parsed and given straight to this callback with code 0,
        // without touching the queue or mCallback.
        if (RichTextCacheUtils.isRichTextCached(article.getModuleId(), article.getArticleId(), article.getLastUpdateTime())) {
            String value = RichTextCacheUtils.getRichTextContent(article.getModuleId(), article.getArticleId());
            if (value != null) {
                RichTextDescribeData data = new Gson().fromJson(value, RichTextDescribeData.class);
                if (data != null) {
                    callback.showDownloadData(0, article.getArticleId(), data);
                }
            }
        } else {
            // Not running: this caller becomes the receiver and the article goes to the head of
            // the queue before the chain starts.
            if (status != STARTED) {
                mCallback = new WeakReference<>(callback);
                mArticleQueue.add(0, article);
                startDownload();
            } else {
                // Running on another article: this one is fetched right after the current request,
                // and the new caller also receives the current article's result, which it can tell
                // apart by articleId.
                if (!TextUtils.equals(article.getArticleId(), mDownloadingId)) {
                    mCallback = new WeakReference<>(callback);
                    mArticleQueue.add(0, article);
                } else {
                    // The requested article is already in flight; its result goes to this newest
                    // caller.
                    mCallback = new WeakReference<>(callback);
                }
            }
        }
    }

    /**
     * synchronized makes the status check and change atomic against cancelDownload, so two calls
     * cannot both start a chain.
     */
    public synchronized void startDownload() {
        if (status == CANCEL) {
            // A cancelled chain still has its request in flight; it continues the queue when done.
            status = STARTED;
        } else if (status != STARTED) {
            status = STARTED;
            downloadNext();
        }
    }

    public synchronized void cancelDownload() {
        if (status == STARTED) {
            status = CANCEL;
            // With the queue empty, the in-flight request's callback finds nothing left, and its
            // downloadNext sets FINISHED.
            mArticleQueue.clear();
        }
    }

    private boolean downloadNext() {
        // Cancellation and an empty queue both end in FINISHED; true means a request was issued.
        if (status != CANCEL && mArticleQueue.size() > 0) {
            downloadFile(mArticleQueue.removeFirst());
            return true;
        }
        status = FINISHED;
        return false;
    }

    private void downloadFile(RichTextArticleImpl article) {
        // Recorded before the request goes out so loadRichTextArticle can see which article is in
        // flight.
        mDownloadingId = article.getArticleId();
        String moduleId = article.getModuleId();
        // The module id picks the endpoint: one value goes to article detail, another to org
        // notice detail, and any other value to the activity endpoint.
        if ("84".equals(moduleId)) {
            downloadArticle(article, moduleId, mDownloadingId);
        } else if ("1031".equals(moduleId)) {
            downloadOrgArticle(article, moduleId, mDownloadingId);
        } else {
            downloadNotice(article, moduleId, mDownloadingId);
        }
    }

    /**
     * Only a true return from a reachable callback clears mDownloadingId; a rejected or
     * undelivered result leaves the id set until the next downloadFile overwrites it.
     */
    private void showDownloadData(int errCode, String articleId, RichTextDescribeData describeData) {
        boolean result = false;
        if (mCallback != null && mCallback.get() != null) {
            result = mCallback.get().showDownloadData(errCode, articleId, describeData);
        }
        if (result) {
            mDownloadingId = null;
        }
    }

    private void downloadArticle(RichTextArticleImpl article, String moduleId, String articleId) {
        // Checks the cache again because the article may have been written since it was queued; a
        // hit skips to the next item without a request.
        if (RichTextCacheUtils.isRichTextCached(moduleId, articleId, article.getLastUpdateTime())) {      //已缓存
            downloadNext();
            return;
        }
        RxHttp.post("app3/article/getArticleDetail").addParams("id", articleId)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(RichTextDescribeData.class, new ResponseDataCallback<RichTextDescribeData>() {
                    @Override
                    public void onSuccess(RichTextDescribeData data) {
                        String content = new Gson().toJson(data);
                        // The receiver gets the data before it is written to the cache, and the
                        // chain then moves on.
                        showDownloadData(0, articleId, data);
                        RichTextCacheUtils.writeRichTextFile(moduleId, articleId, content);
                        downloadNext();
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        // A failure is reported as code 500 with the server message in an
                        // otherwise empty data object, and the chain still continues so one error
                        // does not stall the queue.
                        RichTextDescribeData data = new RichTextDescribeData();
                        data.setErrMessage(errMsg);
                        showDownloadData(500, articleId, data);
                        downloadNext();
                        return true;
                    }
                });
    }

    private void downloadOrgArticle(RichTextArticleImpl article, String moduleId, String articleId) {
        // Same flow as downloadArticle, but the request also sends the original id as orgId and
        // the module id.
        if (RichTextCacheUtils.isRichTextCached(moduleId, articleId, article.getLastUpdateTime())) {      //已缓存
            downloadNext();
            return;
        }
        RxHttp.post("app3/org/getNoticeDetail").addParamsNullable("id", articleId)
                .addParams("orgId", article.getOriginalId())
                .addParams("module", moduleId)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(RichTextDescribeData.class, new ResponseDataCallback<RichTextDescribeData>() {
                    @Override
                    public void onSuccess(RichTextDescribeData data) {
                        String content = new Gson().toJson(data);
                        showDownloadData(0, articleId, data);
                        RichTextCacheUtils.writeRichTextFile(moduleId, articleId, content);
                        downloadNext();
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        RichTextDescribeData data = new RichTextDescribeData();
                        data.setErrMessage(errMsg);
                        // Failure is reported and the queue advances exactly as in
                        // downloadArticle.
                        showDownloadData(500, articleId, data);
                        downloadNext();
                        return false;
                    }
                });
    }

    private void downloadNotice(RichTextArticleImpl article, String moduleId, String articleId) {
        if (RichTextCacheUtils.isRichTextCached(moduleId, articleId, article.getLastUpdateTime())) {      //已缓存
            downloadNext();
            return;
        }
        Map<String, String> param = BaseParams.createParams();
        param.put("id", articleId);
        param.put("stuId", RichTextClient.getInstance().getUserId());
        param.put("module", moduleId);
        // Sends id, module and stuId to the activity endpoint; success and failure are handled as
        // in the other two request methods.
        RxHttp.post("app3/mine/getActivity").addParams("id", articleId)
                .addParams("module", moduleId)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(RichTextDescribeData.class, new ResponseDataCallback<RichTextDescribeData>() {
                    @Override
                    public void onSuccess(RichTextDescribeData data) {
                        String content = new Gson().toJson(data);
                        showDownloadData(0, articleId, data);
                        RichTextCacheUtils.writeRichTextFile(moduleId, articleId, content);
                        downloadNext();
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        RichTextDescribeData data = new RichTextDescribeData();
                        data.setErrMessage(errMsg);
                        showDownloadData(500, articleId, data);
                        downloadNext();
                        return false;
                    }
                });
    }

    /**
     * Receives both cached and downloaded results, with errCode 0 on success and 500 on failure;
     * for downloaded results, returning true clears mDownloadingId.
     */
    public interface DownloadCallback {
        boolean showDownloadData(int errCode, String articleId, RichTextDescribeData describeData);
    }
}
