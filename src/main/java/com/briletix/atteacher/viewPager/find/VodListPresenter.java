/*
 * Declares paged requests for the video list and the followed list, each taking its own request
 * type; isRefresh restarts paging at page one.
 */
package com.briletix.atteacher.viewPager.find;

import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocus;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVodList;
import com.briletix.atteacher.viewPager.base.AllenBasePresenter;

public interface VodListPresenter extends AllenBasePresenter {

    void requestList(boolean isRefresh, ReqVodList req);

    void requestFocusList(boolean isRefresh, ReqMyFocus req);

}
