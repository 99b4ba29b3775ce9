/*
 * Loads a paged preview list for the view and deletes single entries. reqListPreview keeps a page
 * counter that is reset on refresh and advanced only on a successful response. reqSubmitDel shows
 * a loading state, reports its outcome by toast, and hands the caller's position back to the view
 * on success.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabPreviewContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListPreview;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitDel;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

@FragmentScope
public class TabPreviewPresenter extends BasePresenter<TabPreviewContract.Model, TabPreviewContract.View> {

    /**
     * Page for the next reqListPreview call. It starts at 1, is reset on refresh and is bumped
     * after each successful load, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    @Inject
    public TabPreviewPresenter(TabPreviewContract.Model model, TabPreviewContract.View rootView) {
        super(model, rootView);
    }

    public void reqListPreview(boolean isRefresh, ReqListPreview req) {
        if (isRefresh) {
            page = 1;
        }
        // The page is set on req before conversion, so the map sent to listPreview carries it.
        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listPreview(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // A failed refresh still reports loaded=true with a null list; a failed
                    // load-more reports false, as a transport error does.
                    if (res.getSuccess()) {
                        mRootView.cbReqListPreview(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbReqListPreview(isRefresh, isRefresh, null);
                    }
                }, err -> mRootView.cbReqListPreview(false, isRefresh, null));
    }

    /**
     * pos is not sent to the server. It is only passed back through cbReqSubmitDel on success, so
     * the view can match the result to the item it asked about. A failure or an error shows a
     * toast and does not call the view back.
     */
    public void reqSubmitDel(int pos, ReqSubmitDel req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitDel(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("删除成功");
                        mRootView.cbReqSubmitDel(pos, true);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    // The loading state is hidden before the toast in both handlers, so it never
                    // stays on screen after a response or an error.
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                });
    }
}
