/*
 * Lists a teacher's question orders with pull-to-refresh and load-more. onCreate takes the channel
 * id from the arguments and the teacher id from the application user. initViews sets up the
 * refresh layout and the list, then asks the injected presenter for the first page. Each response
 * arrives in callBackRequest, which closes the refresh or load-more gesture, replaces or appends
 * rows, and picks content, empty or error in the status view.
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
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

import java.util.List;

import javax.inject.Inject;

public class TeaQuesOrderListPagerFragment extends AllenBaseFragment implements TeaQuesOrdersListView {


    @Inject
    TeaQuesOrdersListAdapter adapter;
    @Inject
    TeaQuesOrdersListPresenterImpl mTeaQuesOrdersListPresenter;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * From the "channel_id" argument; 0 when the fragment was created without arguments.
     */
    int orderId;
    int orderType;
    /**
     * The user's teacher id, or 0 when no user is signed in; sent with every request.
     */
    int teaId;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);


    }

    @Override
    public void initViews(View view) {

        initSmartRefreshLayout();
        initRecyclerView();
        // The request comes last, so the refresh listeners and adapter exist when its response
        // arrives.
        initPresenter();
    }

    private void initPresenter() {
        // Attached and created before requestList, because the presenter reports back through its
        // view.
        mPresenter = mTeaQuesOrdersListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Loading stays until callBackRequest chooses content, empty or error.
        msvStatus.showLoading();
        mTeaQuesOrdersListPresenter.requestList(true, new ReqTeaQuestionListParams(orderId,teaId));
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initSmartRefreshLayout() {

        // Auto load-more triggers onLoadMore when the list is scrolled to its end, without a pull.
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mTeaQuesOrdersListPresenter.requestList(true, new ReqTeaQuestionListParams(orderId,teaId));
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passing false asks for the following page; its rows are appended in
                // callBackRequest.
                mTeaQuesOrdersListPresenter.requestList(false, new ReqTeaQuestionListParams(orderId,teaId));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_question;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews, so orderId and teaId are set when the first request is built.
        initValues();

    }

    private void initValues() {

        if (getArguments() != null) {
            // parseInt throws if "channel_id" is null or not a number.
            orderId = Integer.parseInt(getArguments().getString("channel_id"));
            orderType = getArguments().getInt("channel_content_type");
        }

        // 用户信息
        AppUser mUser = XswApplication.APP.user;
        teaId = mUser != null ? mUser.getTeacherId() : 0;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter along with the view, since its callbacks use the bound views.
        mTeaQuesOrdersListPresenter.onDestroy();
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
    public void callBackRequest(boolean isSuccess, boolean isRefresh, List<TeaQuestionListItem> list) {
        if (isRefresh) {
            refresh.finishRefresh();
        }
        // Fewer than 10 items or a null list ends load-more; a failure keeps it. For example, 10
        // items leaves load-more enabled and the next pull may come back empty.
        if (!isSuccess) {
            // A failed load-more is marked as failed, but load-more stays enabled, so scrolling to
            // the end again retries.
            refresh.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }

        if (isSuccess) {
            if (isRefresh) {
                // Refresh replaces the rows and load-more appends, so the empty state appears only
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
            // On failure the rows already shown stay; the error view replaces only an empty list.
            if (adapter.getItemCount()==0){
                msvStatus.showError();
            }

        }

    }
}
