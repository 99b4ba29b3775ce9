/*
 * Lists the user's coin records with pull-to-refresh and paged loading. getList asks for the
 * current page. cbGetList then closes the refresh or load-more gesture, replaces or appends the
 * adapter data, and picks the status view. The page field is the state the two methods share.
 * Without a logged-in user no request is made and the empty view is shown.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCoinConsumeLog;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.CoinConsumeLogAdapter;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.util.List;

/**
 * 学币明细: the user's coin records, a page at a time (Apis.listLog).
 */
public class CoinConsumeLogActivity extends XswBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows shown so far; its item count decides which status view appears.
     */
    CoinConsumeLogAdapter logAdapter;
    /**
     * Captured once in initData. getList reads its id, so getList may run only while it is
     * non-null.
     */
    AppUser user;
    /** Next page to request: reset to 1 on refresh, advanced after a successful response. */
    int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coin_consume_log;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("学币明细");
        user = XswApplication.APP.user;
        logAdapter = new CoinConsumeLogAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        recyclerView.setAdapter(logAdapter);
        // With auto load-more on, the next page is requested as the list nears its end, not only
        // on a pull-up.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> getList(true));
        refreshLayout.setOnLoadMoreListener(load -> getList(false));
        // The listeners are already set, but with refresh and load-more disabled they never fire,
        // so getList is never reached without a user.
        if (user == null) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            msvStatus.showEmpty();
            return;
        }
        // The loading view stays until cbGetList switches to content, empty or error.
        msvStatus.showLoading();
        getList(true);
    }

    private void getList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // The request always uses the current page; the page moves only after a success.
        ReqCoinConsumeLog req = new ReqCoinConsumeLog(user.getId(), null);
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listLog(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // A success always advances the page, even for a short last page. For
                        // example, a refresh of 10 items sets page to 2, and a failed load-more
                        // leaves it at 2, so the retry asks for the same page.
                        cbGetList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        cbGetList(false, isRefresh, null);
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    cbGetList(false, isRefresh, null);
                });
    }

    /**
     * success says whether the request worked, isRefresh whether it started from page 1, and list
     * holds the rows (null on failure).
     */
    private void cbGetList(boolean success, boolean isRefresh, List<ItemCoinConsumeLog> list) {
        if (isRefresh) {
            // Only a refresh gesture needs closing here; load-more is closed by the branch below
            // in every case.
            refreshLayout.finishRefresh();
        }
        if (!success) {
            // Reports the load-more as failed, so the user can try it again.
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (success) {
            if (isRefresh) {
                // A refresh replaces the rows, and a load-more appends to them.
                logAdapter.setNewData(list);
            } else {
                logAdapter.addData(list);
            }
        }
        // Rows already shown keep the content view even after a failed load-more. With no rows, a
        // success shows empty and a failure shows error; a first refresh that fails, for example,
        // ends on the error view.
        if (logAdapter.getItemCount() > 0) {
            msvStatus.showContent();
        } else if (success) {
            msvStatus.showEmpty();
        } else {
            msvStatus.showError();
        }
    }
}
