/*
 * Drives the info tab's fragment. It builds request parameters and calls the shared Retrofit API
 * for three things: a paged list, a feedback submission and a collect submission. Each outcome
 * goes back to the view through its cb methods. Every call is passed through
 * RxScheduler.Obs_io_main and bound to the view's lifecycle before it subscribes. The page counter
 * is the only state kept between calls: the list call reads it, and only a successful list
 * response advances it.
 */
package com.briletix.atteacher.mvp.presenter;

import android.text.TextUtils;

import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabInfoPresenter extends BasePresenter<TabInfoContract.Model, TabInfoContract.View> {
    /**
     * Next page to request, counting from 1. A refresh resets it and only a successful list
     * response raises it, so a failed load-more asks for the same page again. Example: a refresh
     * sends page 1 and leaves 2, and the next load-more sends 2 and leaves 3.
     */
    private int page = 1;

    @Inject
    public TabInfoPresenter(TabInfoContract.Model model, TabInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 分页获取列表，module、code 为空时不传
     */
    public void listOrgDraft(final boolean isRefresh, int stuId, int type, String module, String code) {
        // Must run before the page is written into the map, or a refresh would request the page
        // after the last one loaded.
        if (isRefresh) page = 1;
        Map<String, String> map = BaseParams.createParams();
        map.put("type", "" + type);
        // TextUtils.isEmpty is true for both null and an empty string, so either value leaves the
        // key out of the request.
        if (!TextUtils.isEmpty(module)) {
            map.put("module", module);
        }
        if (!TextUtils.isEmpty(code)) {
            // The code argument is sent under the key domain.
            map.put("domain", code);
        }
        map.put("stuId", "" + stuId);
        map.put("page", "" + page);
        RetrofitManager.getInstance().mApis.listOrgDraft(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbListOrgDraft(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        // A response that arrives but reports failure still passes true, with a
                        // null list. Only a thrown error passes false.
                        mRootView.cbListOrgDraft(true, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbListOrgDraft(false, isRefresh, null);
                });
    }

    public void reqSubmitFeedback(ReqHomeSubmitFeedback req) {
        mRootView.showLoading();
        // The loading indicator is shown before the request and hidden first thing in both the
        // result branch and the error branch.
        RetrofitManager.getInstance().mApis.submitHomeFeedback(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("反馈成功");
                        mRootView.cbReqSubmitFeedback();
                    } else {
                        // On a reported failure the view callback is not called. The user sees
                        // only the server message, which is also logged.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void reqSubmitCollect(ReqSubmitCollect req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitCollect(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("收藏成功");
                        // Runs the same submitCollect call that TabMyCollectPresenter uses for
                        // removal. The only difference between the two is the req passed in.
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
