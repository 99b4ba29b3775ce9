/*
 * Shows a paged, pull-to-refresh list of live-stream previews for one tab, loading through
 * TabPreviewPresenter and getting results back in cbReqListPreview and cbReqSubmitDel. initData
 * must run before any request, because it sets stuId and tabId, and every ReqListPreview is built
 * from them: the lazy first load, refresh, load-more and event reloads. Row clicks open a detail
 * screen. The ivMore child opens a popup whose delete choice is sent with the row position, and
 * the reply removes that row.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.di.component.DaggerTabPreviewComponent;
import com.briletix.atteacher.mvp.contract.TabPreviewContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListPreview;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitDel;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventLive;
import com.briletix.atteacher.mvp.presenter.TabPreviewPresenter;
import com.briletix.atteacher.mvp.ui.activity.live.LivePreviewActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.palyback.LivePlaybackActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.adapter.LivePreviewMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.LivePreviewMoreDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ###describe: 直播预告模块
 */
public class TabLivePreviewFragment extends BaseLazyLoadFragment<TabPreviewPresenter> implements TabPreviewContract.View {
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once and kept, so its item click listener is attached only on the first call of
     * initRecRecyclerview; cbReqListPreview replaces or appends its rows.
     */
    LivePreviewMultiAdapter livePreviewMultiAdapter;

    /**
     * Stays -1 when no tab arguments arrive; it is sent as the tab filter in every list request
     * and decides whether onEvent reloads.
     */
    private int tabId = -1;

    /**
     * Starts as the logged-in user's id and is then replaced by the host's author id when tab
     * arguments are present; stays 0 with neither.
     */
    int stuId = 0;
    int authorId = 0;

    /**
     * The most recent more-menu popup, kept so the dialog callback and cbReqSubmitDel can dismiss
     * it; null until openMoreDialog first runs.
     */
    private BasePopupView popupView;

    public static TabLivePreviewFragment newInstance() {
        return new TabLivePreviewFragment();
    }

    /**
     * Both keys must be present; initData skips the tab setup when the tab is missing or the
     * position is -1.
     */
    public static Fragment create(TabCommon data, int position) {
        TabLivePreviewFragment fragment = new TabLivePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests with refresh set, so cbReqListPreview replaces the adapter rows instead of
     * appending.
     */
    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        mPresenter.reqListPreview(true, new ReqListPreview(stuId, tabId));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabPreviewComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_live_preview, container, false);
    }

    /**
     * Order matters: stuId comes from the app user, views are set up, and tab id plus author id
     * are applied only when both arguments are valid. Example: user 5, tab 3, author 8 gives stuId
     * 8 and tabId 3.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        setView();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        TabCommon tab = bundle.getParcelable("KEY_TAB_DATA");
        int position = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (tab == null || position == -1) {
            return;
        }
        this.tabId = tab.getId();
        // The host must be LivePreviewActivity or this cast fails.
        authorId = ((LivePreviewActivity) getActivity()).getAuthorId();
        if (stuId != authorId) {
            stuId = authorId;
        }
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh passes true and load-more false; both rebuild the request from the current stuId
        // and tabId.
        refreshLayout.setOnRefreshListener(refresh -> mPresenter.reqListPreview(true, new ReqListPreview(stuId,tabId)));
        refreshLayout.setOnLoadMoreListener(load -> mPresenter.reqListPreview(false,new ReqListPreview(stuId,tabId)));
    }

    /**
     * Starts the adapter from an empty list that cbReqListPreview fills; the child click listener
     * is set again on every call.
     */
    private void initRecRecyclerview() {
        List<MultiItemLivePreview> data = new ArrayList<>();
        if (livePreviewMultiAdapter == null) {
            livePreviewMultiAdapter = new LivePreviewMultiAdapter(data);
            livePreviewMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MultiItemLivePreview item = livePreviewMultiAdapter.getItem(position);
                    if (item != null) {
                        LiveDetailActivity.gotoLiveDetail(getContext(), item);
                        return;
                    }
                    switch (item.getItemType()) {
                        case 3:
                            LivePlaybackActivity.gotoLivePlayback(getActivity(), item);
                            break;
                        case 1:
                            if (item.getStuId() != stuId) {
                                LivePlayerActivity.gotoLivePlayer(getActivity(), item);
                            }
                            break;
                    }
                }
            });
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(livePreviewMultiAdapter);
        livePreviewMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap too soon after the previous one is dropped, so a double tap cannot open
                // two popups.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case com.briletix.faqs.student.R.id.ivMore:
                        openMoreDialog(position);
                        break;
                }
            }
        });
    }

    /**
     * Outside touches do not close the popup. Callback type 1 only dismisses it; any other type
     * deletes the row at pos, passing pos along so cbReqSubmitDel removes the same row.
     */
    private void openMoreDialog(int pos) {
        LivePreviewMoreDialog dialog = new LivePreviewMoreDialog(mContext);
        dialog.initListener((type) -> {
            if (type == 1) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
            } else {
                MultiItemLivePreview item = livePreviewMultiAdapter.getItem(pos);
                mPresenter.reqSubmitDel(pos, new ReqSubmitDel(item.getId()));
            }
        });
        popupView = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(dialog);
        popupView.show();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * A null page or one under 10 rows marks the end: a load-more returning 7 rows appends them
     * and shows no-more-data, while 10 keeps load-more on. On failure the error view appears only
     * if no rows are shown.
     */
    @Override
    public void cbReqListPreview(boolean success, boolean isRefresh, List<MultiItemLivePreview> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // The footer is finished even on failure so the refresh and load-more indicators never
        // stay stuck; a failure leaves load-more on.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (success) {
            if (isRefresh) {
                livePreviewMultiAdapter.setNewData(list);
            } else {
                livePreviewMultiAdapter.addData(list);
            }
            if (livePreviewMultiAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                livePreviewMultiAdapter.notifyDataSetChanged();
            }
        } else {
            if (livePreviewMultiAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    /**
     * On failure neither the popup nor the list changes.
     */
    @Override
    public void cbReqSubmitDel(int pos, boolean success) {
        if (success) {
            if (popupView.isShow()) {
                popupView.dismiss();
            }
            if (livePreviewMultiAdapter != null) {
                livePreviewMultiAdapter.remove(pos);
                livePreviewMultiAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * Only refresh events on a tab with id -1 or 0 reload, reusing stuId and tabId as initData
     * left them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLive event) {
        if (event.isRefreshEvent()) {
            if (tabId == -1 || tabId == 0) {
                mPresenter.reqListPreview(true, new ReqListPreview(stuId, tabId));
            }
        }
    }
}
