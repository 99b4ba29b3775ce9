/*
 * Shows the current app user's correction records as a paged list with pull-to-refresh and
 * load-more. The intent's "from" extra picks the subject. A value of 2 selects the math title,
 * record type "HCM" and MathLogActivity for details, and any other value selects English with
 * "ECC" and EnglishResultActivity. initData wires the list, the two refresh listeners and the
 * first load. Every load goes through the presenter with a fresh request, and the presenter
 * answers through cbRecoredLogList, which settles the refresh footer and the status view.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordLogList;
import com.briletix.atteacher.mvp.model.api.param.res.RecordLogRes;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.english.EnglishResultActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathLogActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathLogListAdapter;
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerRecordLogActivityComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.RecordLogActivityContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.RecordLogActivityPresenter;
import com.briletix.faqs.student.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 批改记录：from 为 1 是英语批改（ECC），为 2 是数学批改（HCM）；点一条打开它的批改结果
 */
public class RecordLogActivity extends XswBaseActivity<RecordLogActivityPresenter> implements RecordLogActivityContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @Inject
    MathLogListAdapter adapter;

    /**
     * Subject selector read from the intent. A missing extra gives 0, which takes the English path
     * like any value other than 2.
     */
    int from;
    /**
     * User id sent with every request; it is 0 when the application holds no user.
     */
    int sid;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills adapter and mPresenter through the Dagger component, and initData uses both.
        DaggerRecordLogActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_log;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        from = getIntent().getIntExtra("from", 0);
        initHeadTitle(from == 2 ? "数学批改记录" : "英语批改记录");
        changeStatusBarColorToWhite();

        AppUser user = XswApplication.APP.user;
        sid = user != null ? user.getId() : 0;

        rvContent.setAdapter(adapter);
        // Tapping a row opens its detail screen with the row's id as "recordId". The screen class
        // follows the same from check as the title.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RecordLogRes.ListBean item = (RecordLogRes.ListBean) adapter.getItem(position);
            Intent intent = new Intent(this, from == 2 ? MathLogActivity.class : EnglishResultActivity.class);
            intent.putExtra("recordId", item.getId());
            ArmsUtils.startActivity(intent);
        });
        // Refresh and load-more call the same presenter method. The boolean tells it whether this
        // is the first page or a following one.
        refreshLayout.setOnRefreshListener(refreshlayout -> mPresenter.recoredLogList(true, request()));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> mPresenter.recoredLogList(false, request()));

        // The loading view stays until cbRecoredLogList swaps it for content, empty or error.
        msvStatus.showLoading();
        mPresenter.recoredLogList(true, request());
    }

    private ReqRecordLogList request() {
        return new ReqRecordLogList(sid, from == 2 ? "HCM" : "ECC");
    }

    /**
     * The presenter passes whether the call succeeded, then whether it was the first page.
     */
    @Override
    public void cbRecoredLogList(boolean success, boolean isRefresh, List<RecordLogRes.ListBean> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 rows, for example 7 rows or a null list, is treated
        // as the last page and turns load-more off. Otherwise the footer just closes, and after a
        // failure load-more stays available for another try.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(success);
        }
        if (success) {
            // A refresh replaces the rows and a later page is appended. A null later page leaves
            // the rows unchanged.
            if (isRefresh) {
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无批改记录");
            } else {
                msvStatus.showContent();
            }
        } else if (adapter.getItemCount() == 0) {
            msvStatus.showError();
        }
    }

    /**
     * Left empty because msvStatus shows the progress instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
