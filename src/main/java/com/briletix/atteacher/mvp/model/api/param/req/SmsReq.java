/*
 * Holds one captcha id; it does not extend BaseParams and builds no parameter map.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 短信code
 */
public class SmsReq {
    private String captchaId;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
