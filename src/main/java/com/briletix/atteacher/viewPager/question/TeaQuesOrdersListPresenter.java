/*
 * Presenter contract for loading the question order list. The implementation restarts at the first
 * page when isRefresh is true.
 */
package com.briletix.atteacher.viewPager.question;

import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaQuestionListParams;
import com.briletix.atteacher.viewPager.base.AllenBasePresenter;

public interface TeaQuesOrdersListPresenter extends AllenBasePresenter {
    void requestList(boolean isRefresh, ReqTeaQuestionListParams param);
}
