package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 购物车列表: sent as a bean (JsonHelper.beanToMap), with page and rows from BaseParams.
 */
public class ReqListCart extends BaseParams {
    private int stuId;

    public ReqListCart(int stuId) {
        this.stuId = stuId;
    }
}
