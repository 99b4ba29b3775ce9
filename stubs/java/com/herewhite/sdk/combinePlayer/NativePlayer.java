// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.combinePlayer;

/** The app's video player, as PlayerSyncManager drives it. */
public interface NativePlayer {
    enum NativePlayerPhase { Idle, Buffering, Pause, Playing }

    void play();

    void pause();

    boolean hasEnoughBuffer();

    NativePlayerPhase getPhase();
}
