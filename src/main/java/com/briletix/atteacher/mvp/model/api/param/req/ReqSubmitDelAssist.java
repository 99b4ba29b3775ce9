/*
 * Carries only the assistant's id, fixed at construction and with no setter.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * Removes one assistant (Apis.submitDelAssist).
 */
public class ReqSubmitDelAssist extends BaseParams {
    private int id;

    public ReqSubmitDelAssist(int id) {
        this.id = id;
    }
}
