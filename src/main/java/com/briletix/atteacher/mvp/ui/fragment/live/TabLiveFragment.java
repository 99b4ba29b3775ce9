/*
 * Shows the live list on the home page. initData builds the adapter, wires pull-to-refresh and
 * load-more to TabLivePresenter.reqListHomeLive and fires a first refresh. The presenter answers
 * through cbReqListHomeLive, which closes the refresh and load animations, merges the rows into
 * the adapter and picks the status view to show. Requests carry the signed-in user's id, or 0 when
 * nobody is signed in.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.di.component.DaggerTabLiveComponent;
import com.briletix.atteacher.mvp.contract.TabLiveContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeLiveList;
import com.briletix.atteacher.mvp.model.entity.MultiItemHomeLive;
import com.briletix.atteacher.mvp.presenter.TabLivePresenter;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveMultiAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-直播
 */
public class TabLiveFragment extends BaseFragment<TabLivePresenter> implements TabLiveContract.View {
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    LiveMultiAdapter adapter;
    int postion;
    int stuId;

    public static TabLiveFragment newInstance(int postion) {
        TabLiveFragment fragment = new TabLiveFragment();
        fragment.setArguments(new Bundle());
        // The arguments Bundle stays empty; postion is held only in this field.
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabLiveComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_live_preview, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // stuId is read once here and reused by every later refresh and load-more request.
        stuId = XswApplication.APP.user == null ? 0 : XswApplication.APP.user.getId();
        adapter = new LiveMultiAdapter(new ArrayList<>());
        // A tap opens the live detail page for the tapped item.
        adapter.setOnItemClickListener((a, view, position) ->
                LiveDetailActivity.gotoLiveDetail(getContext(), adapter.getItem(position)));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Refresh and load-more send the same request body and differ only in the first argument:
        // true for refresh, false for load-more.
        refreshLayout.setOnRefreshListener(refresh -> mPresenter.reqListHomeLive(true, new ReqHomeLiveList(null, stuId)));
        refreshLayout.setOnLoadMoreListener(load -> mPresenter.reqListHomeLive(false, new ReqHomeLiveList(null, stuId)));
        // The loading state is shown before the first request, so the empty list is not seen while
        // it runs.
        viewState.showLoading();
        mPresenter.reqListHomeLive(true, new ReqHomeLiveList(null, stuId));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The presenter passes the success flag first and the refresh flag second.
     */
    @Override
    public void cbReqListHomeLive(boolean success, boolean isRefresh, List<MultiItemHomeLive> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 rows, or none, ends paging. For example, 7 rows
        // means no more data, while 10 rows lets load-more continue. A failed call falls to the
        // else branch, so load-more is not switched off.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Rows replace the list on a refresh and are appended on a load-more; a failed call leaves
        // what is already shown.
        if (success && list != null) {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        }
        // Existing rows keep the content view even after a failed call. The empty view appears
        // only for a successful call that leaves no rows, and the error view only for a failure
        // that leaves no rows.
        if (adapter.getItemCount() > 0) {
            viewState.showContent();
        } else if (success) {
            viewState.showEmpty();
        } else {
            viewState.showError();
        }
    }
}
