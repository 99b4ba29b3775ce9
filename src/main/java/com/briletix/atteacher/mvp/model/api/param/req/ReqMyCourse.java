package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of the student's bought courses of a type (Api.listMyCourse).
 */
public class ReqMyCourse extends BaseReq {
    private int stuId;
    private int type;
    private int page = 1;
    private int rows = 10;

    public ReqMyCourse(int stuId, int type) {
        this.stuId = stuId;
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
