/*
 * Loads the live tab's list page by page. It stamps the current page onto the caller's
 * ReqHomeLiveList, converts it with JsonHelper.beanToMap and sends it through the shared Retrofit
 * API. Results go back through cbReqListHomeLive, and the page counter advances only on success,
 * so a refresh starts again at 1.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeLiveList;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

@FragmentScope
public class TabLivePresenter extends BasePresenter<TabLiveContract.Model, TabLiveContract.View> {
    private int page = 1;

    @Inject
    public TabLivePresenter(TabLiveContract.Model model, TabLiveContract.View rootView) {
        super(model, rootView);
    }

    public void reqListHomeLive(boolean isRefresh, ReqHomeLiveList req) {
        if (isRefresh) page = 1;
        // Writes into the caller's request object, so afterwards that object carries the page of
        // this call.
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listHomeLive(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqListHomeLive(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        // A reported failure still passes true, with a null list. A thrown error
                        // passes false.
                        mRootView.cbReqListHomeLive(true, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbReqListHomeLive(false, isRefresh, null);
                });
    }
}
