/*
 * Launches the replay screen with a list of video addresses and checks two outcomes. An empty or
 * absent list closes the screen with a toast. A two-part list shows a part counter that the next
 * and previous buttons move through. Every test goes through open, which runs the whole activity
 * lifecycle and then drains the main looper before anything is asserted.
 */
package com.company.business.room.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.company.business.room.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The replay screen: its parts one after another, and nothing to play. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSkinActivityTest {

    /**
     * The role extra is fixed at 100, so only the playlist varies between the tests.
     */
    private static PlayerSkinActivity open(ArrayList<String> urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSkinActivity.class)
                .putExtra("userRole", 100)
                .putStringArrayListExtra("urlPlayList", urls);
        PlayerSkinActivity activity = Robolectric.buildActivity(PlayerSkinActivity.class, intent).setup().get();
        // Work the activity posts while starting up has not run until the main looper is drained.
        // Without this, finishing, the toast and the counter text could still be unset when the
        // test checks them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aReplayWithoutPartsCloses() {
        // The toast text is checked only for the empty list; the null list is checked only for
        // finishing.
        assertTrue(open(new ArrayList<>()).isFinishing());
        assertEquals("暂无回放", ShadowToast.getTextOfLatestToast());
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void thePartsArePlayedInTurn() {
        PlayerSkinActivity activity = open(new ArrayList<>(Arrays.asList("http://v.example/1.mp4", "http://v.example/2.mp4")));
        assertFalse(activity.isFinishing());
        TextView part = activity.findViewById(R.id.tv_player_skin_part);
        assertEquals("1/2", part.getText().toString());
        // the stand-in player cannot decode, so the tips offer a retry
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_player_skin_tips).getVisibility());

        // With two parts, next moves the counter from 1/2 to 2/2.
        activity.findViewById(R.id.tv_player_skin_next).performClick();
        assertEquals("2/2", part.getText().toString());
        // A second next on the last part leaves the counter at 2/2 instead of wrapping back to the
        // first part.
        activity.findViewById(R.id.tv_player_skin_next).performClick();
        assertEquals("2/2", part.getText().toString());
        // Previous then moves back to 1/2.
        activity.findViewById(R.id.tv_player_skin_previous).performClick();
        assertEquals("1/2", part.getText().toString());
    }
}
