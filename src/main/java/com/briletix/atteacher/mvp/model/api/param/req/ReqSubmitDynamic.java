/*
 * Filled through setters only; stuId and linkType stay 0, and title and cover stay null, until
 * set.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 发布动态：正文 title、发布人 stuId、链接类型 linkType、图片 cover（逗号分隔）。
 */
public class ReqSubmitDynamic extends BaseParams {
    private String title;
    private int stuId;
    private int linkType;
    /**
     * All images travel in this one string, and the caller joins them.
     */
    private String cover;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
