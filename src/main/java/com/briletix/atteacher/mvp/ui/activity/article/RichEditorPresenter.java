/*
 * Loads a cached HTML draft on a worker thread and, when the HTML holds video links, asks the
 * server for fresh play URLs and swaps them into the text before the view shows it; it also saves
 * the editor content as a draft and publishes it as an organization notice. Video links are
 * matched through their videoId query parameter: getVideoId pulls the id out, and a map from id
 * back to the original link text lets each returned play URL replace the right link. mDraftId is
 * shared by every path: loading sets it, the first save creates it, and a successful publish
 * removes the draft it names.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import android.text.TextUtils;

import com.company.component.article.RichTextClient;
import com.company.component.article.model.RichTextDescribeData;
import com.company.component.article.utils.DocumentUtils;
import com.company.component.article.utils.RichTextCacheUtils;
import com.company.component.base.mvp.BasePresenter;
import com.company.component.editor.model.RichDraft;
import com.company.component.editor.utils.RichTextUtils;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoPlayData;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichEditorPresenter extends BasePresenter<RichArticleView> {

    /**
     * Stays empty until a draft is loaded or first saved; afterwards every save writes to the same
     * cache entry instead of creating a new draft.
     */
    private String mDraftId;

    public void getDraftData(RichDraft draft){
        // Set before the thread starts, so a save or publish issued while the draft is still
        // loading already uses the loaded draft's id.
        mDraftId = draft.getDraftId();
        new Thread(){
            @Override
            public void run() {
                // 读取草稿内容
                String draftContent = RichTextCacheUtils.getRichTextContent("draft", mDraftId);
                // 查询是否有视频
                List<String> videos = DocumentUtils.getVideosFromHtml(draftContent);
                // With no videos the HTML goes straight to the view; otherwise the view is only
                // updated from the play-URL request's callback.
                if (videos.size() > 0) {
                    getVideoPlay(draftContent, videos);
                } else {
                    showDraftData(draftContent);
                }
            }
        }.start();
    }

    /**
     * Joins the ids with commas and remembers each id's original link, e.g. "a.mp4?videoId=7" and
     * "b.mp4?x=1&videoId=9" give "7,9". Links that are null or carry no videoId are skipped and
     * keep their old text.
     */
    private void getVideoPlay(final String draftContent, List<String> videos) {
        String videoIds = "";
        final Map<String, String> replaceMap = new HashMap<>();
        for (int i = 0; i < videos.size(); i++) {
            String videoUrl = videos.get(i);
            if (videoUrl != null) {
                String videoId = getVideoId(videoUrl);
                if (videoId != null) {
                    if (videoIds.length() > 0) {
                        videoIds += ",";
                    }
                    videoIds += videoId;
                    replaceMap.put(videoId, videoUrl);
                }
            }
        }

        // Only the videoId parameter depends on the draft; the other values are the same for every
        // request.
        RequestPostBody post = RxHttp.post("app3/video/getPlayUrl")
                .addParams("module", "84")
                .addParams("id", "0")
                .addParams("cateId", "1000305569")
                .addParams("videoId", videoIds)
                .addParams("stuId", RichTextClient.getInstance().getUserId());

        post.execute(VideoPlayData.class, new ResponseDataCallback<VideoPlayData>(){
            @Override
            public void onSuccess(VideoPlayData data) {
                showDraftData(draftContent, replaceMap, data);
            }

            @Override
            public boolean onFail(int errCode, String errMsg) {
                // On failure the unchanged HTML is still shown, so the draft opens even when play
                // URLs cannot be fetched.
                showDraftData(draftContent);
                return true;
            }
        });
    }

    /**
     * Each returned item finds its old link by id and replaces it with the new file URL plus a
     * videoId parameter, e.g. "v.m3u8?t=1" with id 7 becomes "v.m3u8?t=1&videoId=7". Keeping
     * videoId in the new link lets getVideoId find it again when the draft is saved and reopened.
     */
    private void showDraftData(String draftContent, Map<String, String> replaceMap, VideoPlayData data) {
        if (data != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                VideoPlayData.VideoPlayUrl item = data.getData().get(i);
                String videoPath = replaceMap.get(item.getVideoId());
                String videoUrl = item.getFileURL();
                videoUrl += videoUrl.contains("?") ? "&" : "?";
                videoUrl += "videoId=" + item.getVideoId();
                draftContent = draftContent.replace(videoPath, videoUrl);
            }
            // When data is null nothing reaches the view; empty HTML is never passed on.
            if (getView() != null && !TextUtils.isEmpty(draftContent)) {
                getView().showDraftData(draftContent);
            }
        }
    }

    private void showDraftData(String draftContent) {
        if (getView() != null && !TextUtils.isEmpty(draftContent)) {
            getView().showDraftData(draftContent);
        }
    }

    /**
     * Takes the text after the first '?', splits it on '&' and returns the value of the first
     * parameter starting with "videoId=", e.g. "v.mp4?a=1&videoId=42" gives "42". Returns null
     * when there is no '?', the '?' is first or last, or no such parameter has a value.
     */
    private String getVideoId(String str) {
        int pos1 = str.indexOf("?");
        if (pos1 > 0 && pos1 < str.length() - 1) {
            String params = str.substring(pos1 + 1);
            String[] paramArr = params.split("&");
            for (int i = 0; i < paramArr.length; i++) {
                String param = paramArr[i];
                if (param.startsWith("videoId=")) {
                    int pos2 = param.indexOf("=");
                    // pos2 is always 7 here, so this only rejects an empty value such as
                    // "videoId=".
                    if (pos2 > 0 && pos2 < param.length() - 1) {
                        return param.substring(pos2 + 1);
                    }
                }
            }
        }
        return null;
    }

    public void saveRichTextDraft(String draftTitle, String richText) {
        RichDraft richTextDraft = obtainDraftData(draftTitle, richText);
        // A null draft means the HTML file could not be written, reported to the view as code -1.
        if (richTextDraft == null) {
            // 保存草稿失败
            showDraftDataSaved(-1, "文件保存失败");
        }
        else {
            try {
                RichTextClient.getInstance().updateRichTextDrafts(richTextDraft);
                showDraftDataSaved(0, "稿件保存成功");
            } catch (Exception e) {
                // If updating the draft list throws, only the stack trace is printed and the view
                // receives no save result.
                e.printStackTrace();
            }
        }
    }

    public void publishOrgArticle(String title, String richText) {
        RequestPostBody post = RxHttp.post("app3/org/submitNotice")
                .addParams("title", title)
                .addParams("content", richText)
                .addParams("stuId", (RichTextClient.getInstance().getUserId()))
                .addParams("original",  "200")
                .addParams("reprint",  "206")
                .addParams("originalTag",  "原创")
                .addParams("price",  "0")
                .addParams("currentPrice",  "0")
            ;

        post.execute(RichTextDescribeData.class, new ResponseDataCallback<RichTextDescribeData>(){
            @Override
            public void onSuccess(RichTextDescribeData data) {
                // Publishing removes the draft named by mDraftId, so the published content no
                // longer shows among drafts.
                RichTextClient.getInstance().removeDraft(mDraftId);
                showPublishData(0, "公告发布成功");
            }

            @Override
            public boolean onFail(int errCode, String errMsg) {
                showPublishData(errCode, errMsg);
                return true;
            }
        });
    }

    private void showPublishData(int errCode, String errMsg) {
        if (getView() != null) {
            getView().showNoticeDataPublish(errCode, errMsg);
        }
    }

    private void showDraftDataSaved(int errCode, String errMsg) {
        if (getView() != null) {
            getView().showDraftDataSaved(errCode, errMsg);
        }
    }

    /**
     * The timestamp is in seconds and is both the draft time and, through its MD5, the new id when
     * none exists yet. The description is the first 200 characters of the raw HTML, tags included;
     * a 450-character text keeps characters 0 to 199.
     */
    private RichDraft obtainDraftData(String draftName, String richText) {
        long draftTime = System.currentTimeMillis() / 1000;
        String draftDes = richText;
        if (draftDes.length() > 200) {
            draftDes = draftDes.substring(0, 200);
        }

        if (TextUtils.isEmpty(mDraftId)) {
            mDraftId = RichTextUtils.getTextMD5(String.valueOf(draftTime));
        }

        File draftFile = RichTextCacheUtils.writeRichTextFile("draft", mDraftId, richText);
        // A null file means the write failed; the caller turns this into the failure message.
        if (draftFile == null) {
            return null;
        }
        return new RichDraft(mDraftId, draftName, draftDes, draftFile.getAbsolutePath(), draftTime);
    }
}
