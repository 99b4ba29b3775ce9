/*
 * Detail of one question from the student's side: the question text and images, grade and subject
 * names, price and start time as text, the assigned and appointed teacher ids with the teacher's
 * name and photo, and the solve state in two forms. Every field is read-only and can be set only
 * by reflection, so absent ints read 0 and absent text reads null.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.mvp.model.api.param.res.ResImgsBean;
import java.util.List;

/**
 * StuQuestionDetail as the server sends it.
 */
public class StuQuestionDetail {
    private int uiMode;
    private String teaName;
    private String teaPhoto;
    /**
     * appointTeaId and teaId are distinct fields. Both are 0 when absent, so 0 cannot be told
     * apart from a missing id.
     */
    private int appointTeaId;
    private int teaId;
    /**
     * imgs is null, not empty, when the key is absent, so check it before iterating.
     */
    private List<ResImgsBean> imgs;
    private int id;
    private int subject;
    private String questionPrice;
    private String preStartTime;
    /**
     * isSolveInt and isSolve hold the solve state as an int and as text, and the class does not
     * keep them in step.
     */
    private int isSolveInt;
    private String isSolve;
    private String gradeName;
    private String subjectName;
    private String question;

    public int getUiMode() {
        return uiMode;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getTeaPhoto() {
        return teaPhoto;
    }

    public int getAppointTeaId() {
        return appointTeaId;
    }

    public int getTeaId() {
        return teaId;
    }

    public List<ResImgsBean> getImgs() {
        return imgs;
    }

    public int getId() {
        return id;
    }

    public int getSubject() {
        return subject;
    }

    public String getQuestionPrice() {
        return questionPrice;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public int getIsSolveInt() {
        return isSolveInt;
    }

    public String getIsSolve() {
        return isSolve;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getQuestion() {
        return question;
    }
}
