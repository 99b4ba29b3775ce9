// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve: only what this app calls.
package com.baidu.location;

/** How to locate. The client here has no location source, so the options change nothing. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setIsNeedAddress(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int span) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setWifiCacheTimeOut(int timeOut) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
