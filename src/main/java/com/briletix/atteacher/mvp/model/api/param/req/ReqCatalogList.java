/*
 * Carries a course id plus its own page counter for a catalogue request; page starts at 1.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of a course's catalogue (Api.listCatalog).
 */
public class ReqCatalogList extends BaseReq {
    private int courseId;
    private int page = 1;
    /**
     * There is no setter, so every page asks for 10 rows.
     */
    private int rows = 10;

    public ReqCatalogList(int courseId) {
        this.courseId = courseId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
