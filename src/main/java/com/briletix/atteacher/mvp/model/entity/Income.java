/*
 * Holds an income summary and a profile in one object: profile strings, four coin amounts,
 * follower and content counts, teacher fields and one id per kind of record. Every setter stores
 * its argument unchanged. Four getters, getCoinAudit, getCoinHistory, getCoinAlreadyWithdraw and
 * getCoinWithdraw, pass the stored string through MyUtils.convertCoin on every call. They
 * therefore return convertCoin's result rather than what was set, and all other getters return the
 * raw field. teaPrice is also a String but is returned unconverted.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.utils.MyUtils;

public class Income {
    private String nickName;
    private String sex;
    private String photo;
    /**
     * Kept raw as set, and read only through getCoinHistory, which converts it.
     */
    private String coinHistory;
    /**
     * Kept raw as set, and read only through getCoinAlreadyWithdraw, which converts it.
     */
    private String coinAlreadyWithdraw;
    /*可提现金额*/
    private String coinWithdraw;
    /*提现中的金额*/
    private String coinAudit;
    /*关注人数*/
    private int focus;
    /**
     * This record's own id, separate from stuId, teaId and the other ids further down.
     */
    private int id;



    /*老师额外添加字段*/
    private String teaCert;
    /*教学时间*/
    private String teaTime;
    /*课程时长*/
    private String teaDuration;
    /*个人介绍*/
    private String teaSummary;
    /*教学主题*/
    private String teaDomain;
    /*教学标签*/
    private String teaDomainIds;
    /*教学标签*/
    private String teaDomainCodes;

    /**
     * moduleArticles, likes and the counts that follow are primitive ints, so missing values read
     * as 0.
     */
    private int moduleArticles;
    private int likes;
    /*粉丝数量*/
    private int fans;
    /**
     * teaScoreNum and teaScore are stored independently, and no method here combines them.
     */
    private int teaScoreNum;
    private int teaScore;
    /**
     * Kept as a String and returned without MyUtils.convertCoin, unlike the four coin fields
     * above.
     */
    private String teaPrice;


    /**
     * These are six ids with no conversion or cross-checks, and each reads as 0 when not set.
     */
    private int stuId;
    private int makId;
    private int teaId;
    private int expId;
    private int orgId;
    private int schoolId;

    /**
     * createTime is kept as a plain string, with no parsing or formatting done here.
     */
    private String createTime;
    /**
     * quesAnswer and quesAnswerAccept are separate counters, and nothing here keeps
     * quesAnswerAccept at or below quesAnswer.
     */
    private int quesAnswer;
    private int quesAnswerAccept;

    /**
     * Converts on every call, so it returns convertCoin's result for the stored value rather than
     * the value passed to setCoinAudit.
     */
    public String getCoinAudit() {
        return MyUtils.convertCoin(coinAudit);
    }

    public void setCoinAudit(String coinAudit) {
        this.coinAudit = coinAudit;
    }

    /**
     * Applies the same per-call conversion as getCoinAudit, and its setter appears after
     * getCoinAlreadyWithdraw.
     */
    public String getCoinHistory() {
        return MyUtils.convertCoin(coinHistory);
    }

    /**
     * Applies the same per-call conversion to coinAlreadyWithdraw.
     */
    public String getCoinAlreadyWithdraw() {
        return MyUtils.convertCoin(coinAlreadyWithdraw);
    }

    public void setCoinAlreadyWithdraw(String coinAlreadyWithdraw) {
        this.coinAlreadyWithdraw = coinAlreadyWithdraw;
    }

    public void setCoinHistory(String coinHistory) {
        this.coinHistory = coinHistory;
    }

    /**
     * Applies the same per-call conversion to coinWithdraw.
     */
    public String getCoinWithdraw() {
        return MyUtils.convertCoin(coinWithdraw);
    }

    public void setCoinWithdraw(String coinWithdraw) {
        this.coinWithdraw = coinWithdraw;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpId() {
        return expId;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getMakId() {
        return makId;
    }

    public void setMakId(int makId) {
        this.makId = makId;
    }

    public int getModuleArticles() {
        return moduleArticles;
    }

    public void setModuleArticles(int moduleArticles) {
        this.moduleArticles = moduleArticles;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getQuesAnswer() {
        return quesAnswer;
    }

    public void setQuesAnswer(int quesAnswer) {
        this.quesAnswer = quesAnswer;
    }

    public int getQuesAnswerAccept() {
        return quesAnswerAccept;
    }

    public void setQuesAnswerAccept(int quesAnswerAccept) {
        this.quesAnswerAccept = quesAnswerAccept;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getTeaCert() {
        return teaCert;
    }

    public void setTeaCert(String teaCert) {
        this.teaCert = teaCert;
    }

    public String getTeaDomain() {
        return teaDomain;
    }

    public void setTeaDomain(String teaDomain) {
        this.teaDomain = teaDomain;
    }

    public String getTeaDomainCodes() {
        return teaDomainCodes;
    }

    public void setTeaDomainCodes(String teaDomainCodes) {
        this.teaDomainCodes = teaDomainCodes;
    }

    public String getTeaDomainIds() {
        return teaDomainIds;
    }

    public void setTeaDomainIds(String teaDomainIds) {
        this.teaDomainIds = teaDomainIds;
    }

    public String getTeaDuration() {
        return teaDuration;
    }

    public void setTeaDuration(String teaDuration) {
        this.teaDuration = teaDuration;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public String getTeaPrice() {
        return teaPrice;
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

    public String getTeaTime() {
        return teaTime;
    }

    public void setTeaTime(String teaTime) {
        this.teaTime = teaTime;
    }
}
