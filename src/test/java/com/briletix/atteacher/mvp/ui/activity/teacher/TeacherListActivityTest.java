package com.briletix.atteacher.mvp.ui.activity.teacher;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** P8 test. Job: the teacher directory and a teacher's detail (TeacherListActivity, TeacherDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class TeacherListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        XswApplication.APP.user = null;
        teacher(9, "王老师");
        teacher(11, "李老师");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void teacher(int id, String name) {
        Map<String, Object> t = new HashMap<>();
        t.put("teacherId", id);
        t.put("nickName", name);
        t.put("gradeShort", "高中");
        t.put("subjects", "数学");
        backend.update("teacher", t);
    }

    private TeacherListActivity open(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherListActivity.class);
        intent.putExtra("from", from);
        TeacherListActivity activity = Robolectric.buildActivity(TeacherListActivity.class, intent).setup().get();
        until(() -> activity.teacherListAdapter.getItemCount() == 2);
        activity.rv_teacher_list.measure(0, 0);
        activity.rv_teacher_list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void tappingATeacherOpensTheTeacherDetail() {
        TeacherListActivity activity = open(0);
        assertEquals("李老师", ((TextView) activity.rv_teacher_list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(activity.rv_teacher_list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("teacherId", 0));
    }

    @Test
    public void pickingATeacherForAQuestionClosesTheList() {
        TeacherListActivity activity = open(1);
        tap(activity.rv_teacher_list.getChildAt(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTeacherDetailShowsTheTeacherAndTheExperience() {
        Map<String, Object> detail = new HashMap<>();
        detail.put("id", 9L);
        detail.put("nickName", "王老师");
        detail.put("grades", "高一");
        detail.put("subjects", "数学");
        detail.put("oneWord", "认真教学");
        detail.put("tags", "耐心,幽默");
        detail.put("selfIntroduction", "2010$北京大学|2015$重点中学|未填");
        backend.update("tea", detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class);
        intent.putExtra("teacherId", 9);
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        until(() -> "王老师".equals(activity.tv_name.getText().toString()));
        assertEquals("高一 数学", activity.tv_grade_subject.getText().toString());
        assertEquals("认真教学", activity.tv_sign.getText().toString());
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownTeacherShowsTheServerMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class);
        intent.putExtra("teacherId", 404);
        TeacherDetailActivity activity = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such tea", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }
}
