// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

public class PlayerConfiguration {
    private final String mRoom;
    private final String mRoomToken;
    private Long mDuration;

    public PlayerConfiguration(String room, String roomToken) {
        mRoom = room;
        mRoomToken = roomToken;
    }

    public void setDuration(Long duration) {
        mDuration = duration;
    }
}
