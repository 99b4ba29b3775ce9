/*
 * Holds three int counts, certifying, increment and total, that are set independently. Nothing
 * here keeps total consistent with the other two, and each reads 0 until set.
 */
package com.briletix.atteacher.mvp.model.entity;

public class SignedSummary {
    private int certifying;
    private int increment;
    private int total;

    public int getCertifying() {
        return certifying;
    }

    public void setCertifying(int certifying) {
        this.certifying = certifying;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
