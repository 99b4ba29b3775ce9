package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 交易明细: one wallet tab's module and month, sent as a bean with the page from BaseParams.
 */
public class ReqMyBill extends BaseParams {
    private int moduleId;
    private String month;

    public ReqMyBill(int moduleId, String month) {
        this.moduleId = moduleId;
        this.month = month;
    }
}
