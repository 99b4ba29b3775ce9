/*
 * Backs a private-message screen. It pages through a conversation, sends messages and loads one
 * message's detail. It also answers the requests that messages carry: team invites, change and
 * termination operations, and cancellations. Every request builds its parameters from
 * BaseParams.createParams, runs through the RxScheduler transformer and is bound to the view's
 * lifecycle. The answering methods share one pattern: loading is shown, and success shows a
 * confirmation and calls back with the list position. Failure shows the server or error message
 * and logs it with Timber. Only getPrivMessList and getPrivDetail run without a loading indicator.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.PrivMessContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

/**
 * ================================================
 * {@link IPresenter} 的实现类, 实现对每个接口请求功能的处理, 比如调用 {@link IModel} 层的方法获取 Retrofit 返回的数据,
 * 当然也可以做一些其他处理, 最终将处理完的数据回调到 {@link IView} 层, 供 {@link IView} 层直接使用
 * ================================================
 */
@ActivityScope
public class PrivMessPresenter extends BasePresenter<PrivMessContract.Model, PrivMessContract.View> {
    /**
     * Framework objects injected by Dagger after construction; onDestroy sets all four of them to
     * null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Page counter, reset on refresh and advanced after each successful list load. The request
     * itself pages by the minId argument, not by this value.
     */
    int page = 1;

    @Inject
    public PrivMessPresenter(PrivMessContract.Model model, PrivMessContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Requests up to 10 messages between stuId and otherId, with minId sent under the "min" key
     * and the row count fixed at "10".
     */
    public void getPrivMessList(boolean isRefresh, int stuId, int otherId, int minId) {
        if (isRefresh)
            page = 1;
        Map<String, String> map = BaseParams.createParams();
        map.put("min", "" + minId);
        map.put("id", "" + stuId);
        map.put("otherId", "" + otherId);
        map.put("rows", "10");
        RetrofitManager.getInstance().mApis.listPriMsg(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // The first callback argument means the server answered. It is true for both a
                    // success and a rejected response, which differ only in whether the list is
                    // null. It is false only when the request itself failed.
                    if (res.getSuccess()) {
                        mRootView.cbGetPrivMess(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbGetPrivMess(true, isRefresh, null);
                    }
                }, err -> mRootView.cbGetPrivMess(false, isRefresh, null));
    }

    /**
     * On success the view gets back the same type and content that were sent. A rejection or error
     * never calls cbSendPivMess.
     */
    public void sendPivMess(int type, int sendId, int receiveId, String content) {
        Map<String, String> map = BaseParams.createParams();
        map.put("type", "" + type);
        map.put("sendId", "" + sendId);
        map.put("receiveId", "" + receiveId);
        map.put("content", content);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitSavePriv(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbSendPivMess(true, type, content);
                    } else {
                        mRootView.showMessage(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    public void getPrivDetail(int stuId, int privId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("id", "" + privId);
        // Loads one message's detail without a loading indicator. Failures are only logged, and
        // the view gets no callback for them.
        RetrofitManager.getInstance().mApis.getPrivDetail(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbGetPrivDetail(res.getResult());
                    } else {
                        Timber.d(res.getMessage());
                    }
                }, err -> Timber.d(err.getMessage()));
    }

    /**
     * pos is never sent; it is carried through to the callback so the view knows which row was
     * handled. pass is sent as the string "true" or "false".
     */
    public void dealTeamInvite(int pos, int stuId, int protocolId, boolean pass) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + protocolId);
        map.put("stuId", "" + stuId);
        map.put("pass", "" + pass);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitUserOperate(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.showMessage("处理成功");
                        mRootView.cbDealTeamInvite(pos, pass, true);
                    } else {
                        Timber.d(res.getMessage());
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    // On error the message is shown before loading is hidden, the reverse of the
                    // success path.
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Same request shape as dealTeamInvite, with id, stuId and pass, sent to the change-operation
     * endpoint.
     */
    public void submitChangeUserOperate(int pos, int stuId, int protocolId, boolean pass) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + protocolId);
        map.put("stuId", "" + stuId);
        map.put("pass", "" + pass);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitChangeUserOperate(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.showMessage("处理成功");
                        mRootView.cbSubmitChangeUserOperate(pos, pass, true);
                    } else {
                        Timber.d(res.getMessage());
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Sends the same id, stuId and pass keys as the change operation, to the termination endpoint.
     * It reports success through cbSubmitChangeUserOperate.
     */
    public void submitTerminateUserOperate(int pos, int stuId, int protocolId, boolean pass) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + protocolId);
        map.put("stuId", "" + stuId);
        map.put("pass", "" + pass);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitTerminateUserOperate(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.showMessage("处理成功");
                        mRootView.cbSubmitChangeUserOperate(pos, pass, true);
                    } else {
                        Timber.d(res.getMessage());
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                    Timber.d(err.getMessage());
                });
    }

    /**
     * agree is sent as an integer string and passed to cbSubmitProcessCancel with pos unchanged,
     * so the view gets back the value it submitted.
     */
    public void submitProcessCancel(int pos, int id, int userId, int userType, int agree) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + id);
        map.put("userId", "" + userId);
        map.put("userType", "" + userType);
        map.put("agree", "" + agree);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitProcessCancel(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.showMessage("处理成功");
                        mRootView.cbSubmitProcessCancel(pos, agree, true);
                    } else {
                        Timber.d(res.getMessage());
                        mRootView.showMessage(res.getMessage());
                    }
                }, err -> {
                    mRootView.showMessage(err.getMessage());
                    mRootView.hideLoading();
                    Timber.d(err.getMessage());
                });
    }
}
