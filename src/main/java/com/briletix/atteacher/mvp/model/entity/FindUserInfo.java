/*
 * Holds a user's public profile: photo, wallpaper, fan and like counts, nickname, one-line intro,
 * sex and focus. It implements Serializable, so it can travel in an Intent extra.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.io.Serializable;

/**
 * FindUserInfo as the server sends it.
 */
public class FindUserInfo implements Serializable {
    private String photo;
    private String wallpaper;
    private int fans;
    private int likes;
    private String nickName;
    private String oneWord;
    private String sex;
    /**
     * focus is an int, not a boolean, so test it against a number.
     */
    private int focus;
    private int stuId;
    private int teaId;

    public String getPhoto() {
        return photo;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public int getFans() {
        return fans;
    }

    public int getLikes() {
        return likes;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOneWord() {
        return oneWord;
    }

    public String getSex() {
        return sex;
    }

    public int getFocus() {
        return focus;
    }

    /**
     * stuId and teaId have setters but no getters here, so within this class they can only be
     * written.
     */
    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }
}
