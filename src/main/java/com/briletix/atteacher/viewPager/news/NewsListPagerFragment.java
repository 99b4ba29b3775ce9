/*
 * Runs one channel's notice list. onCreate fixes the channel id and the user id. initViews wires
 * pull-to-refresh and load-more to the presenter and starts the first refresh. callBackRequest
 * receives every answer: it settles the refresh layout, replaces or extends the adapter's rows and
 * picks the status view. A row tap parses the row's content as JSON into a NoticeBean and hands it
 * to noticeJump. typeBusiness and stuId are the only state every request is built from.
 */
package com.briletix.atteacher.viewPager.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNewsList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.atteacher.mvp.model.entity.NoticeBean;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.atteacher.viewPager.base.AllenBaseView;
import com.briletix.faqs.student.R;

import java.util.List;

import javax.inject.Inject;

/**
 * One page of notices of a channel (its id is the notices' typeBusiness); a notice whose content
 * names a question opens that question.
 */
public class NewsListPagerFragment extends AllenBaseFragment implements AllenBaseView {

    @Inject
    NewsListPresenterImpl mNewsListPresenter;
    @Inject
    NewsListAdapter adapter;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Read once in onCreate from the "channel_id" argument. It stays 0 when the fragment has no
     * arguments.
     */
    int typeBusiness;
    /**
     * 0 when XswApplication.APP.user is null at creation time. It is sent with each request and
     * compared with the teacher id in noticeJump.
     */
    int stuId;

    /**
     * Opens what a notice is about: 20 and 31 the teacher's view of question id, 21, 30 and 32 the
     * student's, 22 the teacher's view when the appended "questionerId,teacherUserId" names this
     * user as the teacher, else the student's. Other notices open nothing.
     */
    public static void noticeJump(Context context, int stuId, NoticeBean noticeBean) {
        // A null notice opens nothing.
        if (noticeBean == null) return;
        Class<?> target;
        switch (noticeBean.getCmd()) {
            case 20:
            case 31:
                target = TeaQuestionDetailActivity.class;
                break;
            case 21:
            case 30:
            case 32:
                target = StuQuestionDetailActivity.class;
                break;
            case 22:
                String append = noticeBean.getAppend();
                // For example, append "15,42" with stuId 42 splits into ["15","42"]. The trimmed
                // "42" matches, so the teacher view opens. With stuId 7 the student view opens.
                // With append "15" there is only one id, so nothing opens.
                String[] ids = TextUtils.isEmpty(append) ? new String[0] : append.split(",");
                if (ids.length < 2) return;
                // Only the second id is compared; the first id is not read.
                target = String.valueOf(stuId).equals(ids[1].trim()) ? TeaQuestionDetailActivity.class : StuQuestionDetailActivity.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(context, target);
        // The notice's own id is passed as the question id, together with the fixed "from" extra.
        intent.putExtra("questionId", noticeBean.getId());
        intent.putExtra("from", 8);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_question;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing or non-numeric "channel_id" makes Integer.parseInt throw
            // NumberFormatException here.
            typeBusiness = Integer.parseInt(getArguments().getString("channel_id"));
        }
        AppUser user = XswApplication.APP.user;
        // Read once. If a different user signs in later, this fragment keeps the id it read at
        // creation.
        stuId = user != null ? user.getId() : 0;
    }

    @Override
    public void initViews(View view) {
        refresh.setEnableAutoLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // true makes the presenter restart at page 1. Each request gets a fresh
                // ReqNewsList built from the same two ids.
                mNewsListPresenter.requestList(true, new ReqNewsList(stuId, typeBusiness));
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // false makes the presenter ask for the page after the last one that loaded
                // successfully.
                mNewsListPresenter.requestList(false, new ReqNewsList(stuId, typeBusiness));
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                String content = adapter.getItem(position).getContent();
                if (!TextUtils.isEmpty(content)) {
                    NoticeBean noticeBean;
                    try {
                        // Malformed JSON throws a JsonParseException. It is caught, so the tap is
                        // ignored.
                        noticeBean = new Gson().fromJson(content, NoticeBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    noticeJump(getContext(), stuId, noticeBean);
                }
            }
        });

        // The presenter answers through mView.callBackRequest, so it must be attached and created
        // before the first requestList below.
        mPresenter = mNewsListPresenter;
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The loading view stays until the first callBackRequest switches to content, empty or
        // error.
        msvStatus.showLoading();
        mNewsListPresenter.requestList(true, new ReqNewsList(stuId, typeBusiness));
    }

    /**
     * Called on the main thread for every answer. list is null whenever isSuccess is false.
     */
    public void callBackRequest(boolean isSuccess, boolean isRefresh, List<ItemNews> list) {
        // Only a refresh ends the pull-down animation. The load-more footer is settled below for
        // both kinds of request.
        if (isRefresh) {
            refresh.finishRefresh();
        }
        // For example, a success with 10 items keeps load-more on, 7 items marks no more data, and
        // a failure marks the load as failed. This also applies to a refresh, so a short first
        // page turns load-more off.
        if (!isSuccess) {
            refresh.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        if (isSuccess) {
            if (isRefresh) {
                // A refresh replaces the rows; a load-more appends to them.
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // The check runs after the update. For example, a refresh that returns an empty list
            // shows the empty state.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无消息");
            } else {
                msvStatus.showContent();
            }
        } else if (adapter.getItemCount() == 0) {
            msvStatus.showError();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Messages are not displayed in this fragment.
     */
    @Override
    public void showMsg(String msg) {

    }
}
