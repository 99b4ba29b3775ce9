/*
 * Carries only the user id whose certification is queried.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 当前用户的认证状态。
 */
public class ReqGetCurCertify extends BaseParams {
    private int stuId;

    public ReqGetCurCertify(int stuId) {
        this.stuId = stuId;
    }
}
