/*
 * Corrects one English essay through a blocking call to the Tencent Cloud ECC service and returns
 * its response, or logs any failure and returns null.
 */
package com.tencentcloudapi.ecc.v20181213;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.ecc.v20181213.models.ECCRequest;
import com.tencentcloudapi.ecc.v20181213.models.ECCResponse;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other.PrivateInfo;

import java.util.UUID;

/**
 * 英语作文批改（腾讯云 ECC）：同步调用，在子线程里用
 */
public class ECC {

    /**
     * 批改一篇作文；调用失败时返回 null
     */
    public static ECCResponse getEccCorrect(String content) {
        try {
            ECCRequest req = new ECCRequest();
            req.setContent(content);
            // A fresh random session id per call, so no two requests share one.
            req.setSessionId(UUID.randomUUID().toString());
            // IsAsync 0 asks for the correction in this response rather than later.
            req.setIsAsync(0L);
            // Builds a new client per call, using the credentials from PrivateInfo and the
            // ap-guangzhou region.
            return new EccClient(new Credential(PrivateInfo.secretId, PrivateInfo.secretKey), "ap-guangzhou").ECC(req);
        } catch (Exception e) {
            LogUtil.d("EccLog", "作文批改失败 " + e.getMessage());
            return null;
        }
    }
}
