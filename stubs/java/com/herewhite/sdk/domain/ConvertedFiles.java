// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** The pages a converted document gave. */
public class ConvertedFiles {
    private Scene[] mScenes;

    public Scene[] getScenes() {
        return mScenes;
    }
}
