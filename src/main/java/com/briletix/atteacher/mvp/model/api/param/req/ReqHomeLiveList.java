/*
 * Holds a type string, a student id, and optional domain and key strings for a home live-list
 * query. It declares no getMaps override of its own.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqHomeLiveList extends BaseParams {
    private String type;
    /**
     * key is set by neither constructor, only through setKey.
     */
    private String key;
    private int stuId;
    private String domain;


    /**
     * With this form domain stays null. Use the three-argument form or setDomain when a domain is
     * needed.
     */
    public ReqHomeLiveList(String type, int stuId) {
        this.type = type;
        this.stuId = stuId;
    }

    public ReqHomeLiveList(String type, String domain, int stuId) {
        this.type = type;
        this.domain = domain;
        this.stuId = stuId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

}
