/*
 * Shows one tab of wallet bill entries as a list that can be refreshed and paged, getting data
 * through the injected presenter and drawing each result in showData. The tab id and time come
 * from the arguments written by create; newInstance writes none, so its requests carry tabId -1
 * and a null time. Every request (first load, pull-to-refresh, load-more, or a refresh message
 * passed to setData) builds a new ReqMyBill from the current tabId and time. showData then ends
 * the refresh or load-more state, replaces or appends adapter rows, and picks the status view.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.di.component.DaggerTabBillComponent;
import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyBill;
import com.briletix.atteacher.mvp.model.entity.ItemBill;
import com.briletix.atteacher.mvp.model.entity.TabMyWallet;
import com.briletix.atteacher.mvp.presenter.TabBillPresenter;
import com.briletix.atteacher.mvp.ui.adapter.MyWalletLogAdapter;

import java.util.List;

import javax.inject.Inject;

public class TabBillFragment extends BaseLazyLoadFragment<TabBillPresenter> implements TabBillContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    /**
     * Set by the Dagger component in setupFragmentComponent and null until then. setView attaches
     * it, and showData reads its item count.
     */
    @Inject
    MyWalletLogAdapter adapter;

    /**
     * Stays -1 unless initData finds both a tab and a position in the arguments.
     */
    private int tabId = -1;

    /**
     * Starts as the tab's time and is replaced by the string carried in a refresh message to
     * setData. It stays null when the arguments are missing or bad.
     */
    private String time;

    public static TabBillFragment newInstance() {
        return new TabBillFragment();
    }

    public static Fragment create(TabMyWallet data, int position) {
        TabBillFragment fragment = new TabBillFragment();
        Bundle bundle = new Bundle();
        // initData reads these same two keys back. It only checks the position against -1 and
        // otherwise does not use it.
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        // Passes true, the same flag pull-to-refresh uses, so the first result is handled as a
        // refresh in showData and replaces the rows.
        mPresenter.requestBillDetail(true,new ReqMyBill(tabId,time));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the contract view. inject then fills
        // mPresenter and adapter through TabBillFragment_MembersInjector.
        DaggerTabBillComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_bill_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is wired before the private initData overload copies tabId and time. This order
        // is harmless because the listeners read both fields when they fire, not when they are
        // registered.
        setView();
        initData();
    }

    private void setView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);
        // A new ReqMyBill is built on each callback, so a time changed later by setData applies to
        // the next refresh or load-more.
        refreshLayout.setOnRefreshListener(refresh ->  mPresenter.requestBillDetail(true, new ReqMyBill(tabId,time)));
        refreshLayout.setOnLoadMoreListener(load -> mPresenter.requestBillDetail(false, new ReqMyBill(tabId,time)));
    }

    private void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabMyWallet tab = args.getParcelable("KEY_TAB_DATA");
        int position = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Missing data and a missing position are treated alike. A toast is shown and tabId and
        // time keep their defaults, yet loading still goes ahead with them.
        if (tab == null || position == -1) {
            showMessage("参数错误");
            return;
        }

        this.tabId = tab.getId();
        this.time = tab.getTime();
    }

    @Override
    public void setData(Object data) {
        // Only messages whose what is EVENT_REF_BILL_DETAIL count. Their obj is cast to String, so
        // any other type throws ClassCastException, and a null obj sets time to null before the
        // list is fetched again as a refresh.
        if (data != null && data instanceof Message && ((Message) data).what == Events.EVENT_REF_BILL_DETAIL) {
            time = (String) ((Message) data).obj;
            mPresenter.requestBillDetail(true, new ReqMyBill(tabId,time));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showData(boolean isError, boolean isRefresh, List<ItemBill> list) {
        if(isRefresh){
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 rows is taken as the last one. For example, 7 rows
        // turns load-more off; exactly 10, or a failed request, keeps it on.
        if(isError || (list != null && list.size() >= 10)){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if(isError){
            // On a failed request the rows already shown are kept. The error page appears only
            // when nothing has loaded yet.
            if(adapter.getItemCount() == 0){
                viewState.showError();
            }
        }else {
            if(isRefresh){
                // A refresh replaces every row, while load-more appends. The empty or content view
                // is then chosen from the count after that change, so an empty load-more page
                // still shows content if earlier rows exist.
                adapter.setNewData(list);
            }else {
                adapter.addData(list);
            }

            if(adapter.getItemCount() == 0){
                viewState.showEmpty();
            }else {
                viewState.showContent();
            }
        }
    }
}
