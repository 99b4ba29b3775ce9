/*
 * Lists the logged-in user's albums in a pageable, pull-to-refresh list and lets the user create,
 * open, add drafts to or delete them. initData sets up the list and refresh views, shows the
 * loading state and asks the presenter for the first page. Pull-to-refresh, load-more and a
 * refresh EventDraft each send the same ReqScript built from stuId and curState, differing only in
 * the refresh flag. The presenter answers through cbReqListAlbum, which replaces or appends rows
 * and switches the status view, and through cbDelAlbum, which drops a deleted row. mPresenter must
 * be injected through setupActivityComponent before any request runs.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerAlbumManageComponent;
import com.briletix.atteacher.mvp.contract.AlbumManageContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqDelAlbum;
import com.briletix.atteacher.mvp.model.api.param.req.ReqScript;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.event.EventDraft;
import com.briletix.atteacher.mvp.presenter.AlbumManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.AlbumAddAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AlbumListMoreDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumManageActivity extends XswBaseActivity<AlbumManagePresenter> implements AlbumManageContract.View {

    @BindView(com.briletix.faqs.student.R.id.tvCreateAlbum)
    TextView tvCreateAlbum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    /**
     * Created once in initRecyclerview and holds every loaded page; cbReqListAlbum reads its item
     * count to choose between error, empty and content views.
     */
    AlbumAddAdapter albumAddAdapter;
    /**
     * Read from the application in initData and left null when nobody is logged in; stuId then
     * stays 0 and is still sent in list requests.
     */
    AppUser user;
    int stuId = 0;
    /**
     * Passed unchanged with each list request; nothing in this class changes it from 1.
     */
    int curState = 1;
    /**
     * Kept so cbDelAlbum can close the most recently opened more-actions popup after a successful
     * delete.
     */
    BasePopupView popupMoreView;

    @OnClick({com.briletix.faqs.student.R.id.tvCreateAlbum})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // The base handler runs before the fast-click check, so it also sees taps that are then
        // ignored.
        super.onClick(view);
        if (FastClickUtil.isFastClick()) {
            return;
        }

        int viewId = view.getId();
        if (viewId == com.briletix.faqs.student.R.id.tvCreateAlbum) {
            ArmsUtils.startActivity(CreateAlbumActivity.class);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAlbumManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_album_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("专辑管理");
        tvCreateAlbum.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        // Must run before the first request, because the reply callback works on the adapter and
        // refresh layout set up here.
        setView();

        viewState.showLoading();
        // Every list request in this class uses these same three arguments; the boolean passed to
        // reqListAlbum marks a refresh (true) versus an appended page (false).
        ReqScript req = new ReqScript(89, stuId, curState);
        mPresenter.reqListAlbum(true, req);
    }

    private void setView() {
        initRecyclerview();
        initRefreshLayout();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ReqScript req = new ReqScript(89, stuId, curState);
                mPresenter.reqListAlbum(true, req);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ReqScript req = new ReqScript(89, stuId, curState);
                // False makes cbReqListAlbum append the reply to the rows already shown instead of
                // replacing them.
                mPresenter.reqListAlbum(false, req);
            }
        });
    }

    private void initRecyclerview() {
        if (albumAddAdapter == null) {
            albumAddAdapter = new AlbumAddAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(albumAddAdapter);
        albumAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                int viewId = view.getId();
                // Only the row's more button opens the actions popup; other child views are
                // ignored.
                if (viewId == com.briletix.faqs.student.R.id.ivMore) {
                    openMoreDialog(position);
                }
            }
        });
        albumAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Opens the album detail screen for the tapped row's id.
                ItemScript item = (ItemScript) adapter.getItem(position);
                AlbumActivity.gotoAlbumDetail(context, item.getId());
            }
        });
    }


    /**
     * The listener captures this row's item and position, so a delete reports the tapped position
     * back through cbDelAlbum; the popup is kept in popupMoreView so that callback can close it.
     */
    private void openMoreDialog(int pos) {
        ItemScript item = albumAddAdapter.getItem(pos);
        AlbumListMoreDialog dialog = new AlbumListMoreDialog(context);
        dialog.initListener(new AlbumListMoreDialog.AllListener() {
            @Override
            public void addScript() {
                Intent intent = new Intent(context, DraftAddActivity.class);
                // DraftAddActivity reads the target album from the "albumId" extra.
                intent.putExtra("albumId", item.getId());
                ArmsUtils.startActivity(intent);
            }

            @Override
            public void delAlbum() {
                mPresenter.delAlbum(pos, new ReqDelAlbum(item.getId()));
            }
        });
        popupMoreView = new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(dialog);
        popupMoreView.show();
    }


    @Override
    public void cbDelAlbum(boolean isSuc, int pos) {
        if (isSuc) {
            if (albumAddAdapter != null) {
                albumAddAdapter.remove(pos);
                albumAddAdapter.notifyItemChanged(pos);
                if (popupMoreView.isShow()) {
                    popupMoreView.dismiss();
                }
            }
        }
    }


    @Override
    public void cbReqListAlbum(boolean isSuc, boolean isRefresh, List<ItemScript> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or none at all, is taken as the last page and
        // disables further load-more. Example: 7 items stops paging, 10 items allows another request.
        if (isSuc && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (!isSuc) {
            // On failure rows already loaded stay visible; the error view appears only when the
            // list is still empty.
            if (albumAddAdapter.getItemCount() == 0) {
                viewState.showError();
            }
            return;
        }
        if (isRefresh) {
            albumAddAdapter.setNewData(list);
        } else {
            albumAddAdapter.addData(list);
        }
        // The status view follows the total row count, not the reply size: a load-more returning 0
        // items after 12 rows still shows content, while a refresh returning 0 shows the empty
        // view.
        if (albumAddAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDraft event) {
        if (event.isRefreshEvent()) {
            ReqScript req = new ReqScript(89, stuId, curState);
            if (mPresenter != null) {
                mPresenter.reqListAlbum(true, req);
            }
        }
    }

}
