/*
 * Holds the fields of a scan-code login record as private values with no accessors. The Integer
 * fields are boxed, so each may be null rather than zero.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

public class ScanCodeLogin {
    private String code;
    private Integer state;
    private String loginTime;
    private Integer stuId;
    private String scanTime;
    private Integer scanDevice;
    private Integer createDevice;
}
