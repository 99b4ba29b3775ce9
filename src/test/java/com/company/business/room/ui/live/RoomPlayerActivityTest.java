/*
 * Opens the student's live room with a fixed student identity and a chosen pull address. RTM
 * messages are then fed straight into the RtmEngineClient singleton's receive callback, as if they
 * came from the channel. A JSON text with userId, userName and message is treated as a chat line,
 * and one with cmd as a teacher command. After each step the main looper is idled, and the tests
 * read the views and the latest toast.
 */
package com.company.business.room.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.business.room.R;
import com.company.component.room.RtmEngineClient;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The student's live room: it plays the pull stream, shows the channel's chat and obeys the
 * teacher's commands (mute chat, finish class) that arrive over RTM.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPlayerActivityTest {

    /**
     * The extras give student 7 with role 100. A null urlPullRtmp is the case in which the room
     * closes at once.
     */
    private static ActivityController<RoomPlayerActivity> open(String pullUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomPlayerActivity.class)
                .putExtra("userId", 7)
                .putExtra("userName", "小明")
                .putExtra("userRole", 100)
                .putExtra("roomPermission", "0")
                .putExtra("urlPullRtmp", pullUrl);
        ActivityController<RoomPlayerActivity> controller = Robolectric.buildActivity(RoomPlayerActivity.class, intent).setup();
        // Idling after setup runs any work the activity posted while it was being created.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * A message is created through an RtmClient instance and paired with an empty channel member.
     * The looper is then idled so the activity's handling finishes before assertions.
     */
    private static void receive(String text) {
        RtmEngineClient.getInstance().onMessageReceived(
                RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", null).createMessage(text),
                new RtmChannelMember());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutAPullAddressTheRoomCloses() {
        RoomPlayerActivity activity = open(null).get();
        // Without a pull address the activity finishes itself and explains why in a toast.
        assertTrue(activity.isFinishing());
        assertEquals("直播地址已失效，请联系客服~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStreamThatCannotPlayOffersARetry() {
        // The address cannot be played under the test runner, so the room stays open and shows the
        // retry control and its tip.
        RoomPlayerActivity activity = open("rtmp://live.example/room/1").get();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_room_retry).getVisibility());
        assertEquals("直播出错或未开始，请点击重新尝试", ((TextView) activity.findViewById(R.id.tv_room_tips)).getText().toString());
    }

    @Test
    public void chatMessagesAreListedAndCountedWhileTheChatIsClosed() {
        RoomPlayerActivity activity = open("rtmp://live.example/room/1").get();
        // Both lines arrive while the chat panel is closed, so each one is added to the list and
        // also counted as unread.
        receive("{\"userId\":\"9\",\"userName\":\"王老师\",\"message\":\"大家好\"}");
        receive("{\"userId\":\"9\",\"userName\":\"王老师\",\"message\":\"开始上课\"}");

        TextView unread = activity.findViewById(R.id.tv_room_unread_message_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_room_chat);
        assertEquals(2, list.getAdapter().getItemCount());

        // Opening the chat hides the unread counter and shows the chat panel.
        activity.findViewById(R.id.iv_room_message).performClick();
        assertEquals(View.GONE, unread.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_chat_room).getVisibility());
    }

    @Test
    public void theTeacherMutesAndUnmutesTheChat() {
        RoomPlayerActivity activity = open("rtmp://live.example/room/1").get();
        EditText input = activity.findViewById(R.id.et_room_chat_input);
        assertTrue(input.isEnabled());
        // FORBID_CHAT disables the input field and OK_CHAT enables it again.
        receive("{\"cmd\":\"FORBID_CHAT\"}");
        assertFalse(input.isEnabled());
        receive("{\"cmd\":\"OK_CHAT\"}");
        assertTrue(input.isEnabled());
    }

    @Test
    public void anEmptyChatLineIsNotSent() {
        RoomPlayerActivity activity = open("rtmp://live.example/room/1").get();
        // The chat is opened first so the send control is in use, and an empty input only raises a
        // toast.
        activity.findViewById(R.id.iv_room_message).performClick();
        activity.findViewById(R.id.tv_room_chat_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_room_chat_input)).setText("老师好");
        activity.findViewById(R.id.tv_room_chat_send).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_room_chat);
        // Once the input has text, sending adds the student's own line to the chat list, which was
        // empty before.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void finishClassClosesTheRoom() {
        RoomPlayerActivity activity = open("rtmp://live.example/room/1").get();
        // FINISH_CLASS finishes the activity and shows the end-of-class toast.
        receive("{\"cmd\":\"FINISH_CLASS\"}");
        assertTrue(activity.isFinishing());
        assertEquals("下课啦，下堂课见！", ShadowToast.getTextOfLatestToast());
    }
}
