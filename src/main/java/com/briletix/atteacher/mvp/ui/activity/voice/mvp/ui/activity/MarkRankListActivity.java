/*
 * Shows a ranking for one question, with the current user's own rank, score and avatar in a
 * header. initData reads the question id and score from the launching intent and the user id from
 * the application, then asks the presenter for the first page. Reaching the bottom of the list
 * asks for more with the same ids. cbExamList receives each result: it ends the load-more state,
 * replaces or extends the adapter's list, and switches the status view between content, empty and
 * error. The header is filled from the first successful result.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRankList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.EnglishResult;
import com.briletix.atteacher.mvp.model.entity.ItemRank;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerMarkRankListActivityComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkRankListActivityContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.MarkRankListActivityPresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter.RankListAdapter;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class MarkRankListActivity extends XswBaseActivity<MarkRankListActivityPresenter> implements MarkRankListActivityContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @Inject
    RankListAdapter adapter;

    /**
     * User id sent with every rank request; it is 0 when the application has no user.
     */
    int sid;
    int qid;
    int score;
    /**
     * Stays true until the first successful result reaches changeMyRank, so the header is written
     * at most once.
     */
    boolean isFrist = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter and adapter; both stay null until this has run.
        DaggerMarkRankListActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mark_rank_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("测评排行榜");
        changeStatusBarColorToWhite();

        qid = getIntent().getIntExtra("questionId", 0);
        score = getIntent().getIntExtra("score", 0);
        // A score of 0, which is also the value when the extra is absent, leaves the score label
        // as laid out; a later rank result can still overwrite it.
        if (score > 0) {
            tvNum2.setText("" + score);
        }

        AppUser user = XswApplication.APP.user;
        if (user != null) {
            tvName.setText(user.getNickName());
            sid = user.getId();
        } else {
            sid = 0;
        }

        rvContent.setAdapter(adapter);
        initRefresh();

        LogUtil.d("Quill", "sid: " + sid + " qid: " + qid);
        ReqRankList req = new ReqRankList(sid, qid);
        mPresenter.listRank(true, req);
    }

    private void initRefresh() {
        // Pull-to-refresh is off, so the list only grows through load-more after the first page
        // requested in initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Each load-more sends the same user and question ids; this code passes no page
                // index of its own.
                ReqRankList req = new ReqRankList(sid, qid);
                mPresenter.listRank(false, req);
            }
        });
    }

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


    @Override
    public void cbExamList(boolean success, boolean isRefresh, EnglishResult data) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }

        // A page with fewer than 10 items is taken as the last one. For example, 7 items ends
        // loading with no more data, while 10 items leaves load-more open for the next scroll. A
        // failure ends loading without marking the list complete.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (data == null || data.getList() == null || data.getList().size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (success) {
            changeMyRank(data.getMyRank());
            // With isRefresh the page replaces the list; otherwise it is appended.
            if (isRefresh) {
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
            // The status depends on the adapter's total count, not this page, so an empty later
            // page still shows the earlier rows.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无排名");
            } else {
                msvStatus.showContent();
            }
        } else {
            // After a failure the error view appears only when nothing has been loaded yet; a
            // failed later page keeps the existing rows visible.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        }
    }

    // Only the first loaded page fills in the user's own rank header
    private void changeMyRank(ItemRank item) {
        if (isFrist) {
            isFrist = false;
            // The flag is already cleared at this point, so a result without a rank record leaves
            // the header as initData set it for good.
            if (item == null) {
                return;
            }

            String imgUrl = item.getPhoto();
            if (!TextUtils.isEmpty(imgUrl)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                // Relative paths get a prefix from Constants.addPrexUrl; the placeholder shows
                // while loading and also if loading fails.
                if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(context).load(imgUrl).apply(options).into(ivHead);
                } else {
                    Glide.with(context).load(Constants.addPrexUrl(imgUrl)).apply(options).into(ivHead);
                }
            }

            String name = item.getNickName();
            // An empty nickname keeps the name taken from the app user in initData.
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }

            int score = item.getPoint();
            // The point value from the server replaces any score that came in the intent.
            tvNum2.setText("" + score);

            int rank = item.getRank();
            tvNum1.setText("" + rank);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
