// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerState;
import com.herewhite.sdk.domain.SDKError;

public interface PlayerEventListener {
    void onPhaseChanged(PlayerPhase phase);

    void onLoadFirstFrame();

    void onSliceChanged(String slice);

    void onPlayerStateChanged(PlayerState modifyState);

    void onStoppedWithError(SDKError error);

    void onScheduleTimeChanged(long time);

    void onCatchErrorWhenAppendFrame(SDKError error);

    void onCatchErrorWhenRender(SDKError error);
}
