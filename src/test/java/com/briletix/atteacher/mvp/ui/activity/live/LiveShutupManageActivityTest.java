/*
 * Tests the screen that manages muted users. Two muted rows are seeded in the backend before the
 * activity is built. The test waits for the list to load them, then toggles the first row from its
 * unmute control to its mute control and back. setUp starts the backend and signs in before each
 * test, and tearDown stops it, so a test sees only the rows it seeds.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The users muted in an anchor's lives: listed, and let speak again or muted again. */
@RunWith(RobolectricTestRunner.class)
public class LiveShutupManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn(backend, "13800000070");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Each row carries the user under "anchorId" with state 0. Rows must be seeded before
     * buildActivity, because the test expects them in the list right after setup.
     */
    private void muted(int userId, String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("anchorId", userId);
        row.put("nickName", name);
        row.put("state", 0);
        backend.update("forbidden", row);
    }

    /**
     * Under Robolectric a RecyclerView gets no layout pass of its own, so it is measured and laid
     * out in a 1080x1920 box first. Without this, findViewHolderForAdapterPosition returns null
     * and itemView throws. Doing it on every call also picks up rows that were rebound after a
     * tap.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aMutedUserIsLetSpeakAgainAndMutedAgain() {
        muted(801, "小红");
        muted(802, "小刚");
        LiveShutupManageActivity activity = Robolectric.buildActivity(LiveShutupManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is checked for null first because the test allows it to be absent until
        // loading ends. The count of 2 matches the two rows seeded above.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvDel).getVisibility());

        // Tapping tvDel on the first row lets that user speak again. until polls because the row
        // only swaps to showing tvShutup, with tvDel gone, after the change comes back.
        tap(row(list, 0).findViewById(R.id.tvDel));
        until(() -> row(list, 0).findViewById(R.id.tvShutup).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvDel).getVisibility());

        // Tapping tvShutup mutes the same user again, which brings tvDel back on that row.
        tap(row(list, 0).findViewById(R.id.tvShutup));
        until(() -> row(list, 0).findViewById(R.id.tvDel).getVisibility() == View.VISIBLE);
    }
}
