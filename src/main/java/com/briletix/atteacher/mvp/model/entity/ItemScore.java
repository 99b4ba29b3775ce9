/*
 * Read-only rating record holding both the student's and the teacher's photo and name, an int type
 * and score, a comment, and start and end times kept as strings.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemScore as the server sends it.
 */
public class ItemScore {
    private int type;
    private String stuPhoto;
    private String stuName;
    private String teaPhoto;
    private String teaName;
    private int stuId;
    private int score;
    /**
     * preStartTime and preEndTime are unparsed strings, so working out the span between them needs
     * both to be parsed first.
     */
    private String preStartTime;
    private String preEndTime;
    private String comment;

    public int getType() {
        return type;
    }

    public String getStuPhoto() {
        return stuPhoto;
    }

    public String getStuName() {
        return stuName;
    }

    public String getTeaPhoto() {
        return teaPhoto;
    }

    public String getTeaName() {
        return teaName;
    }

    public int getStuId() {
        return stuId;
    }

    public int getScore() {
        return score;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public String getComment() {
        return comment;
    }
}
