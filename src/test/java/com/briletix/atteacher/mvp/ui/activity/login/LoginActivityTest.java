/*
 * Submits a phone and a password on the login screen against the seeded backend, then checks the
 * global user, the last toast and whether the screen closed. Input checks are asserted without
 * waiting, because their toast is shown during the tap; requests are waited for. One test follows
 * the forgotten-password path through the SMS screen and the password-setting screen, reading what
 * the backend received at each step, then signs in with the new password.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: log in with phone and password (LoginActivity, LoginPresenter, Apis.login). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start("stubs/backend-seed.json");
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Opens a new login screen on each call and returns it straight after the tap, so the caller
     * picks what to wait for: a finish or a toast.
     */
    private LoginActivity submit(String mobile, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_code_input)).setText(password);
        tap(activity.findViewById(R.id.bt_login_affirm));
        return activity;
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        LoginActivity activity = submit("13900000015", "pass0015"); // the seed's 小明
        until(activity::isFinishing);
        assertEquals("13900000015", XswApplication.APP.user.getMobile());
        assertTrue(XswApplication.APP.user.getId() > 0);
    }

    @Test
    public void theSameMobileLogsIntoTheSameAccount() {
        until(submit("13900000015", "pass0015")::isFinishing);
        int first = XswApplication.APP.user.getId();
        // Cleared so that the second login has to set the user itself; the ids of both logins are
        // then compared.
        XswApplication.APP.user = null;
        until(submit("13900000015", "pass0015")::isFinishing);
        assertEquals(first, XswApplication.APP.user.getId());
    }

    @Test
    public void aMobileNoUserHasIsRefusedAndMakesNoAccount() {
        LoginActivity activity = submit("13999990000", "abc12345");
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void forgottenPasswordIsFoundBySmsAndTheNewOneSignsIn() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login.findViewById(R.id.tv_forget)); // 忘记密码: the ways to find it
        // The ways to recover are looked up in the login window's decor view, and the same view is
        // reused for the second tap.
        View ways = login.getWindow().getDecorView();
        tap(ways.findViewById(R.id.tvEmail)); // 邮箱
        assertEquals(EmailFindActivity.class.getName(), nextStarted());
        tap(ways.findViewById(R.id.tvMessages)); // 短信: the phone and its code, as 注册 takes them
        // started(login) supplies the intent that the tap on 短信 produced, so the SMS screen opens
        // as it would from here.
        RegistActivity sms = Robolectric.buildActivity(RegistActivity.class, started(login)).setup().get();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13900000015"); // the seed's 小明
        tap(sms.findViewById(R.id.tv_get_code));
        until(() -> backend.received("sendSms") != null);
        ((EditText) sms.findViewById(R.id.et_code_input)).setText("1234");
        tap(sms.findViewById(R.id.bt_login_affirm));
        // A lambda cannot assign a local variable, so a one-element array carries the intent out
        // of the wait condition.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(sms)) != null);
        assertEquals(CodeSetActivity.class.getName(), next[0].getComponent().getClassName());
        // Flow code 3 here, where the SMS screen opened for an unknown phone in RegistActivityTest
        // passes 1.
        assertEquals(3, next[0].getIntExtra("flowCode", 0));
        assertEquals("1234", next[0].getStringExtra("code"));
        // The captcha id passed on is the one the backend received with the code check.
        assertEquals(backend.received("smsValidate").get("captchaId"), next[0].getStringExtra("captchaId"));
        CodeSetActivity set = Robolectric.buildActivity(CodeSetActivity.class, next[0]).setup().get();
        ((EditText) set.findViewById(R.id.et_code_input)).setText("new12345");
        tap(set.findViewById(R.id.bt_login_affirm));
        until(set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The password change went out for the phone typed on the SMS screen.
        assertEquals("13900000015", backend.received("forgetPwd").get("mobile"));
        until(submit("13900000015", "new12345")::isFinishing);
        // The new password signs into the same seeded account, id 15.
        assertEquals(15, XswApplication.APP.user.getId());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() {
        // A password of whitespace alone counts as empty.
        LoginActivity activity = submit("13800000001", "  ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void aMobileThatIsNotElevenDigitsIsRefused() {
        // Seven digits fail the phone check before any request goes out.
        LoginActivity activity = submit("1380000", "abc12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedRequestKeepsTheScreenOpen() {
        // Stopping the backend before the submit makes the request fail. The failure must show its
        // toast and leave no user.
        Backend.stop();
        LoginActivity activity = submit("13800000001", "abc12345");
        until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }
}
