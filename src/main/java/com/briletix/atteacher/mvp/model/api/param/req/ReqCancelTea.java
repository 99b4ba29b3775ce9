package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 寻找新老师: the question (id) leaves the teacher who rejected it and is sent on.
 */
public class ReqCancelTea extends BaseParams {
    private int id;

    public ReqCancelTea(int id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        return temp;
    }
}
