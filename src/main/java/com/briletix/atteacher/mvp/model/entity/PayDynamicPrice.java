/*
 * Holds four double amounts, each with a plain getter and setter. No value is derived from another
 * here, so coinBalanceAfterPay is whatever its setter last received, not coinBalance minus
 * priceTotal. Because the fields are doubles, decimal amounts such as 0.1 are stored only
 * approximately.
 */
package com.briletix.atteacher.mvp.model.entity;

public class PayDynamicPrice {
    private double coinBalance;
    private double coinBalanceAfterPay;
    private double creditCanPay;
    private double priceTotal;

    public double getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(double coinBalance) {
        this.coinBalance = coinBalance;
    }

    public double getCoinBalanceAfterPay() {
        return coinBalanceAfterPay;
    }

    public void setCoinBalanceAfterPay(double coinBalanceAfterPay) {
        this.coinBalanceAfterPay = coinBalanceAfterPay;
    }

    public double getCreditCanPay() {
        return creditCanPay;
    }

    public void setCreditCanPay(double creditCanPay) {
        this.creditCanPay = creditCanPay;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }
}
