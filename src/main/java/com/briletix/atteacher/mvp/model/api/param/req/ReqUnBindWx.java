/*
 * Sends a single id, always present and written as a decimal string, on top of the base map from
 * createParams.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqUnBindWx extends BaseParams {
    private int id;

    public ReqUnBindWx(int id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", "" + id);
        return temp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
