/*
 * Loads a paged list of one-to-one appointments for the view and sends two kinds of cancellation
 * request. reqMyOneToOneList builds a query map from the request bean plus an optional search key.
 * Depending on the channel, it routes that map to one of two list endpoints. Both routes share one
 * page counter and report through the same cbReqMyOneToOneList callback. The cancel methods build
 * a parameter map, show a loading state and report the server's outcome as a message. Only a
 * direct cancellation also posts an event on EventBus.
 */
package com.briletix.atteacher.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyAppoint;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentScope
public class TabMyOneToOnePresenter extends BasePresenter<TabMyOneToOneContract.Model, TabMyOneToOneContract.View> {

    /**
     * Next page to request, shared by both list routes. It starts at 1, is reset to 1 on refresh
     * and rises by one only after a successful response, so a failed load-more retries the same
     * page. Example: a refresh sends 1 and leaves 2; the next load-more sends 2 and leaves 3.
     */
    private int page = 1;

    @Inject
    public TabMyOneToOnePresenter(TabMyOneToOneContract.Model model, TabMyOneToOneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A searchChannel of 0 queries listAppoint. Any other value queries listAppointOfTea with
     * anchorId set to studId. The page is written into req before req is turned into a map, so the
     * map carries the current page.
     */
    public void reqMyOneToOneList(boolean isRefresh, int studId, int searchChannel, String searchKey, ReqMyAppoint req) {
        if (isRefresh) {
            page = 1;
        }
        req.setPage(page);
        Map<String, String> map = JsonHelper.beanToMap(req, true);
        // The key entry is added only for a non-empty search term, so a null or empty searchKey
        // sends no key filter.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("key", searchKey);
        }
        if (searchChannel == 0) {
            reqMyOneToOneList(isRefresh, map);
        } else {
            // studId is only sent on a non-zero channel; on channel 0 it is not used at all.
            map.put("anchorId", String.valueOf(studId));
            reqTeaOneToOneList(isRefresh, map);
        }
    }

    private void reqMyOneToOneList(boolean isRefresh, Map<String, String> map) {
        RetrofitManager.getInstance().mApis
                .listAppoint(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // A server-side failure still reports loaded=true with a null list and leaves
                    // page unchanged; only a transport error reports false.
                    if (res.getSuccess()) {
                        mRootView.cbReqMyOneToOneList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbReqMyOneToOneList(true, isRefresh, null);
                    }
                }, err ->
                        mRootView.cbReqMyOneToOneList(false, isRefresh, null));
    }

    private void reqTeaOneToOneList(boolean isRefresh, Map<String, String> map) {
        RetrofitManager.getInstance().mApis
                .listAppointOfTea(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    // Outcome handling matches the listAppoint route, so the view cannot tell from
                    // the callback which endpoint answered.
                    if (res.getSuccess()) {
                        mRootView.cbReqMyOneToOneList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        mRootView.cbReqMyOneToOneList(true, isRefresh, null);
                    }
                }, err ->
                        mRootView.cbReqMyOneToOneList(false, isRefresh, null));
    }

    /**
     * Cancels an appointment directly. id, userId and userType are added as decimal strings, next
     * to reason, on top of the base parameters. The loading state is hidden first in both the
     * result handler and the error handler, so it is dismissed whatever the outcome.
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
                        // After cbCancelOrder, the event built by newRefreshEvent is posted so
                        // that EventBus subscribers elsewhere can react to the cancellation.
                        EventBus.getDefault().post(EventOneToOne.newRefreshEvent());
                    } else {
                        // On a server-side failure only the server's message is shown;
                        // cbCancelOrder is not called.
                        mRootView.showMessage(webReturnResult.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    mRootView.showMessage(err.getMessage());
                });
    }

    /**
     * Sends the same parameters as cancelOrder, but to consultCancel. On success the message asks
     * the user to wait for the other side's confirmation and cbCancelOrder(true) is still called.
     * No EventBus event is posted.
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
