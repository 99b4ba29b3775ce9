/*
 * Builds the request map by taking the parent's createParams() result and adding stuId as a
 * decimal string, e.g. 7 becomes "7".
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 获取已填写的邀请码
 */
public class ReqGetCode extends BaseParams {
    private int stuId;

    public ReqGetCode(int stuId) {
        this.stuId = stuId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", "" + stuId);
        return temp;
    }
}
