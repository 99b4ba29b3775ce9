/*
 * Robolectric tests cover the teacher-search flow and the waiting screen it opens. Each test
 * starts a Backend, signs in a grade 10235 student, stores the subject preference and adds two
 * teachers with ids 9 and 11. ask() opens the developer page's entry, feeds a picker result
 * straight into onActivityResult, sends the question and returns the waiting screen. The tests
 * then read backend records keyed by the question id taken from that screen's intent. An EventBus
 * event and the back-press dialog drive the waiting screen after that.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.record;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: from the teacher search (AllPageTempActivity's 搜索老师) a student asks a question with photos,
 * then waits, appoints a teacher from the list, or cancels (SearchTeacherActivity, ContactTeacherActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTeacherActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000085");
        fields.put("gradeId", 10235);
        user = AccountTestSupport.signIn(backend, fields);
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", 10188);
        for (int id : new int[]{9, 11}) {
            Map<String, Object> teacher = new HashMap<>();
            teacher.put("teacherId", id);
            // Two differently named teachers let a pick be told apart by its name and id.
            teacher.put("nickName", id == 9 ? "王老师" : "李老师");
            backend.update("teacher", teacher);
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
    }

    /**
     * Writes a real four-byte file so the upload can read it; the width serves as the marker found
     * in imgJson, and the height is always 30.
     */
    static LocalMedia photo(int width) throws Exception {
        File file = File.createTempFile("ques", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setWidth(width);
        media.setHeight(30);
        return media;
    }

    /** The developer page's 搜索老师, two photos picked, the question sent: the waiting screen it opens. */
    private ContactTeacherActivity ask() throws Exception {
        SearchTeacherActivity search = fromDevPage("搜索老师", SearchTeacherActivity.class);
        assertEquals("三年级", search.tv_grade.getText().toString());
        // Hands over the two photos the way the picker's result would, without opening the picker.
        search.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo(40), photo(50)))));
        search.et_content.setText("三角形的内角和是多少？");
        tap(search.btn_atteacher);
        // A successful send finishes the search screen and starts the waiting screen that started
        // returns.
        until(search::isFinishing);
        return started(ContactTeacherActivity.class);
    }

    private static int questionId(ContactTeacherActivity activity) {
        // Returns 0 when the intent has no questionId extra.
        return activity.getIntent().getIntExtra("questionId", 0);
    }

    @Test
    public void theAskedQuestionWaitsAndGetsTheTeacherPickedFromTheList() throws Exception {
        ContactTeacherActivity activity = ask();
        Map<String, Object> ques = record(backend, "ques", questionId(activity));
        assertEquals("三角形的内角和是多少？", ques.get("question"));
        assertEquals("10235", ques.get("grade"));
        assertEquals("10188", ques.get("subject"));
        assertEquals(String.valueOf(user.getId()), ques.get("stuId"));
        assertTrue(String.valueOf(ques.get("imgJson")).contains("\"width\":40"));
        assertTrue(String.valueOf(ques.get("imgJson")).contains("\"width\":50"));

        tap(activity.ll_select_teacher);
        TeacherListActivity list = started(TeacherListActivity.class);
        // The list opened from the waiting screen receives a from extra of 2.
        assertEquals(2, list.getIntent().getIntExtra("from", 0));
        RecyclerView rv = list.findViewById(R.id.rv_teacher_list);
        until(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The first row is the teacher with id 11: this test stores teaId 11, and the search test
        // shows the same teacher's name, after tapping child 0.
        tap(rv.getChildAt(0));
        assertTrue(list.isFinishing());
        // The picking row is hidden once the appointment is made, so the wait ends before the
        // appointtea record is read.
        until(() -> activity.ll_select_teacher.getVisibility() == View.GONE);
        assertEquals("11", record(backend, "appointtea", questionId(activity)).get("teaId"));
    }

    /** A teacher picked from the list on 搜索老师 is shown there and sent with the question. */
    @Test
    public void theTeacherPickedOnTheSearchIsSentWithTheQuestion() throws Exception {
        SearchTeacherActivity search = fromDevPage("搜索老师", SearchTeacherActivity.class);
        tap(search.tv_teacher_pick);
        TeacherListActivity list = started(TeacherListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_teacher_list);
        until(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        tap(rv.getChildAt(0));
        assertTrue(list.isFinishing());
        assertEquals("李老师", search.tv_teacher_pick.getText().toString());
        search.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo(40)))));
        search.et_content.setText("三角形的内角和是多少？");
        tap(search.btn_atteacher);
        until(search::isFinishing);
        ContactTeacherActivity activity = started(ContactTeacherActivity.class);
        assertEquals("11", record(backend, "ques", questionId(activity)).get("teaId"));
    }

    /** A teacher taking another question of the student's leaves this one waiting. */
    @Test
    public void aGrabOfAnotherQuestionLeavesThisOneWaiting() throws Exception {
        ContactTeacherActivity activity = ask();
        // A grab event for the next id belongs to a different question, so this screen must ignore
        // it.
        EventBus.getDefault().post(EventContactTeacher.newGrabEvent(questionId(activity) + 1));
        until(() -> true);
        assertFalse(AccountTestSupport.texts(activity).contains("老师已接单"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void confirmingTheCancelCancelsTheQuestion() throws Exception {
        ContactTeacherActivity activity = ask();
        // Back opens a confirm dialog instead of leaving; its buttons are looked up through the
        // window's decor view.
        activity.onBackPressed();
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(activity::isFinishing);
        Map<String, Object> cancel = record(backend, "quescancel", questionId(activity));
        assertEquals(String.valueOf(user.getId()), cancel.get("userId"));
        // The cancel record carries the student's id and a userType of 100, both as strings.
        assertEquals("100", cancel.get("userType"));
    }

    @Test
    public void keepingTheQuestionLeavesItOpen() throws Exception {
        ContactTeacherActivity activity = ask();
        activity.onBackPressed();
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_dialog_cancel));
        assertFalse(activity.isFinishing());
        // No quescancel record was made for this question, so the record read back has no userId.
        assertNull(record(backend, "quescancel", questionId(activity)).get("userId"));
    }
}
