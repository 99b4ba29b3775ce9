/*
 * Student profile with two nested lists, queses of ItemSubjectNum and scores of
 * ItemStuDetailComment. Both lists are null rather than empty when their keys are absent, so check
 * them before use.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/**
 * StudentDetail as the server sends it.
 */
public class StudentDetail {
    private String photo;
    private String nickName;
    private String studentName;
    private String grade;
    private List<ItemSubjectNum> queses;
    private List<ItemStuDetailComment> scores;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getGrade() {
        return grade;
    }

    public List<ItemSubjectNum> getQueses() {
        return queses;
    }

    public List<ItemStuDetailComment> getScores() {
        return scores;
    }
}
