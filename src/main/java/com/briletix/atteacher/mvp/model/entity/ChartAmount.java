package com.briletix.atteacher.mvp.model.entity;

/**
 * ChartAmount as the server sends it.
 */
public class ChartAmount {
    private int total;
    private String date;

    public int getTotal() {
        return total;
    }

    public String getDate() {
        return date;
    }
}
