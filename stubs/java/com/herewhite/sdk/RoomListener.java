// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

public interface RoomListener {
    void onPhaseChanged(RoomPhase phase);

    void onDisconnectWithError(Exception e);

    void onKickedWithReason(String reason);

    void onRoomStateChanged(RoomState modifyState);

    void onCanUndoStepsUpdate(long canUndoSteps);

    void onCanRedoStepsUpdate(long canRedoSteps);

    void onCatchErrorWhenAppendFrame(long userId, Exception error);
}
