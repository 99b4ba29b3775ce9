package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 老师列表 of a grade and subject (0 means any), page by page, for the signed-in teacher id;
 * sent as a bean (JsonHelper.beanToMap).
 */
public class ReqTeacherListParams extends BaseParams {
    private int grade;
    private int subject;
    private int teaId;

    public ReqTeacherListParams(int grade, int subject) {
        this.grade = grade;
        this.subject = subject;
    }

    public void setTeaId(int teaId) {
        this.teaId = teaId;
    }
}
