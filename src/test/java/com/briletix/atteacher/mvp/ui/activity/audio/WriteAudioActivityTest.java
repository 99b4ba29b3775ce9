/*
 * Signs a user in against the test backend, opens the home screen, shows the write dialog and
 * checks that its audio entry starts WriteAudioActivity. It then builds that activity separately
 * and toggles the reship and original radio buttons, watching the usage-limit group hide and
 * reappear. The backend is started before each test and stopped after it.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.faqs.student.R;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: the audio submission form, opened from the write dialog (GoWriteDialog, "音频"): declaring
 * the audio a reship hides the usage-limit choices, declaring it original shows them again.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteAudioActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.signIn(SocialTestSupport.start(), "13800000034");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void aReshipHasNoUsageLimit() {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        // The dialog's views are looked up only once the popup has inflated its content; before
        // that the lookup returns null.
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvAudio) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvAudio));
        // Only the started intent is checked here, because Robolectric records startActivity
        // without launching anything. That is why the activity is built by hand on the next step.
        assertEquals(WriteAudioActivity.class.getName(), SocialTestSupport.nextStarted());

        WriteAudioActivity activity = Robolectric.buildActivity(WriteAudioActivity.class).setup().get();
        AccountTestSupport.tap(activity.findViewById(R.id.rbReship));
        assertEquals(View.GONE, activity.findViewById(R.id.rgLimit).getVisibility());
        AccountTestSupport.tap(activity.findViewById(R.id.rbOriginal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rgLimit).getVisibility());
    }
}
