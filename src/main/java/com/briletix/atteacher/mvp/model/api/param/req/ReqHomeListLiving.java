/*
 * Carries only the current user's id, whose followed users are checked.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 首页-关注的人正在直播的列表
 */
public class ReqHomeListLiving extends BaseParams {
    private int stuId;

    public ReqHomeListLiving(int stuId) {
        this.stuId = stuId;
    }
}
