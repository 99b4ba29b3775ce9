/*
 * Shows a paged list of comments for one question, loaded from the server. setData receives a
 * Message carrying the question id and starts a first-page load when forced or when the list is
 * empty. Pull-to-refresh and load-more reuse the stored questionId. listMsg allows one request at
 * a time and tracks the next page number. addListMsg closes the refresh or load-more gesture, then
 * updates the adapter and the status view. The pending request is disposed when the view is
 * destroyed.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMsgListParams;
import com.briletix.atteacher.mvp.model.entity.QuestionRemark;
import com.briletix.atteacher.mvp.ui.adapter.QuestionRemarkAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QuestionCommentPagerFragment extends BaseFragment {

    public QuestionRemarkAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;
    /**
     * Assigned directly by newInstance rather than read from the arguments bundle.
     */
    int postion;
    /**
     * Question whose comments are loaded. It is 0 until setData delivers an
     * EVENT_LOAD_QUESTION_MESSAGE, and it is sent with every refresh and load-more request.
     */
    int questionId;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static QuestionCommentPagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        QuestionCommentPagerFragment fragment = new QuestionCommentPagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tea_stu_comment, container, false);
    }

    /**
     * isRequesting makes listMsg drop calls while a request is in flight. page is the next page to
     * fetch, starting at 1. requestDisposable holds the current subscription so onDestroyView can
     * cancel it.
     */
    boolean isRequesting = false;
    int page = 1;
    Disposable requestDisposable;

    @Override
    public void onDestroyView() {
        // Disposing cancels callbacks that would otherwise touch refreshLayout and msvStatus after
        // the view is gone. Resetting isRequesting lets a later view load again.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        isRequesting = false;
        super.onDestroyView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Refresh restarts at page 1 and load-more continues at the stored page. Both build fresh
        // params from the current questionId.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listMsg(true, new ReqMsgListParams(questionId));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                listMsg(false, new ReqMsgListParams(questionId));
            }
        });


        // The adapter is created here, so a setData call that arrives before initData starts no
        // load, because adapter is still null.
        adapter = new QuestionRemarkAdapter(com.briletix.faqs.student.R.layout.item_question_comment);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(Object data) {
        if (null == data) return;
        // Only messages whose what is EVENT_LOAD_QUESTION_MESSAGE are handled. arg1 is the
        // question id, and an arg2 equal to Constants.REFRESH_FORCE reloads even when rows are
        // shown. Example: with arg2 not forcing and 12 rows shown, questionId is updated but no
        // request starts.
        if (data != null && data instanceof Message) {
            if (((Message) data).what == Events.EVENT_LOAD_QUESTION_MESSAGE) {
                questionId = ((Message) data).arg1;
                if (adapter != null && (Constants.REFRESH_FORCE == ((Message) data).arg2 || adapter.getItemCount() <= 0)) {
                    listMsg(true, new ReqMsgListParams(questionId));
                }
            }
        }
    }

    public void listMsg(boolean isRefresh, ReqMsgListParams params) {
        // A call made while another request runs returns without effect.
        if (isRequesting) return;
        if (isRefresh) {
            page = 1;
        }

        // page is copied into params here and only advanced on success, so a failed load-more asks
        // for the same page again. Example: refresh sets page to 1, a success makes it 2, and the
        // next load-more asks for page 2.
        isRequesting = true;
        params.setPage(page);
        // The request runs on the io scheduler and results arrive on the main thread, where views
        // may be changed. isRequesting is cleared in both the success and error callbacks.
        requestDisposable = RetrofitManager.getInstance().mApis.listMsg(params.getMaps()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getSuccess()) {
                // A success passes isEnd true and isError false. A failed response and a network
                // error both pass a null list with isError true.
                addListMsg(response.getResult().list, isRefresh, true, false);
                page++;
            } else {
                addListMsg(null, isRefresh, false, true);
                Log.d(TAG, "获取留言列表失败：" + response.getMessage());
                ToastUtils.showShortText(response.getMessage());
            }
            isRequesting = false;
        }, err -> {
            addListMsg(null, isRefresh, false, true);
            Log.d(TAG, "获取留言列表失败：" + err.getLocalizedMessage());
            ToastUtils.showShortText("获取留言列表失败：" + err.getLocalizedMessage());
            isRequesting = false;
        });
    }

    /**
     * First finishes the gesture that started the load, then updates the rows and the status view.
     */
    public void addListMsg(List<QuestionRemark> list, boolean isRefresh, boolean isEnd, boolean isError) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            if (isError) {
                refreshLayout.finishLoadMore(false);
            } else if (list == null || list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (isError) {
            // On error the existing rows stay, and the error view appears only when the list is
            // empty.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Every successful response passes isEnd true, so automatic load-more is turned off
            // after the first successful load.
            if (isEnd) {
                refreshLayout.setEnableAutoLoadMore(false);
            }
            // A successful load that leaves no rows shows the empty view with a prompt to leave a
            // comment.
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("写条留言互动一下吧");
            } else {
                msvStatus.showContent();
            }
        }


    }
}
