package com.briletix.atteacher.mvp.model.entity;

/**
 * IncomeTime as the server sends it; the total is shown as text.
 */
public class IncomeTime {
    private String total;

    public String getTotal() {
        return total;
    }
}
