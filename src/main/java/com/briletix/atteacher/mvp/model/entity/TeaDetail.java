/*
 * Holds a flat record of ids, counters and text fields, each with a getter that returns the field
 * and a setter that stores its argument unchanged. No member reads any other field, so related
 * fields, such as the three teaDomain strings or the score pair, can disagree, and callers must
 * keep them consistent. Int fields read 0 and String fields read null until set, so a counter that
 * was never set looks the same as a real zero.
 */
package com.briletix.atteacher.mvp.model.entity;

public class TeaDetail {

    /**
     * The three coin fields are Strings rather than numbers. Any arithmetic on them needs the
     * caller to parse them first, and no format is checked when they are set.
     */
    private String coinAudit;

    private String coinHistory;

    private String coinWithdraw;

    /**
     * Kept as text and never parsed, so its format is whatever the source supplied.
     */
    private String createTime;

    private int expId;

    /**
     * fans, focus, likes and work are plain counters with no lower bound, and their setters accept
     * negative values as given.
     */
    private int fans;

    private int focus;

    /**
     * id, teaId, stuId, expId, makId, orgId and schoolId are separate ints; none is derived from
     * another, so setting teaId leaves id unchanged.
     */
    private int id;

    private int likes;

    /**
     * This is an int, while teaDuration is a String, so the two duration fields need different
     * handling.
     */
    private int liveDuration;

    private int liveForecast;

    private int makId;

    private int moduleAlbums;

    private int moduleArticles;

    private String nickName;

    private int orgId;

    private String photo;

    private int quesAnswer;

    /**
     * Stored separately from quesAnswer, and nothing stops it from exceeding quesAnswer.
     */
    private int quesAnswerAccept;

    private int quesNum;

    private int schoolId;

    /**
     * sex is free text rather than an enum, so any string is accepted.
     */
    private String sex;

    private int stuId;

    private String teaCert;

    private String teaDomain;

    /**
     * teaDomain, teaDomainCodes and teaDomainIds are three independent Strings; the class never
     * splits them or checks that their entries line up.
     */
    private String teaDomainCodes;

    private String teaDomainIds;

    private String teaDuration;

    private int teaId;

    /**
     * The price is text, unlike the int score fields below, so prices can be compared or added
     * only after parsing.
     */
    private String teaPrice;

    /**
     * teaScore and teaScoreNum are separate ints. If a caller divides one by the other, int
     * arithmetic truncates the result, so 45 / 10 gives 4, and a cast to double is needed for a
     * fractional result.
     */
    private int teaScore;

    private int teaScoreNum;

    private String teaSummary;

    /**
     * Like createTime, this is a raw string with no parsing or format check.
     */
    private String teaTime;

    private int work;

    public String getCoinAudit() {
        return coinAudit;
    }

    public void setCoinAudit(String coinAudit) {
        this.coinAudit = coinAudit;
    }

    public String getCoinHistory() {
        return coinHistory;
    }

    public void setCoinHistory(String coinHistory) {
        this.coinHistory = coinHistory;
    }

    public String getCoinWithdraw() {
        return coinWithdraw;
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

    public int getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(int liveDuration) {
        this.liveDuration = liveDuration;
    }

    public int getLiveForecast() {
        return liveForecast;
    }

    public void setLiveForecast(int liveForecast) {
        this.liveForecast = liveForecast;
    }

    public int getMakId() {
        return makId;
    }

    public void setMakId(int makId) {
        this.makId = makId;
    }

    public int getModuleAlbums() {
        return moduleAlbums;
    }

    public void setModuleAlbums(int moduleAlbums) {
        this.moduleAlbums = moduleAlbums;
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

    public int getQuesNum() {
        return quesNum;
    }

    public void setQuesNum(int quesNum) {
        this.quesNum = quesNum;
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

    public int getWork() {
        return work;
    }

    public void setWork(int work) {
        this.work = work;
    }
}
