/*
 * Holds two ints, isBuy and rate, set through the only constructor and changed by plain setters.
 * The class has no no-argument constructor.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemAlbumList {

    private int isBuy;
    private int rate;
    public ItemAlbumList(int isBuy, int rate) {
        this.isBuy = isBuy;
        this.rate = rate;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

}
