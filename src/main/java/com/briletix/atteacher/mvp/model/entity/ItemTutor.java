/*
 * Read-only row pairing an id with a student id, nickname and photo. Missing fields stay 0 or
 * null.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemTutor as the server sends it.
 */
public class ItemTutor {
    private int stuId;
    private String nickName;
    private int id;
    private String photo;

    public int getStuId() {
        return stuId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
