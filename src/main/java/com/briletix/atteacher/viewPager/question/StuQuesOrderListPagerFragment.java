/*
 * Shows a student's question orders with pull-to-refresh and load-more. onCreate reads the channel
 * id from the arguments and the student id from the application user. initViews then sets up the
 * refresh layout and the list, and asks the injected presenter for the first page. Each response
 * arrives in callBackRequest, which ends the refresh or load-more gesture, replaces or appends
 * rows, and switches the status view between content, empty and error.
 */
package com.briletix.atteacher.viewPager.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStuQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

import java.util.List;

import javax.inject.Inject;

public class StuQuesOrderListPagerFragment extends AllenBaseFragment implements StuQuesOrdersListView {


    @Inject
    StuQuesOrdersListAdapter adapter;
    @Inject
    StuQuesOrdersListPresenterImpl mStuQuesOrdersListPresenter;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Parsed from the "channel_id" argument; stays 0 when the fragment has no arguments.
     */
    int orderId;
    int orderType;
    /**
     * The application user's id, or 0 when no user is signed in; sent with every request.
     */
    int stuId;


    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);



    }

    @Override
    public void initViews(View view) {

        // Listeners and adapter are set up before the first request, so its response finds them in
        // place.
        initSmartRefreshLayout();
        initRecyclerView();
        initPresenter();
    }

    private void initPresenter() {
        // The presenter is attached and created before requestList, whose handlers report back
        // through the presenter's view.
        mPresenter = mStuQuesOrdersListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Loading stays up until callBackRequest picks content, empty or error.
        msvStatus.showLoading();
        mStuQuesOrdersListPresenter.requestList(true,new ReqStuQuestionListParams(orderId,stuId));
    }

    private void initSmartRefreshLayout() {

        // Auto load-more triggers onLoadMore when the list is scrolled to its end, without a pull.
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh passes true so the presenter restarts from the first page; load-more
                // passes false to continue with the next one.
                mStuQuesOrdersListPresenter.requestList(true,new ReqStuQuestionListParams(orderId,stuId));
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mStuQuesOrdersListPresenter.requestList(false,new ReqStuQuestionListParams(orderId,stuId));
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_question;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before initViews, so orderId and stuId are set when the first request
        // is built.
        initValues();
    }

    private void initValues() {

        if (getArguments() != null) {
            // A null or non-numeric "channel_id" makes parseInt throw here.
            orderId = Integer.parseInt(getArguments().getString("channel_id"));
            orderType = getArguments().getInt("channel_content_type");
        }

        // 用户信息
        AppUser mUser = XswApplication.APP.user;
        stuId = mUser != null ? mUser.getId() : 0;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter together with the view, since its callbacks use the bound views.
        mStuQuesOrdersListPresenter.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String message) {

    }


    @Override
    public void callBackRequest(boolean isSuccess, boolean isRefresh, List<StuQuestionListItem> list) {
        if (isRefresh) {
            refresh.finishRefresh();
        }
        // A page of fewer than 10 items ends load-more with no more data; a failure keeps it.
        // For example, 7 items means the last page.
        if (!isSuccess) {
            // Marks the load as failed but keeps load-more enabled, so scrolling to the end again
            // retries.
            refresh.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }

        if (isSuccess) {
            if (isRefresh) {
                // Refresh replaces the rows and load-more appends, so the empty state shows only
                // when no rows remain after the merge.
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount()==0){
                msvStatus.showEmpty("暂无订单");
            }else {
                msvStatus.showContent();
            }
        } else {
            // A failure keeps the rows already shown; the error view replaces only an empty list.
            if (adapter.getItemCount()==0){
                msvStatus.showError();
            }

        }

    }
}
