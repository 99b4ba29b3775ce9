/*
 * Builds a paged map for one id, adding page and rows from the base class getters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 获取我邀请老师或者我邀请的学生
 */
public class ReqListMy extends BaseParams {

    /**
     * id : 1
     */

    private int id;

    @Override
    public Map<String, String> getMaps() {
        // All three values are always sent. id is written as a decimal string, so 1 becomes "1".
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }

    public ReqListMy(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
