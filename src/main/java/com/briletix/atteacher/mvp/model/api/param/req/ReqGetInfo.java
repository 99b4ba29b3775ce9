/*
 * Carries only the teacher's user id for fetching those settings.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 老师的一对一设置
 */
public class ReqGetInfo extends BaseParams {
    private int stuId;

    public ReqGetInfo(int stuId) {
        this.stuId = stuId;
    }
}
