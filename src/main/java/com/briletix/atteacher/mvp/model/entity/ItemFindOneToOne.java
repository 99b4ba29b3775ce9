/*
 * Holds one result record made of id fields, counters, a score pair, descriptive strings and
 * display fields, each with its own getter and setter. Every accessor reads or writes its field
 * directly except getTeaPrice, which passes the stored text through MyUtils.convertCoin on each
 * call. Because the class is Serializable, the stored fields are what serialization writes, and
 * that includes the unconverted teaPrice.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.utils.MyUtils;

import java.io.Serializable;

public class ItemFindOneToOne implements Serializable {

    /**
     * The int fields start at 0 and the String fields at null until a setter runs, so a 0 read
     * back cannot be told apart from a value that was never set.
     */
    private int id;
    private String createTime;
    /**
     * The six id fields from stuId to orgId are independent, and this class does not require any
     * of them to be non-zero.
     */
    private int stuId;
    private int makId;
    private int teaId;
    private int expId;
    private int schoolId;
    private int orgId;
    /**
     * focus, likes and fans are plain counters with no range check, so a negative value given to a
     * setter is kept as it is.
     */
    private int focus;
    private int likes;
    private int fans;
    private int moduleArticles;
    private int teaDuration;
    /**
     * Holds the raw text handed to setTeaPrice; the conversion is applied only by the getter.
     */
    private String teaPrice;
    /**
     * teaScore and teaScoreNum are stored separately, and no average or ratio is derived from them
     * here.
     */
    private int teaScore;
    private int teaScoreNum;
    private String teaSummary;
    private String teaCert;
    private String teaTime;
    /**
     * teaDomain, teaDomainCodes and teaDomainIds are three separate strings; nothing here keeps
     * them in step or parses them.
     */
    private String teaDomain;
    private String teaDomainCodes;
    private String teaDomainIds;

    private String photo;
    private String nickName;
    private String sex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getMakId() {
        return makId;
    }

    public void setMakId(int makId) {
        this.makId = makId;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getModuleArticles() {
        return moduleArticles;
    }

    public void setModuleArticles(int moduleArticles) {
        this.moduleArticles = moduleArticles;
    }

    public int getTeaDuration() {
        return teaDuration;
    }

    public void setTeaDuration(int teaDuration) {
        this.teaDuration = teaDuration;
    }

    /**
     * Converts on every read rather than once on write. Passing this result back into setTeaPrice,
     * for example when copying into another instance, stores text that is already converted, and
     * the next read converts it a second time.
     */
    public String getTeaPrice() {
        return MyUtils.convertCoin(teaPrice);
    }

    public void setTeaPrice(String teaPrice) {
        this.teaPrice = teaPrice;
    }

    public int getTeaScore() {
        return teaScore;
    }

    public void setTeaScore(int teaScore) {
        this.teaScore = teaScore;
    }

    public int getTeaScoreNum() {
        return teaScoreNum;
    }

    public void setTeaScoreNum(int teaScoreNum) {
        this.teaScoreNum = teaScoreNum;
    }

    public String getTeaSummary() {
        return teaSummary;
    }

    public void setTeaSummary(String teaSummary) {
        this.teaSummary = teaSummary;
    }

    public String getTeaCert() {
        return teaCert;
    }

    public void setTeaCert(String teaCert) {
        this.teaCert = teaCert;
    }

    public String getTeaTime() {
        return teaTime;
    }

    public void setTeaTime(String teaTime) {
        this.teaTime = teaTime;
    }

    public String getTeaDomain() {
        return teaDomain;
    }

    public void setTeaDomain(String teaDomain) {
        this.teaDomain = teaDomain;
    }

    public String getTeaDomainIds() {
        return teaDomainIds;
    }

    public void setTeaDomainIds(String teaDomainIds) {
        this.teaDomainIds = teaDomainIds;
    }

    public String getTeaDomainCodes() {
        return teaDomainCodes;
    }

    public void setTeaDomainCodes(String teaDomainCodes) {
        this.teaDomainCodes = teaDomainCodes;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
