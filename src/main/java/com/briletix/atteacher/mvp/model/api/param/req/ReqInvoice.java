/*
 * Gathers invoice details through setters only; no constructor takes values, so each field keeps
 * its default of 0 or null until set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 申请发票: sent as a bean, so fields left null (the postal details of an e-invoice) are not sent.
 */
public class ReqInvoice extends BaseParams {
    /**
     * Stays 0 when setType is never called.
     */
    private int type;
    private int stuId;
    /**
     * The amount is kept as a String, so the caller formats it and nothing here checks it.
     */
    private String money;
    private String mail;
    private String mobile;
    private String name;
    private String code;
    private String address;

    public void setType(int type) {
        this.type = type;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
