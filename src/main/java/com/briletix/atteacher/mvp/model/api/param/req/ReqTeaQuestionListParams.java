/*
 * Builds the parameters for a paged list of a teacher's questions. page, rows and teaId are always
 * sent, and isSolve only when it is zero or more.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqTeaQuestionListParams extends BaseParams {
    private int grade;
    private int subject;
    private int teaId;
    private String question;
    private int isSolve = -1;

    /**
     * The first argument is the solve filter, not a subject or grade. A negative value, such as
     * -1, means no filter is sent.
     */
    public ReqTeaQuestionListParams(int solve, int teaId) {
        this.teaId = teaId;
        this.isSolve = solve;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("page", "" + getPage());
        temp.put("rows", "" + getRows());
        temp.put("teaId", "" + getTeaId());
        // For example, isSolve 0 sends "0", while -1 leaves the key out entirely.
        if (isSolve >= 0)
            temp.put("isSolve", "" + getIsSolve());
        return temp;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getIsSolve() {
        return isSolve;
    }

    public void setIsSolve(int isSolve) {
        this.isSolve = isSolve;
    }
}
