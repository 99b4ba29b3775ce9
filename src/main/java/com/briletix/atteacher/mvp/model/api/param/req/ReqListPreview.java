package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of a user's live previews (Apis.listPreview); status -1 lists every status.
 */
public class ReqListPreview extends BaseParams {
    private int stuId;
    private int status;

    public ReqListPreview(int stuId, int status) {
        this.stuId = stuId;
        this.status = status;
    }
}
