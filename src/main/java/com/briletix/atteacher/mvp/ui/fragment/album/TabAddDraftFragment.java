/*
 * One tab page of a list of scripts that the user can tick for the album being edited in the host
 * DraftAddActivity. create stores the tab data and position in the arguments. initData reads them,
 * along with the signed-in user id and the activity's album id, and then sets up the list. The
 * first page is requested when the tab is first shown lazily, and later pages when the user
 * scrolls to the bottom; both go through the presenter, which answers in cbReqListDraft. Each tap
 * flips an item's pick flag and tells the activity to raise or lower its count.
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
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.di.component.DaggerTabAddDraftComponent;
import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabAddDraftPresenter;
import com.briletix.atteacher.mvp.ui.activity.album.DraftAddActivity;
import com.briletix.atteacher.mvp.ui.adapter.DraftAddAdapter;

import java.util.List;

public class TabAddDraftFragment extends BaseLazyLoadFragment<TabAddDraftPresenter> implements TabAddDraftContract.View {
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    /**
     * Stays -1 when the arguments are missing or incomplete, and in that case initData returns
     * before building the list.
     */
    private int tabId = -1;
    int albumId = 0;
    DraftAddAdapter draftAddAdapter;
    DraftAddActivity activity;

    /**
     * Sent unchanged in both the first-page and the load-more request.
     */
    int curState = 1;
    /**
     * Stays 0 when no user is signed in.
     */
    int stuId = 0;//学生id（我的）

    public static TabAddDraftFragment newInstance() {
        return new TabAddDraftFragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabAddDraftFragment fragment = new TabAddDraftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        // Passing true marks this as the first-page request; the answer arrives in cbReqListDraft,
        // which replaces the loading view.
        ReqScript req = new ReqScript(tabId,stuId,curState,albumId);
        mPresenter.reqListDraft(true,req);
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabAddDraftComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_add_draft, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity = (DraftAddActivity) getActivity();
        AppUser user = XswApplication.APP.user;
        if(user != null){
            stuId = user.getId();
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        TabCommon tab = args.getParcelable("KEY_TAB_DATA");
        int position = args.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (tab == null || position == -1) {
            return;
        }
        tabId = tab.getId();
        // The cast requires the host to be a DraftAddActivity, as with the activity field set
        // above.
        albumId = ((DraftAddActivity)getActivity()).getAlbumId();
        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is switched off, so the first page comes only from lazyLoadData and
        // every later page comes through the load-more listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Built from the same fields as the first request, but passes false as the first-page
            // flag.
            ReqScript req = new ReqScript(tabId,stuId,curState,albumId);
            mPresenter.reqListDraft(false,req);
        });
    }

    private void initRecRecyclerview() {
        // If the adapter already exists it is reused, so it keeps its items and their pick flags;
        // only the RecyclerView is rebound to it.
        if (draftAddAdapter == null) {
            draftAddAdapter = new DraftAddAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(draftAddAdapter);

        draftAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //防止快速双击
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                ItemScript item  = (ItemScript) adapter.getItem(position);
                // Each tap flips the flag and moves the activity's count by one in the same
                // direction, so two taps on one item leave both flag and count unchanged.
                if(item.isPick()){
                    item.setPick(false);
                    activity.subNums();
                }else {
                    item.setPick(true);
                    activity.addNums();
                }
                // Redraws only the tapped row so that its picked look updates.
                draftAddAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void cbReqListDraft(boolean isNetSuccess,boolean isFirstPage, List<ItemScript> list) {
        if (isFirstPage) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or a null one, is taken as the last one,
        // which stops further load-more requests.
        if (isNetSuccess && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A failed request shows the error view only when nothing is listed yet. With rows already
        // shown, e.g. page one loaded and page two failed, the list stays as it is and load-more
        // is only ended, so it can be tried again.
        if (!isNetSuccess) {
            if (draftAddAdapter.getItemCount() == 0) {
                //TODO 无网络（网络请求失败）
                viewState.showError();
            }
        } else {

            //加载数据到RV
            if (isFirstPage) {
                // A first page replaces all rows, including ones already picked; later pages are
                // appended.
                draftAddAdapter.setNewData(list);
            } else {
                draftAddAdapter.addData(list);
            }
            //加載完數據判斷頁面狀態
            if (draftAddAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }

    /**
     * Exposes the adapter, and with it the items and their pick flags, to code outside the
     * fragment.
     */
    public DraftAddAdapter getDraftAddAdapter(){
        return draftAddAdapter;
    }
}
