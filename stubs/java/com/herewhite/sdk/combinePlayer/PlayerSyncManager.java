// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.combinePlayer;

import com.herewhite.sdk.Player;
import com.herewhite.sdk.domain.PlayerPhase;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the app's video player and a whiteboard replay player together. Play and pause go to the
 * video player; the callbacks hear when it starts and stops buffering while playing. No replay
 * player can be had here (WhiteSdk.createPlayer fails), so there is no whiteboard side to move.
 */
public class PlayerSyncManager {
    private final NativePlayer mNativePlayer;
    private final Callbacks mCallbacks;
    private Player mWhitePlayer;
    private boolean mPlaying;
    private boolean mBuffering;

    public interface Callbacks {
        void startBuffering();

        void endBuffering();
    }

    public PlayerSyncManager(NativePlayer nativePlayer, Callbacks callbacks) {
        mNativePlayer = nativePlayer;
        mCallbacks = callbacks;
    }

    public void setWhitePlayer(Player player) {
        mWhitePlayer = player;
    }

    public void play() {
        mPlaying = true;
        mNativePlayer.play();
    }

    public void pause() {
        mPlaying = false;
        mNativePlayer.pause();
    }

    /** Moves the replay to the time; the video player has already been moved by the app. */
    public void seek(long time, TimeUnit unit) {
        if (mWhitePlayer != null) {
            mWhitePlayer.seekToScheduleTime(unit.toMillis(time));
        }
    }

    public void updateNativePhase(NativePlayer.NativePlayerPhase phase) {
        boolean buffering = phase == NativePlayer.NativePlayerPhase.Buffering;
        if (buffering && !mBuffering) {
            mBuffering = true;
            mCallbacks.startBuffering();
        } else if (!buffering && mBuffering) {
            mBuffering = false;
            if (mPlaying) {
                mCallbacks.endBuffering();
            }
        }
    }

    public void updateWhitePlayerPhase(PlayerPhase phase) {
    }
}
