/*
 * Shows one tab of coin consumption logs as a list that can be refreshed and paged, calling the
 * Retrofit API directly rather than through a presenter, since setupFragmentComponent injects
 * nothing. create stores the tab and position as arguments; initData reads the tab id and the
 * current user, then wires the list. reqListCoin builds the query from the user id, tab id, an
 * optional month and the page counter, and cbReqListIncome applies each result to the refresh
 * layout, adapter and status view. An EventCoin refresh event on the main thread takes the month
 * from the host MyWalletActivity and reloads from the first page.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.ui.activity.pay.BillDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyWalletActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.OrderDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyCoinLogAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TabCoinWalletFragment extends BaseLazyLoadFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    MyCoinLogAdapter myAdapter = new MyCoinLogAdapter();
    private int tabId = -1;
    /**
     * Null until an EventCoin refresh copies it from the activity. It is sent as month only when
     * it is non-empty.
     */
    String curDay = null;
    /**
     * Read once in initData, so a later change to the application's user is not seen here. A null
     * user sends id "0".
     */
    AppUser user;
    /**
     * The next page to request. It starts at 1, is reset to 1 by every refresh and goes up by one
     * only after a successful response.
     */
    int page = 1;

    public static TabCoinWalletFragment newInstance() {
        return new TabCoinWalletFragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabCoinWalletFragment fragment = new TabCoinWalletFragment();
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
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_income, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the argument checks, so the user is set even when the arguments are bad.
        user = XswApplication.APP.user;

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon tab = args.getParcelable("KEY_TAB_DATA");
        int position = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (tab == null || position == -1) {
            // On bad arguments setView is skipped, so the adapter is never attached and the
            // refresh listeners are never set up.
            return;
        }

        this.tabId = tab.getId();
        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRecRecyclerview() {
        if(myAdapter == null)
            myAdapter = new MyCoinLogAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too quick are dropped, so one tap opens at
                // most one detail screen.
                if (FastClickUtil.isFastClick()) return;
                ItemCoinConsumeLog item = (ItemCoinConsumeLog) adapter.getItem(position);
                // Dispatches on module id: 86, 87, 88 and 92 open BillDetailActivity, while 1006,
                // 1008 and 1009 open OrderDetailActivity. For example, an item with module 1006
                // falls through its empty case into 1009. Any other id does nothing.
                switch (item.getModuleId()) {
                    case 86:
                    case 87:
                    case 88:
                    case 92:
                        BillDetailActivity.goBillDetailActivity(mContext, item.getModuleId(), item.getId());
                        break;
                    case 1006:

                    case 1009:
                    case 1008:
                        OrderDetailActivity.goBillDetailActivity(mContext, item.getModuleId(), item.getId());
                        break;

                }
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> reqListCoin(true));
        refreshLayout.setOnLoadMoreListener(load -> reqListCoin(false));
    }


    private void reqListCoin(boolean isRefresh) {
        Map<String,String> map = BaseParams.createParams();
        // The user id is sent as a string, or "0" when no user was loaded.
        map.put("id", user == null ? "0" : (user.getId()+""));
        map.put("moduleId", tabId + "");
        if (!TextUtils.isEmpty(curDay)) {
            map.put("month", curDay);
        }
        // For example, after two successful loads page is 3. A refresh then sends page 1 and, if
        // it succeeds, the next load-more sends page 2.
        if (isRefresh) {
            page = 1;
        }
        map.put("page", page + "");

        // The subscription is bound to this fragment's lifecycle through RxLifecycleUtils, so it
        // is disposed along with the fragment.
        RetrofitManager.getInstance().mApis.listLog(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        cbReqListIncome(true, isRefresh, res.getResult().list);
                        // Incremented after the rows are applied and only on success, so a failed
                        // load-more asks for the same page again.
                        page++;
                    } else {
                        // A response reported as unsuccessful is passed on with a null list, as
                        // success only on a refresh. A refresh therefore clears the rows and shows
                        // the empty page, not the error page.
                        cbReqListIncome(isRefresh, isRefresh, null);
                        Timber.d(res.getMessage());
                    }


                }, err -> {
                    // A network error counts as a failure: rows already shown stay, the error page
                    // appears only if the list is empty, and the message is shown as a toast.
                    cbReqListIncome(false, isRefresh, null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    private void cbReqListIncome(boolean success, boolean isRefresh, List<ItemCoinConsumeLog> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // Fewer than 10 rows, or none, turns load-more off. A refresh turns it back on through the
        // refresh layout; a failure leaves it on.
        if (!success) {
            // Passing false reports the load-more as failed, and load-more stays enabled so it can
            // be tried again.
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!success) {
            if (myAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // The list may be null here when a refresh got an unsuccessful response.
                myAdapter.setNewData(list);
            } else {
                myAdapter.addData(list);
            }

            if (myAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }



    @Override
    public void setData(Object data) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCoin event) {
        // Events that arrive before the views are bound are ignored.
        if(event.isRefreshLogEvent() && recyclerView != null){

            // Assumes the host activity is MyWalletActivity; any other host throws
            // ClassCastException here.
            MyWalletActivity activity = (MyWalletActivity) getActivity();

            curDay = activity.getCurDay();
            // Reloads from page 1 with the month just read, so a month change replaces the rows
            // rather than appending to them.
            reqListCoin(true);
        }
    }
}
