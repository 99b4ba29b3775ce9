/*
 * Builds a paged news list request for an id and a business type.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqNewsList extends BaseParams {

    /**
     * page : 1
     * rows : 6
     */

    private int id;
    private int typeBusiness;

    @Override
    public Map<String, String> getMaps() {
        // page and rows come from the base class getters and are always sent, along with id and
        // typeBusiness as decimal strings. With the sample page 1 and rows 6, the map gains "1"
        // and "6".
        Map<String, String> temp = createParams();
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        temp.put("id", id + "");
        temp.put("typeBusiness", typeBusiness + "");

        return temp;
    }

    public ReqNewsList(int id, int typeBusiness) {
        this.id = id;
        this.typeBusiness = typeBusiness;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeBusiness() {
        return typeBusiness;
    }

    public void setTypeBusiness(int typeBusiness) {
        this.typeBusiness = typeBusiness;
    }
}
