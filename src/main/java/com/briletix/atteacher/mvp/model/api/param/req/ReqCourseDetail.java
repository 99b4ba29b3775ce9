/*
 * Holds the course id and student id for a course detail request, plus an isTea flag that starts
 * at 0. It extends BaseReq and builds no map itself.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 线上课程详情 请求参数
 */
public class ReqCourseDetail extends BaseReq {

    /**
     * Id : 0
     * StuId : 0
     */

    private int isTea=0;
    private int id;
    private int stuId;

    /**
     * isTea is not a constructor argument, so it stays 0 unless setIsTea is called.
     */
    public ReqCourseDetail(int id,int stuId) {
        this.id = id;
        this.stuId = stuId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getIsTea() {
        return isTea;
    }

    public void setIsTea(int isTea) {
        this.isTea = isTea;
    }
}
