/*
 * Tests of the one-to-one bookings list run against an in-process Backend that is started empty
 * before each test and stopped after it. Each test stores appoint rows for the signed-in student
 * with booking(). It then reaches the list through the tutors screen's own entry with openList()
 * and waits until the expected rows are laid out. Tapping a row's state view then either offers
 * the cancel choices, whose toasts are awaited, or starts the evaluation screen, whose Intent is
 * read back.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Job: my one-to-one bookings (TeachOne2OneSubscribeActivity, TabMyOneToOneFragment): listed by
 * state, cancelled at once or by request, and evaluated after class.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachOne2OneSubscribeActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The student whose id every stored booking carries, so the rows count as this user's own.
        user = signIn(backend, "13800000072");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores one booking of this user. The code is "A" plus the id, so booking 42 shows as
     * 预约编号：A42, and both times fall on the same day.
     */
    private void booking(long id, int state, String teacher) {
        Map<String, Object> appoint = new HashMap<>();
        appoint.put("id", id);
        appoint.put("stuId", user.getId());
        appoint.put("anchorId", 31);
        appoint.put("state", state);
        appoint.put("code", "A" + id);
        appoint.put("teaName", teacher);
        appoint.put("preStartTime", "2027-03-04 09:00:00");
        appoint.put("preEndTime", "2027-03-04 11:00:00");
        backend.update("appoint", appoint);
    }

    /**
     * Opens the screen as a user would: it taps the my-one-to-one entry on the tutors screen and
     * builds the activity from the Intent that tap started, so the extras come from the real
     * caller. The activity goes out through holder because the method already returns the list.
     */
    private RecyclerView openList(TeachOne2OneSubscribeActivity[] holder, int rows) {
        TeachOne2OneActivity tutors = Robolectric.setupActivity(TeachOne2OneActivity.class);
        tap(tutors.findViewById(R.id.tvMyOneToOne));
        Intent open = shadowOf(tutors).getNextStartedActivity();
        TeachOne2OneSubscribeActivity activity = Robolectric.buildActivity(TeachOne2OneSubscribeActivity.class, open).setup().get();
        holder[0] = activity;
        // One-element array, so the polled lambda, which may only capture effectively final
        // locals, can hand back the view it found.
        RecyclerView[] list = new RecyclerView[1];
        until(() -> {
            list[0] = activity.findViewById(R.id.recyclerView);
            // Waits for the exact row count and for at least one laid-out child, since callers
            // read getChildAt(0) straight after.
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() == rows && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Test
    public void myBookingsAreListedAndANewOneIsCancelledAtOnce() {
        booking(41, 2, "王老师");
        booking(42, 0, "李老师");
        TeachOne2OneSubscribeActivity[] activity = new TeachOne2OneSubscribeActivity[1];
        RecyclerView list = openList(activity, 2);
        // The state-0 booking is stored second but shown at position 0.
        assertEquals("李老师", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("预约编号：A42", ((TextView) list.getChildAt(0).findViewById(R.id.tvId)).getText().toString());

        // For a state-0 booking the tap brings up the cancel choices on the activity; tvDirCancel
        // cancels at once.
        tap(list.getChildAt(0).findViewById(R.id.tvState));
        View direct = activity[0].findViewById(R.id.tvDirCancel);
        tap(direct);
        until(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCancelByAgreementWaitsForTheOtherSide() {
        booking(43, 0, "李老师");
        TeachOne2OneSubscribeActivity[] activity = new TeachOne2OneSubscribeActivity[1];
        RecyclerView list = openList(activity, 1);
        tap(list.getChildAt(0).findViewById(R.id.tvState));
        // tvProCancel asks for a cancel by agreement, which only waits for the other side's
        // confirmation.
        tap(activity[0].findViewById(R.id.tvProCancel));
        until(() -> "请耐心等待对方确认".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFinishedClassOpensItsEvaluation() {
        booking(44, 2, "王老师");
        TeachOne2OneSubscribeActivity[] activity = new TeachOne2OneSubscribeActivity[1];
        RecyclerView list = openList(activity, 1);
        // For a state-2 booking the same tap starts the evaluation screen instead, read back from
        // the application's queue of started activities.
        tap(list.getChildAt(0).findViewById(R.id.tvState));
        Intent intent = shadowOf(activity[0].getApplication()).getNextStartedActivity();
        assertEquals(OneToOneEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        // The booking id travels as the int extra aid; videoType is 2 here.
        assertEquals(44, intent.getIntExtra("aid", 0));
        assertEquals(2, intent.getIntExtra("videoType", 0));
    }
}
