/*
 * Holds a work's owner id, module id and name, related id, title, pictures, domain and code, all
 * read-only after parsing. It implements Serializable, so it can be put into an Intent extra or a
 * Bundle as a whole.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.io.Serializable;

/**
 * 订单、收入明细里的作品信息，也用于投诉作品
 */
public class DraftInfoBean implements Serializable {
    private int stuId;
    private int moduleId;
    /**
     * relateId is a separate id from stuId and moduleId, so keep the three apart when building
     * requests.
     */
    private int relateId;
    private String moduleName;
    private String title;
    private String photo;
    private String cover;
    private String domain;
    private String code;

    public int getStuId() {
        return stuId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCover() {
        return cover;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }
}
