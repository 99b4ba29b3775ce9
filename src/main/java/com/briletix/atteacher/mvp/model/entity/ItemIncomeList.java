/*
 * Read-only row of an income list with order, module and coin fields. coin and coinNo are strings,
 * so a total across rows needs parsing, and an absent value reads null rather than 0.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemIncomeList as the server sends it.
 */
public class ItemIncomeList {
    private int stuId;
    /**
     * moduleId and moduleName travel together, giving each row both a numeric key and its display
     * text.
     */
    private int moduleId;
    private int id;
    private String cover;
    private String orderNo;
    private String moduleName;
    private String coin;
    private String title;
    private String coinNo;
    private String comment;
    private String createTime;

    public int getStuId() {
        return stuId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getCoin() {
        return coin;
    }

    public String getTitle() {
        return title;
    }

    public String getCoinNo() {
        return coinNo;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }
}
