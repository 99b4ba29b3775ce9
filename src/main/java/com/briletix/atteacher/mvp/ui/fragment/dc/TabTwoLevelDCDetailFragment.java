/*
 * Shows a paged, refreshable list of ItemScript rows for one tab and lets the user pick exactly
 * two rows to compare in DataDetailActivity. initData reads the signed-in user, the student id
 * from the host DataCenterActivity and the tab id from the arguments, then builds the adapter.
 * lazyLoadData issues the first request through reqListDraft, which sends the listDraft call with
 * the current page. Success and failure both go to cbReqListDraft, which updates the refresh
 * layout, the adapter and the loading, empty, error or content state. The adapter tracks row
 * picks, and goDataDetail reads them back when tvGoDetail is tapped.
 */
package com.briletix.atteacher.mvp.ui.fragment.dc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.DCDetailAdapter;

import ezy.boost.update.JsonHelper;

import java.util.List;

public class TabTwoLevelDCDetailFragment extends BaseLazyLoadFragment {
    AppUser user;
    /**
     * Student id taken from the host activity and sent with tabId and curState in every list
     * request.
     */
    int stuId = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    private int tabId = -1;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful reply.
     */
    int page = 1;
    int curState = 1;
    DCDetailAdapter dcDetailAdapter;

    public static TabTwoLevelDCDetailFragment newInstance() {
        return new TabTwoLevelDCDetailFragment();
    }

    public static Fragment create(TabCommon tab, int tabChildPosition) {
        TabTwoLevelDCDetailFragment fragment = new TabTwoLevelDCDetailFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", tabChildPosition);
        args.putParcelable("KEY_TAB_DATA", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_dc_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user = XswApplication.APP.user;
        // The host activity must be a DataCenterActivity, or this cast throws ClassCastException.
        stuId = ((DataCenterActivity) getActivity()).getUserId();
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon data = args.getParcelable("KEY_TAB_DATA");
        int position = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        // A missing tab, or a position left at the -1 default, stops setup here: tabId stays -1
        // and no adapter is built.
        if (data == null || position == -1) {
            return;
        }
        tabId = data.getId();
        setView();
    }

    @OnClick({com.briletix.faqs.student.R.id.tvGoDetail})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (com.briletix.faqs.student.R.id.tvGoDetail == id) {
            goDataDetail();
        }
    }

    private void goDataDetail() {
        // Picked ids are joined with a trailing comma, so picking rows with ids 12 and 30 gives
        // "12,30,". Exactly two picks are required; zero, one or three picks show the toast and
        // stay on this page.
        int checkedSum = 0;
        StringBuffer sbIds = new StringBuffer();
        List<ItemScript> list = dcDetailAdapter.getData();
        for (ItemScript item : list) {
            if (!item.isPick()) {
                continue;
            }
            sbIds.append(item.getId() + ",");
            checkedSum++;
        }
        if (checkedSum != 2) {
            ToastUtils.showShortText("请选择两项对比");
            return;
        }
        Intent intent = new Intent(getContext(), DataDetailActivity.class);
        // tabId is sent as the moduleId extra, alongside the comma-joined ids.
        intent.putExtra("moduleId", tabId);
        intent.putExtra("ids", sbIds.toString());
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void lazyLoadData() {
        // The loading view shows until cbReqListDraft switches to content, empty or error.
        viewState.showLoading();
        ReqScript req = new ReqScript(tabId, stuId, curState);
        reqListDraft(true, req);
    }

    /**
     * For example, a first call with isRefresh true sends page 1 and, on success, leaves page at
     * 2, so a later non-refresh call sends page 2. A failed reply leaves page unchanged, so the
     * next call asks for the same page again.
     */
    public void reqListDraft(boolean isRefresh, ReqScript req) {
        if (isRefresh) {
            page = 1;
        }
        req.setPage(page);
        // The request bean is flattened into a map by JsonHelper. The call runs on an IO thread
        // and delivers its result on the main thread, and its subscription is disposed with this
        // fragment's lifecycle.
        RetrofitManager.getInstance().mApis.listDraft(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // A reply whose getSuccess is false is handled exactly like a network error.
                    if (res.getSuccess()) {
                        cbReqListDraft(false, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        cbReqListDraft(true, isRefresh, null);
                    }
                }, err -> {
                    cbReqListDraft(true, isRefresh, null);
                });
    }

    /**
     * For example, a refresh returning 10 rows replaces the list and keeps load-more open, while
     * one returning 4 rows replaces it and marks no more data. An error stops the spinners but
     * shows the error view only when the adapter is empty, so rows already on screen stay visible.
     */
    public void cbReqListDraft(boolean isError, boolean isRefresh, List<ItemScript> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // a full page of 10 means more may follow, and so may a failed one, asked again
        if (isError || list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (isError) {
            if (dcDetailAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // setNewData replaces the rows and addData appends them; the list here comes
                // from a successful reply.
                dcDetailAdapter.setNewData(list);
            } else {
                dcDetailAdapter.addData(list);
            }
            // A success that leaves the adapter empty shows the empty view; otherwise the content
            // is shown.
            if (dcDetailAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }

    @Override
    public void setData(Object data) {
    }

    private void setView() {
        initRecyclerView();
    }

    /**
     * The adapter is created only here, so lazyLoadData's callback and goDataDetail depend on
     * initData having reached setView.
     */
    private void initRecyclerView() {
        dcDetailAdapter = new DCDetailAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dcDetailAdapter);

        // A click on a child view inside a row passes that row's position to the adapter's
        // setPickPos. The fast-click check keeps a double tap from reaching setPickPos twice.
        dcDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                dcDetailAdapter.setPickPos(position);
            }
        });
    }
}
