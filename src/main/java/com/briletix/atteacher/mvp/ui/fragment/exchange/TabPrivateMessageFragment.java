package com.briletix.atteacher.mvp.ui.fragment.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.briletix.atteacher.mvp.model.entity.ItemPrivUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.adapter.ExchangePrivateMessageAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the users the current student has private messages with, loaded one page at a time with
 * pull to refresh and load more.
 */
public class TabPrivateMessageFragment extends BaseLazyLoadFragment {

    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Never read here; the tab arguments put in by create are not read either.
     */
    private int tabId = -1;
    ExchangePrivateMessageAdapter exchangePrivateMessageAdapter;

    public static TabPrivateMessageFragment newInstance() {
        return new TabPrivateMessageFragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabPrivateMessageFragment contentFragment = new TabPrivateMessageFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", position);
        args.putParcelable("KEY_TAB_DATA", data);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        getPriUsers(true);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_private_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no logged-in user stuId stays 0, and that 0 is what gets sent as the id.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        setView();
    }

    private void setView() {
        //初始化RecyclerView
        initRecRecyclerview();

        initRefreshLayout();

    }

    private void initRecRecyclerview() {
        // Reused when the view is built again so loaded rows are kept.
        if (exchangePrivateMessageAdapter == null) {
            exchangePrivateMessageAdapter = new ExchangePrivateMessageAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(exchangePrivateMessageAdapter);

        exchangePrivateMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Opening a conversation clears its unread count first. An official value of 260
                // is passed on as a boolean flag.
                ItemPrivUser item = (ItemPrivUser) adapter.getItem(position);
                exchangePrivateMessageAdapter.clearNum(position);
                PrivMessActivity.gotoPrivateMessageDetail(mContext, item.getNickName(), item.getOtherId(), item.getPhoto(), item.getOfficial() == 260);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> getPriUsers(true));
        refreshLayout.setOnLoadMoreListener(load -> getPriUsers(false));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Page of the next request, starting at 1. It only advances after a successful response, so a
     * failed load more asks for the same page again.
     */
    int page = 1;
    int stuId = 0;

    /**
     * A refresh goes back to page 1 before the request; a load more asks for the current page.
     */
    private void getPriUsers(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, String> map = BaseParams.createParams();
        map.put("id", "" + stuId);
        map.put("page", "" + page);
        RetrofitManager.getInstance().mApis.listUser(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // When the request fails, cbGetPriUsers is not called and the refresh or load
                    // more indicator is left running.
                    if (res.getSuccess()) {
                        cbGetPriUsers(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> ToastUtils.showShortText(err.getMessage()));
    }

    /**
     * A page of fewer than 10 items, or a null list, is taken as the last one and load more is
     * turned off; 10 or more leave it on.
     */
    private void cbGetPriUsers(boolean success, boolean isRefresh, List<ItemPrivUser> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // success is always true from the only caller, so the error view below is never reached.
        if (success) {
            if (isRefresh) {
                exchangePrivateMessageAdapter.setNewData(list);
            } else {
                exchangePrivateMessageAdapter.addData(list);
            }

            // Empty or content is chosen by the total rows after merging, not by the size of this
            // page, so an empty later page still shows the earlier rows.
            if (exchangePrivateMessageAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }

        } else {
            if (exchangePrivateMessageAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    /**
     * Posts the event only when the adapter exists and says it has a message; before the view is
     * set up nothing is posted.
     */
    public void showPriMark() {
        if (exchangePrivateMessageAdapter != null && exchangePrivateMessageAdapter.isHasMessage()) {
            EventBus.getDefault().post(EventHome.newShowPrivateMarkEvent());
        }
    }
}
