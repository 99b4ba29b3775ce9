package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of the user's orders in a state (Api.listOrder).
 */
public class ReqOrder extends BaseReq {
    private int stuId;
    private int type;
    private int page = 1;
    private int rows = 10;

    public ReqOrder(int stuId, int type) {
        this.stuId = stuId;
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
