/*
 * Read-only recharge order details. It implements Serializable so it can be put into an Intent or
 * Bundle, and its four String fields need no extra work to serialize.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.io.Serializable;

/**
 * RechargeOrder as the server sends it.
 */
public class RechargeOrder implements Serializable {
    private String orderNo;
    private String price;
    private String createTime;
    private String currentTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
