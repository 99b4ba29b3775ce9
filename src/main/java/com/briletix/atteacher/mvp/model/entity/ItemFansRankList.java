/*
 * Read-only row of a fan ranking: avatar, nickname and a count kept as a string, so an absent
 * count reads null rather than 0.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemFansRankList as the server sends it.
 */
public class ItemFansRankList {
    private String photo;
    private String nickName;
    private String times;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTimes() {
        return times;
    }
}
