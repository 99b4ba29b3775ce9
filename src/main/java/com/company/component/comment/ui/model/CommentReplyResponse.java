/*
 * Holds one page of comments in list, plus a total and one extra comment; the comments page
 * compares the list's size with its page size to end paging.
 */
package com.company.component.comment.ui.model;

import java.util.List;

/**
 * 评论数据响应
 */
public class CommentReplyResponse {
    private int total;
    private CommentIReplyData extra;
    private List<CommentIReplyData> list;

    public int getTotal() {
        return total;
    }

    public CommentIReplyData getExtra() {
        return extra;
    }

    public List<CommentIReplyData> getList() {
        return list;
    }
}
