package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of the live lessons for a grade (Api.listLiveCatalog).
 */
public class ReqOutlineList extends BaseReq {
    private int gradeId;
    private int stuId;
    private int page = 1;
    private int rows = 10;

    public ReqOutlineList(int gradeId, int stuId) {
        this.gradeId = gradeId;
        this.stuId = stuId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
