/*
 * Read-only news entry: title, content and a push time kept as an unparsed string.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemNews as the server sends it.
 */
public class ItemNews {
    private String title;
    private String pushTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }
}
