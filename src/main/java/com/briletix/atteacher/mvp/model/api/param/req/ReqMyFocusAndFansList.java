/*
 * Holds the two ids, both set once in the constructor with no setters to change them.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 关注/粉丝列表：列表所属的作者id、当前用户id
 */
public class ReqMyFocusAndFansList extends BaseParams {
    private int authorId;
    private int stuId;

    public ReqMyFocusAndFansList(int authorId, int stuId) {
        this.authorId = authorId;
        this.stuId = stuId;
    }
}
