/*
 * Shows a paged, pull-to-refresh list of income entries for one module tab hosted by a
 * MyIncomeActivity. initData stores the tab id, then wires the RecyclerView adapter and the
 * refresh layout. lazyLoadData shows the loading state and asks for page one. reqListCoin builds
 * the query from the user, the tab, an optional day and the page counter, and cbReqListIncome
 * settles the refresh state, the adapter and the status view. An EventCoin refresh event reads the
 * selected day from the host activity and reloads from page one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemIncomeList;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyIncomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.WithdrawDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyIncomeAdapter;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TabMyIncomefragment extends BaseLazyLoadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;


    /**
     * Sent as the module parameter; it stays -1 if the arguments are missing.
     */
    private int tabId = -1;
    /**
     * While this is null or empty no date filter is sent; only onEvent sets it.
     */
    String curDay = null;

    /**
     * Built when the field is initialised, so the null check in initRecRecyclerview only matters
     * if the field was cleared.
     */
    MyIncomeAdapter myIncomeAdapter = new MyIncomeAdapter();

    /**
     * Holds the next page to request. Refresh resets it to 1, and each successful reply moves it
     * on by one.
     */
    int page = 1;

    AppUser user;

    public static TabMyIncomefragment newInstance() {
        return new TabMyIncomefragment();
    }

    public static Fragment create(TabCommon tab, int curIndex) {

        TabMyIncomefragment fragment = new TabMyIncomefragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", curIndex);
        args.putParcelable("KEY_TAB_DATA", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the first load through the same path as pull-to-refresh, so the page counter starts
     * again at 1.
     */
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

        return inflater.inflate(R.layout.fragment_tab_my_income, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        user = XswApplication.APP.user;

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        TabCommon data = arguments.getParcelable("KEY_TAB_DATA");
        int curIndex = arguments.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Returning here leaves tabId at -1 and skips wiring the list and the refresh listeners.
        if (null == data || curIndex == -1) {
            return;
        }
        tabId = data.getId();


        setView();
    }

    private void setView() {

        initRecRecyclerview();
        initRefreshLayout();
    }



    private void initRecRecyclerview() {
        if (null == myIncomeAdapter) {
            myIncomeAdapter = new MyIncomeAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myIncomeAdapter);

        // FastClickUtil drops rapid repeat taps. The item's module id picks the detail screen, and
        // both screens get the module id and the item id.
        myIncomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(FastClickUtil.isFastClick()){
                    return;
                }else{
                    ItemIncomeList item = (ItemIncomeList)adapter.getItem(position);
                    // Module 100 is a withdrawal
                    if(item.getModuleId()!=100) {
                        IncomeDetailActivity.goIncomeDetailActivity(getContext(),item.getModuleId(),item.getId());
                    }else{
                        WithdrawDetailActivity.goWithdrawDetailActivity(mContext,item.getModuleId(),item.getId());
                    }
                }
            }
        });
    }


    private void initRefreshLayout() {
        // Pull-to-refresh reloads page 1, and load-more (also fired automatically near the end of
        // the list) asks for the current page counter.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> reqListCoin(true));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> reqListCoin(false));
    }

    /**
     * Example: a user with id 25, tab 3, no day and a refresh request gives stuId "25", module "3"
     * and page "1". A successful reply moves page to 2, so the next load-more asks for page 2.
     * With no user, stuId is "0".
     */
    private void reqListCoin(boolean isRefresh){

        Map<String, String> p = BaseParams.createParams();
        p.put("stuId", user==null?"0":user.getId()+"");
        p.put("module", tabId+"");
        if(!TextUtils.isEmpty(curDay))
            p.put("date", curDay);
        if(isRefresh)
            page = 1;
        p.put("page", page+"");
        RetrofitManager.getInstance().mApis.listIncome(p)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if(res.getSuccess()){
                        cbReqListIncome(true,isRefresh,res.getResult().list);
                        // Incremented only on success, so a failed load-more asks for the same
                        // page again.
                        page++;
                    }else {
                        // A reply that reports failure is handled like a failed request.
                        cbReqListIncome(false,isRefresh,null);
                        Timber.d(res.getMessage());
                    }
                },err->{
                    // Transport errors show a toast; a reply that reports failure is only logged.
                    cbReqListIncome(false,isRefresh,null);
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });

    }


    /**
     * Example: a successful refresh with 10 items ends load-more normally, replaces the list and
     * shows the content. With 7 items it marks that there is no more data. A failure with rows
     * already shown keeps them and shows the error view only when the list is empty.
     */
    private void cbReqListIncome(boolean success,boolean isRefresh,List<ItemIncomeList> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // Fewer than a full page of 10 means there is nothing more to load; a failure leaves it on
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (null == list || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (!success) {
            if (myIncomeAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // Refresh replaces the rows and load-more appends; the empty state is then judged
                // on the combined count.
                myIncomeAdapter.setNewData(list);
            } else {
                myIncomeAdapter.addData(list);
            }
            if (myIncomeAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }




    @Override
    public void setData(Object data) {

    }

    /**
     * Delivered on the main thread. Only refresh-log events act, and the recyclerView check skips
     * events that arrive before the views are bound. The host must be a MyIncomeActivity for the
     * cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCoin event) {
        if (event.isRefreshLogEvent()) {
            if (null != recyclerView) {
                curDay = ((MyIncomeActivity)getActivity()).getCurDay();
                reqListCoin(true);
            }
        }
    }

}
