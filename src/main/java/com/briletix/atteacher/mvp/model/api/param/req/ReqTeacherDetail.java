/*
 * Holds one teacher id, set once in the constructor, and getMaps adds it as decimal text to the
 * map from createParams.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 教师详情。
 */
public class ReqTeacherDetail extends BaseParams {
    private int teaId;

    public ReqTeacherDetail(int teaId) {
        this.teaId = teaId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("teaId", teaId + "");
        return temp;
    }
}
