/*
 * Covers the evaluation of a one-to-one booking under Robolectric: setUp seeds booking 41 and open
 * starts the evaluation screen through its static launcher, then waits for the teacher's name to
 * load. Submitting text must finish the screen with a success toast and open the teacher's
 * evaluation list with the booking's anchorId. Empty text and a guest must be refused. A stored
 * "stutoteascore" row must show on the read-only screen.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Job: evaluate the teacher after a class (OneToOneEvaluateActivity) and read an evaluation
 * (OneToOneEvaluateShowActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneEvaluateActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000073");
        // Seeded before each test, so every open() finds booking 41 to load.
        backend.update("appoint", appointment());
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static Map<String, Object> appointment() {
        Map<String, Object> appoint = new HashMap<>();
        // id 41 is the booking that open() asks for; anchorId 31 later comes back as the list's
        // authorId.
        appoint.put("id", 41L);
        appoint.put("anchorId", 31);
        appoint.put("teaName", "王老师");
        appoint.put("code", "A41");
        // Stored as the string "100", but shown as "100.0", so the screen reads it as a number.
        appoint.put("curPrice", "100");
        appoint.put("preStartTime", "2026-03-04 09:00:00");
        // Start and end share one day, and the screen shows that day once, followed by the start
        // and end hours and minutes joined by "~".
        appoint.put("preEndTime", "2026-03-04 11:00:00");
        return appoint;
    }

    private static OneToOneEvaluateActivity open() {
        // The launcher only starts the intent; Robolectric records it, so the next lines take it
        // and build the screen from it, with its extras.
        OneToOneEvaluateActivity.goOneToOneEvaluateActivity(XswApplication.APP, 1, 41);
        Intent intent = shadowOf(XswApplication.APP).getNextStartedActivity();
        OneToOneEvaluateActivity activity = Robolectric.buildActivity(OneToOneEvaluateActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        // The name shows only after the booking loads, so every caller gets a filled screen.
        until(() -> "王老师".equals(name.getText().toString()));
        return activity;
    }

    @Test
    public void theClassIsShownAndTheTeacherEvaluated() {
        OneToOneEvaluateActivity activity = open();
        assertEquals("预约2026-03-04 09:00~11:00", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("预约编号：A41", ((TextView) activity.findViewById(R.id.tvId)).getText().toString());
        assertEquals("100.0", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());

        ((EditText) activity.findViewById(R.id.etContent)).setText("讲得很清楚");
        tap(activity.findViewById(R.id.btnSubmit));
        // Submitting finishes the screen after the answer, then the toast and the next screen are
        // checked.
        until(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(XswApplication.APP).getNextStartedActivity();
        assertEquals(OneToOneEvaluateListActivity.class.getName(), next.getComponent().getClassName());
        // authorId 31 is the booking's anchorId, so the list opened is the one for this teacher.
        assertEquals(31, next.getIntExtra("authorId", 0));
    }

    @Test
    public void anEmptyEvaluationIsRefused() {
        OneToOneEvaluateActivity activity = open();
        // Nothing is typed, so the refusal needs no wait.
        tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("评价不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGuestCannotEvaluate() {
        // Cleared before open(), yet the booking still loads, since open() waits for the name;
        // only submitting is refused.
        XswApplication.APP.user = null;
        OneToOneEvaluateActivity activity = open();
        ((EditText) activity.findViewById(R.id.etContent)).setText("好");
        tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEvaluationIsReadBackWithItsClass() {
        Map<String, Object> score = new HashMap<>();
        score.put("quesId", 41L); // the evaluation of booking 41
        score.put("teaName", "王老师");
        score.put("comment", "讲得很清楚");
        // A score of 8 is shown as "8分".
        score.put("score", 8);
        backend.update("stutoteascore", score);

        // This launcher takes the booking id before the 1, the reverse of the evaluation
        // launcher's order.
        OneToOneEvaluateShowActivity.goOneToOneEvaluateShowActivity(XswApplication.APP, 41, 1);
        Intent intent = shadowOf(XswApplication.APP).getNextStartedActivity();
        OneToOneEvaluateShowActivity activity = Robolectric.buildActivity(OneToOneEvaluateShowActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tvContent);
        // The stored evaluation loads after setup, so the test waits for its text before checking
        // name and score.
        until(() -> "讲得很清楚".equals(content.getText().toString()));
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("8分", ((TextView) activity.findViewById(R.id.tvScore)).getText().toString());
    }
}
