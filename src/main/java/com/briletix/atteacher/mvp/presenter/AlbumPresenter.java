/*
 * Backs an album detail screen: it loads the album's details, marks the album as collected, adds
 * the whole album to the shopping cart and records a view. Every request goes through
 * RetrofitManager's shared API and is bound to the view's lifecycle. The first two requests turn
 * beans into maps with JsonHelper.beanToMap, while the last two build their maps by hand from
 * BaseParams.createParams. No state is kept between calls, and onDestroy releases the injected
 * helpers.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.AlbumContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAlbumDetail;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class AlbumPresenter extends BasePresenter<AlbumContract.Model, AlbumContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AlbumPresenter(AlbumContract.Model model, AlbumContract.View rootView) {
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
     * No loading indicator is used here. Success hands the result to cbGetDetail, while a failed
     * response or an error only shows a toast and logs, so the view gets no callback in those
     * cases.
     */
    public void reqAlbumDetail(ReqAlbumDetail req){
        RetrofitManager.getInstance().mApis.getDetail(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        mRootView.cbGetDetail(res.getResult());
                    }
                    else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    //收藏专辑
    public void reqCollectAlbum(ReqSubmitCollect req){
        // Paired with hideLoading in both result branches; the view hears only of success, through
        // cbReqCollectAlbum(true).
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitCollect(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbReqCollectAlbum(true);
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
    //购物车:加入专辑
    public void addAllToChart(int stuId,int albumId){
        // The indicator is hidden first in each branch, before the cart screen opens or a toast is
        // shown.
        mRootView.showLoading();
        // Starts from the shared base parameters, then adds the ids as decimal text; for example,
        // stuId 12 is sent as "12".
        Map<String,String> map = BaseParams.createParams();
        map.put("stuId",stuId+"");
        map.put("id",albumId+"");
        RetrofitManager.getInstance().mApis.submitAddCartByAlbum(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        // Success opens the shopping cart screen instead of calling back into the
                        // view.
                        ArmsUtils.startActivity(ShopCartActivity.class);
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
    //添加访问记录
    public void addOneClickNum(int id,int authorId,int stuId){
        // Records a visit quietly: there is no loading indicator, no toast and no view callback,
        // and failures are only logged. The module code and a zero duration are fixed values sent
        // with every call.
        Map<String,String> map = BaseParams.createParams();
        map.put("module","89");
        map.put("id",id+"");
        map.put("authorId",authorId+"");
        map.put("stuId",stuId+"");
        map.put("duration","0");
        RetrofitManager.getInstance().mApis.submitViewHistory(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // Only failures are acted on, and only by logging; a successful response is
                    // ignored.
                    if(!res.getSuccess()){
                        Timber.d(res.getMessage());
                    }
                },err -> Timber.d(err.getMessage()));
    }
}
