/*
 * Drives the short-video player view inside a bare activity. Seek targets are computed from
 * duration, position and step, and screen modes show up in the activity's requested orientation.
 * The tips shown for mobile data, for preparation and for errors are also checked. setUp attaches
 * the player and installs a listener that records only the token-expiry callback, which the retry
 * tests read. The tip tests fake the active connection through setNetwork, then find buttons and
 * messages by walking the view tree for text views that are shown.
 */
package com.company.business.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The short-video player view: seek steps, screen modes, network and error tips (SimpleVideoPlayer). */
@RunWith(RobolectricTestRunner.class)
public class SimpleVideoPlayerTest {

    private Activity activity;
    private SimpleVideoPlayer player;
    /**
     * Gets the string "expired" once per token-expiry callback; every other listener callback in
     * setUp leaves it untouched.
     */
    private final List<String> controlEvents = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new SimpleVideoPlayer(activity);
        // Making the player the content view attaches it to the activity's window. The isShown
        // checks in button and findText depend on that.
        activity.setContentView(player);
        player.setOnControlListener(new SimpleVideoPlayer.OnControlListener() {
            @Override
            public void onTimeExpiredError() {
                controlEvents.add("expired");
            }

            @Override
            public void onSeekStart(int progress) {
            }

            @Override
            public void onClickVideoPlay(int playerState) {
            }

            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            }

            @Override
            public void onChangeQualitySuccess(String finalQuality) {
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
            }
        });
    }

    private void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a connected, available network of the given type with subtype 0 and makes it the
        // active network on the shadow connectivity manager. Code that reads the active network
        // then sees this type.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** The shown button labelled exactly so. */
    private static View button(View root, String label) {
        // Searches depth-first in child order and returns the first match. A view that is not
        // shown never matches, so a button inside a hidden tip is skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(label)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view whose text contains the given one. */
    private static View findText(View root, String text) {
        // Walks the tree the same way as button, but matches a substring, so a message can be
        // found inside a longer tip text.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void seekStepsShrinkAsTheVideoGetsLonger() {
        // The arguments are taken as duration, position and step, with a 30 s step from position
        // 30 s. A two-hour video advances 3 s, a tenth of the step. A 45-minute video advances 6
        // s, a fifth. A two-minute video advances the full 30 s.
        assertEquals(33000, player.getTargetPosition(2 * 60 * 60 * 1000L, 30000, 30000));
        assertEquals(36000, player.getTargetPosition(45 * 60 * 1000L, 30000, 30000));
        assertEquals(60000, player.getTargetPosition(2 * 60 * 1000L, 30000, 30000));
    }

    @Test
    public void seekTargetsStayInsideTheVideo() {
        // Stepping back 30 s from 1 s is clamped to 0.
        assertEquals(0, player.getTargetPosition(2 * 60 * 1000L, 1000, -30000));
        // Stepping forward 30 s from 110 s is clamped to the 120 s duration.
        assertEquals(120000, player.getTargetPosition(2 * 60 * 1000L, 110000, 30000));
    }

    @Test
    public void fullScreenTurnsTheActivityToLandscapeAndBack() {
        // The boolean picks the landscape side: false requests landscape and true requests reverse
        // landscape.
        player.changeScreenMode(AliyunScreenMode.Full, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.changeScreenMode(AliyunScreenMode.Full, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        // Going back to Small requests portrait.
        player.changeScreenMode(AliyunScreenMode.Small, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aLockedScreenStaysInFullScreen() {
        player.changeScreenMode(AliyunScreenMode.Full, false);
        player.lockScreen(true);
        // Once the screen is locked, the request for Small leaves the landscape orientation in
        // place.
        player.changeScreenMode(AliyunScreenMode.Small, false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void onMobileDataAnStsVideoWaitsUntilTheUserContinues() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        VidSts sts = new VidSts();
        sts.setVid("v1");
        player.setVidSts(sts);
        ShadowLooper.idleMainLooper();
        // On mobile data the continue button is shown and no error-code text is, so preparation
        // waits for the user.
        View continueButton = button(player, "继续播放");
        assertNotNull(continueButton);
        assertNull(findText(player, "错误码"));

        // Continuing starts preparation. The error-code tip appears once the looper runs, and
        // playback has not started.
        continueButton.performClick();
        ShadowLooper.idleMainLooper();
        // the player stand-in has no engine: preparing ends in the error tip
        assertNotNull(findText(player, "错误码"));
        assertFalse(player.isPlaying());
    }

    @Test
    public void onWifiAnStsVideoIsPreparedAtOnce() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        VidSts sts = new VidSts();
        sts.setVid("v1");
        player.setVidSts(sts);
        ShadowLooper.idleMainLooper();
        // On wifi there is no confirmation step: no continue button appears, and preparation has
        // already ended in the error tip.
        assertNull(button(player, "继续播放"));
        assertNotNull(findText(player, "错误码"));
    }

    @Test
    public void retryAfterAnExpiredTokenAsksForNewCredentials() {
        // An expired-token error shows its message and a retry button. Retrying reports
        // onTimeExpiredError to the listener instead of preparing again.
        player.onError(new ErrorInfo(ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "token expired"));
        // The button is looked up before the message check; retry.performClick fails with a null
        // pointer if no such button is shown.
        View retry = button(player, "重试");
        assertNotNull(findText(player, "token expired"));
        retry.performClick();
        assertTrue(controlEvents.contains("expired"));
    }

    @Test
    public void retryPreparesAnAuthVideoAgain() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        VidAuth auth = new VidAuth();
        auth.setVid("v1");
        player.setAuthInfo(auth);
        ShadowLooper.idleMainLooper();
        // Retrying clears the error tip at once. The new error arrives only after the looper is
        // drained.
        button(player, "重试").performClick();
        assertNull(findText(player, "错误码"));
        ShadowLooper.idleMainLooper();
        // its own source is prepared again, which the stand-in without an engine answers with the error tip
        assertNotNull(findText(player, "错误码"));
    }

    @Test
    public void retryAfterAnOtherErrorPreparesAgain() {
        // For another error code, retry raises no expiry callback and removes the old message from
        // the view.
        player.onError(new ErrorInfo(ErrorCode.ERROR_NO_ENGINE, "no engine"));
        button(player, "重试").performClick();
        assertFalse(controlEvents.contains("expired"));
        assertNull(findText(player, "no engine"));
    }
}
