/*
 * Runs Robolectric screen tests against a Backend started before each test and stopped after it,
 * with two teacher records written in setUp and no user signed in. The directory test opens
 * TeacherListActivity by class name, waits for both teachers, lays the list out by hand, taps a
 * row and follows the started TeacherDetailActivity until its record shows. The other two tests
 * reach their screens from the developer page with fromDevPage.
 */
package com.briletix.atteacher.mvp.ui.activity.teacher;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.briletix.atteacher.app.XswApplication;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: the teacher directory and a teacher's detail (TeacherListActivity, started by name: its menu row
 * is in PagerDrawerPopup, which nothing creates; TeacherDetailActivity; the developer page's 老师详情 and 教师评价).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // null is passed where other tests give a seed file path, and the directory test expects
        // exactly the two teachers written below.
        backend = Backend.start(null);
        XswApplication.APP.user = null;
        teacher(9, "王老师");
        teacher(11, "李老师");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes one "teacher" record with the given id and name; grade and subject are the same for
     * every teacher.
     */
    private void teacher(int id, String name) {
        Map<String, Object> teacher = new HashMap<>();
        teacher.put("teacherId", id);
        teacher.put("nickName", name);
        teacher.put("gradeShort", "高中");
        teacher.put("subjects", "数学");
        backend.update("teacher", teacher);
    }

    @Test
    public void tappingATeacherOfTheDirectoryShowsTheTeacherAndTheExperience() {
        Map<String, Object> detail = new HashMap<>();
        detail.put("id", 9L);
        detail.put("nickName", "王老师");
        detail.put("grades", "高一");
        detail.put("subjects", "数学");
        detail.put("oneWord", "认真教学");
        detail.put("tags", "耐心,幽默");
        // Three |-separated parts, two of them in year$place form; the detail's list is asserted
        // to hold 2 items.
        detail.put("selfIntroduction", "2010$北京大学|2015$重点中学|未填");
        backend.update("tea", detail);
        Intent byName = new Intent().setClassName(RuntimeEnvironment.getApplication(), TeacherListActivity.class.getName());
        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class, byName).setup().get();
        until(() -> list.teacherListAdapter.getItemCount() == 2);
        // Measures and lays out the list at 1080x1920 so the RecyclerView creates its row views,
        // which getChildAt needs.
        list.rv_teacher_list.measure(0, 0);
        list.rv_teacher_list.layout(0, 0, 1080, 1920);
        // Row 0 holds 李老师 (id 11), the teacher written second, so row 1 is 王老师 and the tap opens
        // teacher 9.
        assertEquals("李老师", ((TextView) list.rv_teacher_list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(list.rv_teacher_list.getChildAt(1));

        TeacherDetailActivity activity = started(TeacherDetailActivity.class);
        assertEquals(9, activity.getIntent().getIntExtra("teacherId", 0));
        until(() -> "王老师".equals(activity.tv_name.getText().toString()));
        assertEquals("高一 数学", activity.tv_grade_subject.getText().toString());
        assertEquals("认真教学", activity.tv_sign.getText().toString());
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theDeveloperPagesTeacherDetailNamesNoTeacherAndShowsTheServerMessage() {
        TeacherDetailActivity activity = fromDevPage("老师详情", TeacherDetailActivity.class);
        // The toast appears only once the server's answer arrives, so any toast is awaited before
        // its text is compared.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theDeveloperPageOpensTheTeacherCommentScreen() {
        TeacherCommentActivity activity = fromDevPage("教师评价", TeacherCommentActivity.class);
        assertTrue(texts(activity).contains("教师评价"));
    }
}
