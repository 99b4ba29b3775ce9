/*
 * Read-only entry of a live list. stuId is a string here, unlike the int stuId of other records,
 * and the online count is a string while focus is an int.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemHomeListLiving as the server sends it.
 */
public class ItemHomeListLiving {
    private String stuId;
    private int focus;
    private String photo;
    private String onlines;
    private String nickName;

    public String getStuId() {
        return stuId;
    }

    public int getFocus() {
        return focus;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOnlines() {
        return onlines;
    }

    public String getNickName() {
        return nickName;
    }
}
