/*
 * Handles album management for a screen: it deletes one album and loads the album list page by
 * page, and it reports each outcome to the view. Requests are built from beans with
 * JsonHelper.beanToMap, sent through RetrofitManager's shared API and bound to the view's
 * lifecycle. The page counter is the only state kept between calls.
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
import com.briletix.atteacher.mvp.contract.AlbumManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqDelAlbum;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;

import ezy.boost.update.JsonHelper;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class AlbumManagePresenter extends BasePresenter<AlbumManageContract.Model,AlbumManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Next page to fetch; a refresh resets it to 1, and it advances only after a successful list
     * response.
     */
    private int page = 1;

    @Inject
    public AlbumManagePresenter(AlbumManageContract.Model model, AlbumManageContract.View rootView) {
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

    //删除某个草稿
    public void delAlbum(int postion,ReqDelAlbum req){
        // The loading indicator is hidden on success, on a failed response and on an error alike.
        // Only success calls back to the view, and it returns the caller's position unchanged.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitAlbumDel(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbDelAlbum(true,postion);
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Example: a refresh requests page 1; on success the list goes to the view and page moves to
     * 2, so a later non-refresh call asks for page 2. A failed response or an error leaves page
     * unchanged and sends false with a null list.
     */
    public void reqListAlbum(boolean isRefresh,ReqScript req){
        if(isRefresh){
            page = 1;
        }
        // The page is set on the caller's bean here, overwriting any page it already held.
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listDraft(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        mRootView.cbReqListAlbum(true,isRefresh,res.getResult().list);
                        page++;
                    }
                    else{
                        mRootView.cbReqListAlbum(false,isRefresh,null);
                    }
                },err -> mRootView.cbReqListAlbum(false,isRefresh,null));
    }
}
