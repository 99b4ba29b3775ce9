/*
 * Robolectric tests of the footprint history screen run against a test backend that the social
 * helper starts, and a user is signed in before each test. The first test seeds two footprints for
 * the user and waits for both to be listed. It then enters edit mode and checks that delete is
 * refused until all are picked, after which the backend's rows are empty. The second test seeds
 * footprints on set days of this month and one a year back, then checks the month sent to
 * getMonthDays and the days marked on the calendar, both for this month and after paging back one
 * month.
 */
package com.briletix.atteacher.mvp.ui.activity.history;

import static com.briletix.atteacher.AccountTestSupport.marked;
import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** History footprints (HisFootActivity, opened from 我的): listed, then all picked and deleted; the month calendar marks their days. */
@RunWith(RobolectricTestRunner.class)
public class HisFootActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theDaysFootprintsAreListedAndDeletedOnlyOncePicked() {
        // Footprints are tied to the signed-in user through stuId.
        int me = XswApplication.APP.user.getId();
        backend.update("historyfootprint", row("relateId", 41, "moduleId", 84, "stuId", me, "title", "a"));
        backend.update("historyfootprint", row("relateId", 42, "moduleId", 85, "stuId", me, "title", "b"));
        HisFootActivity screen = Robolectric.buildActivity(HisFootActivity.class).setup().visible().get();
        // The list id comes from the video player library's R, not from the app's.
        RecyclerView list = screen.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 2);

        tap(screen.findViewById(R.id.tvFootEdit));
        // Delete with nothing picked is refused with a toast.
        tap(screen.findViewById(R.id.tvDel));
        assertEquals("请先进行选择", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llPickAll));
        tap(screen.findViewById(R.id.tvDel));
        // The deletion is checked in the backend's rows rather than on screen.
        until(() -> rows("HistoryFootprint").isEmpty());
    }

    @Test
    public void theCalendarMarksTheDaysWithFootprintsAndAnotherMonthHasNone() throws Exception {
        LocalDate now = LocalDate.now();
        // Days 3 and 5 of the current month are seeded, and day 5 gets two footprints yet is
        // expected to be marked once.
        backend.update("historyfootprint", row("relateId", 41, "moduleId", 84, "title", "a", "createTime", now.withDayOfMonth(3) + " 09:00:00"));
        backend.update("historyfootprint", row("relateId", 42, "moduleId", 85, "title", "b", "createTime", now.withDayOfMonth(5) + " 10:00:00"));
        backend.update("historyfootprint", row("relateId", 43, "moduleId", 85, "title", "c", "createTime", now.withDayOfMonth(5) + " 11:00:00"));
        // Same month a year earlier on day 7, and the marks below leave it out.
        backend.update("historyfootprint", row("relateId", 44, "moduleId", 84, "title", "d", "createTime", now.minusYears(1).withDayOfMonth(7) + " 09:00:00"));
        HisFootActivity screen = Robolectric.buildActivity(HisFootActivity.class).setup().visible().get();
        // The month is sent without zero padding.
        assertEquals(String.valueOf(now.getMonthValue()), backend.received("getMonthDays").get("month"));
        // The year followed by the two-digit month, to which each marked day appends its two-digit
        // day.
        String month = String.format("%d%02d", now.getYear(), now.getMonthValue());
        assertEquals("[" + month + "03, " + month + "05]", marked(screen).toString());

        // The left arrow moves to the previous month and asks for its days again.
        tap(screen.findViewById(R.id.ivLeft));
        assertEquals(String.valueOf(now.minusMonths(1).getMonthValue()), backend.received("getMonthDays").get("month"));
        // Nothing was seeded in the previous month, so no days are marked.
        assertEquals("[]", marked(screen).toString());
    }
}
