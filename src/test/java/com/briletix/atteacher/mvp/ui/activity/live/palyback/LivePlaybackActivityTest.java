package com.briletix.atteacher.mvp.ui.activity.live.palyback;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.room.bean.RoomLivePlayback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A live's replay: its recorded clips in a list, and the whiteboard shown over the stretches of the
 * live when it was open. (The whiteboard's own replay service cannot be reached here, so the
 * screen offers to leave once it has tried to load it. The backend stand-in answers the replay's
 * access as a page, so the screen is handed the access as the server sends it.)
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn(backend, "13800000064");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void replay(long roomId, String... sliceStarts) {
        List<Map<String, Object>> clips = new ArrayList<>();
        for (int i = 0; i < sliceStarts.length; i++) {
            Map<String, Object> clip = new HashMap<>();
            clip.put("fileName", "http://media.example/replay/" + roomId + "/" + i + ".mp4");
            clip.put("sliceStartTime", sliceStarts[i]);
            clips.add(clip);
        }
        Map<String, Object> token = new HashMap<>();
        token.put("uuid", "board-" + roomId);
        token.put("roomToken", "board-token");
        Map<String, Object> replay = new HashMap<>();
        replay.put("id", roomId);
        replay.put("listVideo", clips);
        replay.put("token", token);
        backend.update("courseaccessplayback", replay);
    }

    private static LivePlaybackActivity open(long roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlaybackActivity.class)
                .putExtra("previewId", "31")
                .putExtra("roomId", String.valueOf(roomId))
                .putExtra("anchorId", "501");
        return Robolectric.buildActivity(LivePlaybackActivity.class, intent).setup().get();
    }

    @Test
    public void aReplayWithoutClipsCloses() {
        replay(82);
        LivePlaybackActivity activity = open(82);
        until(activity::isFinishing);
        assertEquals("回放地址已失效，请联系客服~", ShadowToast.getTextOfLatestToast());
    }

    /** The replay as app3/live/getCourseAccessPlayback and listBoardState give it. */
    private static RoomLivePlayback access(String boardStates, String... sliceStarts) {
        StringBuilder clips = new StringBuilder();
        for (int i = 0; i < sliceStarts.length; i++) {
            clips.append(i == 0 ? "" : ",").append("{\"fileName\":\"http://media.example/replay/").append(i)
                    .append(".mp4\",\"sliceStartTime\":\"").append(sliceStarts[i]).append("\"}");
        }
        return new Gson().fromJson("{\"listVideo\":[" + clips + "],\"list\":[" + boardStates + "],"
                + "\"token\":{\"uuid\":\"board-83\",\"roomToken\":\"board-token\"}}", RoomLivePlayback.class);
    }

    @Test
    public void theClipsOfTheReplayAreListedAndPlayed() {
        LivePlaybackActivity activity = open(84);
        activity.onLivePlaybackSuc(access("", "2024-03-01 19:00:00", "2024-03-01 19:30:00"));
        ShadowLooper.idleMainLooper();
        RecyclerView clips = activity.findViewById(R.id.rcv_playback);
        assertEquals(2, clips.getAdapter().getItemCount());
        // Without a whiteboard in the live the board never shows.
        activity.onVideoPositionChanged(0, 400_000, 1_800_000);
        assertTrue(activity.findViewById(R.id.fl_live_whiteboard).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theWhiteboardShowsOnlyWhileItWasOpenInTheLive() {
        LivePlaybackActivity activity = open(83);
        activity.onLivePlaybackSuc(access("{\"boardState\":1,\"createTime\":\"2024-03-01 19:05:00\"},"
                + "{\"boardState\":0,\"createTime\":\"2024-03-01 19:10:00\"}", "2024-03-01 19:00:00"));
        ShadowLooper.idleMainLooper();
        View board = activity.findViewById(R.id.fl_live_whiteboard);

        // The whiteboard's replay cannot be had here: the screen says so and offers to leave.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString()
                .startsWith("create mWhiteboardPlayer error"));

        activity.onVideoPositionChanged(0, 60_000, 1_800_000);   // 19:01, before it was opened
        assertTrue(board.getVisibility() != View.VISIBLE);
        activity.onVideoPositionChanged(0, 400_000, 1_800_000);  // 19:06:40, open
        assertEquals(View.VISIBLE, board.getVisibility());
        activity.onVideoPositionChanged(0, 700_000, 1_800_000);  // 19:11:40, closed again
        assertTrue(board.getVisibility() != View.VISIBLE);
    }
}
