package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemSignRes as the server sends it.
 */
public class ItemSignRes {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
