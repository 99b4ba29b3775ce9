/*
 * Loads a paged record-log list for its view. recoredLogList writes the page into the request,
 * calls recordLogList on an IO thread and passes the list, or null on failure, to cbRecoredLogList
 * on the main thread. The page counter and the isUpdating flag carry over between calls. A call
 * made while one is pending is ignored, and the page advances only after a successful load.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordLogList;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.RecordLogActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RecordLogActivityPresenter extends BasePresenter<RecordLogActivityContract.Model, RecordLogActivityContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * The page to fetch next. It is reset to 1 on refresh and goes up by one after each successful
     * response. For example, one refresh plus one load-more leaves it at 3.
     */
    private int page = 1;
    /**
     * Set before the request starts and cleared in both callbacks, so only one request runs at a
     * time.
     */
    private boolean isUpdating = false;

    @Inject
    public RecordLogActivityPresenter(RecordLogActivityContract.Model model, RecordLogActivityContract.View rootView) {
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

    public void recoredLogList(boolean isRefresh,
                               ReqRecordLogList params){
        // Returns without calling back, so a refresh made during a load-more is lost, not queued.
        if (isUpdating){
            return;
        }
        isUpdating = true;
        if (isRefresh){
            page = 1;
        }
        // Must run after the refresh reset, so that a refresh requests page 1 and not the stale
        // next page.
        params.setPage(page);
        RetrofitManager.getInstance().mApis.recordLogList(params.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()){
                        // Only the inner list goes to the view, and isRefresh tells it whether to
                        // replace or append.
                        mRootView.cbRecoredLogList(true,isRefresh,respons.getResult().getList());
                        page ++;
                    }else {
                        // Server-reported failures log a fixed value, not the server message, and
                        // show no toast.
                        LogUtil.d("recordLogList","22");
                        mRootView.cbRecoredLogList(false,isRefresh,null);
                    }
                    isUpdating = false;
                },err -> {
                    LogUtil.d("recordLogList",err.getLocalizedMessage());
                    mRootView.cbRecoredLogList(false,isRefresh,null);
                    // The flag is cleared here as well. Without this, one network error would
                    // block every later call.
                    isUpdating = false;
                });
    }
}
