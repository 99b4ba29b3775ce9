package com.briletix.atteacher.mvp.model.entity;

/**
 * LogBean as the server sends it.
 */
public class LogBean {
    private String coinNo;
    private String money;
    private String createTime;
    private String coin;
    private String append;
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

    public String getCoin() {
        return coin;
    }

    public String getAppend() {
        return append;
    }

    public int getPayType() {
        return payType;
    }

    public String getCredit() {
        return credit;
    }
}
