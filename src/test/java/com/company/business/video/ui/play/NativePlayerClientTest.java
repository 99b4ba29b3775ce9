package com.company.business.video.ui.play;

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
 * A class replay's video player synced with its whiteboard: what it holds is given back when its
 * screen goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NativePlayerClientTest {

    @Test
    public void releaseStopsThePlayerAndLeavesTheSurface() throws Exception {
        List<Boolean> states = new ArrayList<>();
        NativePlayerClient client = new NativePlayerClient(RuntimeEnvironment.getApplication());
        client.init("http://media.example/class-79.mp4", new NativePlayerClient.PlayerListener() {
            @Override public void onPlayStateChanged(boolean isPlaying) { states.add(isPlaying); }
            @Override public void onRenderingStart() { }
            @Override public void onVideoPositionChanged(long progress, long mSourceDuration) { }
        });
        SurfaceView surface = new SurfaceView(RuntimeEnvironment.getApplication());
        client.setSurfaceView(surface);

        client.release();
        ShadowLooper.idleMainLooper();

        // The released player reports nothing more, and the surface no longer calls back into it.
        assertEquals(new ArrayList<Boolean>(), states);
        assertTrue(Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks().isEmpty());
    }
}
