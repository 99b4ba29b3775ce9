package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * ResEnglishDetail as the server sends it.
 */
public class ResEnglishDetail {
    private String img;
    private String createTime;
    private String detail;
    private String content;

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getContent() {
        return content;
    }
}
