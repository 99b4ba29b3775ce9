/*
 * Holds the user id and tab id, both fixed at construction since the class has no setters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 公告/活动列表：登录用户 stuId 与分类 tabId，分页见 BaseParams。
 */
public class ReqCommuniqueList extends BaseParams {
    private int stuId;
    private int tabId;

    public ReqCommuniqueList(int stuId, int tabId) {
        this.stuId = stuId;
        this.tabId = tabId;
    }
}
