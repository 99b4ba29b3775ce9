/*
 * Taps the version row in GeneralActivity and checks the three outcomes of the manual update
 * check. A stored version row leads to an update dialog titled with its versionName, no version
 * row leads to an up-to-date toast, and a guest gets a login toast. The Backend is started with a
 * signed-in user in setUp and stopped in tearDown.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: the app update check from the general settings (GeneralActivity, UpdateManager.checkVersionManu). */
@RunWith(RobolectricTestRunner.class)
public class GeneralActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000019");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aNewerVersionIsOffered() {
        Map<String, Object> version = new HashMap<>();
        // A very large versionCode, so the stored version counts as newer than the installed app.
        version.put("versionCode", 9999);
        version.put("versionName", "9.9.9");
        version.put("content", "修复已知问题");
        backend.update("version", version);
        GeneralActivity activity = Robolectric.setupActivity(GeneralActivity.class);
        tap(activity.findViewById(R.id.rlVersion));
        // The dialog appears only after the check's reply, so poll for it.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is the fixed text followed by the stored versionName.
        assertEquals("发现新版本 9.9.9", Shadows.shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void withoutANewerVersionItSaysSo() {
        // No version row is seeded, so the check ends with the up-to-date toast, polled because it
        // comes after the request.
        GeneralActivity activity = Robolectric.setupActivity(GeneralActivity.class);
        tap(activity.findViewById(R.id.rlVersion));
        until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // The user set in setUp is cleared; the toast is then read at once, without waiting on any
        // request.
        XswApplication.APP.user = null;
        GeneralActivity activity = Robolectric.setupActivity(GeneralActivity.class);
        tap(activity.findViewById(R.id.rlVersion));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
