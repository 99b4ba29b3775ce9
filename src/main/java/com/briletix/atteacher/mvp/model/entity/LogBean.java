package com.briletix.atteacher.mvp.model.entity;

/**
 * LogBean as the server sends it; coin and append are amounts, which the
 * screens add up.
 */
public class LogBean {
    private String coinNo;
    private String money;
    private String createTime;
    private double coin;
    private double append;
    private int payType;
    private String credit;

    public String getCoinNo() {
        return coinNo;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getCoin() {
        return coin;
    }

    public double getAppend() {
        return append;
    }

    public int getPayType() {
        return payType;
    }

    public String getCredit() {
        return credit;
    }
}
