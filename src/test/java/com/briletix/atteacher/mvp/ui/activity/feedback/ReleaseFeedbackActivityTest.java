/*
 * Robolectric tests type a report into the feedback form and tap submit, against a test backend
 * that is started and signed into before each test. The write helper builds a new activity and
 * fills its content field, and sent reports are read back from the backend's Feedback rows.
 * Refusals are checked by the latest toast: empty text, a suggestion with no function type, and no
 * signed-in user. For the first two, the activity must also stay open.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: send a bug report or a suggestion (ReleaseFeedbackActivity, Apis.submitFeedback). */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFeedbackActivityTest {
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        // The signed-in user is kept so that the sent row's stuId can be compared with its id.
        user = signIn(Backend.start(null), "13800000011");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private ReleaseFeedbackActivity write(String content) {
        ReleaseFeedbackActivity activity = Robolectric.setupActivity(ReleaseFeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.etContent)).setText(content);
        return activity;
    }

    @Test
    public void aBugReportIsSentForTheUser() {
        ReleaseFeedbackActivity activity = write("播放时闪退");
        tap(activity.findViewById(R.id.tvSubmit));
        // The activity finishing marks the submit as done, so the toast and the rows are read only
        // after that.
        until(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> sent = rows("Feedback");
        assertEquals("播放时闪退", sent.get(0).get("content"));
        // Compared as strings, so the check holds whether the row stores the value as a number or
        // as text.
        assertEquals("1", String.valueOf(sent.get(0).get("type")));
        assertEquals(String.valueOf(user.getId()), String.valueOf(sent.get(0).get("stuId")));
    }

    @Test
    public void twoReportsAreKeptNewestFirst() {
        ReleaseFeedbackActivity first = write("第一条");
        tap(first.findViewById(R.id.tvSubmit));
        // Waits for the first submit to finish before opening a second form, so the two rows are
        // stored in a known order.
        until(first::isFinishing);
        ReleaseFeedbackActivity second = write("第二条");
        tap(second.findViewById(R.id.tvSubmit));
        until(second::isFinishing);
        List<Map<String, Object>> sent = rows("Feedback");
        // Index 0 holds the second report sent, so the rows come back newest first.
        assertEquals("第二条", sent.get(0).get("content"));
        assertEquals("第一条", sent.get(1).get("content"));
    }

    @Test
    public void emptyContentIsRefused() {
        ReleaseFeedbackActivity activity = write("");
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSuggestionNeedsItsFunctionType() {
        ReleaseFeedbackActivity activity = write("希望增加夜间模式");
        // Choosing the function option without picking a type makes submit refuse.
        tap(activity.findViewById(R.id.llFunc));
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请选择功能类型", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGuestCannotSend() {
        // Clears the user set in setUp, so the form is submitted as a guest.
        XswApplication.APP.user = null;
        ReleaseFeedbackActivity activity = write("播放时闪退");
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
