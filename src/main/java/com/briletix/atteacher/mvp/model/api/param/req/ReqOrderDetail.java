/*
 * Carries only the order id, fixed at construction, with BaseReq as parent.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One order (Api.getOrder).
 */
public class ReqOrderDetail extends BaseReq {
    private int orderId;

    public ReqOrderDetail(int orderId) {
        this.orderId = orderId;
    }
}
