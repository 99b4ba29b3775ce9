/*
 * Backs the my-focus tab, which lists the users this user follows. It pages through the follow
 * list via the injected model and follows or unfollows through requestFocus. It also works with
 * follow groups: listing them, fetching one group's members for a given position, and moving a
 * followed user to another group. Only the paged list reads and advances the page counter; the
 * group calls build their own parameter maps and leave the counter alone. Moving a user reports
 * success by posting a refresh event on the default EventBus rather than through a view callback.
 */
package com.briletix.atteacher.mvp.presenter;

import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.event.EventGroup;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@FragmentScope
public class TabMyFocusPresenter extends BasePresenter<TabMyFocusContract.Model, TabMyFocusContract.View> {
    /**
     * Next page for reqMyFocusList, counting from 1. A refresh resets it and only a successful
     * list response raises it.
     */
    private int page = 1;

    @Inject
    public TabMyFocusPresenter(TabMyFocusContract.Model model, TabMyFocusContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 移动关注用户分组
     *
     * @param stuId    当前用户id
     * @param authorId 被移动的关注用户id
     * @param groupId  目标分组id
     */
    public void moveUserGroup(int stuId, int authorId, int groupId) {
        // No loading indicator is shown and the view gets no callback here. Success is made known
        // only by the event and a toast.
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("authorId", "" + authorId);
        map.put("groupId", "" + groupId);
        RetrofitManager.getInstance().mApis.updateUserFocusGroup(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // Posted before the toast, on the default EventBus, so any subscriber to
                        // EventGroup can reload its groups after the move.
                        EventBus.getDefault().post(EventGroup.newRefreshEvent());
                        ToastUtils.showShortText("移动成功");
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                });
    }
    /* 查询关注分组 */
    public void listFocusGroup(int stuId) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        RetrofitManager.getInstance().mApis.listFocusGroup(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // Hands the view both the group list and the server's total count.
                        mRootView.cbListFocusGroup(res.getResult().list, res.getResult().total);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                });
    }

    /**
     *
     * @param stuId 当前用户ID
     * @param groupId 选择分组ID
     * @param pos 被选择用户位置
     */
    public void getMyListFocus(int stuId, int groupId, int pos) {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("groupId", "" + groupId);
        // rows is fixed at 1000 and no page is sent, so a group's members come back in one request
        // rather than through the page counter.
        map.put("rows", "1000");
        RetrofitManager.getInstance().mApis.myListFocus(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // pos is the caller's value, passed back untouched so the view knows which
                        // entry the fetched list belongs to.
                        mRootView.cbGetMyListFocus(res.getResult().list, pos);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                });
    }

    public void reqMyFocusList(boolean isRefresh, ReqMyFocusAndFansList req) {
        if (isRefresh) page = 1;

        // Writes into the caller's request object, so afterwards it carries the page of this call.
        req.setPage(page);
        mModel.reqMyFocusList(req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        mRootView.cbReqMyFocusList(true, isRefresh, res.getResult());
                        page++;
                    } else {
                        // A reported failure passes false, the same as a thrown error.
                        mRootView.cbReqMyFocusList(false, isRefresh, null);
                    }
                }, err -> {
                    mRootView.cbReqMyFocusList(false, isRefresh, null);
                });
    }

    /**
     * The loading indicator is shown here and hidden in both branches. cbReqFocusOrCancel gets pos
     * and true only on success; a reported failure or thrown error only toasts and logs.
     */
    public void reqFocusOrCancel(int pos, ReqFocusOrCancel req) {
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res -> {
                    mRootView.hideLoading();
                    if (res.getSuccess()) {
                        mRootView.cbReqFocusOrCancel(pos, true);
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
