/*
 * Runs a paged search for a fragment plus two one-shot actions, collecting an item and submitting
 * feedback. The search builds its parameter map by hand and keeps a page counter across calls,
 * while the actions serialize a request bean through JsonHelper.beanToMap. Every request goes
 * through the API singleton, is observed on the main thread and is tied to the view's lifecycle.
 * Every failure surfaces as a toast with the message plus a debug log.
 */
package com.briletix.atteacher.mvp.presenter;

import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabHomeSearchPresenter extends BasePresenter
        <TabHomeSearchContract.Model, TabHomeSearchContract.View> {
    /**
     * Next search page. A refresh resets it to 1, and it advances only on a successful reply.
     */
    private int page=1;

    @Inject
    public TabHomeSearchPresenter(TabHomeSearchContract.Model model, TabHomeSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Values go in as strings, so a null searchKey is stored as null while the numbers become
     * text. Example: after two successful pages without a refresh, page is 3; a refresh call then
     * sends 1 and, on success, leaves page at 2.
     */
    public void listSearch(boolean isRefresh,int module,int stuId,String searchKey) {
        Map<String, String> params=BaseParams.createParams();
        if (isRefresh){
            page=1;
        }
        // The reset above runs before this line reads page, so a refresh always sends 1.
        params.put("page",""+page);
        params.put("module",""+module);
        params.put("stuId",""+stuId);
        params.put("key",searchKey);
        RetrofitManager.getInstance().mApis.listSearch(params).compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(res->{
            // The first callback argument is true for any server reply, failed or not, and false
            // only on an error. A failed reply also shows the server message.
            if (res.getSuccess()){
                mRootView.cbListSearch(true,isRefresh,res.getResult().list);
                page++;
            }else {
                mRootView.cbListSearch(true,isRefresh,null);
                ToastUtils.showShortText(res.getMessage());
                Timber.d(res.getMessage());
            }
        },err->{
            mRootView.cbListSearch(false,isRefresh,null);
            ToastUtils.showShortText(err.getMessage());
            Timber.d(err.getMessage());
        });
    }

    /**
     * Handled the same way as TabFollowPresenter.reqSubmitCollect.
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

    /**
     * Loading is shown before the call and cleared on both outcomes. cbReqSubmitFeedback runs only
     * on success, after a fixed toast.
     */
    public void reqSubmitFeedback(ReqHomeSubmitFeedback reqHomeSubmitFeedback) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitHomeFeedback(JsonHelper.beanToMap(reqHomeSubmitFeedback, true))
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
}
