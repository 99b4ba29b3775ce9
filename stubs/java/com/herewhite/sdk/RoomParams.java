// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

public class RoomParams {
    private final String mUuid;
    private final String mRoomToken;

    public RoomParams(String uuid, String roomToken) {
        mUuid = uuid;
        mRoomToken = roomToken;
    }
}
