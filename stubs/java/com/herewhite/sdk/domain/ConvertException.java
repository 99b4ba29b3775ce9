// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

public class ConvertException extends Exception {
    public ConvertException(String message) {
        super(message);
    }
}
