// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.PlayerPhase;
import com.herewhite.sdk.domain.PlayerTimeInfo;

/**
 * A replay of a recorded whiteboard room. Replays come from the Netless service, which cannot be
 * reached here, so WhiteSdk never hands one out.
 */
public interface Player {
    PlayerPhase getPlayerPhase();

    PlayerTimeInfo getPlayerTimeInfo();

    void seekToScheduleTime(long time);
}
