/*
 * Holds a user's photo, stuId, nickname, oneWord text and the fan and focus counts. Each has a
 * plain getter and setter, with no validation.
 */
package com.briletix.atteacher.mvp.model.entity;

public class FindUserFan {
    private String photo;
    private int stuId;
    private String nickName;
    private String oneWord;
    /**
     * fan and focus are primitive ints, so unset values read as 0. Only their setters change them.
     */
    private int fan;
    private int focus;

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
