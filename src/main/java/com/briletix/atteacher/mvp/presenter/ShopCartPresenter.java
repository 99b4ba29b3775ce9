/*
 * Drives the shopping-cart screen: it loads the cart list, removes items and places an order, each
 * through a Retrofit call whose reply goes to a view callback. All three calls bind to the view's
 * lifecycle and log failures through Timber. Removing and ordering also toggle the loading
 * indicator and show a toast on failure.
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
import com.briletix.atteacher.mvp.contract.ShopCartContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListCart;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class ShopCartPresenter extends BasePresenter<ShopCartContract.Model, ShopCartContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Page number sent with the list request; a refresh resets it to 1, and no shown method
     * changes it otherwise.
     */
    int page = 1;

    @Inject
    public ShopCartPresenter(ShopCartContract.Model model, ShopCartContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base cleanup, so the presenter holds none of them
     * once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Rows is fixed at 100, and the request object is turned into a field map by
     * JsonHelper.beanToMap before sending.
     */
    public void getCartList(boolean isRefresh, ReqListCart req) {
        if (isRefresh) page = 1;
        req.setRows(100);
        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listCart(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // The first argument of cbGetCartList is true whenever the server answered,
                    // even when it reports failure, in which case the list is null. Only a
                    // transport or parse error passes false.
                    if (res.getSuccess()) {
                        mRootView.cbGetCartList(true, isRefresh, res.getResult().list);
                    } else {
                        mRootView.cbGetCartList(true, isRefresh, null);
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.cbGetCartList(false, isRefresh, null);
                    Timber.d(err.getMessage());
                });
    }

    /**
     * ids is sent as given under the id field, together with the student id as a string. On
     * failure the view gets no cbRemoveCartItems call, only a toast.
     */
    public void removeCartItems(int stuId, String ids) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("id", ids);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitRemoveCart(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的 onDestroy() 来结束响应事件，防止内存泄漏
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                mRootView.cbRemoveCartItems(true);//移除成功
                            } else {
                                Timber.d(res.getMessage());
                                ToastUtils.showShortText(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }

    /**
     * Sends the common parameters as a map and the order request as a second argument. On success
     * the view receives the server's result; on failure it gets only a toast.
     */
    public void submitAdd(ReqAddOrder req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitAddOrder(BaseParams.createParams(), req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        res -> {
                            mRootView.hideLoading();
                            if (res.getSuccess()) {
                                mRootView.cbSubmitAdd(res.getResult());
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            mRootView.hideLoading();
                            ToastUtils.showShortText(err.getMessage());
                            Timber.d(err.getMessage());
                        });
    }
}
