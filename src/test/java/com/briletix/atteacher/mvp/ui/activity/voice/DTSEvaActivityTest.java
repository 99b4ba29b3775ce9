/*
 * Checks the evaluation entry page: for a signed-in user its follow entry opens
 * ChineseRepeatActivity, which pages through the paper the backend serves, while an entry that is
 * not open yet only toasts and a signed-out visitor is sent to registration. setUp starts an empty
 * backend and signs in, and a test seeds what it needs through backend.update.
 */
package com.briletix.atteacher.mvp.ui.activity.voice;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.ChineseRepeatActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: Mandarin evaluation, from its entry page to the paper read page by page (DTSEvaActivity, ChineseRepeatActivity). */
@RunWith(RobolectricTestRunner.class)
public class DTSEvaActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000114");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theFollowEntryOpensTheMandarinPaper() {
        // Three items in the paper, so the pager should hold three pages and the total label
        // should read /3.
        backend.update("paper", map("items", Arrays.asList(map("id", 21, "content", "你好"),
                map("id", 22, "content", "谢谢"), map("id", 23, "content", "再见"))));
        DTSEvaActivity entry = Robolectric.setupActivity(DTSEvaActivity.class);
        tap(entry.findViewById(R.id.iv_follow));
        // started returns the intent the entry asked to start, and null when nothing was started,
        // which the second test relies on.
        Intent intent = started(entry);
        assertEquals(ChineseRepeatActivity.class.getName(), intent.getComponent().getClassName());

        ChineseRepeatActivity activity = Robolectric.buildActivity(ChineseRepeatActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_loop);
        // The adapter is set only once the paper has arrived, hence the wait.
        until(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("/3", ((TextView) activity.findViewById(R.id.tv_all_num)).getText().toString());
        assertTrue(texts(activity).contains("你好"));
    }

    @Test
    public void theEntriesNotOpenYetSaySoAndAVisitorIsSentToRegistration() {
        DTSEvaActivity entry = Robolectric.setupActivity(DTSEvaActivity.class);
        // iv_tang only shows the not-open toast and starts nothing.
        tap(entry.findViewById(R.id.iv_tang));
        assertEquals("时间未到，暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(started(entry));

        // Clearing the app's user makes the follow entry see a visitor, so it opens registration
        // instead of the paper.
        XswApplication.APP.user = null;
        tap(entry.findViewById(R.id.iv_follow));
        assertEquals(RegistActivity.class.getName(), started(entry).getComponent().getClassName());
    }
}
