/*
 * Stores a class-record row in the in-process backend and opens the replay through UIVideoAgent
 * from a plain host activity. It then checks whether the replay screen keeps a player or closes.
 * record must run before open, so the row for that id exists when the screen is built.
 */
package com.company.business.video.ui.play;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briletix.backend.Backend;
import com.company.business.video.api.UIVideoAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job: replaying a recorded class (UIVideoAgent.startVideoPlayer, PlayVideoActivity, ClassPlayPresenter, app3/one/getAppointRecordParam). */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with no seed file, so each test sees only the rows its record call
        // adds. tearDown stops it between tests.
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The uuid and roomToken are derived from the id: 77 gives "room-77" and "token-77".
     * recordFiles holds one map per file, each carrying a fileUrl.
     */
    private void record(long questId, List<Map<String, Object>> files) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("id", questId);
        fields.put("uuid", "room-" + questId);
        fields.put("roomToken", "token-" + questId);
        fields.put("recordFiles", files);
        backend.update("appointrecordparam", fields);
    }

    private PlayVideoActivity open(String questId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIVideoAgent.getInstance().startVideoPlayer(host, questId);
        // The agent only queues an intent on the host. That intent is replayed through a fresh
        // controller for the replay screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aRecordedClassIsHandedToThePlayer() throws Exception {
        Map<String, Object> file = new HashMap<>();
        file.put("fileUrl", "http://media.example/class-77.mp4");
        List<Map<String, Object>> files = new ArrayList<>();
        files.add(file);
        record(77, files);
        PlayVideoActivity activity = open("77");
        // The player client appears only some time after setup, so the test waits for it instead
        // of checking at once.
        until(() -> activity.mPlayerClient != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRecordWithoutFilesClosesTheScreen() {
        record(78, new ArrayList<Map<String, Object>>());
        PlayVideoActivity activity = open("78");
        // With an empty file list the screen closes and shows the toast for an expired play
        // address.
        until(activity::isFinishing);
        assertEquals("播放地址已失效，请联系客服~", ShadowToast.getTextOfLatestToast());
    }
}
