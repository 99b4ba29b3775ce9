/*
 * onFail is called both when the request fails and when the response body is null.
 */
package com.company.business.video.api.sts;

import android.text.TextUtils;

/**
 * 点播 STS 临时凭证（app3/vod/getSts 返回）
 */
public class StsTokenData {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String cateId;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    /**
     * 点播上传的分类，未给出时为 86（同 VideoAuthData）
     */
    public int parseCateId() {
        // Null or "" gives 86, "12" gives 12, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(cateId) ? 86 : Integer.parseInt(cateId);
    }
}
