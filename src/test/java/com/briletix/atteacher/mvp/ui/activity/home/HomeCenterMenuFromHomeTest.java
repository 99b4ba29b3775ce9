package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.briletix.atteacher.mvp.ui.activity.other.EasyCaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** P3 job 13: Home's centre tab opens the menu, whose 图文 opens the article area; the top bar's scan opens the scanner. */
@RunWith(RobolectricTestRunner.class)
public class HomeCenterMenuFromHomeTest {
    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theCentreTabOpensTheMenuAndScanOpensTheScanner() {
        HomeActivity home = SocialTestSupport.openHome();
        while (nextStarted() != null) {
            // what home opens on its own does not count
        }
        tap(home.findViewById(R.id.iv_scan));
        assertEquals(EasyCaptureActivity.class.getName(), nextStarted());
        tap(viewWithText(home, "其他"));
        tap(viewWithText(home, "图文"));
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllAreaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(84, next.getIntExtra("type", 0));
    }
}
