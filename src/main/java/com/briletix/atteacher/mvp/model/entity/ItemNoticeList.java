/*
 * Read-only notice entry carrying the related item's author, media, price and counter fields.
 * getItemType returns moduleId, so a multi-type adapter chooses each notice's layout by module id.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemNoticeList as the server sends it.
 */
public class ItemNoticeList implements MultiItemEntity {
    private int moduleId;
    private int relateId;
    private int stuId;
    private String nickName;
    private String photo;
    private String title;
    /**
     * An unparsed string, so ordering notices by time needs parsing first.
     */
    private String createTime;
    /**
     * userType, orgId, orgType, teaId and makId are ints that read 0 unless set, so a 0 and a
     * missing value look the same.
     */
    private int userType;
    private int orgId;
    private int orgType;
    private int teaId;
    private int makId;
    private int duration;
    private String currentPrice;
    /**
     * share, likes, comment and watch are strings here while duration is an int, so arithmetic on
     * the counts needs parsing first.
     */
    private String share;
    private String likes;
    private String comment;
    private String watch;
    private String cover;
    /**
     * A string kept apart from the numeric moduleId that serves as the view type.
     */
    private String module;
    private String device;
    private String videoId;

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

    public String getShare() {
        return share;
    }

    public String getLikes() {
        return likes;
    }

    public String getComment() {
        return comment;
    }

    public String getWatch() {
        return watch;
    }

    public String getCover() {
        return cover;
    }

    public String getModule() {
        return module;
    }

    public String getDevice() {
        return device;
    }

    @Override
    public int getItemType() {
        return moduleId;
    }
}
