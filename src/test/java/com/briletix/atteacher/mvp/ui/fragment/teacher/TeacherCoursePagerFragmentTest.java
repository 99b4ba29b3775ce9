/*
 * Signs a teacher account in to a local backend, adds two course rows, hosts
 * TeacherQuestionFragment in a bare activity and checks that its sixth page lists both courses and
 * is titled "直播课". The backend is started before each test and stopped after it, and the signed-in
 * user is cleared so the next test starts signed out.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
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

/** Job: the teacher's courses tab of TeacherQuestionFragment, which no screen hosts (TeacherCoursePagerFragment, TeaCoursePresenter, Api.listMyCourseForTea). */
@RunWith(RobolectricTestRunner.class)
public class TeacherCoursePagerFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000096");
        // The teacherId field makes the signed-in account a teacher; the question tests use the
        // same id 7 for their appointed and taken rows.
        fields.put("teacherId", 7);
        AccountTestSupport.signIn(backend, fields);
    }

    @After
    public void tearDown() {
        Backend.stop();
        // XswApplication.APP lives as long as the process, so a user left here would leak into the
        // next test.
        XswApplication.APP.user = null;
    }

    @Test
    public void theLiveCourseTabListsTheTeachersCourses() {
        for (String title : new String[]{"初中数学直播", "高中物理直播"}) {
            Map<String, Object> course = new HashMap<>();
            course.put("title", title);
            course.put("teacherName", "王老师");
            // Each update without an id adds a new course row, so after the loop the list should
            // hold exactly two rows.
            backend.update("coursefortea", course);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment fragment = TeacherQuestionFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A ViewPager only builds the current page and its neighbours, so the course tab has to be
        // selected before adapter.getFragment(5) can return anything.
        fragment.vpTabContent.setCurrentItem(5);
        // The course list loads asynchronously, so this polls. The fragment, its view and the item
        // count are checked in that order so that no step dereferences null.
        until(() -> fragment.adapter.getFragment(5) != null && fragment.adapter.getFragment(5).getView() != null
                && ((RecyclerView) fragment.adapter.getFragment(5).getView().findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 2);
        assertEquals("直播课", fragment.adapter.getPageTitle(5));
    }
}
