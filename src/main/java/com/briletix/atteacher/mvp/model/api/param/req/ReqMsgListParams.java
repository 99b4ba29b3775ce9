/*
 * Builds its map on the parent's createParams() result, adding the parent's page and rows together
 * with the question id.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 留言列表 of one question, page by page.
 */
public class ReqMsgListParams extends BaseParams {
    private int quesId;

    public ReqMsgListParams(int quesId) {
        this.quesId = quesId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        // Numbers are sent as decimal strings, e.g. quesId 301 becomes "301".
        temp.put("quesId", quesId + "");
        return temp;
    }
}
