package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * A check record (Apis.getRecordDetail): its picture, time and content, and the saved result
 * (detail.detail, JSON text).
 */
public class ResEnglishDetail {
    private String img;
    private String createTime;
    private DetailBean detail;
    private String content;

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public String getContent() {
        return content;
    }

    /** The saved result of the check. */
    public static class DetailBean {
        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
