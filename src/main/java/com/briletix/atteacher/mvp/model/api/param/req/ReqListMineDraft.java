/*
 * Holds the three ids for one page of a home page's works, all fixed at construction.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 主页-作品列表：作者id、当前用户id、作品类型
 */
public class ReqListMineDraft extends BaseParams {
    private int authorId;
    private int stuId;
    private int moduleId;

    public ReqListMineDraft(int authorId, int stuId, int moduleId) {
        this.authorId = authorId;
        this.stuId = stuId;
        this.moduleId = moduleId;
    }
}
