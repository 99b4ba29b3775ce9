// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String sessionId;
    public String appId;
    public String soeAppId;
    public String secretId;
    public String secretKey;
    public String token;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public double scoreCoeff;
    public String refText;
    public int textMode;
    public int timeout;
    public int retryTimes;
}
