/*
 * Holds the list filters, all set through constructors; the three-argument form leaves the boxed
 * albumId null, while the four-argument one delegates to it and then sets albumId.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 稿件列表：模块（文章、视频、动态、专辑等）、当前用户、稿件状态，可按专辑筛选
 */
public class ReqScript extends BaseParams {
    private int moduleId;
    private int stuId;
    /** 0 全部，1 已发布，2 定时发布，3 未通过，4 审核中 */
    private int state;
    private Integer albumId;

    public ReqScript(int moduleId, int stuId, int state) {
        this.moduleId = moduleId;
        this.stuId = stuId;
        this.state = state;
    }

    public ReqScript(int moduleId, int stuId, int state, int albumId) {
        this(moduleId, stuId, state);
        this.albumId = albumId;
    }
}
