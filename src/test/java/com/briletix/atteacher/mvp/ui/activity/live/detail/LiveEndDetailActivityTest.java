/*
 * Tests the page shown when a live ends. A preview with id 31 is seeded with a title, duration,
 * watch count and likes. The page is opened with previewId "31" and must show the title, the
 * duration as hours:minutes:seconds and the watch count. Tapping back must finish the page with
 * RESULT_OK. The backend is started and a user signed in before the test, and the backend is
 * stopped after it.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The page a live ends on: its title, how long it ran, who watched; leaving it reports back. */
@RunWith(RobolectricTestRunner.class)
public class LiveEndDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn(backend, "13800000063");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void showsTheEndedLiveAndReturnsOk() {
        Map<String, Object> author = new HashMap<>();
        author.put("id", 601);
        Map<String, Object> live = new HashMap<>();
        live.put("id", 31L); // its preview, which the page names (previewId)
        live.put("title", "函数的单调性");
        // Duration in seconds: 3725 = 3600 + 2*60 + 5, which the page must show as "01:02:05".
        live.put("duration", 3725);
        live.put("watch", 12);
        // Likes are seeded but not asserted here.
        live.put("likes", 5);
        live.put("author", author);
        backend.update("preview", live);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEndDetailActivity.class)
                .putExtra("previewId", "31")
                .putExtra("anchorId", "601");
        // previewId "31" matches the preview's id 31L above; anchorId 601 matches the author's id.
        LiveEndDetailActivity activity = Robolectric.buildActivity(LiveEndDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_live_title);
        // The title is empty until the preview loads, so the test polls for it before checking the
        // texts.
        until(() -> title.getText().length() > 0);
        assertEquals("函数的单调性", title.getText().toString());
        assertEquals("直播时长 01:02:05", ((TextView) activity.findViewById(R.id.tv_live_duration)).getText().toString());
        assertEquals("观看 12", ((TextView) activity.findViewById(R.id.tv_live_watch)).getText().toString());

        // The back button both finishes the page and sets RESULT_OK, so whatever started this page
        // for a result sees success.
        tap(activity.findViewById(R.id.btn_live_end_back));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
