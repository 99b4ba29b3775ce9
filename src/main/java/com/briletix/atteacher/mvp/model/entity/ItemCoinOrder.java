/*
 * Holds one order: id, order number, course title, creation time, price as text and an int status,
 * all read-only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemCoinOrder as the server sends it.
 */
public class ItemCoinOrder {
    private int id;
    private String orderNo;
    private String courseTiele;
    private String createTime;
    private String price;
    /**
     * status is a raw int with no named constants in this class.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCourseTiele() {
        return courseTiele;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
