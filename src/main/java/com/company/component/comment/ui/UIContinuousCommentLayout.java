/*
 * Bottom area of a nested-scroll screen: a two-tab header sits over a two-page pager of comment
 * lists. initComment must supply the module, relate and author ids before the pages are built,
 * because the pager adapter passes them to UIContinuousCommentsPage.obtain. Whenever the pager
 * sets a primary page, onCommentsPageSelected records it in mCurrentItemPage and mCurrentPosition.
 * The inner UICommentsViewPager then forwards every scroll query and command to that page. Posting
 * runs through the input dialog, a certification check and a submit request, then inserts the
 * result on the page at position 1 and notifies the callback.
 */
package com.company.component.comment.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.comment.R;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.emoji.CommentInputDialog;
import com.company.component.nested.continuous.UIContinuousNestedBottomDelegateLayout;
import com.company.component.nested.continuous.UIContinuousNestedBottomView;
import com.company.component.nested.continuous.UIContinuousNestedScrollCommonImpl;
import com.company.component.nested.utils.UIDisplayUtils;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

public class UIContinuousCommentLayout extends UIContinuousNestedBottomDelegateLayout {

    private TextView tvHot, tvNew;

    private UICommentsViewPager mViewPager;

    private CommentReplyCallback mCommentCallback;

    private UIContinuousCommentsPage mCurrentItemPage;

    /**
     * Stays at -1 until the pager first reports a primary page; after that it holds 0 or 1, one
     * per tab.
     */
    private int mCurrentPosition = -1;

    /**
     * Static, and read only when the header is created and sized, so a change affects headers
     * built afterwards; when true it shows the spacer and raises the header height from 55 to 63
     * dp.
     */
    public static boolean sSpaceVisible = false;

    private String mModuleId;

    private String mRelateId;

    private String mAuthorId;

    private CommentInputDialog mCommentDialog;

    private UIContinuousNestedScrollCommonImpl.OnScrollNotifier mOnScrollNotifier;

    public UIContinuousCommentLayout(Context context) {
        super(context);
    }

    public UIContinuousCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIContinuousCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initComment(String moduleId, String relateId, String authorId) {
        mModuleId = moduleId;
        mRelateId = relateId;
        mAuthorId = authorId;
    }

    public void setCommentCallback(CommentReplyCallback callback) {
        mCommentCallback = callback;
    }

    public void showCommentDialog(boolean isClickEmoji) {
        // Only one dialog exists at a time, so a call made while one is already showing does
        // nothing.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            return;
        }
        // On submit the dialog is dismissed and dropped before the request starts, so the next
        // call builds a new one; the cast requires this layout to live in an Activity context.
        mCommentDialog = new CommentInputDialog((Activity) getContext(), R.style.CommentDialogStyle, commentText -> {
            if (mCommentDialog != null) {
                mCommentDialog.dismiss();
                mCommentDialog = null;
            }
            addComment(commentText);
        });
        // The keyboard is forced open only for text entry, and the emoji entry leaves the input
        // mode unchanged.
        if (!isClickEmoji) {
            mCommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        mCommentDialog.show(isClickEmoji);
    }

    public void insertCommentItemData(CommentIReplyData data) {
        // When position 1 is not current, the pager switches tabs first, and the insert is posted
        // 500 ms later so that onCommentsPageSelected has time to make the position-1 page current
        // before it receives the data.
        if (mCurrentPosition == 1) {
            mCurrentItemPage.insertCommentItemData(data);
        } else {
            changeCommentsType(1);
            postDelayed(() -> mCurrentItemPage.insertCommentItemData(data), 500);
        }
        if (mCommentCallback != null) {
            // The callback receives the new comment's own id as its commentId argument.
            mCommentCallback.insertCommentReplyData(data.getId(), data);
        }
    }

    @Override
    protected View onCreateHeaderView() {
        View view = View.inflate(getContext(), R.layout.ui_comment_tab_view, null);
        tvHot = view.findViewById(R.id.tv_comment_tab_hot);
        tvNew = view.findViewById(R.id.tv_comment_tab_new);
        view.findViewById(R.id.ui_comment_tab_space).setVisibility(sSpaceVisible ? VISIBLE : GONE);

        tvHot.setOnClickListener(view1 -> changeCommentsType(0));
        tvNew.setOnClickListener(view1 -> changeCommentsType(1));
        return view;
    }

    @Override
    protected int getHeaderHeightLayoutParam() {
        // Returns the same value as getHeaderStickyHeight, so the full header height counts as
        // sticky.
        return UIDisplayUtils.dp2px(getContext(), sSpaceVisible ? 63 : 55);
    }

    @Override
    protected int getHeaderStickyHeight() {
        return UIDisplayUtils.dp2px(getContext(), sSpaceVisible ? 63 : 55);
    }

    @Override
    protected View onCreateContentView() {
        mViewPager = new UICommentsViewPager(getContext());

        UIContinuousCommentsPagerAdapter adapter = new UIContinuousCommentsPagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // Page types are one-based: position 0 is built with type 1 and position 1 with
                // type 2.
                return UIContinuousCommentsPage.obtain(getContext(), mModuleId, mRelateId, mAuthorId, position + 1);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                UIContinuousCommentsPage commentsPage = (UIContinuousCommentsPage) object;
                // The pager can report the same primary page many times, so
                // onCommentsPageSelected, and the initData call inside it, may run repeatedly for
                // a single page.
                onCommentsPageSelected(commentsPage, position);
            }
        };

        mViewPager.setAdapter(adapter);
        return mViewPager;
    }

    /**
     * 当CommentsPage选中的时候回调，可以供业务层直接处理UICommentsPage
     */
    protected void onCommentsPageSelected(UIContinuousCommentsPage commentsPage, int position) {
        mCurrentPosition = position;
        mCurrentItemPage = commentsPage;
        mCurrentItemPage.initData();

        // A notifier injected before this page became current is handed over here, so a page
        // selected later still takes part in nested scrolling.
        if (mOnScrollNotifier != null) {
            mCurrentItemPage.injectScrollNotifier(mOnScrollNotifier);
        }
        if (tvHot != null) {
            // The selected tab's text takes the accent color and the other tab turns gray; each
            // check is skipped while the header does not exist yet.
            tvHot.setTextColor(position == 0 ? 0xFF51BAB7 : 0xFF333333);
        }
        if (tvNew != null) {
            tvNew.setTextColor(position == 1 ? 0xFF51BAB7 : 0xFF333333);
        }
    }

    private void changeCommentsType(int position) {
        // Does nothing before the pager exists or when the requested tab is already current.
        if (mViewPager != null && mCurrentPosition != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    protected void addComment(String commentText) {
        // The comment is not sent when showCertification returns true.
        if (RouteClientAgent.getInstance().showCertification(getContext(), 0)) {
            return;
        }
        RxHttp.post("app3/comment/submitComment")
                .addParams("moduleId", mModuleId)
                .addParams("relateId", mRelateId)
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("comment", commentText)
                .addParams("commentedId", mAuthorId)
                .setLoadingView(getContext(), "发表评论")
                .execute(CommentIReplyData.class, new ResponseDataCallback<CommentIReplyData>() {

                    @Override
                    public void onSuccess(CommentIReplyData data) {
                        // Only a non-null result is inserted and passed on; a null body shows a
                        // failure toast instead.
                        if (data != null) {
                            insertCommentItemData(data);
                            Toast.makeText(getContext(), "评论成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "评论失败", Toast.LENGTH_LONG).show();
                        }
                    }

                });
    }

    public void onDestroy() {
        // Only the current page is destroyed here; the other pager page is left untouched.
        if(mCurrentItemPage != null) {
            mCurrentItemPage.onDestroy();
        }
    }

    /**
     * An inner class, so it reads and writes the outer layout's mCurrentItemPage, mCurrentPosition
     * and mOnScrollNotifier.
     */
    class UICommentsViewPager extends UIContinuousCommentsViewPager implements UIContinuousNestedBottomView {

        final static String KEY_CURRENT_POSITION = "bottom_current_position";

        public UICommentsViewPager(Context context) {
            super(context);
        }

        @Override
        public void consumeScroll(int deltaY) {
            // Every scroll command is delegated to the current page, and does nothing while there
            // is no page.
            if (mCurrentItemPage != null) {
                mCurrentItemPage.consumeScroll(deltaY);
            }
        }

        @Override
        public void smoothScrollYBy(int velocityY, int dyConsumed) {
            if (mCurrentItemPage != null) {
                mCurrentItemPage.smoothScrollYBy(velocityY, dyConsumed);
            }
        }

        @Override
        public void stopScroll() {
            if (mCurrentItemPage != null) {
                mCurrentItemPage.stopScroll();
            }
        }

        @Override
        public int getContentHeight() {
            if (mCurrentItemPage != null) {
                return mCurrentItemPage.getContentHeight();
            }
            return 0;
        }

        @Override
        public int getCurrentScroll() {
            if (mCurrentItemPage != null) {
                return mCurrentItemPage.getCurrentScroll();
            }
            return 0;
        }

        @Override
        public int getScrollOffsetRange() {
            if (mCurrentItemPage != null) {
                return mCurrentItemPage.getScrollOffsetRange();
            }
            // With no page, the pager's own height is reported as the range, while content height
            // and current scroll report 0.
            return this.getHeight();
        }

        @Override
        public void injectScrollNotifier(UIContinuousNestedScrollCommonImpl.OnScrollNotifier onGrabScrollNotifier) {
            // Stored on the outer layout even when no page exists yet, so onCommentsPageSelected
            // can pass it to pages chosen later.
            mOnScrollNotifier = onGrabScrollNotifier;
            if (mCurrentItemPage != null) {
                mCurrentItemPage.injectScrollNotifier(onGrabScrollNotifier);
            }
        }

        @Override
        public void saveScrollInfo(Bundle bundle) {
            // The tab position is saved alongside the page's state so that a restore can check
            // whether they match.
            bundle.putInt(KEY_CURRENT_POSITION, mCurrentPosition);
            if (mCurrentItemPage != null) {
                mCurrentItemPage.saveScrollInfo(bundle);
            }
        }

        @Override
        public void restoreScrollInfo(Bundle bundle) {
            if (mCurrentItemPage != null) {
                int currentPosition = bundle.getInt(KEY_CURRENT_POSITION, -1);
                // The restore is skipped when the saved tab differs from the current one; for
                // example, state saved on tab 1 is ignored while tab 0 is shown, so one page's
                // scroll state is never applied to the other.
                if (currentPosition != mCurrentPosition) {
                    return;
                }
                mCurrentItemPage.restoreScrollInfo(bundle);
            }
        }

    }

}
