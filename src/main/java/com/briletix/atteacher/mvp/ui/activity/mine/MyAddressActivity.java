/*
 * Lists the logged-in user's shipping addresses in a pull-to-refresh list and lets the user add a
 * new one or edit an existing one in AddressActivity. Loading runs through the injected
 * presenter's getList, which takes a refresh flag and a request for the user's id. The presenter
 * answers through getListCB, which updates the list, the refresh footer and the empty or error
 * status view. The first page is requested in onResume, not initData, so the list reloads each
 * time the screen comes back into view.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerMyAddressComponent;
import com.briletix.atteacher.mvp.contract.MyAddressContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyAddrList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.atteacher.mvp.presenter.MyAddressPresenter;
import com.briletix.atteacher.mvp.ui.activity.address.AddressActivity;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyAddressAdapter;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 我的收货地址
 */
public class MyAddressActivity extends XswBaseActivity<MyAddressPresenter> implements MyAddressContract.View {
    /**
     * The user is taken once in initData, and when no user is logged in, requests are sent with id
     * 0.
     */
    AppUser user;
    MyAddressAdapter myAddrAdapter;
    @BindView(R.id.tv_activity_title_add_address)
    TextView add_address;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // This Dagger injection is what sets mPresenter, and the refresh, load-more and resume
        // paths all call it, so it must have happened before they run.
        DaggerMyAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("我的地址");
        changeStatusBarColorToWhite();
        add_address.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {

        refreshLayout.setEnableAutoLoadMore(true);// 设置自动加载更多
        refreshLayout.setFooterTriggerRate(0.01f);// 设置距离底部多远触发加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Passing true marks a refresh, so getListCB replaces the adapter's data instead
                // of appending to it.
                mPresenter.getList(true, new ReqMyAddrList(user != null ? user.getId() : 0));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Passing false makes getListCB append the returned items to those already shown.
                mPresenter.getList(false, new ReqMyAddrList(user != null ? user.getId() : 0));
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        myAddrAdapter = new MyAddressAdapter();
        recyclerView.setAdapter(myAddrAdapter);
        myAddrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that FastClickUtil judges too soon after the previous one is ignored, so
                // the editor is not opened twice.
                if (FastClickUtil.isFastClick()) return;
                if (view.getId() == com.aliyun.vodplayer.R.id.tv_edit) {
                    ItemMyAddr itemMyAddr = (ItemMyAddr) adapter.getItem(position);
                    Intent intent = new Intent(MyAddressActivity.this, AddressActivity.class);
                    // The tapped ItemMyAddr is passed to AddressActivity under the extra key
                    // address.
                    intent.putExtra("address", itemMyAddr);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after initData on first start and again on each return, so an address added or
        // edited in AddressActivity shows once the user is back.
        ReqMyAddrList req = new ReqMyAddrList(user != null ? user.getId() : 0);
        mPresenter.getList(true, req);
    }

    @OnClick({R.id.tv_activity_title_add_address})
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Only the add button is handled here, and it
        // opens AddressActivity with no address extra.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_activity_title_add_address:
                ArmsUtils.startActivity(AddressActivity.class);
                break;
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void getListCB(boolean success, boolean isRefresh, List<ItemMyAddr> list) {
        // A successful page of fewer than 10 items, or a null list, counts as the last page and
        // turns off further loading; a failure leaves loading on.
        if (isRefresh) refreshLayout.finishRefresh();
        if (!success || list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // For example, a refresh that succeeds with 3 items replaces the list with those 3 and
        // shows the content, while one that succeeds with an empty list shows the empty message. A
        // failure keeps whatever is shown and switches to the error view only when the list is
        // empty.
        if (success) {
            if (isRefresh) {
                myAddrAdapter.setNewData(list);
            } else {
                myAddrAdapter.addData(list);
            }
            if (myAddrAdapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无收货地址");
            } else {
                msvStatus.showContent();
            }
        } else {
            if (myAddrAdapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }
}
