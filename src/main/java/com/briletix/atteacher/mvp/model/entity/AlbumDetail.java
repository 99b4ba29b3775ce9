/*
 * Read-only holder of an album's details: ids, price, cover, domain, title, the author's nickname
 * and photo, a code, a summary and a watch count. price and watch are Strings, not numbers, so
 * they need parsing before any sum or comparison.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * AlbumDetail as the server sends it.
 */
public class AlbumDetail {
    /**
     * collected is an int, not a boolean, so test it against a number.
     */
    private int collected;
    private String price;
    private int stuId;
    private String cover;
    private String domain;
    private String title;
    private String nickName;
    private String photo;
    private String watch;
    private String code;
    private String summary;
    private int id;

    public int getCollected() {
        return collected;
    }

    public String getPrice() {
        return price;
    }

    public int getStuId() {
        return stuId;
    }

    public String getCover() {
        return cover;
    }

    public String getDomain() {
        return domain;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWatch() {
        return watch;
    }

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    public int getId() {
        return id;
    }
}
