/*
 * Robolectric tests cover asking a question from AskTeaActivity. Each test starts an empty
 * Backend, stores a subject id in SharedPreferences and adds one teacher row, then signs in a
 * student with a chosen grade. Photos are put straight into the activity's photo adapter rather
 * than going through a picker. A send is checked through the stored question row and the extras on
 * the ContactTeacherActivity intent; a blocked send is checked through the toast and the button
 * state. tearDown removes the user and the preference so later tests do not inherit them.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: a student asks a question with a photo, grade, subject, time and a teacher picked from the list
 * (AskTeaActivity, started by name: its only host, AtTeacherPagerFragment, is hosted by nothing; AskTeaPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class AskTeaActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The subject label and the subject that is sent both come from this preference; 10188 is
        // asserted on the question row and the intent later.
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", 10188);
        Map<String, Object> teacher = new HashMap<>();
        teacher.put("teacherId", 9);
        teacher.put("nickName", "王老师");
        // teacherId 9 is the teaId the sent question and the intent are expected to carry.
        backend.update("teacher", teacher);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
    }

    /**
     * Signs in a student with the given gradeId; 0 is used for a student with no grade.
     */
    private AppUser student(int gradeId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000084");
        fields.put("gradeId", gradeId);
        return AccountTestSupport.signIn(backend, fields);
    }

    /** Puts a picked photo after the grid's add item, as the picker's result does. */
    private static void pickPhoto(AskTeaActivity activity) throws Exception {
        File photo = File.createTempFile("ques", ".jpg");
        // A real four-byte file, so the upload step has something to read.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        PhotoUploadBean bean = new PhotoUploadBean();
        bean.setLocalPath(photo.getPath());
        bean.setOriginalLocalPath(photo.getPath());
        // The width 40 set here is what the test later looks for in the question's imgJson.
        bean.setWidth(40);
        bean.setHeight(30);
        List<PhotoUploadBean> list = new ArrayList<>();
        // The empty bean at index 0 takes the add item's place, so the picked photo sits at index
        // 1.
        list.add(new PhotoUploadBean());
        list.add(bean);
        activity.adapter.setNewData(list);
    }

    @Test
    public void theQuestionIsUploadedWithItsPhotoAndTheStudentWaitsForATeacher() throws Exception {
        AppUser user = student(10235);
        AskTeaActivity activity = Robolectric.setupActivity(AskTeaActivity.class);
        // Both labels are filled at setup, from the student's gradeId and from the stored subject
        // preference.
        assertEquals("三年级", activity.tv_grade.getText().toString());
        assertEquals("数学", activity.tv_subject.getText().toString());
        pickPhoto(activity);
        ((EditText) activity.findViewById(R.id.et_content)).setText("三角形的内角和是多少？");
        tap(activity.tv_teacher_pick);
        TeacherListActivity list = started(TeacherListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_teacher_list);
        // The teacher list loads after creation; one teacher row gives one item.
        until(() -> rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list is needed before getChildAt(0) returns a view to tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        tap(rv.getChildAt(0));
        // Picking a teacher finishes the list screen and writes the teacher's name back into the
        // asking screen.
        assertTrue(list.isFinishing());
        assertEquals("王老师", activity.tv_teacher_pick.getText().toString());
        tap(activity.findViewById(R.id.btn_atteacher));

        // A successful send finishes the asking screen, so the wait ends only once the question is
        // sent.
        until(activity::isFinishing);
        Map<String, Object> key = new HashMap<>();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Earlier starts still in the queue are popped and skipped until the
        // ContactTeacherActivity intent appears.
        while (next != null && !ContactTeacherActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(next != null);
        // The questionId extra is an int, while the key is stored as a long; a call keyed by id
        // alone is used here to read back the stored row.
        key.put("id", (long) next.getIntExtra("questionId", 0));
        Map<String, Object> ques = backend.update("ques", key);
        assertEquals("三角形的内角和是多少？", ques.get("question"));
        // Grade, subject, student and teacher ids are stored on the question row as strings.
        assertEquals("10235", ques.get("grade"));
        assertEquals("10188", ques.get("subject"));
        assertEquals(String.valueOf(user.getId()), ques.get("stuId"));
        assertEquals("9", ques.get("teaId"));
        // The photo's width in imgJson shows that its size was sent along with its path.
        assertTrue(String.valueOf(ques.get("imgJson")).contains("\"width\":40"));
        assertEquals(10235, next.getIntExtra("gradeId", 0));
        assertEquals(10188, next.getIntExtra("subjectId", 0));
        assertEquals(9, next.getIntExtra("teaId", 0));
    }

    /** A send again after a failed one: both photos kept their server paths, so one question is sent. */
    @Test
    public void photosUploadedBeforeAreSentInOneQuestion() throws Exception {
        student(10235);
        AskTeaActivity activity = Robolectric.setupActivity(AskTeaActivity.class);
        List<PhotoUploadBean> list = new ArrayList<>();
        list.add(new PhotoUploadBean());
        for (String name : new String[]{"a", "b"}) {
            PhotoUploadBean bean = new PhotoUploadBean();
            bean.setLocalPath("/sdcard/" + name + ".jpg");
            // Each photo already has a server path, so the send can go out without uploading
            // again.
            bean.setPath("/upload/question/" + name + ".jpg");
            list.add(bean);
        }
        activity.adapter.setNewData(list);
        ((EditText) activity.findViewById(R.id.et_content)).setText("三角形的内角和是多少？");
        tap(activity.findViewById(R.id.btn_atteacher));

        until(activity::isFinishing);
        // The sleep gives any second send time to land before the stored questions are counted.
        Thread.sleep(500);
        assertEquals(1, kept("Ques").size());
    }

    @Test
    public void withoutAPhotoNothingIsSent() {
        student(10235);
        AskTeaActivity activity = Robolectric.setupActivity(AskTeaActivity.class);
        tap(activity.findViewById(R.id.btn_atteacher));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // A blocked send keeps the button enabled and the screen open.
        assertTrue(activity.btn_atteacher.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAGradeNothingIsSent() throws Exception {
        // A student signed in with grade 0 is stopped at the grade check before anything is sent.
        student(0);
        AskTeaActivity activity = Robolectric.setupActivity(AskTeaActivity.class);
        pickPhoto(activity);
        tap(activity.findViewById(R.id.btn_atteacher));
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.btn_atteacher.isEnabled());
    }
}
