/*
 * Three quality levels, each holding a fixed code string that getValue returns.
 */
package com.company.business.video.api;

public enum VideoQuality {

    DEFAULT("OD"),
    DOWNLOAD("LD"),
    PLAY("FD");

    private String mValue;

    VideoQuality(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

}
