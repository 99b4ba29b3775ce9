/*
 * Multi-type list adapter for comments, built on BaseMultiItemQuickAdapter, with one layout per
 * reply state: none, one reply or several. Binding passes each item, the shared ids and this
 * adapter as callback to the item layout, fills reply previews, and wires the "more" row to open
 * the reply screen. As a CommentReplyCallback it removes items by id and inserts replies into
 * their parent item, giving an outer callback the first chance at inserts. initCommentReply should
 * run before binding, since convert reads those ids.
 */
package com.company.component.comment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.component.comment.R;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.ui.UICommentReplyActivity;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.comment.widget.UICommentItemLayout;
import com.company.component.comment.widget.UIReplyTextView;

import java.util.List;

public class UICommentAdapter extends BaseMultiItemQuickAdapter<CommentIReplyData, BaseViewHolder>
        implements CommentReplyCallback {

    private String mModuleId;
    private String mRelateId;
    private String mAuthorId;
    private String mCommentId; // 当前评论id

    private CommentReplyCallback mCommentReplyCallback;

    public UICommentAdapter() {
        super(null);
        // Every registered layout must contain ui_comment_item, because convert casts that view
        // for all three types.
        addItemType(CommentIReplyData.COMMENT_NONE_REPLY, R.layout.item_comment_none_reply);
        addItemType(CommentIReplyData.COMMENT_FIRST_REPLY, R.layout.item_comment_first_reply);
        addItemType(CommentIReplyData.COMMENT_MULTI_REPLY, R.layout.item_comment_multi_reply);
    }

    /** 初始化评论模块 */
    public void initCommentReply(String moduleId, String relateId, String authorId, String commentId) {
        this.mModuleId = moduleId;
        this.mRelateId = relateId;
        this.mAuthorId = authorId;
        this.mCommentId = commentId;
    }

    public void setCommentReplyCallback(CommentReplyCallback callback) {
        this.mCommentReplyCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentIReplyData item) {
        UICommentItemLayout layout = (UICommentItemLayout) helper.getView(R.id.ui_comment_item);
        layout.setCommentData(mModuleId, mRelateId, mAuthorId, mCommentId, item, this);

        if (item.getItemType() == CommentIReplyData.COMMENT_MULTI_REPLY) {
            // The count fills the template, so a getCommentNum() of 5 gives "共5条评论".
            helper.setText(R.id.tv_comment_reply_more, String.format("共%s条评论", item.getCommentNum()));

            UIReplyTextView secondReply = helper.getView(R.id.tv_comment_reply_second);
            secondReply.setReplyText(item.getSecondUserId(), item.getSecondName(), item.getSecondComment());

            UIReplyTextView firstReply = helper.getView(R.id.tv_comment_reply_first);
            firstReply.setReplyText(item.getFirstUserId(), item.getFirstName(), item.getFirstComment());

            // The listener captures this item and passes the adapter as the reply screen's
            // CommentReplyCallback argument.
            helper.getView(R.id.tv_comment_reply_more)
                    .setOnClickListener(v -> UICommentReplyActivity.gotoCommentReply(mContext, mModuleId, mRelateId, mAuthorId,  item, this));
        }

        // One-reply items get the same count row and first preview without the second; no-reply
        // items get only the layout binding above.
        if (item.getItemType() == CommentIReplyData.COMMENT_FIRST_REPLY) {
            helper.setText(R.id.tv_comment_reply_more, String.format("共%s条评论", item.getCommentNum()));
            UIReplyTextView firstReply = helper.getView(R.id.tv_comment_reply_first);
            firstReply.setReplyText(item.getFirstUserId(), item.getFirstName(), item.getFirstComment());
            helper.getView(R.id.tv_comment_reply_more)
                    .setOnClickListener(v -> UICommentReplyActivity.gotoCommentReply(mContext, mModuleId, mRelateId, mAuthorId, item, this));
        }
    }

    @Override
    public void deleteCommentReplyData(int parentId, CommentIReplyData data) {
        // Matches on id alone, ignoring parentId, and removes only the first match; the break
        // stops the loop once removal has shifted later indices. No match leaves the list
        // unchanged.
        List<CommentIReplyData> lists = getData();
        for (int i = 0 ; i < lists.size(); i++) {
            if (lists.get(i).getId() == data.getId()) {
                lists.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public boolean insertCommentReplyData(int parentId, CommentIReplyData data) {
        // An outer callback returning true has handled the insert, so this list is left untouched.
        if (mCommentReplyCallback != null && mCommentReplyCallback.insertCommentReplyData(parentId, data)) {
            return true;
        }
        List<CommentIReplyData> lists = getData();
        for (int i = 0 ; i < lists.size(); i++) {
            if (lists.get(i).getId() == parentId) {
                // Returns true once the parent is found even if it rejects the reply; the row is
                // redrawn only when insertCommentReply accepts it.
                if (lists.get(i).insertCommentReply(data)) {
                    notifyItemChanged(i);
                }
                return true;
            }
        }
        // False means no item has parentId as its id.
        return false;
    }

}
