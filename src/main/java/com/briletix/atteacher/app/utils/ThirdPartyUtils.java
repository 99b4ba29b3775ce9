package com.briletix.atteacher.app.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.briletix.atteacher.app.XswApplication;

/**
 * Start-up of the third-party services. The analytics SDK is not part of this build, so its two
 * steps only log; push registration runs after the privacy consent.
 */
public class ThirdPartyUtils {
    private static final String TAG = "ThirdPartyUtils";

    /** Before consent: nothing may be collected yet. */
    public static void preinitUmeng(Context context) {
        Log.d(TAG, "analytics pre-init");
    }

    /** After consent. */
    public static void initUmeng(Context context) {
        Log.d(TAG, "analytics init");
    }

    public static void registerPush() {
        PushServiceFactory.getCloudPushService().register(XswApplication.APP, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "push registered: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "push register failed: " + errorCode + " " + errorMessage);
            }
        });
    }
}
