/*
 * Read-only holder of a title, summary, teacher name and current price. The price is kept as a
 * String, so any arithmetic needs parsing first.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * ResPreOrder as the server sends it.
 */
public class ResPreOrder {
    private String title;
    private String summary;
    private String curPrice;
    private String teacherName;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
