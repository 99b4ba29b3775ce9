/*
 * Declares the ranking request that teacher-ranking presenters add to AllenBasePresenter.
 */
package com.briletix.atteacher.mvp.presenter.home;

import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaRank;
import com.briletix.atteacher.viewPager.base.AllenBasePresenter;

public interface AtTeacherPresenter extends AllenBasePresenter {
    void reqTeaRank(ReqTeaRank rTea);
}
