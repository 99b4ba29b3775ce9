/*
 * Drives the follow tab: the paged focus list, the living list, follow or cancel toggles,
 * reporting and collecting. Each method turns its request bean into a map through
 * JsonHelper.beanToMap and calls the API singleton. Results arrive on the main thread, and each
 * subscription is tied to the view's lifecycle. Only the paged list keeps state, the page counter.
 * The actions that show a loading indicator clear it in both the success and error branches, and
 * on failure they toast the server message.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeFocusList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeListLiving;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabFollowPresenter extends BasePresenter<TabFollowContract.Model, TabFollowContract.View> {

    /**
     * Page for the next reqListFocus call. It is reset to 1 on refresh and advanced only after a
     * successful response, so a failed load asks for the same page again.
     */
    private int page = 1;

    @Inject
    public TabFollowPresenter(TabFollowContract.Model model, TabFollowContract.View view) {
        super(model, view);
    }

    /**
     * The bean is mutated with the page before being serialized, so the caller's object keeps the
     * page that was sent. The first callback argument is true only for a successful response.
     */
    public void reqListFocus(boolean isRefresh, ReqHomeFocusList reqHomeFocusList) {
        if (isRefresh) {
            page = 1;
        }
        reqHomeFocusList.setPage(page);
        RetrofitManager.getInstance().mApis.listFocus(JsonHelper.beanToMap(reqHomeFocusList, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqListFocus(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        // A server-side failure reports false with no list, as a transport error
                        // does, and the page is not advanced.
                        mRootView.cbReqListFocus(false, isRefresh, null);
                    }
                }, err -> {
                    // An error gives the view the same false, null pair as a server failure, and
                    // no toast is shown for either.
                    mRootView.cbReqListFocus(false, isRefresh, null);
                });
    }

    /**
     * Not paged. Unlike reqListFocus, the first callback argument here is true for any server
     * reply, including a failed one with a null list, and false only when the request errors.
     */
    public void reqListLiving(ReqHomeListLiving reqHomeListLiving) {
        RetrofitManager.getInstance().mApis.listLiving(JsonHelper.beanToMap(reqHomeListLiving, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqListLiving(true, res.getResult().list);
                    } else {
                        mRootView.cbReqListLiving(true, null);
                    }
                }, err -> {
                    mRootView.cbReqListLiving(false, null);
                });
    }

    /**
     * pos is passed back unchanged through cbReqFocusOrCancel so the view can update that row.
     * There is no loading indicator, and no view callback on failure.
     */
    public void reqFocusOrCancel(int pos,ReqFocusOrCancel reqFocusOrCancel) {
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(reqFocusOrCancel, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqFocusOrCancel(pos);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Posts to the same requestFocus endpoint as reqFocusOrCancel, but adds a loading indicator, a
     * fixed success toast and a callback without a position.
     */
    public void reqCancelFocusMore(ReqFocusOrCancel reqFocusOrCancel) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(reqFocusOrCancel, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("取消关注成功");
                        mRootView.cbReqCancelFocusMore();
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

    /**
     * Shows loading, then on success a fixed toast before cbReqSubmitReport; failures only toast
     * and log.
     */
    public void reqSubmitReport(ReqSubmitReport reqSubmitReport) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitReport(JsonHelper.beanToMap(reqSubmitReport, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("举报成功");
                        mRootView.cbReqSubmitReport();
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

    /**
     * Same shape as reqSubmitReport, but against submitCollect. TabHomeSearchPresenter has a copy
     * of this method with identical handling.
     */
    public void reqSubmitCollect(ReqSubmitCollect reqSubmitCollect) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitCollect(JsonHelper.beanToMap(reqSubmitCollect, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("收藏成功");
                        mRootView.cbReqSubmitCollect();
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
