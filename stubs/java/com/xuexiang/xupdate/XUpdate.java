// Stand-in for XUpdate (com.xuexiang.xupdate), which the registry does not serve: only what this app calls.
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.HashMap;
import java.util.Map;

/** Holds the update configuration the app sets at start. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application mContext;
    private boolean mDebug;
    private boolean mWifiOnly = true;
    private boolean mGet;
    private boolean mAutoMode;
    private boolean mSilentInstall;
    private final Map<String, Object> mParams = new HashMap<>();
    private OnUpdateFailureListener mFailureListener;
    private IUpdateHttpService mHttpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        mWifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        mGet = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        mAutoMode = autoMode;
        return this;
    }

    /** A parameter sent with every update request. */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        mSilentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        mHttpService = service;
        return this;
    }

    /**
     * In this stub, init only keeps the application and the calls above only store their values;
     * unlike XUpdate, nothing here ever checks for, downloads or installs an update.
     */
    public void init(Application application) {
        mContext = application;
    }
}
