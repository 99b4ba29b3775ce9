/*
 * Keeps the four search filters, set once in the constructor, and its own page counter starting at
 * 1.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of the course search (Api.listCourse); -1 filters nothing.
 */
public class ReqCourseList extends BaseReq {
    private int gradeId;
    private int subjectId;
    private int typeId;
    /**
     * May be null; nothing here checks or trims it.
     */
    private String key;
    private int page = 1;
    private int rows = 10;

    public ReqCourseList(int gradeId, int subjectId, int typeId, String key) {
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.typeId = typeId;
        this.key = key;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
