/*
 * Binds one comment item into a row showing avatar, name, follow label, content, time, pinned
 * marker and like state, and turns the row's taps into server requests. setCommentData stores the
 * module, relate, author and root comment ids plus the item model and callback; every later action
 * reads those fields, so it must run before any tap is handled. Each request updates the shared
 * model and the matching views only in its success callback. Replies and deletions are handed to
 * the CommentReplyCallback so the owning list can insert or remove rows.
 */
package com.company.component.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.company.common.retrofit.api.RouteClientAgent;
import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.comment.R;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.image.ImageLoaderImpl;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.emoji.CommentInputDialog;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UICommentItemLayout extends RelativeLayout {

    private ImageView ivUserAvatar;
    private TextView tvUserName;
    private TextView tvUserLevel;
    private TextView tvUserTag;
    private TextView tvUserFocus;
    private UICommentTextView tvCommentContent;
    private TextView tvCommentTime;
    private TextView tvCommentTop;
    private TextView tvCommentLikes;
    private ImageView ivCommentLikes;

    private String mModuleId;
    private String mRelateId;
    private String mAuthorId;
    private String mCommentId;
    private CommentIReplyData mCommentData;
    private CommentInputDialog mReplyDialog;
    private CommentReplyCallback mCommentCallback;

    public UICommentItemLayout(Context context) {
        super(context);
        init(context);
    }

    public UICommentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UICommentItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the item layout into this view and wires the tap targets; the listeners read the
     * mutable fields at tap time, so they pick up whatever data was bound most recently.
     */
    protected void init(Context context) {
        View view = inflate(context, R.layout.ui_comment_item_layout, this);

        ivUserAvatar = (ImageView) view.findViewById(R.id.iv_comment_user_avatar);
        tvUserName = (TextView) view.findViewById(R.id.tv_comment_user_name);
        tvUserLevel = (TextView) view.findViewById(R.id.tv_comment_user_level);
        tvUserTag = (TextView) view.findViewById(R.id.tv_comment_user_tag);
        tvUserFocus = (TextView) view.findViewById(R.id.tv_comment_user_focus);
        tvCommentContent = (UICommentTextView) view.findViewById(R.id.tv_comment_content);
        tvCommentTime = (TextView) view.findViewById(R.id.tv_comment_time);
        tvCommentTop = (TextView) view.findViewById(R.id.tv_comment_top);
        tvCommentLikes = (TextView) view.findViewById(R.id.tv_comment_likes);
        ivCommentLikes = (ImageView) view.findViewById(R.id.iv_comment_like);

        // Guarded because the layout can be tapped before setCommentData has run, when there is no
        // model to take the author id from.
        ivUserAvatar.setOnClickListener((v)->{
           if(mCommentData!=null){
               RouteClientAgent.getInstance().gotoAuthorPage(context, mCommentData.getStuId(), mCommentData.getNickName());
           }
        });

        view.findViewById(R.id.fl_comment_reply).setOnClickListener((v)->{
            showReplyDialog(false);
        });
        view.findViewById(R.id.tv_comment_user_focus).setOnClickListener((v)->{
            addFocusUser();
        });
        view.findViewById(R.id.ll_comment_like).setOnClickListener((v)->{
            addLikeComment();
        });
        view.findViewById(R.id.ll_comment_more).setOnClickListener((v)->{
            showMoreDialog();
        });
    }

    /**
     * commentId is the root comment of the thread, and addCommentReply falls back to this item's
     * own id when it is empty. The callback may be null, in which case inserts and deletes are not
     * passed on.
     */
    public void setCommentData(String modelId, String relateId, String authorId, String commentId, CommentIReplyData itemData, CommentReplyCallback callback){
        mModuleId=modelId;
        mRelateId=relateId;
        mAuthorId=authorId;
        mCommentId=commentId;
        mCommentData=itemData;
        mCommentCallback=callback;

        new ImageLoaderImpl().loadCircleImage(getContext(), itemData.getPhoto()).into(ivUserAvatar);
        tvUserName.setText(itemData.getNickName());
        tvUserLevel.setText("Lv6");
        // The author tag appears only when a user id exists and equals the author id; the
        // emptiness check stops an empty user id from matching an empty author id.
        tvUserTag.setVisibility(!TextUtils.isEmpty(UICommentsAgent.getInstance().getUserId())&&TextUtils.equals(mAuthorId, UICommentsAgent.getInstance().getUserId()) ? VISIBLE : GONE);
        tvUserFocus.setText(itemData.isFocus()?"已关注":"关注");
        tvCommentContent.setCommentText(itemData.getInformedName(), itemData.getComment());
        tvCommentTime.setText(UICommentsAgent.formatGapsTime(itemData.getCreateTime()));
        tvCommentTop.setVisibility(itemData.isTop()?VISIBLE:GONE);
        tvCommentLikes.setText(itemData.getLikes());
        ivCommentLikes.setSelected(itemData.isLiked());
    }

    /**
     * Replaces the model used by later actions without refreshing any view, and ignores null so an
     * existing model is kept.
     */
    public void ensureCommentData(CommentIReplyData itemData){
        if(itemData!=null){
            mCommentData=itemData;
        }
    }

    /**
     * The context is cast to Activity, so this view must live in an Activity context or a
     * ClassCastException is thrown. isClickEmoji is passed on to the dialog's show, and when it is
     * false the soft keyboard is requested as soon as the window opens.
     */
    public void showReplyDialog(boolean isClickEmoji) {
        mReplyDialog = new CommentInputDialog((Activity) this.getContext(), R.style.CommentDialogStyle, (text)->{
            // The dialog is dismissed and the field cleared before posting, so one submitted text
            // closes the dialog and a later call builds a fresh one.
            CommentInputDialog replyDialog = mReplyDialog;
            if (replyDialog != null) {
                replyDialog.dismiss();
                mReplyDialog = null;
            }
            addCommentReply(text);
        });
        if (!isClickEmoji) {
            mReplyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        mReplyDialog.show(isClickEmoji);
    }

    private void changedFocusUser(boolean isFocus){
        mCommentData.setFocus(isFocus);
        tvUserFocus.setText(isFocus?"已关注":"关注");
    }

    /**
     * The like count is read back from the model after setLiked rather than computed here, so the
     * label shows whatever count the model holds once the flag is set.
     */
    private void changedLikeComment(boolean isLiked){
        mCommentData.setLiked(isLiked);
        tvCommentLikes.setText(mCommentData.getLikes());
        ivCommentLikes.setSelected(isLiked);
    }

    private void changeCommentStatus(boolean isTop){
        mCommentData.setTop(isTop);
        tvCommentTop.setVisibility(isTop?VISIBLE:GONE);
    }

    private void insertCommentReply(CommentIReplyData replyData){
        if(mCommentCallback!=null){
            mCommentCallback.insertCommentReplyData(mCommentData.getId(), replyData);
        }
    }

    private void addFocusUser(){
        // Returns when the user is already followed, so the isFocus value computed below is always
        // true and the request always sends "1" in its "like" field.
        if(mCommentData==null||mCommentData.isFocus()) return;

        boolean isFocus=!mCommentData.isFocus();
        RxHttp.post("app3/comment/submitFocus")
                .addParams("moduleId", mModuleId)
                .addParams("commentId", String.valueOf(mCommentData.getId()))
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("like", isFocus?"1":"0")
                .setLoadingView(getContext(), isFocus?"正在关注":"取消关注")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        changedFocusUser(isFocus);
                        Toast.makeText(getContext(), isFocus?"关注成功":"取消关注", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void addLikeComment(){
        // When showCertification returns true the like is abandoned before any request, and the
        // null check comes after it.
        if (RouteClientAgent.getInstance().showCertification(getContext(), 0)) {
            return;
        }
        if(mCommentData==null) return;

        // The new state is the inverse of the current one, e.g. a liked comment sends "0", and the
        // view only flips after the server succeeds.
        boolean isLiked=!mCommentData.isLiked();
        RxHttp.post("app3/comment/submitCommentLike")
                .addParams("moduleId", mModuleId)
                .addParams("commentId", String.valueOf(mCommentData.getId()))
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("like", isLiked?"1":"0")
                .setLoadingView(getContext(), isLiked?"正在点赞":"取消点赞")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        changedLikeComment(isLiked);
                        Toast.makeText(getContext(), isLiked?"点赞成功":"取消点赞", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showMoreDialog(){
        // Action indexes follow the list built here: index 0 is delete for the user's own comment
        // or report otherwise, and index 1 exists only for the author, who gets pin or unpin
        // depending on the current pinned state.
        boolean isAuthor=TextUtils.equals(mAuthorId, UICommentsAgent.getInstance().getUserId());
        boolean isShelf=TextUtils.equals(String.valueOf(mCommentData.getStuId()), UICommentsAgent.getInstance().getUserId());
        List<String> actions=new ArrayList<>();
        actions.add(isShelf?"删除":"举报");
        if(isAuthor) actions.add(!mCommentData.isTop()?"置顶":"取消置顶");
        new UICommentMultiDialog.Builder(getContext())
                .setMultiContents(actions)
                .setItemClickListener((dialog, which) -> {
                    dialog.dismiss();
                    // Because index 1 is only present for the author, only the author can reach
                    // submitTopComment; index 0 goes to delete or report by the same isShelf test
                    // used to label it.
                    if(which==1) submitTopComment();
                    else if(isShelf) deleteComment();
                    else reportComment();
                })
                .show();
    }

    private void submitTopComment(){
        if(mCommentData==null) return;

        // Toggles the pinned state: a pinned comment sends "0" and an unpinned one "1", with the
        // relate id sent as "id".
        boolean isTop=!mCommentData.isTop();
        RxHttp.post("app3/comment/submitCommentTop")
                .addParams("moduleId", mModuleId)
                .addParams("id", mRelateId)
                .addParams("commentId", String.valueOf(mCommentData.getId()))
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("like", isTop?"1":"0")
                .setLoadingView(getContext(), isTop?"正在置顶":"取消置顶")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(getContext(), isTop?"置顶成功":"取消置顶", Toast.LENGTH_LONG).show();
                        changeCommentStatus(isTop);
                    }
                });
    }

    private void deleteComment(){
        if(mCommentData==null) return;

        RxHttp.post("app3/comment/submitCommentDel")
                .addParams("moduleId", mModuleId)
                .addParams("commentId", String.valueOf(mCommentData.getId()))
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .setLoadingView(getContext(), "删除评论")
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The owning list gets the comment id and the model so it can remove the
                        // row; this view does not hide itself.
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_LONG).show();
                        if(mCommentCallback!=null){
                            mCommentCallback.deleteCommentReplyData(mCommentData.getId(), mCommentData);
                        }
                    }
                });
    }

    private void reportComment(){
        if (RouteClientAgent.getInstance().showCertification(getContext(), 0)) {
            return;
        }
        if (mCommentData == null) {
            return;
        }
        // Builds the request parameters on top of BaseParams.createParams and hands them, with the
        // name and photo, to the shared report dialog, which does the actual submission.
        Map<String, String> map = BaseParams.createParams();
        map.put("moduleId", "1022");
        map.put("relateId", String.valueOf(mCommentData.getId()));
        map.put("authorId", mAuthorId);
        map.put("id", String.valueOf(mCommentData.getId()));
        map.put("stuId", UICommentsAgent.getInstance().getUserId());
        RouteClientAgent.getInstance().showReportDialog(getContext(), map, mCommentData.getNickName(), mCommentData.getPhoto());
    }

    protected void addCommentReply(String text) {
        if (RouteClientAgent.getInstance().showCertification(getContext(), 0)) {
            return;
        }
        // parentId is this item; originalId is the thread root, falling back to parentId when no
        // root id was bound, e.g. with an empty mCommentId and id 42 both are "42", while
        // mCommentId "7" gives originalId "7".
        final String parentId=String.valueOf(mCommentData.getId());
        final String originalId=TextUtils.isEmpty(mCommentId)?parentId:mCommentId;
        RxHttp.post("app3/comment/submitComment")
                .addParams("moduleId", mModuleId)
                .addParams("relateId", mRelateId)
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("comment", text)
                .addParams("parentId", parentId)
                .addParams("originalId", originalId)
                .addParams("informedId", String.valueOf(mCommentData.getStuId()))
                .setLoadingView(getContext(), "发表评论")
                .execute(CommentIReplyData.class, new ResponseDataCallback<CommentIReplyData>() {
                    @Override
                    public void onSuccess(CommentIReplyData data) {
                        // A successful response without a body counts as a failed reply, so
                        // nothing is inserted into the list.
                        if (data != null) {
                            insertCommentReply(data);
                            Toast.makeText(getContext(), "回复成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "回复失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

}
