/*
 * Recharge option in which selected is the only settable field, so a caller can change the
 * selection state locally while recharge and comment stay as parsed.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * RechargeGoods as the server sends it.
 */
public class RechargeGoods {
    private int recharge;
    private String comment;
    private int selected;

    public int getRecharge() {
        return recharge;
    }

    public String getComment() {
        return comment;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
