/*
 * Holds three values that are set independently: coinPerYuan as a String, and fee and min as
 * doubles.
 */
package com.briletix.atteacher.mvp.model.entity;

public class WithdrawSetBean {
    /**
     * Because it is text, coinPerYuan must be parsed before it is used in any calculation with fee
     * or min.
     */
    private String coinPerYuan;

    private double fee;

    private double min;

    public String getCoinPerYuan() {
        return coinPerYuan;
    }

    public void setCoinPerYuan(String coinPerYuan) {
        this.coinPerYuan = coinPerYuan;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }
}
