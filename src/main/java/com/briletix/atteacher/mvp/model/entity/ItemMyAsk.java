/*
 * Pairs an itemType with a coinNum; the single constructor sets both together, and the setters can
 * change either one afterwards.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemMyAsk {
    private int itemType;
    private int coinNum;

    public ItemMyAsk(int itemType, int coinNum) {
        this.itemType = itemType;
        this.coinNum = coinNum;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }
}
