/*
 * Request params that send one question to a chosen teacher.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 指定老师: the question (id) goes to this teacher.
 */
public class ReqAppointTea extends BaseParams {
    private int id;
    private int teaId;

    public ReqAppointTea(int id, int teaId) {
        this.id = id;
        this.teaId = teaId;
    }

    @Override
    public Map<String, String> getMaps() {
        // Starts from a fresh token map, so unlike the inherited getMaps it also sends id and
        // teaId as decimal strings.
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("teaId", teaId + "");
        return temp;
    }
}
