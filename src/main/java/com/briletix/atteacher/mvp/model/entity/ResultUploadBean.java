/*
 * Upload result with three read-only text fields. id is a String here, not an int, and each field
 * is null when absent.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ResultUploadBean as the server sends it.
 */
public class ResultUploadBean {
    private String result;
    private String url;
    private String id;

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
