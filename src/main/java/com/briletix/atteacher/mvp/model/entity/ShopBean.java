/*
 * Groups a list of ItemCartList entries under one MyHomepageUserInfo author, together with a
 * boolean check flag.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

public class ShopBean {
    private boolean isCheck;
    private MyHomepageUserInfo author;
    /**
     * This field is package-private, so code in the same package can read or replace it without
     * the setter, and the setter stores the list reference exactly as passed.
     */
    List<ItemCartList> items;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public MyHomepageUserInfo getAuthor() {
        return author;
    }

    public void setAuthor(MyHomepageUserInfo author) {
        this.author = author;
    }

    public List<ItemCartList> getItems() {
        return items;
    }

    public void setItems(List<ItemCartList> items) {
        this.items = items;
    }
}
