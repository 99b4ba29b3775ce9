/*
 * Feeds push-notice data straight into NoticeActivity.onSysNoticeOpened and checks which screen
 * each command opens. One NoticeActivity per test serves several calls; open takes the started
 * intent each time, so each assert sees only its own call. Question commands pass the id on as an
 * int questionId, and command 22 uses the append field to choose between the teacher and student
 * views.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneManageActivity;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.backend.Backend;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job: opening a push notice lands on the screen its command names (NoticeActivity). */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    private AppUser user;
    private NoticeActivity notice;

    @Before
    public void setUp() throws Exception {
        user = signIn(Backend.start(null), "13800000020");
        // Built once for each test and reused by every open call within it.
        notice = Robolectric.setupActivity(NoticeActivity.class);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds the notice extras from cmd, id and an optional append, then returns the started
     * intent, or null if nothing was started; taking it clears it for the next call.
     */
    private Intent open(String cmd, String id, String append) {
        Map<String, String> ext = new HashMap<>();
        ext.put("cmd", cmd);
        ext.put("id", id);
        if (append != null) ext.put("append", append);
        notice.onSysNoticeOpened("title", "summary", ext);
        return Shadows.shadowOf(notice.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNoticeOpensHomeAndALessonStartOpensLogin() {
        // Command 23 opens HomeActivity and command 44 opens RegistActivity.
        assertEquals(HomeActivity.class.getName(), open("23", "0", null).getComponent().getClassName());
        assertEquals(RegistActivity.class.getName(), open("44", "0", null).getComponent().getClassName());
    }

    @Test
    public void questionNoticesOpenTheQuestionWithItsId() {
        Intent teacher = open("20", "81", null);
        assertEquals(TeaQuestionDetailActivity.class.getName(), teacher.getComponent().getClassName());
        // The id string "81" arrives as the int extra questionId 81.
        assertEquals(81, teacher.getIntExtra("questionId", 0));
        assertEquals(StuQuestionDetailActivity.class.getName(), open("32", "82", null).getComponent().getClassName());
    }

    @Test
    public void aConfirmedQuestionOpensTheAnswerersOrTheAskersView() {
        // In append "5,<id>", a second value equal to the signed-in user's id opens the teacher
        // view, another id opens the student view, and no append opens nothing.
        assertEquals(TeaQuestionDetailActivity.class.getName(),
                open("22", "83", "5," + user.getId()).getComponent().getClassName());
        assertEquals(StuQuestionDetailActivity.class.getName(),
                open("22", "83", "5," + (user.getId() + 1)).getComponent().getClassName());
        assertNull(open("22", "83", null));
    }

    @Test
    public void aSettlementNoticeOpensTheOneToOneManagement() {
        // Command 320 opens OneToOneManageActivity.
        assertEquals(OneToOneManageActivity.class.getName(), open("320", "0", null).getComponent().getClassName());
    }
}
