// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

public class WhiteSdkConfiguration {
    private final String mAppIdentifier;

    public WhiteSdkConfiguration(String appIdentifier) {
        mAppIdentifier = appIdentifier;
    }
}
