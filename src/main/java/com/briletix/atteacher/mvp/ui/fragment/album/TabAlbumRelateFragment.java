/*
 * Lists albums related to the album open in the host AlbumActivity, loading data lazily through
 * the BaseLazyLoadFragment hook. initData reads the album id from the host and the student id from
 * the app user, then sets up the list and the refresh layout. lazyLoadData shows the loading view
 * and fetches page one, and refresh and load-more call the same request. Each result goes through
 * cbGetRelateList, which ends the refresh or load-more state and fills the adapter. Tapping an
 * item opens that album's detail and closes the current activity.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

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
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.adapter.AlbumRelateAdapter;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TabAlbumRelateFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    public static TabAlbumRelateFragment newInstance() {
        return new TabAlbumRelateFragment();
    }

    /**
     * Puts the position and the tab data into the arguments under these two keys.
     */
    public static Fragment create(TabCommon data, int position) {
        Fragment deviceFragment = new TabAlbumRelateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        deviceFragment.setArguments(bundle);
        return deviceFragment;
    }

    /**
     * Uses albumId and stuId, which stay 0 until initData sets them.
     */
    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        getRelateList(true, albumId, stuId);
    }

    int albumId = 0;
    int stuId = 0;
    /**
     * Next page to request: reset to 1 on refresh and raised only after success.
     */
    int page = 1;

    /**
     * No row count is sent, yet the callback treats fewer than 10 items as the last page.
     */
    private void getRelateList(boolean isRefresh, int albumId, int stuId) {
        if (isRefresh)
            page = 1;

        Map<String, String> map = BaseParams.createParams();
        map.put("id", albumId + "");
        map.put("stuId", stuId + "");
        map.put("page", page + "");

        // The request runs off the main thread with results on it, and it is bound to the
        // fragment's lifecycle.
        RetrofitManager.getInstance().mApis.listRel(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(
                        res -> {
                            if (res.getSuccess()) {
                                this.cbGetRelateList(true, isRefresh, res.getResult().list);
                                // page rises only after a successful callback, so a failed
                                // load-more asks for the same page again.
                                page++;
                            } else {
                                // A failed response keeps the existing items and shows the
                                // error view only when the list is empty.
                                this.cbGetRelateList(false, isRefresh, null);
                                // Logs the server's message at debug level.
                                Timber.d(res.getMessage());
                            }
                        },
                        err -> {
                            this.cbGetRelateList(false, isRefresh, null);
                            // Logs the error message at debug level.
                            Timber.d(err.getMessage());
                        });
    }

    private void cbGetRelateList(boolean success, boolean isRefresh, List<ItemAlbum> list) {
        // The refresh state is ended only for refresh loads; load-more state is settled below in
        // every case.
        if (isRefresh)
            refreshLayout.finishRefresh();

        // For example, 10 items allows another load more, while 9 or a null list from a successful
        // load marks that no more data remains. A failed load leaves paging open.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
        } else {
            refreshLayout.finishLoadMore();
        }

        // Items already shown stay after a failure; the error view appears only when the list is
        // empty.
        if (!success) {
            if (relAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the items, while load-more appends.
                relAdapter.setNewData(list);
            } else {
                relAdapter.addData(list);
            }

            // Checked after the data changes, so an empty first page shows the empty view.
            if (relAdapter.getItemCount() == 0)
                viewState.showEmpty();
            else
                viewState.showContent();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_album_relate, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast requires the host to be AlbumActivity; any other host throws ClassCastException
        // here.
        albumId = ((AlbumActivity) getActivity()).getAlbumId();
        AppUser user = XswApplication.APP.user;
        if (user != null) stuId = user.getId();
        setView();
    }
    
    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Load-more fires by itself at the end of the list, and both listeners reuse the ids read
        // in initData.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> getRelateList(true,albumId,stuId));
        refreshLayout.setOnLoadMoreListener(load -> getRelateList(false,albumId,stuId));
    }

    AlbumRelateAdapter relAdapter;

    private void initRecyclerView() {
        // A new adapter is made on every initData, so the list starts empty until data loads.
        relAdapter = new AlbumRelateAdapter();

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(relAdapter);
        relAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                ItemAlbum item = (ItemAlbum) adapter.getItem(position);
                AlbumActivity.gotoAlbumDetail(mContext, item.getId());
                // The current activity ends after the new detail is started, so the new detail
                // screen replaces it instead of stacking on it.
                getActivity().finish();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }
}
