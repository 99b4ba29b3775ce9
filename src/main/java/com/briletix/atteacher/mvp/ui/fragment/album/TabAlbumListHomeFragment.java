/*
 * Shows a paged album list for the logged-in user, filtered by a domain chosen in a three-row
 * linkage picker inside a drop-down panel. initData reads the user, sets up the list, the refresh
 * layout and the picker, then loads page one. Pull-to-refresh restarts at page one and load-more
 * continues from page. Every response, good or bad, passes through cbGetAlbumList, which updates
 * the adapter and the status view. A pick only sets domainTemp; submit copies it into domain, the
 * value sent with requests, and then reloads.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.adapter.AlbumHomeAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabAlbumListHomeFragment extends BaseFragment {
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;

    /**
     * Only a field holds the position; the arguments bundle is left empty.
     */
    public static TabAlbumListHomeFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TabAlbumListHomeFragment fragment = new TabAlbumListHomeFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_album_list_home, container, false);
    }

    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;

    int postion;
    AlbumHomeAdapter albumHomeAdapter;
    /**
     * With no user this stays 0, and requests still send stuId=0.
     */
    int stuId = 0;
    /**
     * Next page to request: reset to 1 on refresh and raised only after a successful response.
     */
    int page = 1;
    AppUser user;
    boolean isShowFilter = false;

    /**
     * domain is the filter sent with requests and domainTemp is the pending pick; a null or empty
     * domain sends no domain parameter.
     */
    String domain = null;
    String domainTemp = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user is read only here; allClick checks this stored copy.
        user = XswApplication.APP.user;
        if (user != null) stuId = user.getId();
        setView();
        // The loading view stays until cbGetAlbumList switches to content, empty or error.
        viewState.showLoading();
        getAlbumList(true, stuId);
    }

    private void setView() {
        initRecyclerview();
        initRefreshLayout();
        initLinkage();
    }

    private void initRefreshLayout() {
        // Load-more fires by itself when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAlbumList(true,stuId);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getAlbumList(false,stuId);
            }
        });
    }

    private void initRecyclerview() {
        // The adapter is made only once for each fragment instance, so a repeat of initData keeps
        // the same adapter and items.
        if (albumHomeAdapter == null)
            albumHomeAdapter = new AlbumHomeAdapter();

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(albumHomeAdapter);
        albumHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that follows the previous one too quickly is ignored, so detail is not
                // opened twice.
                if (FastClickUtil.isFastClick()) return;
                ItemAlbum item = (ItemAlbum) adapter.getItem(position);
                AlbumActivity.gotoAlbumDetail(mContext, item.getId());
            }
        });
    }

    private void initLinkage() {
        // Picking in the linkage only records the item's code and does not reload; show() makes
        // the picker visible at setup.
        linkage.setInterfaces((item, content) -> {
            domainTemp = item.getCode();
        }).show();
    }

    /**
     * Sends rows=10 with the current page; for example, after a refresh and two successful
     * load-mores, the next load-more asks for page 4.
     */
    private void getAlbumList(boolean isRefresh, int stuId) {
        if (isRefresh)
            page = 1;

        Map<String, String> map = BaseParams.createParams();
        map.put("rows", "10");
        map.put("page", page + "");
        map.put("stuId", stuId + "");
        if (!TextUtils.isEmpty(domain))
            map.put("domain", domain);

        // The request runs on an IO thread with results on the main thread, and is bound to the
        // fragment's lifecycle so its callbacks stop when the fragment ends.
        RetrofitManager.getInstance().mApis.listAlbum(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(
                        res -> {
                            if (res.getSuccess()) {
                                this.cbGetAlbumList(true, isRefresh, res.getResult().list);
                                // page rises after the callback and only on success, so a failed
                                // load-more retries the same page.
                                page++;
                            } else {
                                this.cbGetAlbumList(false, isRefresh, null);
                            }
                        },
                        err -> {
                            this.cbGetAlbumList(false, isRefresh, null);
                        });
    }

    /**
     * Ends both refresh and load-more states. Fewer than 10 items, or null, on success marks the
     * end of data; for example, 7 items on page 3 stops further load more.
     */
    private void cbGetAlbumList(boolean success, boolean isRefresh, List<ItemAlbum> list) {
        if (isRefresh)
            refreshLayout.finishRefresh();

        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();//完成刷新并标记没有更多数据
        } else {
            refreshLayout.finishLoadMore();
        }
        if (!success) {
            // A failure keeps any items already shown; the error view appears only when the list
            // is empty.
            if (albumHomeAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the list, while load-more appends to it.
                albumHomeAdapter.setNewData(list);
            } else {
                albumHomeAdapter.addData(list);
            }

            if (albumHomeAdapter.getItemCount() == 0)
                viewState.showEmpty();
            else
                viewState.showContent();
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Holds a tab's name, selection flag and id.
     */
    class TabItem {
        String name;
        boolean isSelected;
        int id;

        public TabItem(String name, boolean isSelected, int id) {
            this.name = name;
            this.isSelected = isSelected;
            this.id = id;
        }
    }

    List<TabItem> tabs = new ArrayList<>();

    @OnClick({R.id.tvReset, R.id.tvSubmit, R.id.tvAlbumFilter, R.id.viewSpace})
    public void allClick(View view) {
        // Without a user, every bound button, including viewSpace, only shows a login toast.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        } else if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            // The bound view's id picks the action: toggle the panel, clear the pick, apply it, or
            // close the panel.
            case R.id.tvAlbumFilter:
                showHideDialog();
                break;
            case R.id.tvReset:
                resetPick();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.viewSpace:
                llDialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears only the pending pick; the applied domain stays until submit, which then sets it to
     * null and loads unfiltered.
     */
    private void resetPick() {
        domainTemp = null;
        linkage.resetData();
    }

    private void showHideDialog() {
        linkage.show();
        // Toggles the panel from its current visibility, so hiding it through viewSpace or submit
        // is taken into account on the next tap on tvAlbumFilter.
        isShowFilter = llDialog.getVisibility() != View.VISIBLE;
        llDialog.setVisibility(isShowFilter ? View.VISIBLE : View.GONE);
    }

    /**
     * Commits the pending pick, closes the panel and reloads from page one with the loading view
     * shown.
     */
    private void submit() {
        domain = domainTemp;
        llDialog.setVisibility(View.GONE);
        viewState.showLoading();
        getAlbumList(true, stuId);
    }
}
