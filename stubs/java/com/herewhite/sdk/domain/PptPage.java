// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** An image shown as the background of a scene. */
public class PptPage {
    private final String mSrc;
    private final double mWidth;
    private final double mHeight;

    public PptPage(String src, double width, double height) {
        mSrc = src;
        mWidth = width;
        mHeight = height;
    }
}
