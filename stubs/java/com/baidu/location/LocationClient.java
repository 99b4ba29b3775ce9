// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve: only what this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device through Baidu's location service. Neither that service nor a location
 * provider can be reached here, so start() tells each listener, on the main thread, through
 * onLocDiagnosticMessage that no fix can be had; onReceiveLocation is never called.
 */
public class LocationClient {
    public static final int LOC_TYPE_NO_FIX = -1;
    public static final int DIAGNOSTIC_NO_PROVIDER = -1;

    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mHandler.post(() -> {
            for (BDAbstractLocationListener listener : mListeners) {
                listener.onLocDiagnosticMessage(LOC_TYPE_NO_FIX, DIAGNOSTIC_NO_PROVIDER,
                        "No location service is available, so no location fix can be had");
            }
        });
    }

    /** Stops locating: a start() whose answer has not come yet tells no listener. */
    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
