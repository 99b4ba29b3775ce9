/*
 * Opens the password screen for a phone already set in Constants.currentMobile, against the seeded
 * backend. The tests type into its views and tap them, then check the global user, the last toast
 * or the next started screen. Each test gets a freshly started seeded backend and no signed-in
 * user, so the results do not depend on test order.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs: log in a known phone with its password (CodeLoginActivity); recover it by e-mail (EmailFindActivity). */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start("stubs/backend-seed.json");
        XswApplication.APP.user = null;
        // The screen takes its phone from this static, not from an input, and shows it masked in
        // its subhead.
        Constants.currentMobile = "13900000015"; // the seed's 小明
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theKnownPhoneLogsInWithItsPassword() {
        CodeLoginActivity activity = Robolectric.setupActivity(CodeLoginActivity.class);
        // Of the eleven digits, the first three and the last four are kept, and the middle four
        // are shown as asterisks.
        assertEquals("139****0015", ((TextView) activity.findViewById(R.id.tv_subhead)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_code_input)).setText("pass0015");
        tap(activity.findViewById(R.id.bt_login_affirm));
        until(activity::isFinishing);
        assertEquals("13900000015", XswApplication.APP.user.getMobile());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        CodeLoginActivity activity = Robolectric.setupActivity(CodeLoginActivity.class);
        // No wait is needed here: the refusal toast is already shown when the tap returns.
        tap(activity.findViewById(R.id.bt_login_affirm));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void forgottenPasswordOpensTheEmailRecovery() {
        CodeLoginActivity activity = Robolectric.setupActivity(CodeLoginActivity.class);
        tap(activity.findViewById(R.id.tv_forget));
        assertEquals(EmailFindActivity.class.getName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Building the recovery screen only checks that it sets up without throwing.
        Robolectric.setupActivity(EmailFindActivity.class);
    }
}
