/*
 * Walks the report flow from the home screen. A single recommended work is seeded, and its more
 * menu's report item starts ComplainDetailActivity. A kind is then picked from the dialog, text is
 * entered and the form is submitted. The test waits for one Homefeedback row and checks its tag
 * and relateId against the pick and the seeded work. Finally it builds the success page from the
 * next started intent and checks that the row's id is shown as the complaint number. Each started
 * activity is built by hand from the intent Robolectric recorded.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.item;
import static com.briletix.atteacher.SocialTestSupport.row;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A work in Home's recommended feed is reported (更多 → 举报), its kind picked in the dialog, and filed; the success page shows its number. */
@RunWith(RobolectricTestRunner.class)
public class ComplainFromHomeFeedTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
        // relateId 101 is the value the filed complaint's relateId is checked against at the end.
        backend.update("recommend", row("relateId", 101, "moduleId", 84, "stuId", 9, "title", "推荐", "cover", "c.png"));
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void aFeedWorkIsReportedWithThePickedKind() {
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView feed = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        // With a single seeded row, position 0 below is the work just added.
        until(() -> feed.getAdapter().getItemCount() == 1);
        tap(item(feed, 0).findViewById(R.id.ivMore));
        tap(viewWithText(home, "举报"));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComplainDetailActivity page = Robolectric.buildActivity(ComplainDetailActivity.class, opened).setup().visible().get();

        tap(page.findViewById(R.id.tvType));
        tap(viewWithText(page, "虚假信息"));
        // Confirms the picked kind in the dialog before any text is typed. Submit needs both the
        // kind and the text before it files anything.
        tap(viewWithText(page, "提交"));
        ((EditText) page.findViewById(R.id.etContent)).setText("made up");
        tap(page.findViewById(R.id.tvSubmit));
        // Polled rather than read at once, so a row that arrives after the tap is still seen.
        until(() -> rows("Homefeedback").size() == 1);
        Map<String, Object> filed = rows("Homefeedback").get(0);
        assertEquals("虚假信息", filed.get("tag"));
        assertEquals("101", String.valueOf(filed.get("relateId")));
        Intent success = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplainSuccessActivity.class.getName(), success.getComponent().getClassName());
        ComplainSuccessActivity done = Robolectric.buildActivity(ComplainSuccessActivity.class, success).setup().get();
        // The id is read as a Number and widened to long, so an Integer or a Long from the backend
        // prints the same; an id of 7 gives the prefix followed by 7.
        assertEquals("投诉编号：" + ((Number) filed.get("id")).longValue(), ((TextView) done.findViewById(R.id.tvCode)).getText().toString()); // the complaint's number
    }
}
