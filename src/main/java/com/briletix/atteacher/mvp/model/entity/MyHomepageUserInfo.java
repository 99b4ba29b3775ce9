/*
 * Holds a user's homepage profile as plain fields with getters and setters, plus an optional
 * nested CertifyBean with a second, larger set of profile and counter values. The outer object
 * reaches the nested one only through certify, which stays null until setCertify is called, so any
 * read of nested data needs a null check first. Several values appear at both levels: stuId,
 * orgId, orgType, focus, nickName, photo and sex. Each copy is a separate field, and setting one
 * never updates the other.
 */
package com.briletix.atteacher.mvp.model.entity;

public class MyHomepageUserInfo {

    /**
     * Int fields default to 0 and String fields to null when never set. No getter replaces a
     * missing value, so a 0 here cannot be told apart from a real 0.
     */
    private int stuId;
    private int orgId;
    private int orgType;
    private String orgName;
    private String memo;
    private int userType;
    private String code;
    /**
     * Stored and returned by reference: getCertify returns the very CertifyBean passed to
     * setCertify, so edits made through it change what this object reports.
     */
    private CertifyBean certify;
    /**
     * Separate from CertifyBean's own focus field. After setting one, reading the other still
     * returns its old value.
     */
    private int focus;
    private String nickName;
    private String photo;
    /**
     * sex is a String at both levels, and no value passed to setSex is checked or restricted.
     */
    private String sex;

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CertifyBean getCertify() {
        return certify;
    }

    public void setCertify(CertifyBean certify) {
        this.certify = certify;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * As a static nested class, an instance holds no link to an outer MyHomepageUserInfo. It can
     * be created on its own and attached later with setCertify.
     */
    public static class CertifyBean {

        /**
         * Like the outer class, this one only stores values. Nothing here derives one field from
         * another, so counters such as fans, likes and quesAnswer change only through their
         * setters.
         */
        private String createTime;
        private int expId;
        private int fans;
        private int focus;
        private int id;
        private int likes;
        private int makId;
        private int moduleArticles;
        private String nickName;
        private int orgId;
        private String photo;
        private int quesAnswer;
        /**
         * quesAnswerAccept and quesAnswer are independent ints. Nothing keeps one at or below the
         * other.
         */
        private int quesAnswerAccept;
        private int schoolId;
        private String sex;
        private int stuId;
        private String teaCert;
        private String teaDomain;
        /**
         * teaDomainCodes and teaDomainIds are single Strings that nothing here splits or checks.
         * Any structure inside them is left to the caller to parse.
         */
        private String teaDomainCodes;
        private String teaDomainIds;
        private int teaDuration;
        private int teaId;
        /**
         * teaPrice, teaScore and teaScoreNum are Strings, not numbers. Compared as text, "10"
         * sorts before "9", so convert them before sorting or doing arithmetic.
         */
        private String teaPrice;
        private String teaScore;
        private String teaScoreNum;
        private String teaSummary;
        private String teaTime;

        /**
         * The coin amounts are also Strings and are returned unchanged. This differs from
         * OneConsumeLog.getCoinSys, which converts its value on the way out.
         */
        private String coinAudit;
        private String coinHistory;
        private String coinWithdraw;
        /**
         * liveDuration, liveForecast, liveOn and quesNum are ints. Like every int here, they read
         * 0 when never set.
         */
        private int liveDuration;
        private int liveForecast;
        private int liveOn;
        private String orgCity;
        /**
         * Separate from the outer orgType field. Reading this one does not reflect a value set on
         * MyHomepageUserInfo.
         */
        private int orgType;
        private int quesNum;
        private int moduleAlbums;



        /**
         * The getters and setters below are declared in a different sequence from the fields.
         * Nothing depends on that sequence, since each accessor reads or writes only its own
         * field.
         */
        public int getLiveOn() {
            return liveOn;
        }

        public void setLiveOn(int liveOn) {
            this.liveOn = liveOn;
        }

        public String getOrgCity() {
            return orgCity;
        }

        public void setOrgCity(String orgCity) {
            this.orgCity = orgCity;
        }

        public int getOrgType() {
            return orgType;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        public int getQuesNum() {
            return quesNum;
        }

        public void setQuesNum(int quesNum) {
            this.quesNum = quesNum;
        }

        public int getModuleAlbums() {
            return moduleAlbums;
        }

        public void setModuleAlbums(int moduleAlbums) {
            this.moduleAlbums = moduleAlbums;
        }

        public int getLiveForecast() {
            return liveForecast;
        }

        public void setLiveForecast(int liveForecast) {
            this.liveForecast = liveForecast;
        }

        public int getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(int liveDuration) {
            this.liveDuration = liveDuration;
        }

        public String getCoinWithdraw() {
            return coinWithdraw;
        }

        public void setCoinWithdraw(String coinWithdraw) {
            this.coinWithdraw = coinWithdraw;
        }

        public String getCoinHistory() {
            return coinHistory;
        }

        public void setCoinHistory(String coinHistory) {
            this.coinHistory = coinHistory;
        }

        public String getCoinAudit() {
            return coinAudit;
        }

        public void setCoinAudit(String coinAudit) {
            this.coinAudit = coinAudit;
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

        public int getTeaDuration() {
            return teaDuration;
        }

        public void setTeaDuration(int teaDuration) {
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

        public String getTeaScore() {
            return teaScore;
        }

        public void setTeaScore(String teaScore) {
            this.teaScore = teaScore;
        }

        public String getTeaScoreNum() {
            return teaScoreNum;
        }

        public void setTeaScoreNum(String teaScoreNum) {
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
}
