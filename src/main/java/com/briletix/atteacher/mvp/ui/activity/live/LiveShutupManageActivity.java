/*
 * Lists forbidden entries for the signed-in user in a pageable list and lets each row be switched
 * between two states. Dagger injects the presenter in setupActivityComponent, and initData needs
 * it before requesting the first page. Pull-to-refresh asks the presenter for data with isRefresh
 * true, and load-more asks with isRefresh false, both for the user's id. cbGetForbiddenList
 * finishes the refresh controls and chooses the error, empty or content view. Row buttons call
 * submitForbidden, and cbSubmitForbidden updates the affected row once the server accepts the
 * change.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerLiveShutupManageComponent;
import com.briletix.atteacher.mvp.contract.LiveShutupManageContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemForbidden;
import com.briletix.atteacher.mvp.presenter.LiveShutupManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveShutupAdapter;

import java.util.List;

public class LiveShutupManageActivity extends XswBaseActivity<LiveShutupManagePresenter> implements LiveShutupManageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Stays 0 when no one is signed in, and that 0 is still sent with the list requests.
     */
    int userId = 0;
    AppUser user;

    @OnClick({})
    public void allClick(View v) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        v.getId();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveShutupManageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_live_shutup_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("禁言管理");
        user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }
        setView();
        // The status view shows loading until cbGetForbiddenList picks the error, empty or content
        // state.
        viewState.showLoading();
        mPresenter.getForbiddenList(true, userId);
    }

    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Load-more also fires automatically when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(rL -> {
            mPresenter.getForbiddenList(true, userId);
        });
        refreshLayout.setOnLoadMoreListener(rL -> {
            mPresenter.getForbiddenList(false, userId);
        });
    }

    LiveShutupAdapter shutupAdapter;

    private void initRecyclerView() {
        shutupAdapter = new LiveShutupAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(shutupAdapter);
        shutupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;

                // The tap-time position is passed through the presenter, so cbSubmitForbidden
                // updates that same adapter index.
                ItemForbidden item = (ItemForbidden) adapter.getItem(position);
                // tvDel sends 0 and tvShutup sends 1. On success, cbSubmitForbidden writes the
                // opposite value, so tvDel leads to state 1 and tvShutup to state 0.
                if(view.getId() == com.briletix.faqs.student.R.id.tvDel){
                    mPresenter.submitForbidden(position, item.getAnchorId(), userId, 0);
                }else if(view.getId() == com.briletix.faqs.student.R.id.tvShutup){
                    mPresenter.submitForbidden(position, item.getAnchorId(), userId, 1);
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

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void cbGetForbiddenList(boolean success, boolean isRefresh, List<ItemForbidden> list) {
        // Only a refresh request ends the pull-to-refresh animation; load-more results leave it
        // alone.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or none at all, is taken to be the last
        // page, so further load-more is turned off.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (!success) {
            // On failure the existing rows stay visible; the error page replaces the list only
            // when nothing has loaded yet.
            if (shutupAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the rows, and a load-more appends them.
                shutupAdapter.setNewData(list);
            } else {
                shutupAdapter.addData(list);
            }
            if (shutupAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }

    @Override
    public void cbSubmitForbidden(boolean success, int pos, int forbidden) {
        // A failed submit changes nothing, leaving the row in its previous state.
        if(success){
            if(shutupAdapter != null){
                ItemForbidden item = shutupAdapter.getItem(pos);
                if(forbidden == 0){
                    item.setState(1);
                }else{
                    item.setState(0);
                }
                // Only the one changed row is redrawn.
                shutupAdapter.notifyItemChanged(pos);
            }
        }
    }
}
