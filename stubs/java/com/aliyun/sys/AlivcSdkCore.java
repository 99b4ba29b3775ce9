// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.sys;

import android.content.Context;

/** The SDK's core registration: there is no native core to register or to set a log level on. */
public class AlivcSdkCore {
    public enum AlivcLogLevel { AlivcLogWarn }

    public static void register(Context context) {
    }

    public static void setLogLevel(AlivcLogLevel level) {
    }
}
