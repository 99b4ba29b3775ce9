package com.briletix.atteacher;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.briletix.atteacher.mvp.ui.activity.demo.AllPageTempActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Steps of the tests that reach a screen as the app does: a tap, then the activity the tap started. */
public final class DevPageTestSupport {
    private DevPageTestSupport() {
    }

    /** Opens the app's developer page (AllPageTempActivity), taps the entry with that label, builds what it starts. */
    public static <T extends Activity> T fromDevPage(String label, Class<T> cls) {
        AllPageTempActivity page = Robolectric.setupActivity(AllPageTempActivity.class);
        tap(SocialTestSupport.viewWithText(page, label));
        return started(cls);
    }

    /** The started activity of that class (skipping e.g. permission requests), built from its intent. */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent next;
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(cls.getSimpleName() + " was not started", next);
        } while (next.getComponent() == null || !cls.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
