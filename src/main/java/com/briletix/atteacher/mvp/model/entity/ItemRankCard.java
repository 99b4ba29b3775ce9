package com.briletix.atteacher.mvp.model.entity;

/**
 * A withdrawal card row: its logo (a drawable id), name and number, and whether it is the one
 * picked.
 */
public class ItemRankCard {
    private int pic;
    private String name;
    private String num;
    private boolean check;

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
