package com.briletix.atteacher.mvp.model.entity;

/**
 * ChartAmount as the server sends it.
 */
public class ChartAmount {
    private float total;
    private String date;

    public float getTotal() {
        return total;
    }

    public String getDate() {
        return date;
    }
}
