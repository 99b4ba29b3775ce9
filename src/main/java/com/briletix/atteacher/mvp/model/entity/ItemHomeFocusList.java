/*
 * Read-only record of one item in a followed-content feed, carrying author, organisation, media,
 * price and counter fields. getItemType returns moduleId, so a multi-type adapter picks each row's
 * layout from the module id. No setters exist, so every value stays fixed once the object is
 * filled.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemHomeFocusList as the server sends it.
 */
public class ItemHomeFocusList implements MultiItemEntity {
    /**
     * An int flag, while liked and collected further down are strings. Absent ints read 0 and
     * absent strings read null, so checks on these fields need different guards.
     */
    private int focus;
    /**
     * collect, share, comment, likes and watch are strings whereas duration is an int, so summing
     * or comparing counts needs parsing first.
     */
    private String collect;
    private String share;
    private String comment;
    private String liked;
    private String likes;
    private String collected;
    private int stuId;
    /**
     * authorName and authorPhoto sit alongside nickName and photo, so the record carries two
     * separate name and avatar pairs.
     */
    private String authorName;
    private String publishTime;
    private String authorPhoto;
    private int moduleId;
    private int relateId;
    private String moduleName;
    private String title;
    private String photo;
    private String cover;
    private String domain;
    private String code;
    private int id;
    private String videoId;
    private String firstFrame;
    private String summary;
    private String createTime;
    private String nickName;
    private String fan;
    private String watch;
    /**
     * userType, orgId, orgType, teaId and makId are ints that read 0 unless set, so a 0 cannot be
     * told apart from a missing value.
     */
    private int userType;
    private int orgId;
    private int orgType;
    private int teaId;
    private int makId;
    private int duration;
    /**
     * Kept as a string, so no rounding happens here and any numeric use must parse it.
     */
    private String currentPrice;

    public int getFocus() {
        return focus;
    }

    public String getCollect() {
        return collect;
    }

    public String getShare() {
        return share;
    }

    public String getComment() {
        return comment;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikes() {
        return likes;
    }

    public String getCollected() {
        return collected;
    }

    public int getStuId() {
        return stuId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCover() {
        return cover;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFan() {
        return fan;
    }

    public String getWatch() {
        return watch;
    }

    public int getUserType() {
        return userType;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getOrgType() {
        return orgType;
    }

    public int getTeaId() {
        return teaId;
    }

    public int getMakId() {
        return makId;
    }

    public int getDuration() {
        return duration;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    @Override
    public int getItemType() {
        return moduleId;
    }
}
