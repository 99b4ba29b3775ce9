package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One uploaded file to save as material (Apis.submitSaveBatch).
 */
public class ReqSaveMaterial {
    private String catId;
    private int stuId;
    private String title;
    private String url;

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
}
