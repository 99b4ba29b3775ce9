/*
 * Filled through setters only, so a scan request can set just the code while id and device stay 0.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 扫码登录：扫到的 code；确认登录时再带用户 id 与设备类型 device。
 */
public class ReqScanCodeLogin extends BaseParams {
    private String code;
    private int id;
    private int device;

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDevice(int device) {
        this.device = device;
    }
}
