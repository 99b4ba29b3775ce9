package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * The signed user id handed to the web pages (id, ts, token).
 */
public class TempReq extends BaseReq {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
