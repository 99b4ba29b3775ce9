/*
 * A full-screen bottom-style dialog that shows a video's comment list inside a nested-scrolling
 * coordinator, with a top strip and a comment area as its two regions. The constructor stores the
 * video, the list position, the input flag and the callback. It then calls init, which inflates
 * the layout, wires the input bar and builds both regions. onStart stretches the window to the
 * display and, after a short delay, opens the comment input if the caller asked for it. When a
 * comment is inserted, the comment region scrolls to the top and the caller is told the stored
 * list position.
 */
package com.company.business.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.company.business.video.R;
import com.company.business.video.api.VideoSourceData;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.ui.UIContinuousCommentLayout;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.emoji.AndroidEmoji;
import com.company.component.nested.continuous.UIContinuousNestedBottomAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopLinearLayout;
import com.company.component.nested.continuous.UICoordinatorLayout;

public class VideoCommentsDialog extends Dialog {

    public interface CommentsCallback {
        /**
         * Receives the position given at construction, not the position inside the comment list.
         */
        void addVideoComments(int position);
    }

    private Context mContext;

    private UICoordinatorLayout mCoordinatorLayout;
    private VideoSourceData mVideoItem;
    private UIContinuousCommentLayout mCommentsLayout;
    /**
     * The caller sets this to open the input on start; it is cleared once any input is opened, so
     * later starts do not reopen it.
     */
    private boolean mShowInputAction;

    private final int mPosition;

    private CommentsCallback mCallback;

    public static void showCommentsDialog(Context context, boolean showInputAction, int position, VideoSourceData contentData, CommentsCallback callback) {
        VideoCommentsDialog dialog = new VideoCommentsDialog(context, showInputAction, position, contentData, callback);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public VideoCommentsDialog(Context context, boolean showInputAction, int position, VideoSourceData item,
                               CommentsCallback callback) {
        super(context, R.style.BottomDialogStyle);
        // The fields are assigned before init because loadCommentsView reads mVideoItem during
        // construction.
        mPosition = position;
        mVideoItem = item;
        mShowInputAction = showInputAction;
        mCallback = callback;
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height come from the display metrics, so the window spans the whole screen,
        // and its background is made transparent.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The task runs 100 ms later, after the window has been sized. It checks the flag at run
        // time, so an input the user already opened in between is not opened again.
        mCommentsLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowInputAction) {
                    showCommentDialog(false);
                }
            }
        }, 100);
    }

    private void init(Context context) {
        // mContext is set first because both load methods below read it.
        mContext = context;
        AndroidEmoji.init(context);
        setContentView(R.layout.dialog_video_comments);
        mCoordinatorLayout = findViewById(R.id.coordinator);
        // Tapping the inset area closes the dialog.
        findViewById(R.id.ui_dialog_comment_inset_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting a listener makes the content area clickable, so taps on it are consumed and do
        // nothing.
        findViewById(R.id.ui_dialog_comment_content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.tv_comment_input_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(false);
            }
        });
        findViewById(R.id.iv_comment_input_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(true);
            }
        });
        // The top area is installed before the comment area; the coordinator takes them as its top
        // and bottom regions.
        loadTopEmptyView();
        loadCommentsView();
    }

    /**
     * isClickEmoji chooses whether the input opens from the emoji button. The flag is cleared so
     * that the delayed start task does nothing afterwards.
     */
    private void showCommentDialog(boolean isClickEmoji) {
        mShowInputAction = false;
        mCommentsLayout.showCommentDialog(isClickEmoji);
    }

    /**
     * for load comments view
     */
    private void loadCommentsView() {
        // This switch is static on the comment layout class, so the change applies beyond this
        // dialog.
        UIContinuousCommentLayout.sSpaceVisible = false;
        mCommentsLayout = new UIContinuousCommentLayout(mContext);
        mCommentsLayout.setBackgroundColor(Color.WHITE);
        // The first argument is the fixed module value "85"; the other two identify the video and
        // its stuId.
        mCommentsLayout.initComment("85", String.valueOf(mVideoItem.getId()), mVideoItem.getStuId());
        mCommentsLayout.setCommentCallback(new CommentReplyCallback() {
            @Override
            public boolean insertCommentReplyData(int position, CommentIReplyData sourceData) {
                mCoordinatorLayout.scrollBottomViewToTop();
                if (mCallback != null) {
                    mCallback.addVideoComments(mPosition);
                }
                return false;
            }

            @Override
            public void deleteCommentReplyData(int position, CommentIReplyData sourceData) {
            }
        });
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // Paired with the top-area behavior set in loadTopEmptyView; the comment layout fills the
        // coordinator's bottom region.
        lp.setBehavior(new UIContinuousNestedBottomAreaBehavior());
        mCoordinatorLayout.setBottomAreaView(mCommentsLayout, lp);
    }

    /**
     * 加载顶部空布局
     */
    private void loadTopEmptyView(){
        View view=View.inflate(mContext,R.layout.ui_comment_nested_line,null);
        UIContinuousNestedTopLinearLayout topLinearLayout=new UIContinuousNestedTopLinearLayout(mContext);
        topLinearLayout.setBackgroundColor(Color.WHITE);
        topLinearLayout.setOrientation(LinearLayout.VERTICAL);
        topLinearLayout.addView(view);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        lp.setBehavior(new UIContinuousNestedTopAreaBehavior(mContext));
        mCoordinatorLayout.setTopAreaView(topLinearLayout, lp);
    }
}
