/*
 * Holds one item of an album-style listing with price, purchase, author, media and counter fields.
 * pick is the only writable field, so a list can mark rows as picked in place while everything
 * else stays as received.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemScript as the server sends it.
 */
public class ItemScript {
    private int id;
    private String cover;
    private int num;
    private String title;
    private String code;
    /**
     * currentPrice and price are both strings, so no rounding happens here and any comparison
     * between them needs parsing.
     */
    private String currentPrice;
    private int albumId;
    private int stuId;
    /**
     * An int flag that reads 0 unless set, so an absent value looks the same as 0.
     */
    private int bought;
    private int moduleId;
    private int relateId;
    private String nickName;
    private String photo;
    private String createTime;
    /**
     * collect, comment, fan and watch are ints while likes and share are strings, so an absent
     * count reads 0 or null depending on the field.
     */
    private int collect;
    private int comment;
    private String likes;
    private int fan;
    private String videoId;
    private String firstFrame;
    private String summary;
    private String domain;
    private int watch;
    private String moduleName;
    private String price;
    /**
     * duration is a string here, unlike the int duration of several other records, so it is kept
     * exactly as received.
     */
    private String duration;
    /**
     * A string, so sorting by it as text puts "10" before "9".
     */
    private String ord;
    /**
     * Defaults to false, so every row starts unpicked until setPick(true) is called.
     */
    private boolean pick;
    private String publishTime;
    private int certifyState;
    private String share;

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

    public int getAlbumId() {
        return albumId;
    }

    public int getStuId() {
        return stuId;
    }

    public int getBought() {
        return bought;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCollect() {
        return collect;
    }

    public int getComment() {
        return comment;
    }

    public String getLikes() {
        return likes;
    }

    public int getFan() {
        return fan;
    }

    public String getVideoId() {
        return videoId;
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

    public int getWatch() {
        return watch;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrd() {
        return ord;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public String getShare() {
        return share;
    }
}
