/*
 * Holds a flat record of ids, prices, scores and free text, with each field exposed through a
 * getter and a setter that stores the argument unchanged. No method reads any other field, so
 * pairs such as subjectId and subjects, or teacherId and teacherName, are never checked against
 * each other. Ints read 0 and Strings read null until set.
 */
package com.briletix.atteacher.mvp.model.entity;

public class TeacherDetail {

    /**
     * The underscore in comp_price carries into getComp_price and setComp_price, so renaming the
     * field alone leaves the accessor names out of step with it.
     */
    private String comp_price;
    private String grades;
    private String hobby;
    /**
     * This is an int rather than a boolean, so any value is accepted, and the class gives no
     * meaning to 0 or 1.
     */
    private int isOnline;
    private String memo;
    private String nickName;
    private String oneWord;
    private int periodId;
    private String photo;
    /**
     * comp_price, price and questionPrice are all Strings, so no numeric range or format is
     * enforced, and sums need parsing first.
     */
    private String price;
    /**
     * quesTotal is an int count, while the two score totals below are Strings.
     */
    private int quesTotal;
    private String questionPrice;
    /**
     * scoreStuTotal and scoreTotal hold text, so dividing one by the other means parsing both and
     * guarding against a zero or null denominator.
     */
    private String scoreStuTotal;
    private String scoreTotal;
    private String selfIntroduction;
    private String shortVideo;
    private String speciality;
    /**
     * subjectId is a single int while subjects is a String, and nothing ties the two together.
     */
    private int subjectId;
    private String subjects;
    /**
     * tags, like grades and subjects, is one String, and any list structure inside it is left to
     * callers to split.
     */
    private String tags;
    private String teaCert;
    private int teacherId;
    private String teacherName;


    public String getComp_price() {
        return comp_price;
    }

    public void setComp_price(String comp_price) {
        this.comp_price = comp_price;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOneWord() {
        return oneWord;
    }

    public void setOneWord(String oneWord) {
        this.oneWord = oneWord;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuesTotal() {
        return quesTotal;
    }

    public void setQuesTotal(int quesTotal) {
        this.quesTotal = quesTotal;
    }

    public String getQuestionPrice() {
        return questionPrice;
    }

    public void setQuestionPrice(String questionPrice) {
        this.questionPrice = questionPrice;
    }

    public String getScoreStuTotal() {
        return scoreStuTotal;
    }

    public void setScoreStuTotal(String scoreStuTotal) {
        this.scoreStuTotal = scoreStuTotal;
    }

    public String getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(String scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(String shortVideo) {
        this.shortVideo = shortVideo;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTeaCert() {
        return teaCert;
    }

    public void setTeaCert(String teaCert) {
        this.teaCert = teaCert;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
