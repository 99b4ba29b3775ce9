/*
 * Hosts OthersFragment in a bare FragmentActivity with a signed-in user. Each tool entry is tapped
 * in turn and must start its own activity, then iv_follow on EnglishEvaActivity must start
 * EnglishRepeatActivity. The Backend is not kept in a field; tearDown stops it through the static
 * Backend.stop.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.briletix.atteacher.mvp.ui.activity.english.EnglishCheckActivity;
import com.briletix.atteacher.mvp.ui.activity.english.EnglishEvaActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathCheckActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.DTSEvaActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishRepeatActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The learning tools' entries on the 发现 tab (OthersFragment) and the English evaluation page behind one of them. */
@RunWith(RobolectricTestRunner.class)
public class OthersFragmentLearningToolsTest {

    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000120");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Taps the view with id view, then compares the class name of the Intent that started reports
     * for activity with screen's name.
     */
    private static void opens(FragmentActivity activity, int view, Class<?> screen) {
        tap(activity.findViewById(view));
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void eachToolOpensItsPage() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its entries can be found through
        // activity.findViewById right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OthersFragment.newInstance()).commitNow();
        opens(activity, R.id.llEngCheck, EnglishCheckActivity.class);
        opens(activity, R.id.llChiEva, DTSEvaActivity.class);
        opens(activity, R.id.llEngEva, EnglishEvaActivity.class);
        opens(activity, R.id.llMathCheck, MathCheckActivity.class);

        // EnglishEvaActivity is set up on its own instead of being reached through the tap above,
        // and its iv_follow button is checked directly.
        EnglishEvaActivity eva = Robolectric.setupActivity(EnglishEvaActivity.class);
        tap(eva.findViewById(R.id.iv_follow));
        assertEquals(EnglishRepeatActivity.class.getName(), started(eva).getComponent().getClassName());
    }
}
