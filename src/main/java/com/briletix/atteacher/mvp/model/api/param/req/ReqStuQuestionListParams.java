/*
 * Builds the parameters for a paged list of a student's questions, filtered by subject, grade,
 * solve state and optional question text.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

public class ReqStuQuestionListParams extends BaseParams {
    private int grade;
    private int subject;
    private int stuId;
    private String question;
    /**
     * Starts at -1 and is always sent, unlike in the teacher list request, so a caller that never
     * sets it sends the text -1.
     */
    private int isSolve = -1;

    public ReqStuQuestionListParams(int subject, int stuId) {
        this.subject = subject;
        this.stuId = stuId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // Paging values come from getPage and getRows in the base class.
        temp.put("page", "" + getPage());
        temp.put("rows", "" + getRows());
        // The constructor does not set grade, so it goes out as 0 unless setGrade is called first.
        temp.put("grade", "" + getGrade());
        temp.put("subject", "" + getSubject());
        temp.put("stuId", "" + getStuId());
        temp.put("isSolve", "" + getIsSolve());
        // The search text is the only optional key here; null or empty leaves it out.
        if (!TextUtils.isEmpty(question)) {
            temp.put("question", question);
        }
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

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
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
