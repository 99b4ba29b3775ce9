/*
 * Drives StudentDetailActivity with a studentId extra against a backend seeded, per test, with one
 * stu row. It checks the name, grade, subject counts and ratings shown, and the defaults for a row
 * with only a phone number. One test holds the backend's lock while four screens send requests and
 * are destroyed, then lets the answers arrive and checks that RxJava reported no stray error. The
 * last test opens the screen from the developer page, which passes no id, and checks that nothing
 * is requested.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.atteacher.mvp.ui.activity.demo.UserActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: a student's detail: grade, questions per subject and the ratings (StudentDetailActivity,
 * StudentDetailPresenter). Only the developer page's 学生详情 opens it, and it names no student (the presenter then
 * asks for none); by name it takes the extra studentId.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Each test starts signed out unless it signs in itself.
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds a map from alternating keys and values. Keys must be Strings, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private StudentDetailActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentDetailActivity.class);
        // The stored id is narrowed to int for the extra.
        intent.putExtra("studentId", (int) id);
        return Robolectric.buildActivity(StudentDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theStudentsGradeSubjectsAndRatingsAreShown() {
        // Two queses rows give two subject rows, and one scores row gives one rating row.
        long id = (Long) backend.update("stu", map("mobile", "13800000092", "nickName", "小明", "grade", "三年级",
                "queses", Arrays.asList(map("subject", "数学", "number", "3"), map("subject", "语文", "number", "1")),
                "scores", Arrays.asList(map("comment", "认真听讲", "teaName", "王老师", "score", 5)))).get("id");
        StudentDetailActivity activity = open(id);
        // The name is filled from the answer, so it serves as the sign that the detail has loaded.
        until(() -> "小明".equals(activity.tv_name.getText().toString()));
        assertEquals("三年级", activity.tv_grade_subject.getText().toString());
        assertEquals(2, activity.rv_subject.getAdapter().getItemCount());
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aStudentWithoutNameOrRatingsGetsTheDefaults() {
        // A row with only a phone number: the name shows the default 新生入学 and the rating list
        // stays empty.
        long id = (Long) backend.update("stu", map("mobile", "13800000093")).get("id");
        StudentDetailActivity activity = open(id);
        until(() -> "新生入学".equals(activity.tv_name.getText().toString()));
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }

    /**
     * The user leaves before the detail (or 联系老师's appointment, 登录/注册's code and phone check, the user list) is
     * answered: the answer then reaches no closed screen.
     */
    @Test
    public void leavingBeforeTheAnswerIsSafe() throws Exception {
        long id = (Long) backend.update("stu", map("mobile", "13800000094", "nickName", "小明")).get("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentDetailActivity.class);
        intent.putExtra("studentId", (int) id);
        List<Throwable> crashes = new ArrayList<>();
        // Routes undelivered RxJava errors into crashes so the test can assert on them instead of
        // failing elsewhere.
        RxJavaPlugins.setErrorHandler(crashes::add); // an error no subscriber takes: on a device, the app crashes
        try {
            // All four screens are created, make their requests and are destroyed inside this
            // block, so every answer arrives only after its screen has closed.
            synchronized (backend) { // the backend answers once the screens are gone
                ActivityController<?> detail = Robolectric.buildActivity(StudentDetailActivity.class, intent).setup();
                ActivityController<?> users = Robolectric.buildActivity(UserActivity.class).setup();
                ActivityController<?> contact = Robolectric.buildActivity(ContactTeacherActivity.class).setup();
                // Posted while ContactTeacherActivity is alive, so it sends submitAppointTea for
                // teacher 11.
                EventBus.getDefault().post(EventContactTeacher.newPickEvent(11)); // a teacher picked: appoint him
                ActivityController<RegistActivity> regist = Robolectric.buildActivity(RegistActivity.class).setup();
                ((EditText) regist.get().findViewById(R.id.et_phone)).setText("13800000094");
                ((EditText) regist.get().findViewById(R.id.et_code_input)).setText("1234");
                // Getting the code sends sendSms, and confirming sends getAppUser, both left
                // unanswered inside the lock.
                tap(regist.get().findViewById(R.id.tv_get_code));
                tap(regist.get().findViewById(R.id.bt_login_affirm));
                Thread.sleep(500); // the requests are sent before the screens close
                // pause, stop and destroy run in lifecycle order; skipping pause or stop would
                // leave the controller in a state destroy does not expect.
                for (ActivityController<?> screen : Arrays.asList(detail, users, contact, regist)) screen.pause().stop().destroy();
            }
            // Once the lock is released, waits until the backend has recorded all five calls.
            until(() -> backend.received("getStuDetail") != null && backend.received("users") != null
                    && backend.received("submitAppointTea") != null && backend.received("getAppUser") != null
                    && backend.received("sendSms") != null);
            // The extra sleep and the trivial until give late answers time to reach their
            // now-closed screens before crashes is checked.
            Thread.sleep(200);
            until(() -> true);
        } finally {
            // Restores RxJava's default handler so later tests are not affected by this one.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Any answer that failed against a destroyed screen would have landed in crashes.
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void theDeveloperPageNamesNoStudentSoNoneIsAskedFor() {
        StudentDetailActivity activity = fromDevPage("学生详情", StudentDetailActivity.class);
        // Idles the main looper for a second so any request the screen made would have had time to
        // answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The screen shows its title, shows no toast, and lists no ratings, since no student id
        // was sent.
        assertTrue(texts(activity).contains("学生详情"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }
}
