/*
 * Holds one video list item. cover, the ids and photo are read-only. focus, liked and likes have
 * setters, so a caller can change them locally without reparsing.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemVodList as the server sends it.
 */
public class ItemVodList {
    private String cover;
    private int id;
    private int stuId;
    private int focus;
    private int liked;
    private int likes;
    private String photo;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getStuId() {
        return stuId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Stores the count exactly as given, so the caller computes it: for example, 12 likes plus one
     * is setLikes(13).
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getPhoto() {
        return photo;
    }
}
