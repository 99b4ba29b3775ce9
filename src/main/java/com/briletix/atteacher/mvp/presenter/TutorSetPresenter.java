/*
 * Handles a screen that pages through a list of assistant tutors, deletes one and adds one, each
 * through a request on the shared API from RetrofitManager. Each request runs through
 * RxScheduler.Obs_io_main() and is bound to the view's lifecycle, and its outcome is passed back
 * to a matching view callback. The only state kept between calls is the page counter used by
 * reqListAssist. Delete and add show a loading indicator and hide it on both success and error.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TutorSetContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAssistList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitDelAssist;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class TutorSetPresenter extends BasePresenter<TutorSetContract.Model, TutorSetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Holds the 1-based page to request next, and it moves forward only after a successful
     * response, so a failed load asks for the same page again. Example: a refresh sets it to 1,
     * success makes it 2, and the next load-more then asks for page 2.
     */
    int page = 1;//当前页
    @Inject
    public TutorSetPresenter(TutorSetContract.Model model, TutorSetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //请求导学列表
    public void reqListAssist(boolean isRefresh, ReqAssistList req) {
        // This sets the page on the caller's request object before it is turned into a parameter
        // map, so the same object can be reused. Without a refresh, loading carries on from
        // wherever the last success left the counter.
        if (isRefresh) page = 1;//刷新初始化页索引
        req.setPage(page);//设置当前页
        RetrofitManager
                .getInstance()
                .mApis
                .listAssist(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // The first argument means the server answered, so a server-side failure still
                    // passes true with a null list. Only a transport error passes false.
                    if (res.getSuccess()) {
                        mRootView.cbReqListAssist(true, isRefresh, res.getResult().list);
                        // This runs after the view callback, so the view has the rows before the
                        // next page number is set. A response that is not a success never advances
                        // the counter.
                        page++;
                    } else {
                        mRootView.cbReqListAssist(true, isRefresh, null);
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.cbReqListAssist(false, isRefresh, null);
                    Timber.d(err.getMessage());
                });
    }

    //删除导学老师
    public void reqDelAssist(ReqSubmitDelAssist req) {
        // Loading is shown before subscribing, and both the success and error branches hide it
        // again.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .submitDelAssist(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    // cbReqDelAssist is only called on success with true; a server refusal shows
                    // the server's message as a toast instead.
                    if (res.getSuccess()) {
                        mRootView.cbReqDelAssist(true);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    // A network error on delete is shown as a toast; cbReqDelAssist is not called.
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    //添加导学老师
    public void submitAddAssist(int anchorId, int tutor) {
        mRootView.showLoading();
        // The common parameters come from BaseParams.createParams and the ids are added as
        // strings; the tutor id is sent under the key stuId.
        Map<String, String> req = BaseParams.createParams();
        req.put("anchorId", anchorId + "");
        req.put("stuId", tutor + "");
        RetrofitManager.getInstance().mApis
                .submitAddAssist(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbSubmitAddAssist(true);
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
