// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

public class RoomState {
    private MemberState mMemberState;
    private SceneState mSceneState;

    public MemberState getMemberState() {
        return mMemberState;
    }

    public SceneState getSceneState() {
        return mSceneState;
    }
}
