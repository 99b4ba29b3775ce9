/*
 * Declares the paged list request the student order fragment makes of its presenter: isRefresh
 * true restarts at the first page, false continues.
 */
package com.briletix.atteacher.viewPager.question;

import com.briletix.atteacher.mvp.model.api.param.req.ReqStuQuestionListParams;
import com.briletix.atteacher.viewPager.base.AllenBasePresenter;

public interface StuQuesOrdersListPresenter extends AllenBasePresenter {

    void requestList(boolean isRefresh, ReqStuQuestionListParams param);
}
