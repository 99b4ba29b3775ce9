/*
 * Wraps one package-private code string with a getter and setter.
 */
package com.briletix.atteacher.mvp.model.entity;

public class FeedbackRes {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
