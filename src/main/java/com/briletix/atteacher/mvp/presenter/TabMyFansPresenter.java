/*
 * Backs the my-fans tab. It pages through the user's fans in fixed pages of 20 through the
 * injected model, and follows or unfollows a user through the shared requestFocus API call. The
 * list result goes to cbReqMyFansList, and the page counter advances only on success. The follow
 * call wraps the request in show/hide loading and reports the row position back to the view.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabMyFansContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabMyFansPresenter extends BasePresenter<TabMyFansContract.Model, TabMyFansContract.View> {
    /**
     * Next page to request, counting from 1. A refresh resets it and only a successful response
     * raises it.
     */
    private int page = 1;

    @Inject
    public TabMyFansPresenter(TabMyFansContract.Model model, TabMyFansContract.View rootView) {
        super(model, rootView);
    }

    public void reqMyFansList(boolean isRefresh, ReqMyFocusAndFansList req) {
        if (isRefresh) page = 1;

        req.setPage(page);
        // Fixes each page at 20 rows, overwriting whatever rows value the caller set on req.
        req.setRows(20);
        mModel.reqMyFansList(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // Passes the whole result object rather than just its list.
                        mRootView.cbReqMyFansList(true, isRefresh, res.getResult());
                        page++;
                    } else {
                        // Here a reported failure passes false, the same as a thrown error.
                        mRootView.cbReqMyFansList(false, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbReqMyFansList(false, isRefresh, null);
                });
    }

    public void reqFocusOrCancel(int pos, ReqFocusOrCancel req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        // pos goes back unchanged so the view can update that row. This callback
                        // is only made on success; failure and error just toast and log.
                        mRootView.cbReqFocusOrCancel(pos, true);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
