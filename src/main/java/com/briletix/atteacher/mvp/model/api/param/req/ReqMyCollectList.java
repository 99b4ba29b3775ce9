/*
 * Carries a student id, a module number and an optional key for a collection list query. It has no
 * getMaps override.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqMyCollectList extends BaseParams {
    private int module;
    private int stuId;
    private String key;

    /**
     * The student id comes first and the module second. key stays null until setKey is called.
     */
    public ReqMyCollectList(int stuId, int module) {
        this.stuId = stuId;
        this.module = module;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
