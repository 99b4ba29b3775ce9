/*
 * List row for a student's question: one image, the subject, text and time, the teacher's photo,
 * name and message, and cost and duration as text. Every field is read-only and can be set only by
 * reflection, so absent ints read 0 and absent text null.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * StuQuestionListItem as the server sends it.
 */
public class StuQuestionListItem {
    private int id;
    private String img;
    private String subjectName;
    private String createTime;
    private String question;
    /**
     * isSolveInt and isSolve are separate, and nothing here derives one from the other.
     */
    private int isSolveInt;
    private String isSolve;
    private String teaPhoto;
    private String teaName;
    private String teaMsg;
    private int appointTeaId;
    /**
     * duration and costPrice are text, so no arithmetic or unit conversion happens here.
     */
    private String duration;
    private String costPrice;

    public int getId() {
        return id;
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

    public int getIsSolveInt() {
        return isSolveInt;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public String getTeaPhoto() {
        return teaPhoto;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getTeaMsg() {
        return teaMsg;
    }

    public int getAppointTeaId() {
        return appointTeaId;
    }

    public String getDuration() {
        return duration;
    }

    public String getCostPrice() {
        return costPrice;
    }
}
