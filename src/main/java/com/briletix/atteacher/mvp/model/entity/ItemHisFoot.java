/*
 * Holds one history entry's author, media and counter fields, plus two flags that a list screen
 * can flip per row. Every value other than those flags is read-only once filled.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemHisFoot as the server sends it.
 */
public class ItemHisFoot {
    private int moduleId;
    private int relateId;
    private int stuId;
    private String nickName;
    private String photo;
    private String title;
    private String createTime;
    private int id;
    private String videoId;
    private String cover;
    private String firstFrame;
    private String summary;
    private String domain;
    /**
     * fan, likes, comment and collect are strings while watch is an int, so an absent string
     * counter reads null and an absent watch reads 0.
     */
    private String fan;
    private String likes;
    private String comment;
    private String collect;
    private int watch;
    /**
     * check and showDel are the only mutable fields, and both default to false, so a new entry
     * starts unchecked with showDel off until a setter flips them.
     */
    private boolean check;
    private boolean showDel;
    /**
     * A string code, kept apart from the numeric stuId.
     */
    private String stuCode;

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCover() {
        return cover;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getSummary() {
        return summary;
    }

    public String getDomain() {
        return domain;
    }

    public String getFan() {
        return fan;
    }

    public String getLikes() {
        return likes;
    }

    public String getComment() {
        return comment;
    }

    public String getCollect() {
        return collect;
    }

    public int getWatch() {
        return watch;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public String getStuCode() {
        return stuCode;
    }
}
