/*
 * Live-stream management screen. initData reads the logged-in user from the application and keeps
 * its id in stuId. It sets up the list and the refresh layout, then requests the first page of
 * previews with -1 as the second request argument. A shared page counter rises only after a
 * successful response, so each later load-more asks for the next page. cbReqListPreview ends the
 * loading state and replaces or appends adapter data. Button clicks need a logged-in user and must
 * pass a fast-click check before they open the matching screen.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListPreview;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.pusher.LivePusherActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveActivityAdapter;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.List;

/**
 * 直播管理
 */
public class LiveManageActivity extends XswBaseActivity {

    @BindView(R.id.rvActivity)
    RecyclerView rvActivity;

    LiveActivityAdapter liveAdapter;

    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    AppUser user;
    /**
     * Stays 0 when no user is logged in, so requests then go out with id 0.
     */
    int stuId = 0;

    /**
     * The login check runs before the fast-click check, and the base onClick runs before any
     * navigation.
     */
    @OnClick({R.id.tvHowLive, R.id.tvLiveNotice, R.id.tvGoLive, R.id.tvTutorSet, R.id.tvShutup})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvGoLive://发起直播
                ArmsUtils.startActivity(LivePusherActivity.class);
                break;
            case R.id.tvLiveNotice://直播预告
                ArmsUtils.startActivity(LivePreviewActivity.class);
                break;
            case R.id.tvTutorSet://家教设置
                ArmsUtils.startActivity(LiveTutorSetActivity.class);
                break;
            case R.id.tvShutup://禁言管理
                ArmsUtils.startActivity(LiveShutupManageActivity.class);
                break;
            case R.id.tvHowLive://怎么直播
                break;
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_live_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("直播管理");
        user = XswApplication.APP.user;
        if (user != null) stuId = user.getId();
        setView();
        // The first request is flagged as a refresh, so its result replaces the adapter data, and
        // on success page moves from 1 to 2.
        reqListPreview(true, new ReqListPreview(stuId, -1));
    }

    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        liveAdapter = new LiveActivityAdapter();
        ArmsUtils.configRecyclerView(rvActivity, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvActivity.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }

            }
        });
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; after the first page, only load-more fetches pages, each with
        // category -1 for the current stuId.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> reqListPreview(false, new ReqListPreview(stuId, -1)));
    }

    /**
     * Shared by the first load and every load-more. Because it rises only on success, a failed
     * page is asked for again with the same number on the next load-more.
     */
    private int page = 1;

    public void reqListPreview(boolean isRefresh, ReqListPreview req) {
        // The current page is written into the request here, so callers build the request without
        // a page.
        req.setPage(page);
        // The request bean is turned into a map for the API call, and the subscription is bound to
        // this activity's lifecycle.
        RetrofitManager.getInstance().mApis.listPreview(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        cbReqListPreview(true, isRefresh, res.getResult().list);
                        // page advances after the callback has consumed the list, so the next
                        // load-more asks for the following page.
                        page++;
                    } else cbReqListPreview(false, isRefresh, null);
                }, err -> {
                    cbReqListPreview(false, isRefresh, null);
                });
    }

    private void cbReqListPreview(boolean success, boolean isRefresh, List<MultiItemLivePreview> list) {
        if (isRefresh) refreshLayout.finishRefresh();
        // On success, a null list or fewer than 10 items is treated as the last page; for example 7 items
        // stops further load-more.
        if (!success) refreshLayout.finishLoadMore(false);
        else if (list == null || list.size() < 10) refreshLayout.finishLoadMoreWithNoMoreData();
        else refreshLayout.finishLoadMore();
        if (success) {
            if (isRefresh) {
                // A refresh replaces the adapter contents, while a load-more appends to them.
                liveAdapter.setNewData(list);
            } else liveAdapter.addData(list);
            // The full redraw is skipped when the adapter holds no items.
            if (liveAdapter.getItemCount() != 0) liveAdapter.notifyDataSetChanged();
        } else {
            int size = liveAdapter.getItemCount();
        }
    }


}
