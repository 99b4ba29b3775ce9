/*
 * Contract the presenter drives: it receives either one loaded page of comments or replies, or a
 * failure code and message.
 */
package com.company.component.comment.ui;

import com.company.component.base.mvp.BaseView;
import com.company.component.comment.ui.model.CommentReplyResponse;

/**
 * 回复列表
 *
 */
public interface CommentsView extends BaseView {

    void showCommentReplyData(CommentReplyResponse response);

    void showCommentFail(int code, String msg);

}
