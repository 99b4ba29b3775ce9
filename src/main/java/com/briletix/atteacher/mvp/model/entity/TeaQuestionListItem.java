/*
 * List row for a question seen by a teacher: one image, the subject, text and time, the student's
 * photo and name, the appointed teacher id, and cost and duration as text. Every field is
 * read-only and can be set only by reflection.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * TeaQuestionListItem as the server sends it.
 */
public class TeaQuestionListItem {
    private int id;
    /**
     * The solve state exists as the int isSolveInt and the text isSolve, and the two are not
     * linked here.
     */
    private int isSolveInt;
    private int appointTeaId;
    private String img;
    private String subjectName;
    private String createTime;
    private String question;
    private String isSolve;
    private String stuPhoto;
    private String stuName;
    /**
     * duration and costPrice are text, with no parsing or arithmetic here.
     */
    private String duration;
    private String costPrice;

    public int getId() {
        return id;
    }

    public int getIsSolveInt() {
        return isSolveInt;
    }

    public int getAppointTeaId() {
        return appointTeaId;
    }

    public String getImg() {
        return img;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestion() {
        return question;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public String getStuPhoto() {
        return stuPhoto;
    }

    public String getStuName() {
        return stuName;
    }

    public String getDuration() {
        return duration;
    }

    public String getCostPrice() {
        return costPrice;
    }
}
