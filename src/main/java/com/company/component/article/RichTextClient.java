/*
 * Process-wide entry point for the article component: it holds the application context, a user-id
 * provider and an image engine, keeps rich-text drafts as one JSON list in shared preferences, and
 * hands article loading to a single RichTextLoader. The stored context stays null until init runs,
 * and every draft read and write passes that context to SPUtils. Drafts are kept newest first:
 * updateRichTextDrafts moves a saved draft to the front, and gotoRichTextEditor passes that front
 * draft to the editor screen.
 */
package com.company.component.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.company.component.article.model.RichTextArticleImpl;
import com.company.component.article.utils.SPUtils;
import com.company.component.editor.model.RichDraft;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.engine.ImageEngine;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RichTextClient {
    private static RichTextClient INSTANCE;
    private final RichTextLoader mRichTextLoader = new RichTextLoader();
    private Context mBaseContext;
    private RichTextImpl mRichTextCallback;
    private ImageEngine mImageEngine;

    /**
     * Double-checked lock: the outer check skips locking once the instance exists, and the inner
     * check stops two threads that both saw null from each creating one.
     */
    public static RichTextClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RichTextClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RichTextClient();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so a caller's Activity is
        // not held by this long-lived singleton.
        mBaseContext = context.getApplicationContext();
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);      // 启用X5加速类加载
        map.put("use_dexloader_service", true);      // 启用dexloader服务
        // The settings map is applied before initX5Environment so the environment starts with
        // these options.
        QbSdk.initTbsSettings(map);     // 设置X5初始化相关配置
        QbSdk.initX5Environment(mBaseContext, null);
    }

    public Context getBaseContext() {
        return mBaseContext;
    }

    public void registerVideoUser(RichTextImpl callback) {
        mRichTextCallback = callback;
    }

    /**
     * Falls back to an empty string when no callback has been registered.
     */
    public String getUserId() {
        if (mRichTextCallback != null) {
            return mRichTextCallback.getUserId();
        }
        return "";
    }

    public void setGlideEngine(ImageEngine engine) {
        mImageEngine = engine;
    }

    /**
     * Returns whatever setGlideEngine stored, or null if it was never called; nothing is created
     * here.
     */
    public ImageEngine ensureGlideEngine() {
        return mImageEngine;
    }

    public void gotoRichTextEditor(Context context, Class<? extends Activity> cls, int pageAction) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("pageAction", pageAction);
        // Only the newest draft, index 0 as ordered by updateRichTextDrafts, goes to the editor;
        // with no drafts the extra is left out.
        ArrayList<RichDraft> drafts = getRichTextDrafts();     //恢复草稿
        if (drafts.size() > 0) {
            intent.putExtra("rich_text_draft", drafts.get(0));
        }
        context.startActivity(intent);
    }

    public ArrayList<RichDraft> getRichTextDrafts() {
        // A missing key yields the empty default, which returns a fresh empty list instead of
        // parsing.
        String values = (String) SPUtils.get(mBaseContext, "rich_text_drafts", "");
        if (TextUtils.isEmpty(values)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the ArrayList<RichDraft> element type so Gson
        // builds RichDraft objects rather than maps.
        return new Gson().fromJson(values, new TypeToken<ArrayList<RichDraft>>() {
        }.getType());
    }

    public void updateRichTextDrafts(RichDraft draft) {
        ArrayList<RichDraft> drafts = getRichTextDrafts();
        // indexOf relies on RichDraft's equals to find an earlier copy; for example, saving B into
        // [A, B, C] gives [B, A, C].
        int pos = drafts.indexOf(draft);
        if (pos >= 0) {
            drafts.remove(pos);
        }
        drafts.add(0, draft);
        updateRichTextDrafts(drafts);
    }

    public void removeDraft(String draftId) {
        ArrayList<RichDraft> drafts = getRichTextDrafts();
        // Removes only the first draft with a matching id; the list is written back even when
        // nothing matched.
        for (int i = 0; i < drafts.size(); i++) {
            RichDraft richDraft = drafts.get(i);
            if (TextUtils.equals(richDraft.getDraftId(), draftId)) {
                drafts.remove(i);
                break;
            }
        }
        updateRichTextDrafts(drafts);
    }

    /**
     * Replaces the whole stored list, so callers must read, change and write back the complete
     * list.
     */
    public void updateRichTextDrafts(ArrayList<RichDraft> drafts) {
        String values = new Gson().toJson(drafts);
        SPUtils.put(mBaseContext, "rich_text_drafts", values);
    }

    public void downloadArticle(List<RichTextArticleImpl> articles) {
        mRichTextLoader.downloadArticle(articles);
    }

    public void loadRichTextArticle(String moduleId, String articleId, String oragnId, long lastTime, RichTextLoader.DownloadCallback downloadCallback) {
        // Wraps the plain arguments in an anonymous RichTextArticleImpl so a single request goes
        // through the same cache and queue path as a listed article.
        mRichTextLoader.loadRichTextArticle(new RichTextArticleImpl() {

            @Override
            public String getArticleId() {
                return articleId;
            }

            @Override
            public String getModuleId() {
                return moduleId;
            }

            @Override
            public String getOriginalId() {
                return oragnId;
            }

            @Override
            public long getLastUpdateTime() {
                return lastTime;
            }
        }, downloadCallback);
    }
}
