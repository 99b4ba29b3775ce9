/*
 * Read-only ranking row: avatar, nickname, and an int point total and rank, both of which read 0
 * unless set.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemRank as the server sends it.
 */
public class ItemRank {
    private String photo;
    private String nickName;
    private int point;
    private int rank;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPoint() {
        return point;
    }

    public int getRank() {
        return rank;
    }
}
