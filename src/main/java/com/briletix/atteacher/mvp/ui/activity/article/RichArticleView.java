/*
 * Declares the article screen's callbacks for showing draft data and reporting the draft-save and
 * publish results, each tied to a notice id.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import com.company.component.base.mvp.BaseView;

public interface RichArticleView extends BaseView {

    void showDraftData(String noticeId);

    void showDraftDataSaved(int result, String noticeId);

    void showNoticeDataPublish(int result, String noticeId);

}
