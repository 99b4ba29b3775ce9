/*
 * Shows a paged, scrollable list of comments as the bottom list of a continuous nested scroll view
 * and drives paging through a presenter. obtain builds the view and calls initComment, which sets
 * up the adapter with load-more and an empty view. initData then creates the presenter once and
 * requests page 1. The presenter answers through showCommentReplyData or showCommentFail, which
 * read the shared PAGE_NO to decide whether to replace the list, append to it or roll the page
 * back. onDestroy detaches the view from the presenter.
 */
package com.company.component.comment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.company.component.comment.R;
import com.company.component.comment.adapter.UICommentAdapter;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.comment.ui.model.CommentReplyResponse;
import com.company.component.nested.continuous.UIContinuousNestedBottomRecyclerView;

import java.util.List;

public class UIContinuousCommentsPage extends UIContinuousNestedBottomRecyclerView implements
    BaseQuickAdapter.RequestLoadMoreListener, CommentsView {

    /**
     * Query keys kept from initComment and resent with every page request.
     */
    private String mRelateId;
    private String mModuleId;
    private int mSortType;

    /**
     * Page number of the request last sent: a refresh resets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int PAGE_NO = 1;
    /**
     * Fixed page size; a reply with fewer items than this marks the last page.
     */
    private int PAGE_SIZE = 10;

    /**
     * Only created in initData, so page requests need initData to have run first.
     */
    private CommentsPresenter mPresenter;
    private UICommentAdapter mCommentAdapter;

    public UIContinuousCommentsPage(Context context) {
        super(context);
    }

    public UIContinuousCommentsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIContinuousCommentsPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取一个实例
     */
    public static UIContinuousCommentsPage obtain(Context content, String moduleId, String relateId, String userId, int sortType) {
        // userId is only handed on to the adapter; the page does not keep it.
        UIContinuousCommentsPage view = new UIContinuousCommentsPage(content);
        view.initComment(moduleId, relateId, userId, sortType);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        // Views that come without their own layout params get MATCH_PARENT width and height
        // instead of the linear manager's wrap-content default.
        super.setLayoutManager(new LinearLayoutManager(this.getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
    }

    protected void initComment(String moduleId, String relateId, String userId, int sortType) {
        mModuleId = moduleId;
        mRelateId = relateId;
        mSortType = sortType;

        mCommentAdapter = new UICommentAdapter();
        mCommentAdapter.initCommentReply(moduleId, relateId, userId, null);
        mCommentAdapter.setEnableLoadMore(true);
        // Load-more fires through onLoadMoreRequested once the list is scrolled to within 3 items
        // of its end.
        mCommentAdapter.setPreLoadNumber(3);
        mCommentAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // The second argument is the RecyclerView the adapter watches for scrolling, here this
        // view itself.
        mCommentAdapter.setOnLoadMoreListener(this, this);
        super.setAdapter(mCommentAdapter);

        // Inflated without a parent and shown by the adapter while its data list is empty.
        View emptyView = View.inflate(this.getContext(), R.layout.ui_comment_empty, null);
        mCommentAdapter.setEmptyView(emptyView);
    }

    protected void initData() {
        // The null check makes repeated calls harmless: only the first creates the presenter and
        // fires the first request.
        if (mPresenter == null) {
            mPresenter = new CommentsPresenter();
            mPresenter.attachViewToPresenter(this);

            //##手动触发第一次请求
            this.onLoadRefreshRequested();
        }
    }

    protected void insertCommentItemData(CommentIReplyData commentReplyData) {
        if (mCommentAdapter != null) {
            // The item is null when the list is empty, so the first comment always goes in; a
            // comment whose id matches the current top item is not added again.
            CommentIReplyData item = mCommentAdapter.getItem(0);
            if (item == null || item.getId() != commentReplyData.getId()) {
                mCommentAdapter.addData(0, commentReplyData);
                // Scrolls to the top so the newly inserted comment is visible.
                this.scrollToPosition(0);
            }
        }
    }

    protected void onLoadRefreshRequested() {
        // Resetting to 1 makes showCommentReplyData replace the list rather than append to it.
        PAGE_NO = 1;
        mPresenter.getCommentList(mModuleId,
            mRelateId, mSortType, PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so the reply or failure is matched against the
        // page just asked for.
        PAGE_NO += 1;
        mPresenter.getCommentList(mModuleId,
            mRelateId, mSortType, PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void showCommentReplyData(CommentReplyResponse commentReplyResponse) {
        List<CommentIReplyData> items = commentReplyResponse.getList();

        // Example with PAGE_SIZE 10: page 1 with 10 items replaces the list and leaves load-more
        // on; page 3 with 4 items is appended, completes the load, then ends paging because 4 <
        // 10.
        if (PAGE_NO == 1) {
            mCommentAdapter.setNewData(items);
        } else {
            mCommentAdapter.addData(items);
            mCommentAdapter.loadMoreComplete(); //设置本次加载完成
        }

        if (items.size() < PAGE_SIZE) {
            //##设置结束
            mCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCommentFail(int errCode, String errMsg) {
        // A failed later page rolls the page number back so a retry asks for the same page again.
        if (PAGE_NO > 1) {
            PAGE_NO -= 1;
            // Shows the load-more failure state; a failed first page changes neither the list nor
            // the page number.
            mCommentAdapter.loadMoreFail();
        }
    }

    public void onDestroy() {
        if (mPresenter != null) {
            // Does nothing if initData never ran.
            mPresenter.detachViewFromPresenter();
        }
    }

    /**
     * Maps the adapter's load-more states (loading, failed, ended) to view ids inside the
     * load-more layout.
     */
    public final class SimpleLoadMoreView extends LoadMoreView {
        @Override public int getLayoutId() { return R.layout.brvah_quick_view_load_more; }
        @Override protected int getLoadingViewId() { return R.id.load_more_loading_view; }
        @Override protected int getLoadFailViewId() { return R.id.load_more_load_fail_view; }
        @Override protected int getLoadEndViewId() { return R.id.load_more_load_end_view; }
    }

}
