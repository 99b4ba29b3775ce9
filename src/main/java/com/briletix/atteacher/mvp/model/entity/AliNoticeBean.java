/*
 * Holds a notice as parsed: its id, a numeric cmd, an append text and a PushBodyRes body. All four
 * fields are read through getters only.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * AliNoticeBean as the server sends it.
 */
public class AliNoticeBean {
    private int id;
    private int cmd;
    private String append;
    private PushBodyRes body;

    public int getId() {
        return id;
    }

    public int getCmd() {
        return cmd;
    }

    public String getAppend() {
        return append;
    }

    public PushBodyRes getBody() {
        return body;
    }
}
