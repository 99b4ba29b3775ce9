/*
 * Holds one user entry with the same fields and accessors as ItemMyFans: six id fields, type
 * codes, fan and focus counters, a photo, a nickname and a one-line text. The two classes are not
 * related by type, so an instance of one cannot be passed where the other is expected, and a
 * change to one class's fields does not carry over to the other.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ItemMyFocus {

    /**
     * oneWord, photo and nickName stay null until they are set, while the int fields start at 0.
     */
    private String oneWord;
    private int stuId;
    private int makId;
    private int teaId;
    private int expId;
    private int schoolId;
    private int orgId;
    /**
     * fan and focus are stored as given with no range check, and no other setter here updates
     * them.
     */
    private int fan;
    private int focus;
    private int userType;
    private int orgType;
    private String photo;
    private String nickName;

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public int getFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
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

    public String getOneWord() {
        return oneWord;
    }

    public void setOneWord(String oneWord) {
        this.oneWord = oneWord;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }
}
