/*
 * Drives a user's video page: loading the user, paging that user's video list and sending
 * submitFocus. Each request takes its parameters from a request object's getMaps, runs on the io
 * scheduler, returns on the main thread and is bound to the view's lifecycle. The page field is
 * read by listMy only when isLoad is true, but it is advanced after every successful list load.
 * getUser failures are only logged, and submitFocus failures are logged and shown as a toast.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.MyVideoContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUser;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListMy;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitFocus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyVideoPresenter extends BasePresenter<MyVideoContract.Model, MyVideoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Starts at 1 and no method here resets it. Example: two successful calls with isLoad true
     * send pages 1 and 2 and leave it at 3. A call with isLoad false keeps whatever page reqVideo
     * already had, yet still moves this counter on success.
     */
    int page = 1;

    @Inject
    public MyVideoPresenter(MyVideoContract.Model model, MyVideoContract.View rootView) {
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

    public void getUser(ReqGetUser req) {
        RetrofitManager.getInstance()
                .mApis.getUser(req.getMaps())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.cbGetUser(respons.getResult());
                    } else LogUtil.d("getUser", "用户信息获取失败 " + respons.getMessage());
                }, err -> LogUtil.d("getUser", "用户信息获取失败 " + err.getLocalizedMessage()));
    }

    public void listMy(boolean isLoad, ReqListMy reqVideo) {
        if (isLoad)
            reqVideo.setPage(page);
        RetrofitManager.getInstance().mApis.listMy(reqVideo.getMaps())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // The list is serialised with a new Gson only for the log line; the view
                        // gets the same list object.
                        LogUtil.d("listMy", new Gson().toJson(respons.getResult().list));
                        mRootView.cbListMy(respons.getResult().list);
                        // Failures leave page unchanged, so the next load asks for the same page
                        // again.
                        page++;
                    } else LogUtil.d("listMy", "视频列表获取失败 " + respons.getMessage());
                }, err -> LogUtil.d("listMy", "视频列表获取失败 " + err.getLocalizedMessage()));
    }

    public void submitFocus(ReqSubmitFocus req) {
        RetrofitManager.getInstance()
                .mApis.submitFocus(req.getMaps())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        // Only true is ever passed. On failure this callback is not called, and
                        // the user sees the message as a toast instead.
                        mRootView.cbSubmitFocus(true);
                    } else {
                        LogUtil.d("submitFocus", "关注失败 " + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    LogUtil.d("submitFocus", "关注失败 " + err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }
}
