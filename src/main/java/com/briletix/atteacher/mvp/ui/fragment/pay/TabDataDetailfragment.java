/*
 * Shows one tab of income records by module as a list that can be refreshed and paged, calling the
 * Retrofit API directly with no injected presenter. create stores the tab and position as
 * arguments; initData reads the tab id and the current user, then wires the list. reqListCoin
 * sends the user id as stuId, the tab id as module and a local page counter, and cbReqListIncome
 * turns each result into refresh-layout, adapter and status-view updates. Tapping a row opens
 * IncomeDataActivity for that record.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemIncomeList;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;
import com.briletix.atteacher.mvp.ui.adapter.DataDetailAdapter;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TabDataDetailfragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    /**
     * Created when the fragment is built but attached to the RecyclerView only by setView.
     */
    DataDetailAdapter mAdapter = new DataDetailAdapter();
    private int tabId = -1;
    /**
     * Next page to request. It is reset to 1 on refresh and goes up by one only after a successful
     * response.
     */
    int page = 1;
    /**
     * Read once from the application in initData. A null user sends stuId "0".
     */
    AppUser user;

    public static TabDataDetailfragment newInstance() {
        return new TabDataDetailfragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabDataDetailfragment fragment = new TabDataDetailfragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        reqListCoin(true);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_data_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before the argument checks, so the request parameters have a user even when the tab
        // is missing.
        user = XswApplication.APP.user;

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon tab = args.getParcelable("KEY_TAB_DATA");
        int position = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (tab == null || position == -1) {
            // On bad arguments setView is skipped and the adapter is never attached, yet
            // lazyLoadData still requests data and its callback uses the adapter.
            return;
        }

        this.tabId = tab.getId();

        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> reqListCoin(true));
        refreshLayout.setOnLoadMoreListener(load -> reqListCoin(false));
    }

    private void initRecRecyclerview() {
        if (mAdapter == null)
            mAdapter = new DataDetailAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps are dropped before the detail screen opens.
                if(FastClickUtil.isFastClick()) return;
                ItemIncomeList item = (ItemIncomeList) adapter.getItem(position);
                // Passes the record's student id, module id and record id. The adapter item is
                // cast to ItemIncomeList, so the adapter must hold that type.
                IncomeDataActivity.goIncomeDataActivity(getContext(), item.getStuId(), item.getModuleId(), item.getId());
            }
        });
    }

    private void reqListCoin(boolean isRefresh) {
        Map<String, String> map = BaseParams.createParams();
        // Uses the logged-in user's id as the student id, or "0" without a user.
        map.put("stuId", user == null ? "0" : (user.getId() + ""));
        map.put("module", tabId + "");

        // A refresh always restarts from page 1. For example, after three successful loads page is
        // 4, and a refresh sends 1.
        if (isRefresh) {
            page = 1;
        }
        map.put("page", page + "");

        RetrofitManager.getInstance().mApis.listIncomeByModule(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        cbReqListIncome(true, isRefresh, res.getResult().list);
                        // Only a successful response moves the page on, so a retry after a failure
                        // asks for the same page.
                        page++;
                    } else {
                        // An unsuccessful response is passed on as a success with a null list. On
                        // load-more the rows are kept and load-more is turned off. For example,
                        // with 20 rows shown, the content view stays and no further page is
                        // requested until a refresh.
                        cbReqListIncome(true, isRefresh, null);
                        Timber.d(res.getMessage());
                    }


                }, err -> {
                    // A network error keeps existing rows, leaves load-more enabled and shows the
                    // error page only when the list is empty.
                    cbReqListIncome(false, isRefresh, null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    private void cbReqListIncome(boolean success, boolean isRefresh, List<ItemIncomeList> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // Fewer than 10 rows, or none, turns load-more off until the next refresh; a failure
        // leaves it on.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!success) {
            if (mAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else if (list != null) {
                mAdapter.addData(list);
            }

            // Chosen from the adapter's total count after the change, so an empty later page still
            // shows content if earlier rows exist.
            if (mAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }

    @Override
    public void setData(Object data) {

    }
}
