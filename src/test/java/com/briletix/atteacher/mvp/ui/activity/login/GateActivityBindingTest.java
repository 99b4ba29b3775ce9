/*
 * Builds the gate screen with cleared preferences and checks that its title field and back button
 * are bound. The field must hold the very view found by its id, and clicking back must finish the
 * screen.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start's first screen gets its views bound by XswBaseActivity_ViewBinding (written, not committed). */
@RunWith(RobolectricTestRunner.class)
public class GateActivityBindingTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(); // ButterKnife's click guard re-opens on the main looper
        Backend.stop();
    }

    @Test
    public void theBaseBindingBindsTheTitleAndTheBackButton() throws Exception {
        Backend.start(null);
        // Clears saved preferences, so no consent saved by an earlier test carries over.
        SPUtils.getInstance().clear();
        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        assertSame(gate.findViewById(R.id.tv_activity_title), gate.tv_activity_title);
        gate.findViewById(R.id.btn_activity_back).performClick();
        assertTrue(gate.isFinishing());
    }
}
