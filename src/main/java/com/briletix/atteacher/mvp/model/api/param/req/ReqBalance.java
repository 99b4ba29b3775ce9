/*
 * Request params for a student's coin balance.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 学币余额
 */
public class ReqBalance extends BaseParams {
    private int stuId;

    public ReqBalance(int stuId) {
        this.stuId = stuId;
    }

    @Override
    public Map<String, String> getMaps() {
        // Builds a new token map on each call and adds stuId as a string; page and rows are not
        // sent.
        Map<String, String> temp = createParams();
        temp.put("stuId", "" + stuId);
        return temp;
    }
}
