/*
 * Opens one SMS screen per test in setUp, against an unseeded backend, and checks for each phone
 * whether a code login signs in, hands over to password setting or is refused before anything is
 * sent. The backend's received records show which requests went out and with what, so the tests
 * assert both what was sent and what never was. setUp and tearDown both clear the global user, so
 * one test's sign-in cannot leak into another.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: log in or register with phone and SMS code, the screen every protected action opens (RegistActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    private Backend backend;
    private RegistActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        XswApplication.APP.user = null;
        activity = Robolectric.setupActivity(RegistActivity.class);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * Sets the text of an input on the screen opened in setUp.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aKnownPhoneLogsInByCodeAndHomeReopensAsThatUser() {
        // Makes the phone a known account first, then clears the signed-in user so that only the
        // code login below can set it again.
        AppUser known = signIn(backend, "13800000041");
        XswApplication.APP.user = null;
        type(R.id.et_phone, "13800000041");
        tap(activity.findViewById(R.id.tv_get_code));
        // The code is typed only once the SMS request has reached the backend.
        until(() -> backend.received("sendSms") != null);
        type(R.id.et_code_input, "1234");
        tap(activity.findViewById(R.id.bt_login_affirm));
        until(activity::isFinishing);
        assertEquals(known.getId(), XswApplication.APP.user.getId());
        assertEquals("1234", backend.received("smsLogin").get("code"));
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void anUnknownPhoneChecksTheCodeAndGoesOnToSetAPassword() {
        type(R.id.et_phone, "13800000043");
        tap(activity.findViewById(R.id.tv_get_code));
        until(() -> backend.received("sendSms") != null);
        type(R.id.et_code_input, "1234");
        tap(activity.findViewById(R.id.bt_login_affirm));
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(activity)) != null);
        assertEquals(CodeSetActivity.class.getName(), next[0].getComponent().getClassName());
        // Flow code 1 here, where the forgotten-password path in LoginActivityTest passes 3.
        assertEquals(1, next[0].getIntExtra("flowCode", 0));
        assertEquals("1234", next[0].getStringExtra("code"));
        assertEquals(backend.received("smsValidate").get("captchaId"), next[0].getStringExtra("captchaId"));
        // The unknown phone has its code validated but is not logged in: no code login went out,
        // and no user is set.
        assertNull(backend.received("smsLogin"));
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void aWrongPhoneOrAMissingCodeSendsNothing() {
        type(R.id.et_phone, "1380000");
        tap(activity.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000042");
        tap(activity.findViewById(R.id.bt_login_affirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request, neither an SMS nor a user lookup.
        assertNull(backend.received("sendSms"));
        assertNull(backend.received("getAppUser"));
    }

    @Test
    public void passwordLoginIsOfferedAndWeChatNeedsItsApp() {
        tap(activity.findViewById(R.id.tv_pwd_login));
        // The password-login link opens the login screen. The WeChat button then ends in the
        // authorisation-failure toast in this environment.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        tap(activity.findViewById(R.id.iv_wechat));
        until(() -> "微信授权失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
