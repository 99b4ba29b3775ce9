/*
 * Holds the two ids, set once in the constructor; the class has no setters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 主页-用户信息：主页所属的作者id、当前用户id
 */
public class ReqGetUserInfo extends BaseParams {
    private int authorId;
    private int stuId;

    public ReqGetUserInfo(int authorId, int stuId) {
        this.authorId = authorId;
        this.stuId = stuId;
    }
}
