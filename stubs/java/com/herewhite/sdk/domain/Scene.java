// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** A page of the whiteboard. */
public class Scene {
    private final String mName;
    private final PptPage mPpt;

    public Scene(String name) {
        this(name, null);
    }

    public Scene(String name, PptPage ppt) {
        mName = name;
        mPpt = ppt;
    }

    public String getName() {
        return mName;
    }
}
