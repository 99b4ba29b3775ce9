package com.briletix.atteacher.mvp.model.entity;

/**
 * IncomeTime as the server sends it.
 */
public class IncomeTime {
    private int total;

    public int getTotal() {
        return total;
    }
}
