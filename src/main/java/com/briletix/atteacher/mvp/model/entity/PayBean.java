/*
 * Payment summary holding a numeric credit amount, a text amount and the cart items. list is null,
 * not empty, when its key is absent.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * PayBean as the server sends it.
 */
public class PayBean {
    private double creditCanPay;
    private String creditCanPayCoin;
    private List<ItemCartList> list;

    public double getCreditCanPay() {
        return creditCanPay;
    }

    public String getCreditCanPayCoin() {
        return creditCanPayCoin;
    }

    public List<ItemCartList> getList() {
        return list;
    }
}
