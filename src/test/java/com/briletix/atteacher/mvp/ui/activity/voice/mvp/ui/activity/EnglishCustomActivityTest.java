/*
 * Checks that the custom read-aloud screen refuses an empty text and, for a typed one, adds
 * exactly one fragment showing the trimmed text; setUp signs in against a fresh backend and
 * tearDown stops it.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: reading aloud a text of one's own (EnglishCustomActivity on the read-aloud page). */
@RunWith(RobolectricTestRunner.class)
public class EnglishCustomActivityTest {

    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000113");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aTypedTextBecomesTheReadAloudPageAndAnEmptyOneIsRefused() {
        EnglishCustomActivity activity = Robolectric.setupActivity(EnglishCustomActivity.class);
        tap(activity.findViewById(R.id.tv_start));
        // An empty field gives the prompt toast, and the fragment count below shows that no page
        // was added.
        assertEquals("请输入要跟读的英文", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        ((EditText) activity.findViewById(R.id.et_content)).setText("  I like apples ");
        tap(activity.findViewById(R.id.tv_start));
        // Fragment transactions are committed asynchronously, so the pending ones are run before
        // the fragments are counted.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(texts(activity).contains("I like apples"));
    }
}
