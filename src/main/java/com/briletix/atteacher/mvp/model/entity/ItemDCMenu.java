/*
 * Holds a menu entry's name and a check flag that setCheck can change, for example to mark the
 * chosen entry.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemDCMenu as the server sends it.
 */
public class ItemDCMenu {
    private boolean check;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }
}
