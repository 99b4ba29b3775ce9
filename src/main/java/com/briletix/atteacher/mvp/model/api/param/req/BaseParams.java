package com.briletix.atteacher.mvp.model.api.param.req;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.EncryptUtils;
import com.company.component.base.utils.MobDeviceAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The params every Apis request carries: a fresh iv with the access_token derived from it, and
 * the device; list requests add page and rows. As a bean (JsonHelper.beanToMap) its fields carry
 * the same values.
 */
public class BaseParams {
    private String iv;
    private String access_token;
    private String deviceId;
    private String deviceType = "Android";
    private int page = 1;
    private int rows = 10;

    public BaseParams() {
        iv = EncryptUtils.getGUID();
        access_token = EncryptUtils.encrypt(iv);
        deviceId = MobDeviceAgent.getInstance().getGUID(XswApplication.APP);
    }

    public static Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();
        String iv = EncryptUtils.getGUID();
        params.put("access_token", EncryptUtils.encrypt(iv));
        params.put("iv", iv);
        params.put("deviceId", MobDeviceAgent.getInstance().getGUID(XswApplication.APP));
        params.put("deviceType", "Android");
        return params;
    }

    public Map<String, String> getMaps() {
        return createParams();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
