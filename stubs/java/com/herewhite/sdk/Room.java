// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

/**
 * A joined whiteboard room. Joining needs the Netless service, which cannot be reached here, so
 * WhiteSdk never hands one out.
 */
public interface Room {
    void setMemberState(MemberState memberState);

    MemberState getMemberState();

    void setSceneIndex(int index, Promise<Boolean> promise);

    void disableOperations(boolean disable);

    void disableDeviceInputs(boolean disable);

    void disableCameraTransform(boolean disable);

    void setViewMode(ViewMode viewMode);

    SceneState getSceneState();

    Scene[] getScenes();

    void pptPreviousStep();

    void pptNextStep();

    void undo();

    void redo();

    void putScenes(String dir, Scene[] scenes, int index);

    void setScenePath(String path);

    void removeScenes(String path);

    void refreshViewSize();

    void disconnect();

    void getRoomPhase(Promise<RoomPhase> promise);
}
