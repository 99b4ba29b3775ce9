/*
 * Exercises RoomManager's singleton entry into class rooms, with a backend stub and a bare
 * Activity as the host. appointment seeds an appointment and its room token under the same id, and
 * quest builds the QuestImpl that joinClassRoom reads. Each test then polls the main looper until
 * either a started intent or a toast shows the outcome. The listener test calls the forwarding
 * methods directly and records which calls reach the host. tearDown clears the listener, because
 * the singleton outlives each test.
 */
package com.company.business.room.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.briletix.backend.Backend;
import com.company.business.room.api.data.QuestImpl;
import com.company.business.room.ui.video.RoomVideoActivity;
import com.company.component.whiteboard.manager.InsertImageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Entering a one-to-one class room: the appointment detail, then the room token from the backend,
 * then the room screen as student (100) or teacher (102); and the class events passed to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerTest {
    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // A plain Activity is enough as the host. Its shadow records any activity that
        // joinClassRoom starts from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Without this, the listener registered by one test would still receive events in the
        // next, since RoomManager is a singleton.
        RoomManager.getInstance().registerRoomEventListener(null);
        Backend.stop();
    }

    /**
     * The token fields are built from the id, so appointment 5 yields channel room5 and rtc token
     * rtc5, which the assertions then match. An isSolve of 20 is the value the tests treat as an
     * ended class.
     */
    private void appointment(long id, int isSolve) {
        Map<String, Object> appoint = new HashMap<>();
        appoint.put("id", id);
        appoint.put("isSolve", isSolve);
        backend.update("appoint", appoint);
        Map<String, Object> token = new HashMap<>();
        token.put("id", id);
        token.put("channelName", "room" + id);
        token.put("rtcToken", "rtc" + id);
        token.put("rtmToken", "rtm" + id);
        backend.update("token", token);
    }

    /**
     * Fixes the student id at 7 and the teacher id at 9. Only the user id and quest id vary, and
     * the role the room is entered with depends on them.
     */
    private static QuestImpl quest(String userId, String questId) {
        return new QuestImpl() {
            public String getUserId() { return userId; }
            public String getUserName() { return "user" + userId; }
            public String getStudentId() { return "7"; }
            public String getStudentName() { return "学生"; }
            public String getTeacherId() { return "9"; }
            public String getTeacherName() { return "老师"; }
            public String getQuestId() { return questId; }
            public ArrayList<InsertImageImpl> getQuestImages() { return null; }
        };
    }

    /**
     * Polls for up to 30 seconds. Each round idles the main looper so that backend replies posted
     * to it run, then sleeps 20 ms. The last idle runs anything the step that met the condition
     * posted.
     */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so the first one found is
     * kept here. Otherwise later calls to roomOpened from until would lose it.
     */
    private Intent[] started = new Intent[1];

    private boolean roomOpened() {
        if (started[0] == null) started[0] = shadowOf(activity).getNextStartedActivity();
        return started[0] != null;
    }

    @Test
    public void theStudentOfTheAppointmentEntersTheVideoClassAsRole100() {
        appointment(5, 0);
        // The user id 7 equals the student id, which is the case the test expects to enter as role
        // 100.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, quest("7", "5"));
        until(this::roomOpened);

        Intent intent = started[0];
        assertEquals(RoomVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(100, intent.getIntExtra("userRole", 0));
        // The id is passed as the string "7" and arrives in the intent as the int 7.
        assertEquals(7, intent.getIntExtra("userId", 0));
        assertEquals("room5", intent.getStringExtra("channelId"));
        assertEquals("rtc5", intent.getStringExtra("rtcToken"));
        assertEquals("5", intent.getStringExtra("quest_id"));
        assertEquals("9", intent.getStringExtra("teacher_id"));
    }

    @Test
    public void anyoneElseEntersAsTheTeacher102() {
        appointment(6, 0);
        // User 9 is not the student 7, so the room is entered as 102.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, quest("9", "6"));
        until(this::roomOpened);
        assertEquals(102, started[0].getIntExtra("userRole", 0));
    }

    @Test
    public void anEndedClassIsNotEntered() {
        appointment(8, 20);
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, quest("7", "8"));
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("课程已结束", ShadowToast.getTextOfLatestToast());
        // The ended class produces only a toast; no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aOneToOneClassNeedsTheMessagingServiceAndReportsItsFailure() {
        appointment(10, 0);
        // The one-to-one type needs the messaging service, which fails under the test runner. The
        // failure is reported as a toast with the failure prefix and nothing is started.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_ONE2ONE, quest("7", "10"));
        until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("进入房间失败："));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnknownAppointmentOpensNothingAndALaterJoinStillWorks() throws Exception {
        // Appointment 404 was never seeded. Nothing observable happens, so the test uses a fixed
        // wait instead of until.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, quest("7", "404"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        appointment(11, 0);
        // A second join on a seeded appointment still opens the room, so the failed lookup left
        // the manager able to join again.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, quest("7", "11"));
        until(this::roomOpened);
        assertEquals("11", started[0].getStringExtra("quest_id"));
    }

    @Test
    public void nothingHappensWithoutAQuest() {
        // A null quest returns without starting anything, even after the looper runs.
        RoomManager.getInstance().joinClassRoom(activity, RoomConstant.ROOM_TYPE_VIDEO, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void finishReachesTheHostForClassTypes0And1AndTimersOnlyForType0() {
        List<String> events = new ArrayList<>();
        RoomManager.getInstance().registerRoomEventListener(new RoomManager.RoomEventListener() {
            public void onFinishClass(Context context, int classType, String questId, int roleType) {
                events.add("finish" + classType + ":" + questId + ":" + roleType);
            }

            public void onStartTimer(int classType, String questId) {
                events.add("start" + classType + ":" + questId);
            }

            public void onStopTimer(int classType, String questId, boolean isFinishClass) {
                events.add("stop" + classType + ":" + questId + ":" + isFinishClass);
            }
        });
        RoomManager rm = RoomManager.getInstance();
        // Finishing reaches the host for class types 0 and 1 but not 4, and timer calls reach it
        // only for type 0. That gives the recorded list finish0:1:100, finish1:2:102, start0:1,
        // stop0:1:true.
        rm.onFinishClass(activity, 0, "1", 100);
        rm.onFinishClass(activity, 1, "2", 102);
        rm.onFinishClass(activity, 4, "3", 102);
        rm.onStartTimer(0, "1");
        rm.onStartTimer(1, "2");
        rm.onStopTimer(0, "1", true);
        rm.onStopTimer(1, "2", false);
        assertEquals("[finish0:1:100, finish1:2:102, start0:1, stop0:1:true]", events.toString());
    }
}
