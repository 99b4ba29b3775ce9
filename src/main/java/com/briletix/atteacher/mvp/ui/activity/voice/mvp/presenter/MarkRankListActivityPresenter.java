/*
 * Loads a paged ranking list. listRank writes the current page into the request, calls the
 * examList endpoint off the main thread and reports the outcome to the view through cbExamList.
 * The page counter and the isRequesting flag persist across calls and are changed only by listRank
 * and its callbacks. isRequesting drops any call made while another is pending, and the page
 * advances only after a successful response.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRankList;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkRankListActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MarkRankListActivityPresenter extends BasePresenter<MarkRankListActivityContract.Model, MarkRankListActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The next page to request. It starts at 1, a refresh resets it, and each success adds one.
     * For example, after pages 1 and 2 load, the next request asks for page 3.
     */
    private int page = 1;
    /**
     * True while a request is pending. Both callbacks clear it, so a failed load does not block
     * later ones.
     */
    private boolean isRequesting = false;

    @Inject
    public MarkRankListActivityPresenter(MarkRankListActivityContract.Model model, MarkRankListActivityContract.View rootView) {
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

    /**
     * 分页获取排名列表，刷新时从第一页开始
     */
    public void listRank(boolean isRefresh, ReqRankList req) {
        // A call made during a pending request is dropped, even a refresh, and the caller gets no
        // callback for it.
        if (isRequesting){
            return;
        }
        if (isRefresh){
            page = 1;
        }

        isRequesting = true;
        // req is changed in place, so the page must be set before getMaps() builds the query.
        req.setPage(page);
        RetrofitManager.getInstance().mApis.examList(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess()){
                        mRootView.cbExamList(true,isRefresh,response.getResult());
                        // The page advances only after success, so a failed load retries the same
                        // page on the next call.
                        page ++;
                    }else {
                        mRootView.cbExamList(false,isRefresh,null);
                        LogUtil.d("examList",response.getMessage());
                        ToastUtils.showLongText("获取数据失败："+response.getMessage());
                    }
                    isRequesting = false;
                },error -> {
                    // An error reports failure with a null result, just like the server-failure
                    // branch, and also clears the flag so loading can resume.
                    mRootView.cbExamList(false,isRefresh,null);
                    isRequesting = false;
                    LogUtil.d("examList",error.getMessage());
                    ToastUtils.showLongText("获取数据失败："+error.getMessage());
                });
    }
}
