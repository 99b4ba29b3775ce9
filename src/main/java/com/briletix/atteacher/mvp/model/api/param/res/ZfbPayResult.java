/*
 * Copies resultStatus, result and memo out of the map given to the constructor. A null map leaves
 * all three fields null, and toString joins them in braces on one line.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
public class ZfbPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public ZfbPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Map.get returns null for a missing key, so an absent entry leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as the text null. For example, a missing memo shows as memo={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
