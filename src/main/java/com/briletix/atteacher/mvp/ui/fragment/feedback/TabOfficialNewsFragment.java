/*
 * Shows a paged list of official notices for one tab through OfficialNewsAdapter. The notices come
 * from the listActivity API and fill a RecyclerView inside a SmartRefreshLayout, with a
 * MultipleStatusView for loading, empty, error and content. initData takes the user id and the tab
 * from the arguments, then builds the adapter and the refresh listeners. lazyLoadData,
 * pull-to-refresh and load-more all call reqNoticeList, which hands its result to cbReqNoticeList.
 * They share the page field: a refresh resets it to 1 and each success advances it. Tapping a row
 * opens an article screen; tapping the avatar opens the author's home page.
 */
package com.briletix.atteacher.mvp.ui.fragment.feedback;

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
import com.briletix.atteacher.mvp.model.api.param.req.ReqCommuniqueList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.OfficialNewsAdapter;

import ezy.boost.update.JsonHelper;

import java.util.List;

public class TabOfficialNewsFragment extends BaseLazyLoadFragment {

    /**
     * recyclerView's id comes from the xpopupext R class, which is imported as R here. Every other
     * id uses the full com.briletix.faqs.student.R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;


    /**
     * Remains -1 unless initData finds a tab; it is sent with stuId in every request.
     */
    private int tabId = -1;
    /**
     * Stays null when initData returns early; cbReqNoticeList uses it without a check.
     */
    OfficialNewsAdapter officialNewsAdapter;
    /**
     * Stays 0 when XswApplication.APP.user is null at initData time.
     */
    int stuId = 0;
    /**
     * Next page to request. A refresh resets it to 1 and only a success increments it.
     */
    int page = 1;

    /**
     * Sets no arguments, so initData returns before building the list and nothing loads.
     */
    public static TabOfficialNewsFragment newInstance() {
        return new TabOfficialNewsFragment();
    }

    /**
     * initData needs both values and treats a position of -1 as missing.
     */
    public static Fragment create(TabCommon data, int position) {
        TabOfficialNewsFragment fragment = new TabOfficialNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If initData returned early, officialNewsAdapter is null and no request is made.
     */
    @Override
    protected void lazyLoadData() {
        if (officialNewsAdapter == null) {
            return;
        }
        viewState.showLoading();
        reqNoticeList(true, new ReqCommuniqueList(stuId, tabId));
    }

    /**
     * Sends the page on the io scheduler and delivers on the main thread, tied to this fragment's
     * lifecycle. Example: a refresh sends page 1; on success page becomes 2 for the next
     * load-more.
     */
    private void reqNoticeList(boolean isRefresh, ReqCommuniqueList req) {
        if (isRefresh) {
            page = 1;
        }
        req.setPage(page);
        RetrofitManager.getInstance().mApis
                .listActivity(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // A server failure is handled in the same way as a request error.
                    if (res.getSuccess()) {
                        cbReqNoticeList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        cbReqNoticeList(false, isRefresh, null);
                    }
                }, err -> {
                    cbReqNoticeList(false, isRefresh, null);
                });
    }

    /**
     * A refresh closes the refresh indicator and replaces the rows; a load-more appends them.
     * After a success, no rows means the empty view. A failure keeps the current rows and shows
     * the error view only when there are none.
     */
    public void cbReqNoticeList(boolean success, boolean isRefresh, List<ItemNoticeList> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        // Fewer than 10 rows, or null, marks the end of the data. A failed request leaves
        // load-more on, so the same page is asked again.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (success) {
            if (isRefresh) {
                officialNewsAdapter.setNewData(list);
            } else {
                officialNewsAdapter.addData(list);
            }
            if (officialNewsAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                officialNewsAdapter.notifyDataSetChanged();
            }
        } else {
            if (officialNewsAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_offical_news, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the arguments are checked, so stuId is set even when no tab is passed.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        TabCommon tab = bundle.getParcelable("KEY_TAB_DATA");
        int position = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        // Returning here skips setView, so no adapter exists and lazyLoadData does nothing.
        if (tab == null || position == -1) {
            return;
        }
        tabId = tab.getId();
        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();

    }


    private void initRecRecyclerview() {
        // Reuses an existing adapter, so running setView again keeps the loaded rows.
        if (officialNewsAdapter == null) {
            officialNewsAdapter = new OfficialNewsAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(officialNewsAdapter);

        officialNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemNoticeList item = (ItemNoticeList) adapter.getItem(position);
                // Opens RichTextArticleActivity with comeFromID 1 and a LAST_UPDATE_TIME extra of
                // 0L.
                new RichTextNestedActivity.Builder()
                        .setModuleId(String.valueOf(item.getModuleId()))
                        .setRelateId(String.valueOf(item.getRelateId()))
                        .setAuthorId(String.valueOf(item.getStuId()))
                        .setAuthorName(item.getNickName())
                        .setAuthorAvatar(item.getPhoto())
                        .setTitle(item.getTitle())
                        .setUpdateTime(item.getCreateTime())
                        .setComeFromID(1)
                        .putExtra("LAST_UPDATE_TIME", 0L)
                        .startActivity(getActivity(), RichTextArticleActivity.class);
            }
        });

        officialNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemNoticeList item = (ItemNoticeList) adapter.getItem(position);
                // Only a tap on rivHead acts; it opens the author's home page for the row's stuId.
                if (view.getId() == com.briletix.faqs.student.R.id.rivHead) {
                    new AllRoleHomePageActivity.Builder(item.getStuId())
                            .startActivity(mContext);
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Refresh passes true so page resets to 1; load-more passes false and sends the current
        // page.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> reqNoticeList(true, new ReqCommuniqueList(stuId, tabId)));
        refreshLayout.setOnLoadMoreListener(load -> reqNoticeList(false, new ReqCommuniqueList(stuId, tabId)));
    }

    @Override
    public void setData(Object data) {

    }
}
