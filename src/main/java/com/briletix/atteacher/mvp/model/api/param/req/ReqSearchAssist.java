/*
 * Carries only the UID string, fixed at construction.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 按 UID 查询用户
 */
public class ReqSearchAssist extends BaseParams {
    private String uid;

    public ReqSearchAssist(String uid) {
        this.uid = uid;
    }
}
