/*
 * Tests that releasing the replay's player gives back what it holds. A manager is built with a
 * callback that records every error message, on both the plain and the exit paths. It is attached
 * to a SurfaceView and given a data source, then released. Afterwards no error may have been
 * reported and the surface must hold no callbacks.
 */
package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The replay's video player synced with its whiteboard: what it holds is given back when its
 * screen goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerSyncManagerTest {

    @Test
    public void releaseStopsThePlayerAndLeavesTheSurface() {
        // Both error callbacks feed this one list, so any error reported before or after release
        // makes the final check fail.
        List<String> errors = new ArrayList<>();
        LivePlayerSyncManager manager = new LivePlayerSyncManager(new LivePlayerSyncManager.PlayerCallback() {
            @Override public void onPlayStateChanged(boolean isPlaying) { }
            @Override public void onVideoPositionChanged(long timeStamp, long currentPosition, long duration) { }
            @Override public void onRenderingStart() { }
            @Override public void onPlayerError(String errorMsg) { errors.add(errorMsg); }
            @Override public void onPlayerErrorWithExit(String errorMsg) { errors.add(errorMsg); }
        });
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        // setupNativePlayer must come before setDataSource; it attaches the player to the surface,
        // whose holder callbacks the last assertion inspects.
        manager.setupNativePlayer(surface);
        manager.setDataSource("http://media.example/replay/85/0.mp4");

        manager.release();
        // Runs any work posted to the main thread, so an error posted late by the released player
        // would reach the list before the checks.
        ShadowLooper.idleMainLooper();

        // The released player reports nothing more, and the surface no longer calls back into it.
        assertEquals(new ArrayList<String>(), errors);
        // An empty list of holder callbacks shows that release detached the manager from the
        // surface, so surface changes no longer reach it.
        assertTrue(Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks().isEmpty());
    }
}
