/*
 * Holds one search result that combines media, counter and price fields with a block of
 * tea-prefixed fields and a nested smallItem object. getItemType returns moduleId, and setModuleId
 * is the only setter, so a result can be retagged after it is filled to change which adapter
 * layout draws it. Every other value stays as received.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ItemHomeSearch as the server sends it.
 */
public class ItemHomeSearch implements MultiItemEntity {
    /**
     * Written through setModuleId and read back by getItemType, so assigning 3, for example, makes
     * the adapter look up the layout registered for type 3.
     */
    private int moduleId;
    private int relateId;
    private int stuId;
    private String nickName;
    private String photo;
    private String title;
    private String createTime;
    /**
     * id is a string here, unlike the int ids of the other records, so comparing it with an int id
     * needs a conversion.
     */
    private String id;
    private String summary;
    private String publishTime;
    private String videoId;
    private String cover;
    private String firstFrame;
    private String domain;
    /**
     * fan, comment, collect and watch are ints while likes, liked and collected are strings, so an
     * absent count reads 0 or null depending on the field.
     */
    private int fan;
    private String liked;
    private String likes;
    private int comment;
    private String collected;
    private int collect;
    private int watch;
    private int duration;
    /**
     * currentPrice and teaPrice are both strings, so price text is kept exactly as it arrives.
     */
    private String currentPrice;
    private String oneWord;
    private String teaCert;
    private String code;
    private int schoolId;
    private int orgId;
    private int teaId;
    private int expId;
    private int makId;
    private String sex;
    /**
     * A nested object that is null whenever it was never filled, so getSmallItem() needs a null
     * check before its result is used.
     */
    private ItemFindOneToOne smallItem;
    private String teaPrice;
    /**
     * teaScore, teaDuration and teaScoreNum are ints that read 0 unless set, so a score of 0 and
     * no score look the same.
     */
    private int teaScore;
    private int teaDuration;
    private String teaSummary;
    private int teaScoreNum;
    private String teaDomain;
    private String teaTime;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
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

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getPublishTime() {
        return publishTime;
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

    public String getDomain() {
        return domain;
    }

    public int getFan() {
        return fan;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikes() {
        return likes;
    }

    public int getComment() {
        return comment;
    }

    public String getCollected() {
        return collected;
    }

    public int getCollect() {
        return collect;
    }

    public int getWatch() {
        return watch;
    }

    public int getDuration() {
        return duration;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getOneWord() {
        return oneWord;
    }

    public String getTeaCert() {
        return teaCert;
    }

    public String getCode() {
        return code;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getTeaId() {
        return teaId;
    }

    public int getExpId() {
        return expId;
    }

    public int getMakId() {
        return makId;
    }

    public String getSex() {
        return sex;
    }

    public ItemFindOneToOne getSmallItem() {
        return smallItem;
    }

    public String getTeaPrice() {
        return teaPrice;
    }

    public int getTeaScore() {
        return teaScore;
    }

    public int getTeaDuration() {
        return teaDuration;
    }

    public String getTeaSummary() {
        return teaSummary;
    }

    public int getTeaScoreNum() {
        return teaScoreNum;
    }

    public String getTeaDomain() {
        return teaDomain;
    }

    public String getTeaTime() {
        return teaTime;
    }

    @Override
    public int getItemType() {
        return moduleId;
    }
}
