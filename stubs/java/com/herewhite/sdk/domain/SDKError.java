// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }

    /** The whiteboard's script stack; there is no script here, so the message. */
    public String getJsStack() {
        return getMessage();
    }
}
