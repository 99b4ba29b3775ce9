/*
 * Callback contract for replay events: player prepared, first frame loaded, playback time changed
 * and player phase changed.
 */
package com.company.component.whiteboard.listener;

import com.company.component.whiteboard.manager.ReplayManager;
import com.herewhite.sdk.domain.PlayerPhase;

public interface ReplayEventListener {

    void onPlayerPrepared(ReplayManager replayer);

    void onLoadFirstFrame();

    void onScheduleTimeChanged(long time);

    void onPhaseChanged(PlayerPhase phase);
}
