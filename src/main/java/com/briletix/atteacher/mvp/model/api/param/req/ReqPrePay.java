/*
 * Carries an order number, a unionid and a pay type for a prepay request. It extends BaseReq and
 * builds no map here.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqPrePay extends BaseReq {
    private String orderNo;
    private String unionid;
    private int payType;

    /**
     * All three values come from the constructor. The two String parameters, orderNo then unionid,
     * are easy to swap by mistake.
     */
    public ReqPrePay(String orderNo, String unionid, int payType) {
        this.orderNo = orderNo;
        this.unionid = unionid;
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
