package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * Body of the course/order (Api) requests: EncryMobUtil.encrypt stamps ts and the token over the
 * other fields before sending.
 */
public class BaseReq {
    private long ts;
    private String token;

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
