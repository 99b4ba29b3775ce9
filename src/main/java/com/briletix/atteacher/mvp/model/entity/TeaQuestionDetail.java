/*
 * Detail of one question from the teacher's side: the question text and images, grade and subject
 * names, price and start time as text, the student's id, name and photo, the assigned and
 * appointed teacher ids, and the solve state in two forms. Every field is read-only and can be set
 * only by reflection, so absent ints read 0 and absent text null.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.mvp.model.api.param.res.ResImgsBean;
import java.util.List;

/**
 * TeaQuestionDetail as the server sends it.
 */
public class TeaQuestionDetail {
    /**
     * appointTeaId and teaId are separate. An absent id reads 0, so 0 cannot be told apart from a
     * missing value.
     */
    private int appointTeaId;
    private int stuId;
    /**
     * imgs is null, not empty, when the key is absent.
     */
    private List<ResImgsBean> imgs;
    private int uiMode;
    private String stuName;
    private String stuPhoto;
    private int teaId;
    private int id;
    private String isSolve;
    private String questionPrice;
    private String preStartTime;
    /**
     * isSolveInt and isSolve are independent fields, and nothing here keeps them in step.
     */
    private int isSolveInt;
    private String gradeName;
    private String subjectName;
    private String question;

    public int getAppointTeaId() {
        return appointTeaId;
    }

    public int getStuId() {
        return stuId;
    }

    public List<ResImgsBean> getImgs() {
        return imgs;
    }

    public int getUiMode() {
        return uiMode;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuPhoto() {
        return stuPhoto;
    }

    public int getTeaId() {
        return teaId;
    }

    public int getId() {
        return id;
    }

    public String getIsSolve() {
        return isSolve;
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
