/*
 * Holds an album list entry: id, cover, item count, title, code, price, author photo and nickname,
 * domain and watch count, all read-only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemAlbum as the server sends it.
 */
public class ItemAlbum {
    private int id;
    private String cover;
    private int num;
    private String title;
    private String code;
    /**
     * currentPrice and watch are Strings, so sorting or summing them needs parsing; num is the
     * only numeric count.
     */
    private String currentPrice;
    private String photo;
    private String nickName;
    private String domain;
    private String watch;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDomain() {
        return domain;
    }

    public String getWatch() {
        return watch;
    }
}
