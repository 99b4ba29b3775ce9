/*
 * Builds the map from the parent's createParams() base and adds the student id as a decimal
 * string.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 学生详情。
 */
public class ReqStudentDetail extends BaseParams {
    private int stuId;

    public ReqStudentDetail(int stuId) {
        this.stuId = stuId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("stuId", stuId + "");
        return temp;
    }
}
