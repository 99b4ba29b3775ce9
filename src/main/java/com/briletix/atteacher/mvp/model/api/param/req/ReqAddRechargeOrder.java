/*
 * Builds the parameter map for placing a recharge order: an id, the recharge amount and a fixed
 * platform value.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 下订单函数
 */
public class ReqAddRechargeOrder extends BaseParams {

    /**
     * id : 5
     * recharge : 100
     */

    private int id;
    private String recharge;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", id + "");
        // recharge is put in the map exactly as given, with no empty check, unlike the optional
        // fields in some other requests.
        temp.put("recharge", recharge);
        // platform is the constant "24" on every call and does not come from any field.
        temp.put("platform", "24");
        return temp;
    }

    public ReqAddRechargeOrder(int id, String recharge) {
        this.id = id;
        this.recharge = recharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }
}
