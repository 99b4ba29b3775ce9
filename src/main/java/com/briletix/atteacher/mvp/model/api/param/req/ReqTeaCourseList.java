package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of a teacher's courses of a type (Api.listMyCourseForTea).
 */
public class ReqTeaCourseList extends BaseReq {
    private int teaId;
    private int type;
    private int page = 1;
    private int rows = 10;

    public ReqTeaCourseList(int teaId, int type) {
        this.teaId = teaId;
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
