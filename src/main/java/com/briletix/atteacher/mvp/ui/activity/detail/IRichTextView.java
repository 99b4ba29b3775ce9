/*
 * Callbacks a rich-text detail screen implements so that loaded content reaches it: article HTML,
 * video details, describe data, dynamic and feedback items, the results of praise, collect and
 * focus submissions, plus a check on whether a context is still attached.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.content.Context;

import com.company.component.article.model.RichTextDescribeData;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoDetail;

public interface IRichTextView {
    void showArticleContent(String content);

    void showRichVideoData(boolean isPlay, VideoDetail videoDetail);

    void showRichTextData(RichTextDescribeData data);

    void showDynamicData(ItemHomeFocusList data, String pushid);

    void showFeedbackData(RichTextDescribeData data, String pushid);

    void onSubmitPraise(boolean succeed);
    void onSubmitCollected(boolean succeed);
    void onSubmitFocus(boolean succeed);

    boolean isContextAttached();

    Context getContext();
}
