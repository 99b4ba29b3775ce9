/*
 * Hosts AtTeacherPagerFragment in a bare AppCompatActivity against a freshly started Backend, then
 * checks three things: its teacher ranking pager, its notice marquee, and which screens their taps
 * start. Every test begins with five teachers in the tearank table and no signed-in user. A test
 * that needs notices or an account adds them before calling open(), so the fragment's first load
 * already sees them. open() has to come last because it commits the fragment and blocks until the
 * ranking has loaded. The ranking row's started screen is read from the host activity's shadow,
 * while the notices' started screens are read from the application's shadow.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherDetailActivity;
import com.briletix.atteacher.mvp.ui.fragment.teacher.GoStarTeacherFragment;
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

/** Job: the @teacher home page, which no screen hosts: banner, notices and the teacher ranking (AtTeacherPagerFragment, GoStarTeacherFragment). */
@RunWith(RobolectricTestRunner.class)
public class AtTeacherPagerFragmentTest {
    /**
     * Restarted in setUp and stopped in tearDown, so rows added by one test never reach the next.
     */
    private Backend backend;
    /**
     * Set by open(); a test reads this host's shadow to find the screen a ranking row starts.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // A null argument starts the backend with no seed file, so it holds only the rows the
        // tests add.
        backend = Backend.start(null);
        // Every test starts as a guest; a test that needs an account calls signIn itself.
        XswApplication.APP.user = null;
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> teacher = new HashMap<>();
            teacher.put("teacherId", 100 + i);
            teacher.put("nickName", "老师" + i);
            // Five rows in all, with teacherId 101 to 105 and nickName 老师1 to 老师5.
            backend.update("tearank", teacher);
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
        // The signed-in user is kept on the shared XswApplication.APP, so it is cleared again to
        // keep it from outliving the test.
        XswApplication.APP.user = null;
    }

    private AtTeacherPagerFragment open() {
        // setup() drives the activity through its lifecycle, so the fragment added next runs its
        // own lifecycle at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtTeacherPagerFragment fragment = AtTeacherPagerFragment.newInstance(0);
        // commitNow attaches the fragment synchronously, so its views exist as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Blocks until all five seeded teachers are counted, so every assertion after open() runs
        // on a loaded ranking.
        until(() -> fragment.getTeaNum() == 5);
        return fragment;
    }

    private void notice(String title, String content) {
        Map<String, Object> notice = new HashMap<>();
        notice.put("title", title);
        // Every notice gets the same push time, which the marquee prints on the line under the
        // title.
        notice.put("pushTime", "2026-12-01");
        notice.put("content", content);
        backend.update("notice", notice);
    }

    @Test
    public void fiveRankedTeachersMakeTwoPagesOfFourAndOne() {
        AtTeacherPagerFragment fragment = open();
        // The five teachers fill two pager pages; the second page, checked below, holds just one
        // row.
        assertEquals(2, fragment.vpTabContent.getAdapter().getCount());
        // With no user and no notices, the marquee's first line is the welcome text.
        assertEquals("欢迎使用@老师APP！", ((TextView) fragment.mv_notice.getChildAt(0)).getText().toString());
        fragment.vpTabContent.setCurrentItem(1);
        // The second page's GoStarTeacherFragment only exists once the pager has moved to it,
        // hence the wait for two child fragments.
        until(() -> fragment.getChildFragmentManager().getFragments().size() == 2);
        GoStarTeacherFragment second = (GoStarTeacherFragment) fragment.getChildFragmentManager().getFragments().get(1);
        RecyclerView rv = second.getView().findViewById(R.id.rv_star_teacher);
        assertEquals(1, rv.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        tap(rv.getChildAt(0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), next.getComponent().getClassName());
        // The single row on page two carries teacherId 101, the value seeded when i is 1.
        assertEquals(101, next.getIntExtra("teacherId", 0));
    }

    @Test
    public void aSignedInStudentSeesTheNoticesAndATapOpensTheQuestion() {
        // Signed in before open(), so the fragment loads notices for this account.
        AppUser user = signIn(backend, "13800000090");
        // The content holds id 31 and cmd 21, and tapping this notice is expected to open question
        // 31 on the student's side.
        notice("老师已回答", "{\"id\":31,\"cmd\":21}");
        // A notice with empty content, whose tap is expected to start nothing.
        notice("平台公告", "");
        AtTeacherPagerFragment fragment = open();
        // Two lines in the marquee mean both notices have replaced the welcome text.
        until(() -> fragment.mv_notice.getChildCount() == 2);
        // Child 1 is the first notice added, shown as its title, a newline and its push time.
        assertEquals("老师已回答\n2026-12-01", ((TextView) fragment.mv_notice.getChildAt(1)).getText().toString());
        // Child 0 is the notice with empty content.
        fragment.mv_notice.getChildAt(0).performClick();
        // Notice taps start screens through the application, so the application's shadow is read
        // rather than the host's.
        assertEquals(null, shadowOf(host.getApplication()).getNextStartedActivity());
        fragment.mv_notice.getChildAt(1).performClick();
        Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(StuQuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id from the notice's JSON arrives as the questionId extra.
        assertEquals(31, next.getIntExtra("questionId", 0));
    }

    @Test
    public void aNoticeAboutTheTeachersAnswerOpensTheTeachersView() {
        AppUser user = signIn(backend, "13800000091");
        // cmd 22 with an append of 5 and this user's id; this notice is expected to open the
        // teacher's side of the question.
        notice("学生已确认", "{\"id\":32,\"cmd\":22,\"append\":\"5," + user.getId() + "\"}");
        AtTeacherPagerFragment fragment = open();
        // One child alone proves nothing, because the welcome line is also a single child; the
        // title check tells the loaded notice apart.
        until(() -> fragment.mv_notice.getChildCount() == 1
                && ((TextView) fragment.mv_notice.getChildAt(0)).getText().toString().startsWith("学生已确认"));
        fragment.mv_notice.getChildAt(0).performClick();
        Intent next = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(TeaQuestionDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
