/*
 * Callback contract through which BoardManager reports a room's member state, scene state and
 * connection phase changes.
 */
package com.company.component.whiteboard.listener;

import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SceneState;

public interface BoardEventListener {

    void onMemberStateChanged(MemberState memberState);

    void onSceneStateChanged(SceneState sceneState);

    void onRoomPhaseChanged(RoomPhase phase);
}
