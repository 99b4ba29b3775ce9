/*
 * Shows a two-column grid of video items, loaded page by page through VodListPresenterImpl. The
 * items come from the followed feed when postion is 0, or from a tab's list filtered by tabId for
 * any other postion. Pull-to-refresh resets minID to 0 and replaces the data, while load-more
 * sends the current minID. Each result in callBackRequest recomputes minID as the smallest id in
 * the adapter, so the next load-more request carries it. EventVideoAction events from EventBus
 * patch loaded items in place for deletes, follows and likes. Tapping an item hands the whole
 * loaded list to UIVideoAgent's player, and tapping an avatar opens MyVideoActivity.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocus;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVodList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.atteacher.mvp.model.event.EventVideoAction;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.FindAdapter;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.atteacher.viewPager.find.VodListPresenterImpl;
import com.briletix.atteacher.viewPager.find.VodListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VodListView so the presenter reports results through callBackRequest; showProgress,
 * hideProgress and showMsg do nothing here.
 */
public class GoFindFragment extends AllenBaseFragment implements VodListView {

    /**
     * postion and tabId are also kept in the arguments bundle, so a fragment the system
     * recreates restores both in onCreate.
     */
    public static GoFindFragment newInstance(int postion, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        bundle.putInt("tabId", id);
        GoFindFragment fragment = new GoFindFragment();
        fragment.setArguments(bundle);
        fragment.postion = postion;
        fragment.tabId = id;
        return fragment;
    }

    /**
     * postion 0 selects the followed feed and ReqMyFocus; any other value selects ReqVodList
     * filtered by tabId.
     */
    int postion;
    int tabId;

    @Inject
    VodListPresenterImpl mListPresenter;
    @Inject
    FindAdapter adapter;

    /**
     * Read once in onCreate; it is 0 when no user is logged in.
     */
    int userId;
    /**
     * Smallest item id among the loaded items, sent as the paging cursor; 0 asks for the first
     * page. Example: loaded ids 57, 42 and 63 give 42.
     */
    int minID = 0;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so the check is needed. Unregistering only in
        // onDestroy keeps events arriving while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventVideoAction eventBus) {

        List<ItemVodList> list = adapter.getData();

        // 1: delete, 2: follow, 3: like
        switch (eventBus.getAction()) {
            case EventVideoAction.ACTION_DEL:
                // Only the first item with the video id is removed, and notifyItemRemoved takes
                // just that row out.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == eventBus.getId()) {
                        list.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                break;
            case EventVideoAction.ACTION_FOLLOW:
                // No break here: every item whose stuId matches gets the new follow flag, since
                // one student can have several videos in the grid.
                for (int i = 0; i < list.size(); i++) {
                    ItemVodList itemVodList = list.get(i);
                    if (itemVodList.getStuId() == eventBus.getId()) {
                        itemVodList.setFocus(eventBus.getYes() ? 1 : 0);
                        adapter.notifyItemChanged(i);
                    }
                }
                break;
            case EventVideoAction.ACTION_LIKE:
                for (int i = 0; i < list.size(); i++) {
                    ItemVodList itemVodList = list.get(i);
                    // Matches on the video id and stops at the first hit; the count moves by one
                    // each way, so 12 likes become 13 on a like and 11 on an unlike.
                    if (itemVodList.getId() == eventBus.getId()) {
                        if (eventBus.getYes()) {
                            itemVodList.setLiked(1);
                            itemVodList.setLikes(itemVodList.getLikes() + 1);
                        } else {
                            itemVodList.setLiked(0);
                            itemVodList.setLikes(itemVodList.getLikes() - 1);
                        }
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields mListPresenter and adapter through the fragment component.
        mFragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults, so a missing key keeps what newInstance
            // set.
            postion = args.getInt("postion", postion);
            tabId = args.getInt("tabId", tabId);
        }
        initValues();
    }

    private void initValues() {
        AppUser appUser = XswApplication.APP.user;
        userId = appUser == null ? 0 : appUser.getId();
    }

    @Override
    public void initViews(View view) {
        // The presenter gets this view attached before the first request, and the status view
        // shows loading until callBackRequest switches it.
        initSmartRefreshLayout();
        initRecyclerView();
        initPresenter();

        msvStatus.showLoading();

        if (postion == 0) {
            mListPresenter.requestFocusList(true, new ReqMyFocus(userId, minID));
        } else {
            mListPresenter.requestList(true, new ReqVodList(userId, minID, tabId));
        }
    }

    private void initPresenter() {
        // mPresenter is the base class's presenter slot; onDestroyView later calls onDestroy on
        // the same presenter.
        mPresenter = mListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    private void initRecyclerView() {
        mRecyclerView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets 4dp above it and none below, so rows sit 4dp apart.
                outRect.top = convertDpToPixel(4);
                outRect.bottom = 0;

                int position = parent.getChildLayoutPosition(view);
                // Even positions are the left column and odd ones the right. Outer edges get 4dp
                // and inner edges 2dp each, so the gap between columns is also 4dp. At density 3
                // that is 12px outside and 6px on each inner side.
                switch (position % 2) {
                    case 0:
                        // if left
                        outRect.left = convertDpToPixel(4);
                        outRect.right = convertDpToPixel(2);
                        break;
                    case 1:
                        // if right
                        outRect.left = convertDpToPixel(2);
                        outRect.right = convertDpToPixel(4);
                        break;
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Returns early when FastClickUtil.isFastClick reports a rapid repeat tap.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // Type 2 (the player's followed list) is passed for the first tab and 0 for the
                // rest. The meaning of these values lies with UIVideoAgent.
                int type = postion == 0 ? 2 : 0;

                List<ItemVodList> itemVodLists = adapter.getData();
                // The loaded ItemVodList items become VideoSourceData through a Gson JSON round
                // trip, so only fields whose JSON names match carry over.
                String strs = new Gson().toJson(itemVodLists);
                ArrayList<VideoSourceData> items = new Gson().fromJson(strs,  new TypeToken<List<VideoSourceData>>() {
                }.getType());

                // Passes the tapped index together with the whole converted list.
                UIVideoAgent.getInstance().startPlayer(getContext(), type, -1, position, items);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case com.briletix.faqs.student.R.id.riv_head:
                        // Avatar tap: opens MyVideoActivity with the item's stuId under the extra
                        // "id".
                        ItemVodList itemVodList = (ItemVodList) adapter.getItem(position);
                        Intent intent = new Intent(getContext(), MyVideoActivity.class);
                        intent.putExtra("id", itemVodList.getStuId());
                        ArmsUtils.startActivity(intent);
                        break;
                    default:
                }
            }
        });

    }

    private void initSmartRefreshLayout() {
        refresh.setEnableAutoLoadMore(true); //自动加载更多在滚动到底部时
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from the first page, and callBackRequest then replaces the
                // data instead of appending to it.
                minID = 0;
                if (postion == 0) {
                    mListPresenter.requestFocusList(true, new ReqMyFocus(userId, minID));
                } else {
                    mListPresenter.requestList(true, new ReqVodList(userId, minID, tabId));
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the minID from the last result, so it asks for the page after
                // the items already shown.
                if (postion == 0) {
                    mListPresenter.requestFocusList(false, new ReqMyFocus(userId, minID));
                } else {
                    mListPresenter.requestList(false, new ReqVodList(userId, minID, tabId));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.briletix.faqs.student.R.layout.go_find;
    }

    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The cast truncates, so 2dp at density 1.75 gives 3px, not 3.5.
        return (int) (dp * metrics.density);
    }

    @Override
    public void callBackRequest(boolean isSuccess, boolean isRefresh, List<ItemVodList> list) {
        // isRefresh echoes the flag passed with the request: true for the first load and for
        // pull-to-refresh, false for load-more.
        if (isRefresh) {
            refresh.finishRefresh();
        }
        // A page of 10 or more items leaves load-more enabled, and so does a failure, so the user
        // can retry. A successful page with fewer than 10 items, or a null list, marks the end.
        // Example: 7 items after a load-more show no-more-data.
        if (!isSuccess || (list != null && list.size() >= 10)) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        if (isSuccess) {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            // The empty status depends on what the adapter holds after the update, so a refresh
            // that returns zero items shows the empty view.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty();
            } else {
                msvStatus.showContent();
            }
        } else {
            // A failure keeps any items already loaded on screen and switches to the error view
            // only when nothing is loaded.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }

        // Runs on success and on failure alike, so minID follows what the adapter holds.
        findMinId();
    }

    private void findMinId() {
        // Scans every item rather than taking the last one, so the cursor does not depend on list
        // order.
        int min = Integer.MAX_VALUE;
        List<ItemVodList> list = adapter.getData();
        if (list != null && list.size() > 0) {
            for (ItemVodList item : list) {
                if (item.getId() < min) {
                    min = item.getId();
                }
            }

            // With an empty list minID keeps its previous value.
            if (min != Integer.MAX_VALUE) {
                minID = min;
            }
        }
    }

    /**
     * Progress and messages are shown by the status view and the refresh layout, so these
     * callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with mPresenter.onCreate in initPresenter and ends the presenter's work when the
        // fragment's views go away.
        mListPresenter.onDestroy();
    }
}
