package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 绑定微信: the user's id and the unionid from the WeChat authorisation.
 */
public class ReqBindWx extends BaseParams {
    private int id;
    private String unionId;

    public ReqBindWx(int id, String unionId) {
        this.id = id;
        this.unionId = unionId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", "" + id);
        temp.put("unionId", unionId);
        return temp;
    }
}
