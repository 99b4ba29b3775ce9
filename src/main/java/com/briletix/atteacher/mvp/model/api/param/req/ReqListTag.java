/*
 * Builds a plain paged request: the createParams() entries plus page and rows from the base class
 * getters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqListTag extends BaseParams {
    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        return temp;
    }

}
