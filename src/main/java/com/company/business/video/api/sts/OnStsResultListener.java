/*
 * StsManager calls onFail both for request errors and for null data.
 */
package com.company.business.video.api.sts;

/**
 * STS 凭证获取结果
 */
public interface OnStsResultListener {
    void onSuccess(StsTokenData stsTokenData);

    void onFail();
}
