/*
 * Exercises the teacher's one-to-one class list with Robolectric. setUp starts an empty backend,
 * signs a teacher in and grants the audio, camera and storage permissions, so starting a class
 * goes straight to the room intent. Each test seeds appointment rows for that teacher, opens the
 * list through open, taps a row's state button and follows the dialogs it brings up.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Job: a teacher's one-to-one classes (OneToOneManageActivity, TabOneToOneManageFragment): listed,
 * started (choosing the room mode when the student left it open, then telling the student), or
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000076");
        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Each row has the signed-in user as its teacher, a fixed student name and a booking window in
     * the future; only id, state and uiMode vary per test.
     */
    private void appointment(long id, int state, int uiMode) {
        Map<String, Object> appoint = new HashMap<>();
        appoint.put("id", id);
        appoint.put("anchorId", XswApplication.APP.user.getId());
        appoint.put("stuName", "小明");
        appoint.put("state", state);
        appoint.put("uiMode", uiMode);
        appoint.put("preStartTime", "2027-03-04 09:00:00");
        appoint.put("preEndTime", "2027-03-04 11:00:00");
        backend.update("appoint", appoint);
    }

    /**
     * Returns the list and puts the activity in holder[0], since a method returns only one value.
     * A second call opens a fresh activity and overwrites holder[0].
     */
    private static RecyclerView open(OneToOneManageActivity[] holder, int rows) {
        OneToOneManageActivity activity = Robolectric.setupActivity(OneToOneManageActivity.class);
        holder[0] = activity;
        RecyclerView[] list = new RecyclerView[1];
        // Polls until the adapter reports the expected rows and at least one child is laid out, so
        // callers can tap getChildAt(0).
        until(() -> {
            list[0] = activity.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() == rows && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void aClassIsStartedInTheModeTheTeacherPicks() {
        // The row with state 1 and mode 2 is the one shown first: its button reads the enter-class
        // label, and its id 72 becomes the room id.
        appointment(71, 0, 0);
        appointment(72, 1, 2);
        OneToOneManageActivity[] activity = new OneToOneManageActivity[1];
        RecyclerView list = open(activity, 2);
        TextView state = list.getChildAt(0).findViewById(R.id.tvState);
        assertEquals("进入课堂", state.getText().toString());

        tap(state);
        // With this row the mode picker comes up first; the camera option is picked, then the
        // notify-student confirm.
        tap(activity[0].findViewById(R.id.tvCamera));
        tap(activity[0].findViewById(R.id.tv_dialog_confirm));
        // The room is started through the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent intent = shadowOf(XswApplication.APP).getNextStartedActivity();
        assertEquals(LiveOne2OneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("72", intent.getStringExtra("roomId"));
        assertEquals(XswApplication.APP.user.getId(), intent.getIntExtra("anchorId", 0));

        // Waiting for the mode submission makes the second open read the stored mode.
        until(() -> backend.received("submitUiModeNew") != null);
        tap(open(activity, 2).getChildAt(0).findViewById(R.id.tvState)); // again: the mode picked is kept, not asked
        // No camera option means the picker was skipped and the kept mode used.
        assertNull(activity[0].findViewById(R.id.tvCamera));
        assertNotNull(activity[0].findViewById(R.id.tv_dialog_confirm)); // 是否通知学生上课？
    }

    @Test
    public void aClassNotStartedYetIsCancelled() {
        appointment(73, 0, 0);
        OneToOneManageActivity[] activity = new OneToOneManageActivity[1];
        // A single row with state 0, whose button offers cancelling.
        RecyclerView list = open(activity, 1);
        TextView state = list.getChildAt(0).findViewById(R.id.tvState);
        assertEquals("取消预约", state.getText().toString());
        tap(state);
        tap(activity[0].findViewById(R.id.tvDirCancel));
        // The toast comes after the backend answers, so it is polled rather than checked at once.
        until(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
