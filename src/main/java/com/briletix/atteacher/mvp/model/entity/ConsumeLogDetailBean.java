/*
 * Bundles an author, a draft info record and a log entry with plain accessors. The fields are
 * package-private, so same-package code can also replace them without the setters.
 */
package com.briletix.atteacher.mvp.model.entity;

public class ConsumeLogDetailBean {
    MyHomepageUserInfo author;
    DraftInfoBean info;
    LogBean log;

    public MyHomepageUserInfo getAuthor() {
        return author;
    }

    public void setAuthor(MyHomepageUserInfo author) {
        this.author = author;
    }

    public DraftInfoBean getInfo() {
        return info;
    }

    public void setInfo(DraftInfoBean info) {
        this.info = info;
    }

    public LogBean getLog() {
        return log;
    }

    public void setLog(LogBean log) {
        this.log = log;
    }

}
