/*
 * Shows one tab of notices as a paged list, and opens the article detail screen when an item is
 * tapped. create packs the tab and its position into arguments, and initData reads the tab id and
 * the current user's id before setting up the list and the pull-to-refresh handlers. lazyLoadData,
 * refresh and load-more all go through reqNoticeList, which sends the current page and passes the
 * result to cbReqNoticeList to update the adapter, the refresh layout and the loading, empty or
 * error state. The adapter is made when the fragment is constructed, so it is never null.
 */
package com.briletix.atteacher.mvp.ui.fragment.notice;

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
import com.briletix.atteacher.mvp.ui.adapter.CommuniqueMultiAdapter;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class TabCommuniqueFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created along with the fragment; initRecRecyclerview reuses this instance.
     */
    CommuniqueMultiAdapter communiqueMultiAdapter = new CommuniqueMultiAdapter(new ArrayList<>());

    private int tabId = -1;
    /**
     * Stays 0 when no user is logged in; it is sent together with tabId in every request.
     */
    int stuId = 0;
    /**
     * A refresh resets it to 1, and it goes up by one after each successful response, so a failed
     * load-more asks for the same page again.
     */
    int page = 1;

    /**
     * Creates the fragment with no arguments, so initData returns before tabId and the list are
     * set up.
     */
    public static TabCommuniqueFragment newInstance() {
        return new TabCommuniqueFragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabCommuniqueFragment f = new TabCommuniqueFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", position);
        args.putParcelable("KEY_TAB_DATA", data);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void lazyLoadData() {
        // The first load counts as a refresh, so it asks for page 1 and replaces the list.
        viewState.showLoading();
        reqNoticeList(true, new ReqCommuniqueList(stuId, tabId));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_communique, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon parcelable = args.getParcelable("KEY_TAB_DATA");
        int tabChildPosition = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        // A null tab or a position of -1 leaves tabId at -1 and skips setting up the list and
        // refresh handlers.
        if (parcelable == null || tabChildPosition == -1) {
            return;
        }
        tabId = parcelable.getId();

        setView();
    }



    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    /**
     * 通知列表
     */
    private void initRecRecyclerview() {
        List<ItemNoticeList> recommendList = new ArrayList<>();
        if (communiqueMultiAdapter == null) {
            communiqueMultiAdapter = new CommuniqueMultiAdapter(recommendList);
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(communiqueMultiAdapter);
        communiqueMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Every notice opens the article detail screen, marked with come-from id 1 and a
                // LAST_UPDATE_TIME of 0.
                ItemNoticeList notice = (ItemNoticeList) adapter.getItem(position);
                new RichTextNestedActivity.Builder().setModuleId(String.valueOf(notice.getModuleId()))
                        .setRelateId(String.valueOf(notice.getRelateId()))
                        .setAuthorId(String.valueOf(notice.getStuId()))
                        .setAuthorName(notice.getNickName())
                        .setAuthorAvatar(notice.getPhoto())
                        .setTitle(notice.getTitle())
                        .setUpdateTime(notice.getCreateTime())
                        .setComeFromID(1)
                        .putExtra("LAST_UPDATE_TIME", 0L)
                        .startActivity(getActivity(), RichTextArticleActivity.class);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Each trigger builds a fresh request, and reqNoticeList sets its page.
        refreshLayout.setOnRefreshListener(refresh -> reqNoticeList(true, new ReqCommuniqueList(stuId, tabId)));
        refreshLayout.setOnLoadMoreListener(load -> reqNoticeList(false, new ReqCommuniqueList(stuId, tabId)));
    }

    private void reqNoticeList(boolean isRefresh, ReqCommuniqueList req) {
        // For example, after pages 1 and 2 have loaded, page is 3: a load-more sends 3 and a
        // refresh sends 1 again.
        if (isRefresh) page = 1;
        req.setPage(page);
        RetrofitManager.getInstance().mApis.listActivity(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                            if (res.getSuccess()) {
                                cbReqNoticeList(true, isRefresh, res.getResult().list);
                                // page goes up only after the callback has taken the list, so it
                                // counts only pages that were added.
                                page++;
                            } else {
                                // A server-side failure is handled like a network error, so the
                                // listed items are kept.
                                cbReqNoticeList(false, isRefresh, null);
                            }
                        },
                        err -> {
                            // No message is shown for errors; the only sign is the error view, and
                            // only when the list is empty.
                            cbReqNoticeList(false, isRefresh, null);
                        });
    }

    /**
     * list is null whenever success is false.
     */
    public void cbReqNoticeList(boolean success, boolean isRefresh, List<ItemNoticeList> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        // On success, fewer than 10 items, or null, means this was the last page, and load-more
        // turns off until the next refresh.
        if (!success || (list != null && list.size() >= 10)) {
            // After any failure, whether refresh or load-more, load-more stays on so the next pull
            // can try again.
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (success) {
            if (isRefresh) {
                // A refresh replaces the whole list, while a load-more with a null list adds
                // nothing.
                communiqueMultiAdapter.setNewData(list);
            } else if (list != null) {
                communiqueMultiAdapter.addData(list);
            }

            if (communiqueMultiAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                communiqueMultiAdapter.notifyDataSetChanged();
            }
        } else {
            // The error view replaces the list only when it is empty, for example when the first
            // load fails.
            if (communiqueMultiAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    /**
     * Nothing is done with data passed here; the list comes only from reqNoticeList.
     */
    @Override
    public void setData(Object data) {
    }

}
