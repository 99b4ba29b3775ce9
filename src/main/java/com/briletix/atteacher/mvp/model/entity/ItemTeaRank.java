/*
 * Holds one teacher's ranking row as read-only values: identity, display text and three integer
 * totals. With no constructor or setters, the fields can be filled only by reflection, as a JSON
 * mapper does. A missing key leaves an int at 0 and a String at null.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemTeaRank as the server sends it.
 */
public class ItemTeaRank {
    private int teacherId;
    private String photo;
    private String nickName;
    /**
     * gradeShort and subjects are single strings, and no splitting is done here.
     */
    private String gradeShort;
    private String subjects;
    private int scoreStuTotal;
    private int scoreTotal;
    private int quesTotal;

    public int getTeacherId() {
        return teacherId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGradeShort() {
        return gradeShort;
    }

    public String getSubjects() {
        return subjects;
    }

    public int getScoreStuTotal() {
        return scoreStuTotal;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public int getQuesTotal() {
        return quesTotal;
    }
}
