/*
 * Screen that shows a single comment above a paged list of its replies. gotoCommentReply stores
 * the caller's callback in a static weak reference and passes the ids and the comment through the
 * Intent. initView builds a header top area and a RecyclerView bottom area inside a
 * UICoordinatorLayout. initData uses the views set up there, so it must run after initView; it
 * reads the extras, fills the header and requests page 1. Presenter results return through
 * CommentsView, where PAGE_NO decides whether the list is replaced or appended. Reply inserts and
 * deletes are forwarded to the stored caller callback.
 */
package com.company.component.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.component.base.BaseActivity;
import com.company.component.base.mvp.factory.CreatePresenter;
import com.company.component.comment.R;
import com.company.component.comment.adapter.UICommentAdapter;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.comment.ui.model.CommentReplyResponse;
import com.company.component.comment.widget.UICommentItemLayout;
import com.company.component.nested.continuous.UIContinuousNestedBottomAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedBottomRecyclerView;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopLinearLayout;
import com.company.component.nested.continuous.UICoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.List;

@CreatePresenter(CommentsPresenter.class)
public class UICommentReplyActivity extends BaseActivity<CommentsPresenter>
        implements CommentsView, BaseQuickAdapter.RequestLoadMoreListener, CommentReplyCallback {

    private UICoordinatorLayout mCoordinatorLayout;

    private UICommentItemLayout mCommentItemLayout;

    private TextView tvCommentNum;

    private UIContinuousNestedBottomRecyclerView mRecyclerView;

    private UICommentAdapter mCommentsAdapter;

    private CommentIReplyData mCommentData;

    private String mModuleId;

    private String mRelateId;

    private String mAuthorId;

    /**
     * Static so the callback can pass across the Intent to the new instance, and weak so this
     * class does not keep the caller reachable; each gotoCommentReply call replaces it, and
     * onDestroy clears it.
     */
    private static WeakReference<CommentReplyCallback> sCommentReplyCallback;

    private int mCommentId;

    /**
     * One-based page counter shared by the first load, load-more and the rollback on failure;
     * showCommentReplyData reads it to choose between replacing and appending.
     */
    private int PAGE_NO = 1;

    private int PAGE_SIZE = 10;

    /**
     * Counts the replies posted from this screen; it is added to the comment's own count shown in
     * the header.
     */
    private int mAddedReplyCount = 0;

    public static void gotoCommentReply(Context context, String moduleId, String relateId, String authorId, CommentIReplyData commentData, CommentReplyCallback callback) {
        // Set before startActivity so the new instance can reach the callback from its delete and
        // insert handlers.
        sCommentReplyCallback = new WeakReference<>(callback);
        Intent intent = new Intent(context, UICommentReplyActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("relateId", relateId);
        intent.putExtra("authorId", authorId);
        Bundle bundle = new Bundle();
        // The comment travels as a Parcelable under this key, and initData reads it back and uses
        // it without a null check.
        bundle.putParcelable("CommentIReplyData", commentData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initView() {
        mCoordinatorLayout = findViewById(R.id.coordinator);
        findViewById(R.id.btn_activity_back).setOnClickListener(v -> finish());
        initCommentHeaderLayout();
        initCommentLayout();
    }

    private void initCommentHeaderLayout() {
        UIContinuousNestedTopLinearLayout topAreaLayout = new UIContinuousNestedTopLinearLayout(getContext());
        topAreaLayout.setBackgroundColor(Color.WHITE);
        topAreaLayout.setOrientation(LinearLayout.VERTICAL);
        // loadNestedHeaderView also sets mCommentItemLayout and tvCommentNum, which initData and
        // the insert handler use later.
        topAreaLayout.addView(loadNestedHeaderView());

        CoordinatorLayout.LayoutParams topAreaLayoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        topAreaLayoutParams.setBehavior(new UIContinuousNestedTopAreaBehavior(getContext()));
        mCoordinatorLayout.setTopAreaView(topAreaLayout, topAreaLayoutParams);
    }

    private View loadNestedHeaderView() {
        View view = View.inflate(this, R.layout.ui_comment_describe_header, null);
        mCommentItemLayout = view.findViewById(R.id.ui_comment_item);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        // These two input views are looked up on the activity rather than on the inflated header,
        // so they must exist in the activity layout; the emoji entry passes true and the text
        // entry passes false.
        findViewById(R.id.iv_comment_input_emoji).setOnClickListener(v -> mCommentItemLayout.showReplyDialog(true));
        findViewById(R.id.tv_comment_input_text).setOnClickListener(v -> mCommentItemLayout.showReplyDialog(false));
        return view;
    }

    private void initCommentLayout() {
        mRecyclerView = new UIContinuousNestedBottomRecyclerView(getContext());
        mRecyclerView.setBackgroundColor(Color.WHITE);

        CoordinatorLayout.LayoutParams bottomAreaLayoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        bottomAreaLayoutParams.setBehavior(new UIContinuousNestedBottomAreaBehavior());
        mCoordinatorLayout.setBottomAreaView(mRecyclerView, bottomAreaLayoutParams);

        // Default item params are overridden to MATCH_PARENT in both directions, so a child added
        // without its own params, such as the empty view inflated with no parent, fills the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        mCommentsAdapter = new UICommentAdapter();
        mCommentsAdapter.setEmptyView(View.inflate(getContext(), R.layout.ui_comment_empty, null));
        mCommentsAdapter.setEnableLoadMore(true);
        // Load-more is asked for when 3 items remain before the end of the list.
        mCommentsAdapter.setPreLoadNumber(3);
        mCommentsAdapter.setCommentReplyCallback(this);
        // Binding to mRecyclerView is what lets the adapter call onLoadMoreRequested as scrolling
        // nears the end.
        mCommentsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mCommentsAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Extras and the parcel are used without null checks, so the screen must be opened through
        // gotoCommentReply.
        mCommentData = bundle.getParcelable("CommentIReplyData");
        mCommentId = mCommentData.getId();
        mModuleId = getIntent().getStringExtra("moduleId");
        mRelateId = getIntent().getStringExtra("relateId");
        mAuthorId = getIntent().getStringExtra("authorId");

        // For example, a comment that reports 5 replies shows 共5条回复.
        tvCommentNum.setText(String.format("共%s条回复", mCommentData.getCommentNum()));
        mCommentItemLayout.setCommentData(mModuleId, mRelateId, mAuthorId, String.valueOf(mCommentId), mCommentData, this);

        mCommentsAdapter.initCommentReply(mModuleId, mRelateId, mAuthorId, String.valueOf(mCommentId));

        // Requests the first page with PAGE_NO still at its initial value of 1.
        getPresenter().getCommentReplyList(mModuleId, mRelateId, String.valueOf(mCommentId), PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request and is rolled back in showCommentFail if
        // it fails, so a failed page is requested again next time.
        PAGE_NO++;
        getPresenter().getCommentReplyList(mModuleId, mRelateId, String.valueOf(mCommentId), PAGE_NO, PAGE_SIZE);
    }

    @Override
    public void showCommentReplyData(CommentReplyResponse response) {
        List<CommentIReplyData> list = response.getList();
        // clearReply is called on every item before the adapter sees it, on the first page and on
        // later pages alike.
        for (int i = 0; i < list.size(); i++) {
            CommentIReplyData item = list.get(i);
            item.clearReply();
        }

        // By the time this runs, onLoadMoreRequested has already advanced PAGE_NO, so a value of 1
        // can only mean the initial request, which replaces the list; later pages are appended and
        // end the current load-more state.
        if (PAGE_NO == 1) {
            mCommentsAdapter.setNewData(list);
        } else {
            mCommentsAdapter.addData(list);
            mCommentsAdapter.loadMoreComplete();
        }
        // A short page ends paging: with PAGE_SIZE 10, a page of 7 calls loadMoreEnd. After an
        // exactly full last page, the next request returns an empty list, and its size of 0 ends
        // paging then.
        if (list.size() < PAGE_SIZE) {
            mCommentsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCommentFail(int code, String msg) {
        // A failure on page 1 changes nothing on screen. A later failure rolls the counter back;
        // for example, a failed page 3 leaves PAGE_NO at 2, so the next load-more asks for page 3
        // again.
        if (PAGE_NO > 1) {
            PAGE_NO--;
            mCommentsAdapter.loadMoreFail();
        }

    }

    @Override
    public void deleteCommentReplyData(int commentId, CommentIReplyData item) {
        // Passes this screen's mCommentId on to the caller rather than the commentId argument.
        if(sCommentReplyCallback != null && sCommentReplyCallback.get() != null) {
            sCommentReplyCallback.get().deleteCommentReplyData(mCommentId, item);
        }
        // The screen closes after any delete, even when no caller callback is reachable.
        finish();
    }

    @Override
    public boolean insertCommentReplyData(int commentId, CommentIReplyData item) {
        if(mCommentsAdapter != null) {
            // New replies go to the top of the list, and the list scrolls there so the reply is
            // visible.
            mCommentsAdapter.addData(0, item);
            mRecyclerView.scrollToPosition(0);
            // The count is the server total shown at startup plus the replies posted here.
            mAddedReplyCount++;
            tvCommentNum.setText(String.format("共%s条回复", mCommentData.getCommentNum() + mAddedReplyCount));
        }
        if(sCommentReplyCallback != null && sCommentReplyCallback.get() != null) {
            // Like the delete handler, this forwards mCommentId as the parent id.
            sCommentReplyCallback.get().insertCommentReplyData(mCommentId, item);
        }
        // Always reports success, even when mCommentsAdapter is null.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so that nothing from this screen is delivered to the caller
        // after it is destroyed.
        if (sCommentReplyCallback != null) {
            sCommentReplyCallback.clear();
            sCommentReplyCallback = null;
        }
    }

}
