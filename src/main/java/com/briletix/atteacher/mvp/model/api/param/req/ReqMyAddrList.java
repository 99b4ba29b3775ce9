/*
 * Builds a paged map for one id: the id plus page and rows from the base class getters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqMyAddrList extends BaseParams {
    private int id;

    @Override
    public Map<String, String> getMaps() {
        // id is always written, including 0, followed by page and rows.
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }

    public ReqMyAddrList(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
