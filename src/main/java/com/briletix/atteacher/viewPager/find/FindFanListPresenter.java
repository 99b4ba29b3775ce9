/*
 * Declares the two paged fan-list requests a view can trigger; isRefresh restarts paging from page
 * one.
 */
package com.briletix.atteacher.viewPager.find;

import com.briletix.atteacher.mvp.model.api.param.req.ReqVodFanList;
import com.briletix.atteacher.viewPager.base.AllenBasePresenter;

public interface FindFanListPresenter extends AllenBasePresenter {

    void requestList(boolean isRefresh, ReqVodFanList req);
    void requestFocusList(boolean isRefresh, ReqVodFanList req);

}
