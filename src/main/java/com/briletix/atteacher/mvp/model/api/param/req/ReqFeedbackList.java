/*
 * Holds the user id and feedback tab id, both set once in the constructor with no setters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 反馈列表：登录用户 stuId 与反馈分类 tabId，分页见 BaseParams。
 */
public class ReqFeedbackList extends BaseParams {
    private int stuId;
    private int tabId;

    public ReqFeedbackList(int stuId, int tabId) {
        this.stuId = stuId;
        this.tabId = tabId;
    }
}
