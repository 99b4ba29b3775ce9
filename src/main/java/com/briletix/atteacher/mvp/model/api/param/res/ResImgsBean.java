/*
 * Holds a picture URL with its width and height as doubles; the class gives only getters, so the
 * values are read-only.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

/**
 * ResImgsBean as the server sends it.
 */
public class ResImgsBean {
    private String url;
    private double width;
    private double height;

    public String getUrl() {
        return url;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
