/*
 * Supplies the common authentication and device fields for requests. createParams builds a new map
 * on each call with a fresh GUID iv, a token from EncryptUtils.encrypt of that iv, the device id
 * and the device type; init must run first, since the device id lookup uses the stored context.
 * Instances carry their own iv and token, made at construction, plus paging fields starting at
 * page 1 with 10 rows.
 */
package com.company.common.retrofit.uitls;

import android.content.Context;

import com.company.component.base.utils.MobDeviceAgent;

import java.util.HashMap;
import java.util.Map;

public class BaseParams {
    private static Context sContext;

    public static void init(Context context) {
        // The application context is kept, so this static field does not hold on to an Activity
        // that was passed in.
        sContext = context.getApplicationContext();
    }

    public static Map<String, String>  createParams() {
        Map<String, String> params = new HashMap<>();
        String iv = EncryptUtils.getGUID();
        String access_token = EncryptUtils.encrypt(iv);
        params.put("access_token", access_token);
        params.put("iv", iv);
        params.put("deviceId", MobDeviceAgent.getInstance().getGUID(sContext));
        params.put("deviceType", "Android");

        return params;
    }

    private String iv;
    private String access_token;

    private int page = 1;
    private int rows = 10;

    public BaseParams() {
        iv = EncryptUtils.getGUID();
        access_token = EncryptUtils.encrypt(iv);
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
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
