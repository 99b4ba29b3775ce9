/*
 * Tests the student's live player screen. open() builds the activity for room 77 and preview 31.
 * Each test then hands it a join result built by access() directly through onJoinLiveSuccess. RTM
 * messages are delivered with receive(), which passes text to the RtmEngineClient singleton and
 * runs the main looper so the screen's reactions land before the asserts. Plain messages become
 * chat rows. Commands mute the whole room or one student, unmute, or end the class, and a join
 * result without a pull URL closes the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.live.player;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveEndDetailActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.room.api.RoomManager;
import com.company.business.room.bean.RoomLiveData;
import com.company.component.room.RtmEngineClient;
import com.google.gson.Gson;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A student watching a live: once in the room (the messaging service cannot be reached here, so
 * the join's success is handed to the screen as the service would), the room's chat shows and the
 * teacher's commands over RTM mute the chat or end the class.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = signIn(backend, "13800000062");
        // The room manager is initialised with the application before any activity is built;
        // open() runs after this in every test.
        RoomManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static LivePlayerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class)
                .putExtra("previewId", "31")
                .putExtra("roomId", "77")
                .putExtra("roomName", "函数的单调性")
                .putExtra("anchorId", "501");
        // After setup the main looper is run, so work the screen posted during startup finishes
        // before a test hands it the join result.
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RoomLiveData access(String pullUrl) {
        // Writes JSON null when pullUrl is null, so the parsed urlPullRtmp is null;
        // aRoomWithoutAStreamCloses relies on this.
        String json = "{\"urlPullRtmp\":" + (pullUrl == null ? "null" : "\"" + pullUrl + "\"")
                + ",\"role\":100,\"permission\":0,\"userPermission\":0,\"boardState\":0,\"duration\":0,"
                + "\"token\":{\"channelName\":\"live77\",\"rtmToken\":\"t\",\"userId\":\"62\",\"uuid\":\"\",\"roomToken\":\"\"}}";
        // Gson fills the RoomLiveData from the JSON string, so fields are set by their JSON names.
        return new Gson().fromJson(json, RoomLiveData.class);
    }

    /**
     * Wraps the text in an RTM message and feeds it to the engine client as if it came from a
     * channel member. The looper is then idled so UI updates posted by the handler are applied.
     */
    private static void receive(String text) {
        RtmEngineClient.getInstance().onMessageReceived(
                RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", null).createMessage(text),
                new RtmChannelMember());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRoomsChatShowsAndTheTeachersCommandsAreObeyed() {
        LivePlayerActivity activity = open();
        // The join success is handed over directly; from then on the chat panel must be visible.
        activity.onJoinLiveSuccess(access("rtmp://live.example/room/77"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_live_chat).getVisibility());

        // Messages with userId, userName and message but no cmd count as chat; after two, the list
        // holds two rows.
        receive("{\"userId\":\"9\",\"userName\":\"小红\",\"message\":\"老师好\"}");
        receive("{\"userId\":\"10\",\"userName\":\"小刚\",\"message\":\"开始了吗\"}");
        RecyclerView messages = activity.findViewById(R.id.rcv_msg);
        assertEquals(2, messages.getAdapter().getItemCount());

        EditText input = activity.findViewById(R.id.edit_send_msg);
        assertTrue(input.isEnabled());
        // FORBID_CHAT whose info equals this user's id disables the input, and OK_CHAT with the
        // same id enables it again. Neither command adds a row, so the count stays 2.
        receive("{\"cmd\":\"FORBID_CHAT\",\"info\":\"" + user.getId() + "\"}");
        assertFalse(input.isEnabled());
        receive("{\"cmd\":\"OK_CHAT\",\"info\":\"" + user.getId() + "\"}");
        assertTrue(input.isEnabled());
        // A command is never shown as chat.
        assertEquals(2, messages.getAdapter().getItemCount());

        // FINISH_CLASS shows the class-over toast, finishes the screen and starts the end page,
        // passing on previewId "31" from open's intent.
        receive("{\"cmd\":\"FINISH_CLASS\"}");
        assertEquals("下课啦，下堂课见！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent end = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveEndDetailActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("31", end.getStringExtra("previewId"));
    }

    @Test
    public void muteForTheWholeRoomHidesTheInput() {
        LivePlayerActivity activity = open();
        activity.onJoinLiveSuccess(access("rtmp://live.example/room/77"));
        ShadowLooper.idleMainLooper();
        // FORBID_CHAT without info applies to the whole room: the input row becomes INVISIBLE and
        // tv_mute_chat shows instead.
        receive("{\"cmd\":\"FORBID_CHAT\"}");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_edit_content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mute_chat).getVisibility());
    }

    @Test
    public void muteForAnotherStudentLeavesThisOnesInputOpen() {
        LivePlayerActivity activity = open();
        activity.onJoinLiveSuccess(access("rtmp://live.example/room/77"));
        ShadowLooper.idleMainLooper();
        // The info here is this user's id plus one, so the command targets someone else, and this
        // student's input stays enabled and visible.
        receive("{\"cmd\":\"FORBID_CHAT\",\"info\":\"" + (user.getId() + 1) + "\"}");
        assertTrue(((EditText) activity.findViewById(R.id.edit_send_msg)).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit_content).getVisibility());
    }

    @Test
    public void aRoomWithoutAStreamCloses() {
        LivePlayerActivity activity = open();
        // A null pull URL makes the screen show the invalid-address toast and finish.
        activity.onJoinLiveSuccess(access(null));
        ShadowLooper.idleMainLooper();
        assertEquals("直播地址已失效，请联系客服~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
