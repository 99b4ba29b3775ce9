/*
 * Handles a recommendation tab: a paged recommendation list, a notice list without paging, and two
 * submit actions, one for collecting and one for feedback. The recommendation list uses a page
 * counter that is reset on refresh. The notice list requests only what req carries. The submit
 * actions show a loading state, report through toasts and Timber logs, and call the view back only
 * on success.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCommuniqueList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeRecommendList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabRecommendPresenter extends BasePresenter<TabRecommendContract.Model, TabRecommendContract.View> {

    /**
     * Page for the next reqListRecommend call. It is reset to 1 on refresh and rises by one only
     * after a successful response. Example: a refresh sends 1 and leaves 2, then a failed
     * load-more sends 2 and leaves 2.
     */
    private int page = 1;

    @Inject
    public TabRecommendPresenter(TabRecommendContract.Model model, TabRecommendContract.View view) {
        super(model, view);
    }

    public void reqListRecommend(boolean isRefresh, ReqHomeRecommendList req) {
        if (isRefresh) {
            page = 1;
        }
        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listRecommend(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(webReturnResult -> {
                    // A failed refresh reports loaded=true with a null list, which empties the
                    // list; a failed load-more reports false, as a transport error does.
                    if (webReturnResult.getSuccess()) {
                        mRootView.cbReqListRecommend(true, isRefresh, webReturnResult.getResult().list);
                        page++;
                    } else {
                        mRootView.cbReqListRecommend(isRefresh, isRefresh, null);
                    }
                }, err -> mRootView.cbReqListRecommend(false, isRefresh, null));
    }


    /**
     * The loading state is hidden first in both handlers. Success shows a fixed toast and calls
     * cbReqSubmitCollect. A failure or error toasts the server's message or the throwable's
     * message, logs it with Timber, and does not call the view back.
     */
    public void reqSubmitCollect(ReqSubmitCollect req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitCollect(JsonHelper.beanToMap(req, true))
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

    /**
     * Same flow as reqSubmitCollect, but against submitHomeFeedback; it ends in
     * cbReqSubmitFeedback on success.
     */
    public void reqSubmitFeedback(ReqHomeSubmitFeedback req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitHomeFeedback(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("反馈成功");
                        mRootView.cbReqSubmitFeedback();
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
     * Loads the notice list in one request with no page handling and no loading state. A
     * server-side failure reports true with a null list, and a transport error reports false with
     * a null list.
     */
    public void reqNoticeList(ReqCommuniqueList req) {
        RetrofitManager.getInstance().mApis
                .listActivity(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqNoticeList(true, res.getResult().list);
                    } else {
                        mRootView.cbReqNoticeList(true, null);
                    }
                }, err -> mRootView.cbReqNoticeList(false, null));
    }
}
