package com.briletix.atteacher.mvp.model.entity;

/**
 * WithdrawMoney as the server sends it.
 */
public class WithdrawMoney {
    private String money;

    public String getMoney() {
        return money;
    }
}
