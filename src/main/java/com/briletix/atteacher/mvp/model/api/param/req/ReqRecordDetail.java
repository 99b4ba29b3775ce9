/*
 * Builds its map from the base entries of the parent's createParams() and adds the record id as a
 * decimal string, e.g. 88 becomes "88".
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * One check record by its id (Apis.getRecordDetail).
 */
public class ReqRecordDetail extends BaseParams {
    private int recordId;

    public ReqRecordDetail(int recordId) {
        this.recordId = recordId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("recordId", recordId + "");
        return temp;
    }
}
