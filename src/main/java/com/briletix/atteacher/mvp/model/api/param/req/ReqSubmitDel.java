package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * Deletes one live preview (Apis.submitDel).
 */
public class ReqSubmitDel extends BaseParams {
    private int id;

    public ReqSubmitDel(int id) {
        this.id = id;
    }
}
