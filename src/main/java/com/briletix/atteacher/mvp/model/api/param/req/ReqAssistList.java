package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * One page of an anchor's assistants (Apis.listAssist).
 */
public class ReqAssistList extends BaseParams {
    private int anchorId;

    public ReqAssistList(int anchorId) {
        this.anchorId = anchorId;
    }
}
