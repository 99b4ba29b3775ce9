package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P8 test. Job: the student waits for a teacher, picks one or cancels (ContactTeacherActivity, ContactTeacherPresenter). */
@RunWith(RobolectricTestRunner.class)
public class ContactTeacherActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000085");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    private ContactTeacherActivity open(int teaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactTeacherActivity.class);
        intent.putExtra("questionId", 41);
        intent.putExtra("teaId", teaId);
        intent.putExtra("gradeId", 10235);
        intent.putExtra("subjectId", 10188);
        return Robolectric.buildActivity(ContactTeacherActivity.class, intent).setup().get();
    }

    private static Map<String, Object> key(long id) {
        Map<String, Object> key = new HashMap<>();
        key.put("id", id);
        return key;
    }

    @Test
    public void confirmingTheCancelCancelsTheQuestion() {
        ContactTeacherActivity activity = open(0);
        activity.onBackPressed();
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(activity::isFinishing);
        Map<String, Object> cancel = backend.update("quescancel", key(41));
        assertEquals(String.valueOf(user.getId()), cancel.get("userId"));
        assertEquals("100", cancel.get("userType"));
    }

    @Test
    public void keepingTheQuestionLeavesItOpen() {
        ContactTeacherActivity activity = open(0);
        activity.onBackPressed();
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_dialog_cancel));
        assertFalse(activity.isFinishing());
        assertNull(backend.update("quescancel", key(41)).get("userId"));
    }

    @Test
    public void aPickedTeacherIsAppointedAndTheTeacherRowHides() {
        ContactTeacherActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.ll_select_teacher.getVisibility());
        EventBus.getDefault().post(EventContactTeacher.newPickEvent(12));
        until(() -> activity.ll_select_teacher.getVisibility() == View.GONE);
        assertEquals("12", backend.update("appointtea", key(41)).get("teaId"));
    }

    @Test
    public void withATeacherChosenTheTeacherListIsNotOpenedAgain() {
        ContactTeacherActivity activity = open(12);
        assertEquals(View.GONE, activity.ll_select_teacher.getVisibility());
    }
}
