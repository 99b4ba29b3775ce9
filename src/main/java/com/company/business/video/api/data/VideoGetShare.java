/*
 * Read-only holder of share content: a title, a description, a cover and three separate links. No
 * field has a setter, so every getter returns null until the object is filled.
 */
package com.company.business.video.api.data;

/**
 * 视频分享内容（app3/article/getShare 返回）
 */
public class VideoGetShare {
    private String title;
    private String des;
    private String cover;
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
