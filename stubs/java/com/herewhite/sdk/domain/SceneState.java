// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** The pages of a room and which one is shown. */
public class SceneState {
    private Scene[] mScenes = new Scene[0];
    private String mScenePath;
    private int mIndex;

    public Scene[] getScenes() {
        return mScenes;
    }

    public String getScenePath() {
        return mScenePath;
    }

    public int getIndex() {
        return mIndex;
    }
}
