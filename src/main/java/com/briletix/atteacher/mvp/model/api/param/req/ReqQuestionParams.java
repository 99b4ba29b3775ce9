/*
 * Collects a question through setters and builds the map in getMaps(): required entries always go,
 * and optional ones go only when set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import android.text.TextUtils;

import java.util.Map;

/**
 * 提问: the question, its grade, subject, the student, the wished start time, an optional teacher
 * and the photos as JSON.
 */
public class ReqQuestionParams extends BaseParams {
    private String question;
    private int grade;
    private int subject;
    private int stuId;
    private int teaId;
    private String preStartTime;
    private String imgJson;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // A null question is sent as an empty string instead of being left out.
        temp.put("question", question == null ? "" : question);
        // grade, subject and stuId always go, as 0 if they were never set.
        temp.put("grade", grade + "");
        temp.put("subject", subject + "");
        temp.put("stuId", stuId + "");
        // The teacher id goes only when positive, so 0 (unset) or a negative id sends no teacher.
        if (teaId > 0)
            temp.put("teaId", teaId + "");
        // TextUtils.isEmpty is true for null and "", so an unset or empty time is left out.
        if (!TextUtils.isEmpty(preStartTime))
            temp.put("preStartTime", preStartTime);
        // The photo JSON follows the same rule and is absent when null or empty.
        if (!TextUtils.isEmpty(imgJson))
            temp.put("imgJson", imgJson);
        return temp;
    }

    public void setQuestion(String question) {
        this.question = question;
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

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getTeaId() {
        return teaId;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }

    public void setPreStartTime(String preStartTime) {
        this.preStartTime = preStartTime;
    }

    public String getImgJson() {
        return imgJson;
    }

    public void setImgJson(String imgJson) {
        this.imgJson = imgJson;
    }
}
