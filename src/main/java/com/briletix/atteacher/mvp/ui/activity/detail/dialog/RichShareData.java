/*
 * Read-only share payload holding a title, description, cover and three link strings; no code here
 * assigns them, so unfilled getters return null.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.dialog;

/**
 * 分享数据（app3/article/getShare 返回）
 */
public class RichShareData {

    private String title;
    private String des;
    private String cover;
    /**
     * Each link is kept separately; none is derived from another.
     */
    private String link;
    private String miniLink;
    private String momentsLink;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getMiniLink() {
        return miniLink;
    }

    public String getMomentsLink() {
        return momentsLink;
    }
}
