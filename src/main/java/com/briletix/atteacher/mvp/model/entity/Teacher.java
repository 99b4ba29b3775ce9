/*
 * Teacher card data: the id, nickname, photo, grade and subject text, the question count, a
 * question price as text and two score totals. Every field is read-only and can be set only by
 * reflection, and absent ints read 0.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * Teacher as the server sends it.
 */
public class Teacher {
    private int teacherId;
    private String nickName;
    private String photo;
    private String gradeShort;
    private String subjects;
    private int quesTotal;
    /**
     * questionPrice is text, so it is shown as sent and not rounded here.
     */
    private String questionPrice;
    private int scoreStuTotal;
    private int scoreTotal;

    public int getTeacherId() {
        return teacherId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGradeShort() {
        return gradeShort;
    }

    public String getSubjects() {
        return subjects;
    }

    public int getQuesTotal() {
        return quesTotal;
    }

    public String getQuestionPrice() {
        return questionPrice;
    }

    public int getScoreStuTotal() {
        return scoreStuTotal;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }
}
