/*
 * Holds a user's student id, photo and nickname for one list entry; all three are read-only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemBlack as the server sends it.
 */
public class ItemBlack {
    private int stuId;
    private String photo;
    private String nickName;

    public int getStuId() {
        return stuId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }
}
