/*
 * Operations for removing a comment item and inserting a reply under the item whose id is
 * parentId.
 */
package com.company.component.comment.api;

import com.company.component.comment.ui.model.CommentIReplyData;

public interface CommentReplyCallback {

    /**
     * 删除指定的评论
     */
    void deleteCommentReplyData(int parentId, CommentIReplyData data);

    /**
     * 插入评论, 子类可以做不同的处理
     *
     * @return true-已处理 false-未处理
     */
    boolean insertCommentReplyData(int parentId, CommentIReplyData data);
}
