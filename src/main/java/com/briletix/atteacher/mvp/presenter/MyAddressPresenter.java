/*
 * Loads the user's address list page by page for the address screen. page and isRequesting are
 * shared across getList calls. While one request is in flight, further calls return at once. A
 * refresh restarts at page 1 and each successful load advances the page. The parameters come from
 * the caller's ReqMyAddrList after its page is set, and results reach the view through getListCB
 * on the main thread.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.MyAddressContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyAddrList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyAddressPresenter extends BasePresenter<MyAddressContract.Model, MyAddressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    private int page = 1;
    /**
     * Set before each request and cleared in both the success and error handlers. A call made
     * while it is true is dropped without any callback.
     */
    private boolean isRequesting = false;

    @Inject
    public MyAddressPresenter(MyAddressContract.Model model, MyAddressContract.View rootView) {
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

    public void getList(final boolean isRefresh, ReqMyAddrList req) {
        // The guard comes before the refresh reset, so a refresh made while a load is running does
        // not reset page either.
        if (isRequesting) return;
        if (isRefresh) page = 1;
        isRequesting = true;
        // The page is written into the caller's request object, which keeps this value after the
        // call. Example: the third successful load sends page 3 and leaves page at 4.
        req.setPage(page);
        RetrofitManager.getInstance()
                .mApis.listAddress(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mRootView.getListCB(true, isRefresh, respons.getResult().list);
                        page++;
                    } else {
                        LogUtil.d("listAddress", "地址列表获取失败 " + respons.getMessage());
                        mRootView.getListCB(false, isRefresh, null);
                    }
                    isRequesting = false;
                }, err -> {
                    LogUtil.d("listAddress", "地址列表获取失败 " + err.getLocalizedMessage());
                    mRootView.getListCB(false, isRefresh, null);
                    isRequesting = false;
                });
    }
}
