/*
 * Callback the presenter uses to report a list request: a success flag, whether it was a refresh,
 * and the items, which are null on failure.
 */
package com.briletix.atteacher.viewPager.question;

import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

import java.util.List;

public interface TeaQuesOrdersListView extends AllenBaseView {
    void callBackRequest(boolean isSuccess, boolean isRefresh, List<TeaQuestionListItem> data);
}
