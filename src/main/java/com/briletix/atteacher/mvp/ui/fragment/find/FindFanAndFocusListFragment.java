/*
 * Shows a fan list or a followed-user list for the signed-in user, inside a pull-to-refresh and
 * load-more layout with a status view. The position argument picks the request: 1 asks the
 * presenter for the focus list, and any other value asks for the fan list. initViews wires the
 * refresh layout, RecyclerView and presenter, shows loading and fires the first request. The
 * presenter answers through callBackRequest, which ends the gesture, fills or appends to the
 * adapter and switches the status view between content, empty and error.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVodFanList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FindUserFan;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.FindFanAdapter;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.atteacher.viewPager.find.FindFanListPresenterImpl;
import com.briletix.atteacher.viewPager.find.FindFanListView;

import java.util.List;

import javax.inject.Inject;

public class FindFanAndFocusListFragment extends AllenBaseFragment implements FindFanListView {
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;
    @Inject
    FindFanListPresenterImpl mListPresenter;
    @Inject
    FindFanAdapter adapter;
    /**
     * Selects both the list that is requested and the click behaviour. newInstance sets it, and
     * onCreate restores it from the arguments.
     */
    int position;
    /**
     * Read once in onCreate from the application user, and 0 when nobody is signed in. Every
     * request is built from this value.
     */
    int userId;

    public static FindFanAndFocusListFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);

        FindFanAndFocusListFragment fragment = new FindFanAndFocusListFragment();
        fragment.setArguments(args);
        // Position is kept in the arguments bundle as well, so a fragment recreated by the system
        // reads it back in onCreate.
        fragment.position = position;
        return fragment;
    }

    @Override
    public void initInjector() {
        // Fills mListPresenter and adapter, both of which initViews dereferences.
        mFragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The current field value serves as the default, so a missing key keeps what newInstance
        // set.
        if (args != null)
            position = args.getInt("position", position);
        initValues();
    }

    private void initValues() {
        AppUser user = XswApplication.APP.user;
        userId = user == null ? 0 : user.getId();
    }

    @Override
    public void initViews(View view) {
        initSmartRefreshLayout();
        initRecyclerView();
        initPresenter();
        // Loading stays visible until callBackRequest switches to content, empty or error.
        msvStatus.showLoading();
        // Passes true, the same flag the refresh listener passes. Load-more passes false, and
        // callBackRequest replaces rows for a refresh and appends them otherwise.
        if (position == 1)
            mListPresenter.requestFocusList(true, new ReqVodFanList(userId));
        else
            mListPresenter.requestList(true, new ReqVodFanList(userId));
    }

    private void initPresenter() {
        // The base class presenter field is pointed at the same object, then the presenter is
        // attached to this view and started.
        mPresenter = mListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    private void initRecyclerView() {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are dropped, so only one activity opens.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Uses the outer tab position, not the tapped row index, so rows in the position 0
                // list never open a video page.
                if (FindFanAndFocusListFragment.this.position == 0)
                    return;
                Intent intent = new Intent(getContext(), MyVideoActivity.class);
                // The row is cast to FindUserFan, and its student id is the id that
                // MyVideoActivity receives.
                intent.putExtra("id", ((FindUserFan) adapter.getItem(position)).getStuId());
                ArmsUtils.startActivity(intent);
            }
        });
    }

    private void initSmartRefreshLayout() {
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (position == 1)
                    mListPresenter.requestFocusList(true, new ReqVodFanList(userId));
                else
                    mListPresenter.requestList(true, new ReqVodFanList(userId));

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes false to ask for the next page; the rows that come back are appended, not
                // swapped in.
                if (position == 1)
                    mListPresenter.requestFocusList(false, new ReqVodFanList(userId));
                else mListPresenter.requestList(false, new ReqVodFanList(userId));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.briletix.faqs.student.R.layout.go_find;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    private int convertDpToPixel(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = dp * displayMetrics.density;
        return (int) px;
    }

    @Override
    public void callBackRequest(boolean isSuccess, boolean isRefresh, List<FindUserFan> list) {
        // Only a refresh has a pull gesture to end here. The load-more state is settled just
        // below.
        if (isRefresh) {
            refresh.finishRefresh();
        }
        // Pages are taken to hold 10 items; a null or shorter successful reply, e.g. 7 rows, ends
        // paging, while a failed one leaves it on for a retry.
        if (isSuccess && (list == null || list.size() < 10)) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
        // A refresh replaces every row, so 10 new rows replace 30 old ones, while a load-more adds
        // its rows to the end.
        if (isSuccess) {
            if (isRefresh) {
                adapter.setNewData(list);
            } else
                adapter.addData(list);
            if (adapter.getItemCount() == 0)
                msvStatus.showEmpty();
            else
                msvStatus.showContent();
        } else {
            // On failure the rows already shown stay, and the error view appears only when the
            // list is empty.
            if (adapter.getItemCount() == 0)
                msvStatus.showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view, because initViews attached it to this
        // view.
        mListPresenter.onDestroy();
    }
}
