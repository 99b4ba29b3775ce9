package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemMyStatic as the server sends it.
 */
public class ItemMyStatic {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
