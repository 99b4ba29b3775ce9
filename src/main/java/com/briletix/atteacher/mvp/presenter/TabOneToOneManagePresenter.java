/*
 * Loads paged appointment lists from listAppointOfTea, sends a notice through submitUiModeNew, and
 * sends direct or confirmation-pending cancellations. List results go back through cbGetList, with
 * a page counter that persists across calls. Cancellation results go back through showMessage and
 * cbCancelOrder. The notice request only writes its outcome to the log. A successful direct
 * cancellation also posts an event on EventBus.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAppointList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUiMode;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;

import ezy.boost.update.JsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentScope
public class TabOneToOneManagePresenter extends BasePresenter<TabOneToOneManageContract.Model, TabOneToOneManageContract.View> {

    /**
     * Page sent by the next getList call. It is reset to 1 on refresh and incremented only on
     * success. Trace: a refresh sends 1 and leaves 2, a load-more sends 2 and leaves 3, and the
     * next one sends 3.
     */
    private int page = 1;

    @Inject
    public TabOneToOneManagePresenter(TabOneToOneManageContract.Model model, TabOneToOneManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The whole request bean becomes the query map, with the page written in first; no search key
     * or anchorId is added here.
     */
    public void getList(boolean isRefresh, ReqAppointList req) {
        if (isRefresh) {
            page = 1;
        }
        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listAppointOfTea(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // A server-side failure reports loaded=true with a null list and keeps page;
                    // only a transport error reports false.
                    if (res.getSuccess()) {
                        mRootView.cbGetList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbGetList(true, isRefresh, null);
                    }
                }, err ->
                        mRootView.cbGetList(false, isRefresh, null));
    }

    /**
     * Parameters come from req.getMaps() rather than from JsonHelper. The request is subscribed on
     * the io scheduler and observed on the Android main thread. Success, server failure and error
     * are each only logged under the submitUiMode tag, so the view gets no callback, no loading
     * state and no message.
     */
    public void sendNotice2Stu(ReqSubmitUiMode req) {
        RetrofitManager.getInstance().mApis.submitUiModeNew(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        LogUtil.d("submitUiMode", "通知学生成功");
                    } else {
                        LogUtil.d("submitUiMode", "通知学生失败 " + respons.getMessage());
                    }
                }, err -> {
                    LogUtil.d("submitUiMode", "通知学生失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * Direct cancellation: id, userId and userType go as decimal strings, together with reason, on
     * top of the base parameters. The loading state is hidden first in both handlers.
     */
    public void cancelOrder(int id, int stuId, int userType, String reason) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + id);
        map.put("userId", "" + stuId);
        map.put("userType", "" + userType);
        map.put("reason", reason);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .cancelOrder(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(webReturnResult -> {
                    mRootView.hideLoading();
                    if (webReturnResult.getSuccess()) {
                        mRootView.showMessage("取消成功");
                        mRootView.cbCancelOrder(true);
                        // Posted after cbCancelOrder, so EventBus subscribers hear of the
                        // cancellation only once it has succeeded.
                        EventBus.getDefault().post(EventOneToOne.newRefreshEvent());
                    } else {
                        // A server-side failure shows only the server's message and leaves
                        // cbCancelOrder uncalled.
                        mRootView.showMessage(webReturnResult.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }

    /**
     * Same parameters as cancelOrder, sent to consultCancel. Success shows a wait-for-confirmation
     * message and calls cbCancelOrder(true), but posts no event.
     */
    public void proCancelOrder(int id, int stuId, int userType, String reason) {
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + id);
        map.put("userId", "" + stuId);
        map.put("userType", "" + userType);
        map.put("reason", reason);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis
                .consultCancel(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(webReturnResult -> {
                    mRootView.hideLoading();
                    if (webReturnResult.getSuccess()) {
                        mRootView.showMessage("请耐心等待对方确认");
                        mRootView.cbCancelOrder(true);
                    } else {
                        mRootView.showMessage(webReturnResult.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }
}
