/*
 * Asks a question on SearchTeacherOldActivity and checks the stored row. The test fills grade and
 * subject through the screen's pickers, hands in one photo as a picture-picker result, and picks a
 * teacher from TeacherListActivity. It then sends the question. The backend holds one teacher row,
 * so the teacher list has exactly one row to tap. The assertions read the stored Ques row to check
 * which ids the chosen grade, subject and teacher became.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.item;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: a student asks a question on the older teacher search with a photo, grade, subject and a teacher
 * picked from the list (SearchTeacherOldActivity, started by name: no screen opens it; SearchTeacherPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTeacherOldActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started with no seed file, so the teacher stored below is the only row the teacher list
        // can show.
        backend = Backend.start(null);
        Map<String, Object> teacher = new HashMap<>();
        teacher.put("teacherId", 9);
        teacher.put("nickName", "王老师");
        backend.update("teacher", teacher);
        // A signed-in student is needed before the question can be sent.
        signIn(backend, "13800000086");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** Taps the field and the row with that text in the picker it opens. */
    private static void choose(Activity activity, View field, String row) {
        // The tap opens the field's picker.
        tap(field);
        // The picker's list rv_content is looked up from the window's decor view rather than the
        // activity's content view.
        item(activity.getWindow().getDecorView().findViewById(R.id.rv_content), 0);
        tap(viewWithText(activity, row));
    }

    @Test
    public void theTeacherPickedFromTheListIsSentWithTheQuestion() throws Exception {
        SearchTeacherOldActivity activity = Robolectric.setupActivity(SearchTeacherOldActivity.class);
        choose(activity, activity.tv_grade, "三年级");
        choose(activity, activity.tv_subject, "数学");
        // The photo arrives by the same route a real pick returns: the CHOOSE_REQUEST result with
        // the picked list put in by PictureSelector.
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(ContactTeacherActivityTest.photo(40)))));
        activity.et_content.setText("三角形的内角和是多少？");
        tap(activity.tv_teacher_pick);
        // The activity the tap started, built so its list can be used.
        TeacherListActivity list = started(TeacherListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_teacher_list);
        // Waits for the list to load from the backend; the count is 1 because exactly one teacher
        // is seeded.
        until(() -> rv.getAdapter().getItemCount() == 1);
        tap(item(rv, 0));
        // Tapping a row closes the list, and the picked name appears on the asking screen.
        assertTrue(list.isFinishing());
        assertEquals("王老师", activity.tv_teacher_pick.getText().toString());

        tap(activity.btn_atteacher);
        until(activity::isFinishing);
        // rows reads the backend's stored Ques table directly, not through an app call.
        List<Map<String, Object>> kept = rows("Ques");
        assertEquals(1, kept.size());
        // The picked 三年级 is stored as 10235 and 数学 as 10188; teaId 9 is the seeded teacherId.
        assertEquals("10235", kept.get(0).get("grade"));
        assertEquals("10188", kept.get(0).get("subject"));
        assertEquals("9", kept.get(0).get("teaId"));
    }
}
