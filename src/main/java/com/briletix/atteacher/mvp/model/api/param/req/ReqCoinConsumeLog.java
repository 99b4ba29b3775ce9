package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 学币明细: the user's id and the month ("yyyy-MM-01", or null for all), sent as a bean with the
 * page from BaseParams.
 */
public class ReqCoinConsumeLog extends BaseParams {
    private int id;
    private String month;

    public ReqCoinConsumeLog(int id, String month) {
        this.id = id;
        this.month = month;
    }
}
