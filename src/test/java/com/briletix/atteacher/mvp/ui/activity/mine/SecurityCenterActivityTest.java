/*
 * Checks the security centre under Robolectric: it shows the signed-in phone number, and its
 * certify button asks the backend for this user's current certification. With no pending entry, it
 * opens IDApproveNewActivity; with a pending "currentcertify" row for the user, it shows a waiting
 * message and opens nothing. A guest gets a log-in toast.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Job: the security centre shows the bound phone and leads to certification (Apis.getCurrentCertify). */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void withoutAPendingCertificationItOpensTheIdentityChoice() {
        SecurityCenterActivity activity = Robolectric.setupActivity(SecurityCenterActivity.class);
        // The number shown is the one used to sign in during setUp.
        assertEquals("13800000007", ((TextView) activity.findViewById(R.id.tvMobile)).getText().toString());
        tap(activity.findViewById(R.id.tvGoApprove));
        // Navigation happens only after the certification lookup answers, so the test polls with
        // peek, which leaves the intent in place, then takes it on the next line.
        until(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IDApproveNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPendingCertificationIsShownAsWaiting() {
        // A "currentcertify" row carrying this user's stuId is enough to count as a pending
        // certification.
        Map<String, Object> pending = new HashMap<>();
        pending.put("stuId", user.getId());
        backend.update("currentcertify", pending);
        SecurityCenterActivity activity = Robolectric.setupActivity(SecurityCenterActivity.class);
        tap(activity.findViewById(R.id.tvGoApprove));
        // texts(activity) gathers the texts on screen; waiting for the message allows for the
        // lookup's delay.
        until(() -> texts(activity).contains("认证正在审核中，请耐心等待。。。"));
        // null means the waiting case started no screen at all.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        XswApplication.APP.user = null;
        SecurityCenterActivity activity = Robolectric.setupActivity(SecurityCenterActivity.class);
        tap(activity.findViewById(R.id.tvGoApprove));
        // The guest toast appears at once, with no backend lookup to wait for.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
