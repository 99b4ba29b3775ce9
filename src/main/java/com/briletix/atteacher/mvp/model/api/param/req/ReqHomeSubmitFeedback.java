/*
 * Collects a feedback report through setters only; every field is a String, so ids are passed
 * already converted, and any field never set stays null.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 首页-不感兴趣/投诉：作品、作者、用户、分类标签、描述、图片（逗号分隔）
 */
public class ReqHomeSubmitFeedback extends BaseParams {
    private String relateId;
    private String moduleId;
    private String authorId;
    private String stuId;
    private String tag;
    private String des;
    /**
     * One string holds all images; the caller joins them before calling setImages.
     */
    private String images;

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
