/*
 * Holds a report whose five values are all Strings, so callers convert ids to text; every value is
 * set once in the constructor.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 举报：作品类型、作品id、作者、举报人、举报内容
 */
public class ReqSubmitReport extends BaseParams {
    private String moduleId;
    private String relateId;
    private String authorId;
    private String stuId;
    private String des;

    public ReqSubmitReport(String moduleId, String relateId, String authorId, String stuId, String des) {
        this.moduleId = moduleId;
        this.relateId = relateId;
        this.authorId = authorId;
        this.stuId = stuId;
        this.des = des;
    }
}
