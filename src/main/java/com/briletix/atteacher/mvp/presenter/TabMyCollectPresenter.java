/*
 * Backs the my-collect tab. It pages through the user's collected items via the injected model,
 * and removes an item through the shared submitCollect API call. List results return through
 * cbReqMyCollectList, and the page counter advances only on success. Removal shows a loading
 * indicator and reports the item's position back through cbReqRemoveScriptCollect.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCollectList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabMyCollectPresenter extends BasePresenter<TabMyCollectContract.Model, TabMyCollectContract.View> {
    /**
     * Next page to request, counting from 1. A refresh sets it back to 1 and each successful list
     * response moves it one forward.
     */
    private int page = 1;

    @Inject
    public TabMyCollectPresenter(TabMyCollectContract.Model model, TabMyCollectContract.View rootView) {
        super(model, rootView);
    }

    public void reqMyCollectList(boolean isRefresh, ReqMyCollectList req) {
        if (isRefresh) page = 1;

        req.setPage(page);
        // The list goes through mModel, whereas the removal below calls RetrofitManager directly.
        mModel.reqMyCollectList(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqMyCollectList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        // A reported failure passes true with a null list. Only a thrown error
                        // passes false.
                        mRootView.cbReqMyCollectList(true, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbReqMyCollectList(false, isRefresh, null);
                });
    }

    public void reqRemoveScriptCollect(int pos, ReqSubmitCollect req) {
        mRootView.showLoading();
        // Sent with the same submitCollect call that TabInfoPresenter uses to add a collect. The
        // only difference is the req passed in.
        RetrofitManager.getInstance().mApis.submitCollect(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("移除成功");
                        // pos is handed back unchanged so the view can act on that row. This
                        // callback is only made with true, because failure and error paths just
                        // toast and log.
                        mRootView.cbReqRemoveScriptCollect(pos, true);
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
