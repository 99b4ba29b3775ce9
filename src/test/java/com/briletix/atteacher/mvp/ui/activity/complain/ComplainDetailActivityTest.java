/*
 * Builds ComplainDetailActivity from an intent carrying a builder with module 84 and relate id 12,
 * then presses submit three times. The first press has no kind chosen, the second has a kind but
 * no text, and the third has both. The first two must only toast their message and start nothing.
 * The third must start ComplainSuccessActivity, finish the page and leave a homefeedback row whose
 * tag and relateId match what was entered.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: complain about a work (ComplainDetailActivity), then see the complaint's page. */
@RunWith(RobolectricTestRunner.class)
public class ComplainDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(550); // past the app's double-tap guard
        view.performClick();
        // Runs queued main-thread work, so toasts and started intents from the click are visible
        // to the assertions that follow.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aComplaintNeedsItsKindAndTextThenIsFiled() throws Exception {
        ComplainDetailActivity.Builder builder = new ComplainDetailActivity.Builder()
                .setModuleId(84).setRelateId(12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplainDetailActivity.class);
        intent.putExtra(ComplainDetailActivity.TEXT_DATA, builder);
        ComplainDetailActivity activity = Robolectric.buildActivity(ComplainDetailActivity.class, intent).setup().get();

        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请先选择投诉分类", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tvType)).setText("广告");
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请输入投诉描述", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.etContent)).setText("copied work");
        tap(activity.findViewById(R.id.tvSubmit));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplainSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The map returned for id 1 is taken to be the complaint just filed.
        java.util.Map<String, Object> filed = backend.update("homefeedback", row("id", 1L));
        assertEquals("广告", filed.get("tag"));
        // Compared through String.valueOf so that a stored relateId of either number or string
        // type matches; 12 from the builder must read back as "12".
        assertEquals("12", String.valueOf(filed.get("relateId")));
    }
}
