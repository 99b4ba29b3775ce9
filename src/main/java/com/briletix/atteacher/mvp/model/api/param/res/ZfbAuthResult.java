package com.briletix.atteacher.mvp.model.api.param.res;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map of an Alipay authorisation: resultStatus, and in result the "&"-joined fields, of which
 * result_code is read; removeBrackets drops the quotes around the values.
 */
public class ZfbAuthResult {
    private String resultStatus;
    private String resultCode;

    public ZfbAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets) {
                    resultCode = resultCode.replace("\"", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
