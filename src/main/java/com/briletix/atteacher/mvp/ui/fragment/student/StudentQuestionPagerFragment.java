/*
 * Shows one tab's list of the student's questions. `initData` builds a `QuestionPresenter` and
 * requests the first page. The presenter answers through `setStuList`, which keeps only results
 * for this tab's id and passes them to `setListDirect` to update the adapter, the refresh footer
 * and the status view. Pull-to-refresh and load-more send further requests, and a refresh also
 * clears this tab's dot in the parent `StudentQuestionFragment`. `EventStuQuestion` events trigger
 * reloads.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.contract.QuestionContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStuQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.mvp.model.event.EventStuQuestion;
import com.briletix.atteacher.mvp.presenter.QuestionPresenter;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.StuQuestionAdapter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentQuestionPagerFragment extends XswBaseFragment implements QuestionContract.view {
    /**
     * `postion` is this page's index in the parent's tab strip, used for its dot. `tabId` is sent
     * with every request and compared against the result type. `stuId` is the current user's id.
     */
    int postion, tabId, stuId;

    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This id comes from the `com.lxj.xpopupext` library's R class, unlike the other ids.
     */
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;
    public StuQuestionAdapter adapter;
    StudentQuestionFragment parentFragment;

    public static StudentQuestionPagerFragment newInstance(int postion, int tabId) {
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_TAB_POSITION, postion);
        args.putInt(Constants.KEY_TAB_ID, tabId);
        StudentQuestionPagerFragment fragment = new StudentQuestionPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StudentQuestionPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postion = getArguments().getInt(Constants.KEY_TAB_POSITION);
        tabId = getArguments().getInt(Constants.KEY_TAB_ID);
        // With no signed-in user the requests go out with student id 0.
        AppUser user = XswApplication.APP.user;
        if (user == null) {
            stuId = 0;
        } else {
            stuId = user.getId();
        }
    }

    @Override
    public void setStuList(List<StuQuestionListItem> list, int type, boolean isRefresh, boolean isError) {
        // Results for other tab ids are ignored. Since `onEvent` also requests list 0, only a page
        // whose `tabId` is 0 applies that result.
        if (type != tabId) return;
        // If the views are not bound yet, the result is retried once after 500 ms; if they are
        // still unbound then, `setListDirect` returns and the result is lost.
        if (refreshLayout == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListDirect(list, isRefresh, isError);
                }
            }, 500);
        } else {
            setListDirect(list, isRefresh, isError);
        }
    }

    @Override
    public void setTeaList(List<TeaQuestionListItem> list, int type, boolean isRefresh, boolean isError) {

    }

    private void setListDirect(List<StuQuestionListItem> list, boolean isRefresh, boolean isError) {
        if (refreshLayout == null) return;
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A page of 10 or more items means more may follow. For example, 7 items ends load-more
        // with no more data, while a failed request ends it as unsuccessful.
        if (isError) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // On error the items already shown are kept, and the error view appears only when the list
        // is empty.
        if (isError) {
            if (adapter.getItemCount() == 0)
                msvStatus.showError();
        } else {
            // A refresh replaces the items and a load-more appends them, so an empty refresh leads
            // to the empty-state prompt.
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("给老师提个问题吧");
            } else {
                msvStatus.showContent();
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.paper_question;
    }

    private QuestionPresenter questionPresenter;

    /**
     * Must be hosted as a child of `StudentQuestionFragment` for this cast to work.
     * `initRefreshLayout` creates the adapter before the first request, because `setListDirect`
     * uses that adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        parentFragment = (StudentQuestionFragment) getParentFragment();
        this.questionPresenter = new QuestionPresenter(this);
        initRefreshLayout();
        msvStatus.showLoading();
        questionPresenter.list(true, false, tabId, new ReqStuQuestionListParams(tabId, stuId));
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                questionPresenter.list(true, true, tabId, new ReqStuQuestionListParams(tabId, stuId));
                // Clears this tab's marker in the parent.
                parentFragment.clearDot(postion);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                questionPresenter.list(false, true, tabId, new ReqStuQuestionListParams(tabId, stuId));
            }
        });
        adapter = new StuQuestionAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // Opens the detail screen with the tapped question's id and a fixed `from` value of 8.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StuQuestionListItem item = (StuQuestionListItem) adapter.getItem(position);
                Intent intent = new Intent(mContext, StuQuestionDetailActivity.class);
                intent.putExtra("questionId", item.getId());
                intent.putExtra("from", 8);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * `onEvent` checks the presenter for null, so events that arrive after destruction are
     * ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        questionPresenter = null;
    }

    /**
     * Returns the fragment's context, which is null once the fragment is detached.
     */
    @Override
    public Context getContent() {
        return getContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventStuQuestion event) {
        if (event.isRefreshStuListEvent() && questionPresenter != null && refreshLayout != null) {
            if (event.getSubjectId() == tabId)
                questionPresenter.list(true, true, tabId, new ReqStuQuestionListParams(tabId, stuId));
            questionPresenter.list(true, true, 0, new ReqStuQuestionListParams(0, stuId));
        }
    }
}
