/*
 * Calls RoomManager.onFinishClass with the home screen and checks what it starts. setUp signs in,
 * opens HomeActivity and drains the intents it starts, so each test sees only the class end's
 * intent. In this test, the first argument 0 with user 100 opens the evaluation with aid and
 * videoType extras, user 102 opens nothing, and argument 4 opens nothing even for 100.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.company.business.room.api.RoomManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The end of a one-to-one class as the home screen handles it: the student (100) is taken to the
 * evaluation of that class, the teacher (102) is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassEndTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Backend backend = Backend.start(null);
        signIn(backend, "13800000075");
        home = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(XswApplication.APP).getNextStartedActivity() != null) {
            // the home screen may open others on start; only what the class end opens counts
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theStudentIsAskedToEvaluateTheClass() {
        // The id "41" arrives as the int extra aid 41, and videoType is set to 1.
        RoomManager.getInstance().onFinishClass(home, 0, "41", 100);
        Intent intent = shadowOf(XswApplication.APP).getNextStartedActivity();
        assertEquals(OneToOneEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(41, intent.getIntExtra("aid", 0));
        assertEquals(1, intent.getIntExtra("videoType", 0));
    }

    @Test
    public void theTeacherIsNotAskedToEvaluate() {
        RoomManager.getInstance().onFinishClass(home, 0, "41", 102);
        assertNull(shadowOf(XswApplication.APP).getNextStartedActivity());
    }

    @Test
    public void aSharedClassEndsWithoutEvaluation() {
        // Only the first argument differs from the student case, 4 instead of 0, and that alone
        // stops the evaluation.
        RoomManager.getInstance().onFinishClass(home, 4, "41", 100);
        assertNull(shadowOf(XswApplication.APP).getNextStartedActivity());
    }
}
