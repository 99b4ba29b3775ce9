package com.briletix.atteacher.mvp.model.entity;

/**
 * One uploaded photo of a question, as it goes into the question's imgJson.
 */
public class QuesImgsBean {
    private String url;
    private int width;
    private int height;

    public QuesImgsBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
