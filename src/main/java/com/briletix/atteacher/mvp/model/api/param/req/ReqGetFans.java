/*
 * Carries only the id of the user whose fan counts are fetched.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 粉丝管理-粉丝统计
 */
public class ReqGetFans extends BaseParams {
    private int stuId;

    public ReqGetFans(int stuId) {
        this.stuId = stuId;
    }
}
