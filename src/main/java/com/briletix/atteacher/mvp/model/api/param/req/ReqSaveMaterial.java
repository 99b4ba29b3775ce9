/*
 * Holds one file's details for saving as material; it extends nothing, so it has no createParams()
 * base entries or paging, only its own fields.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One uploaded file to save as material (Apis.submitSaveBatch).
 */
public class ReqSaveMaterial {
    /**
     * The category id is a String while stuId is an int; strings that are never set stay null.
     */
    private String catId;
    private int stuId;
    private String title;
    private String url;
    private String sourceId;
    private String duration;
    private String cover;

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
