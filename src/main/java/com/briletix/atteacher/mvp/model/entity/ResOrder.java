package com.briletix.atteacher.mvp.model.entity;

/**
 * ResOrder as the server sends it.
 */
public class ResOrder {
    private String price;
    private int id;

    public String getPrice() {
        return price;
    }

    public int getId() {
        return id;
    }
}
