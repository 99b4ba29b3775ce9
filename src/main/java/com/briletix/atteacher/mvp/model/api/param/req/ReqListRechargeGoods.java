/*
 * Builds the recharge goods request map, which adds only the fixed platform value "24" to the
 * createParams() entries.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqListRechargeGoods extends BaseParams {
    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("platform", "24");
        return temp;
    }
}
