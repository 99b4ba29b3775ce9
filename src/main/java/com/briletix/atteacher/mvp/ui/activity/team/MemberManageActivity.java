/*
 * Lists the members of the current user's organization page by page, with pull-to-refresh,
 * load-more and a name search, and sends row taps to other screens or to the presenter. Every
 * request goes through mPresenter.getTeamPers with a first-page flag, the organization id and the
 * current search key. The presenter answers through cbGetTeamPers, which settles the refresh
 * layout and the status view. Toggling home-page display round-trips through setShowOnHome and
 * cbsSetShowOnHome, which updates only the touched row.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerMemberManageComponent;
import com.briletix.atteacher.mvp.contract.MemberManageContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.presenter.MemberManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;
import com.briletix.atteacher.mvp.ui.adapter.MemberManageAdapter;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 成员管理：组织（当前用户）的成员列表，可按名称搜索、分页加载；每个成员可看主页、协议、数据、收益，
 * 变更或解除协议，设置是否在主页显示。
 */
public class MemberManageActivity extends XswBaseActivity<MemberManagePresenter> implements MemberManageContract.View {

    @BindView(R.id.etFind)
    EditText etFind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;

    /**
     * Created in initRecyclerView. Both callbacks read its item count to choose between the empty,
     * error and content states.
     */
    MemberManageAdapter memberAdapter;
    AppUser user;
    /**
     * Stays 0 when there is no current user, and that 0 is still sent with every request.
     */
    int orgId = 0;
    /**
     * The search key is shared by refresh, load-more and search. It is null until the first search
     * and kept afterward, so later pages stay within the searched result.
     */
    String key;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMemberManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("成员管理");
        user = XswApplication.APP.user;
        if (user != null) {
            orgId = user.getId();
        }
        initRecyclerView();
        // Pull-down reloads the first page and load-more asks for the next one. Both reuse the
        // last submitted key rather than reading the text box, so an edited but unsubmitted query
        // has no effect.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getTeamPers(true, orgId, key));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getTeamPers(false, orgId, key));
        etFind.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search. Returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // After a search an empty box gives the key "" rather than null.
                key = etFind.getText().toString().trim();
                viewState.showLoading();
                mPresenter.getTeamPers(true, orgId, key);
                return true;
            }
            return false;
        });
        // The first load shows the loading state until cbGetTeamPers replaces it with content,
        // empty or error.
        viewState.showLoading();
        mPresenter.getTeamPers(true, orgId, key);
    }

    private void initRecyclerView() {
        memberAdapter = new MemberManageAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil counts as too quick are dropped, so a double tap opens
                // one screen.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The item is read at tap time, and its anchor id is the member every branch below
                // acts on.
                ItemTeamPer item = memberAdapter.getItem(position);
                int anchorId = item.getAnchorId();
                switch (view.getId()) {
                    case R.id.ivHead:
                        new AllRoleHomePageActivity.Builder(anchorId).startActivity(context);
                        break;
                    case R.id.tvAction:
                        // Expansion is a flag stored on the item itself, and only this row is
                        // redrawn.
                        item.setExpand(!item.isExpand());
                        memberAdapter.notifyItemChanged(position);
                        break;
                    case R.id.llJoin:
                        TeamInviteDetailActivity.goTeamInviteDetailActivity(context, item.getOrgId(), anchorId, item.getOrgType());
                        break;
                    case R.id.llChange:
                        TeamInviteActivity.goTeamInviteActivity(context, TeamInviteActivity.COME_FROM_MEMBER_LIST_PRO_CHANGE, anchorId, item.getOrgType());
                        break;
                    case R.id.llData:
                        DataCenterActivity.goDataCenterActivity(context, anchorId);
                        break;
                    case R.id.llIncome:
                        IncomeDataActivity.goIncomeDataActivity(context, anchorId);
                        break;
                    case R.id.llHome:
                        // Sends the flipped flag: 0 becomes 1 and any other value becomes 0. The
                        // position travels with the request so cbsSetShowOnHome can update this
                        // row.
                        mPresenter.setShowOnHome(position, orgId, anchorId, item.getShowOnHome() == 0 ? 1 : 0);
                        break;
                    case R.id.tvRemove:
                        TeamRemoveAgreeActivity.goTeamRemoveAgreeActivity(context, anchorId, item.getOrgType());
                        break;
                }
            }
        });
    }

    /**
     * isSucc: the request went through; isRefresh: the first page.
     */
    @Override
    public void cbGetTeamPers(boolean isSucc, boolean isRefresh, List<ItemTeamPer> list) {
        // Only a first-page request started a refresh, so only then is the refresh finished.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or a null one, ends paging. For example, 7
        // items marks no more data, while exactly 10 leaves load-more open. A failed request
        // finishes load-more as failed.
        if (isSucc && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(isSucc);
        }
        if (!isSucc) {
            // On failure the rows already shown stay; the error state appears only when nothing is
            // listed.
            if (memberAdapter.getItemCount() == 0) {
                viewState.showError();
            }
            return;
        }
        if (isRefresh) {
            // A first page replaces the list, so a new search drops the old rows. Later pages
            // append, and a null later page adds nothing.
            memberAdapter.setNewData(list);
        } else if (list != null) {
            memberAdapter.addData(list);
        }
        // The state follows the adapter's total, so a search with no matches shows the empty view.
        if (memberAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }
    }

    @Override
    public void cbsSetShowOnHome(boolean isSucc, int position, int applyStatus) {
        // The position check guards against a list that a refresh shortened while the request was
        // out. The row takes the status value the presenter passes back.
        if (isSucc && position < memberAdapter.getData().size()) {
            memberAdapter.getItem(position).setShowOnHome(applyStatus);
            memberAdapter.notifyItemChanged(position);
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
}
