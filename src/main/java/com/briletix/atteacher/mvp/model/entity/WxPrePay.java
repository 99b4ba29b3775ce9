/*
 * Holds the prepay fields the server returns: the app, partner and prepay ids, a nonce string and
 * a timestamp. All are kept as strings and exposed through getters only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * WxPrePay as the server sends it.
 */
public class WxPrePay {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
