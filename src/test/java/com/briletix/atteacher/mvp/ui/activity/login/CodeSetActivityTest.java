/*
 * Opens the password-setting screen with the extras the SMS screens pass, in the register flow, in
 * the forgotten-password flow or with no flow code. Each test checks what a confirm does to the
 * global user, the toasts and whether the screen closes. The phone is never typed: it comes from
 * Constants.currentMobile, which one test changes between steps. That test starts the backend
 * again from the seed and mixes these screens with password sign-ins, proving which password each
 * account ends up with.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: register by setting a password for the verified phone (CodeSetActivity, CodeSetPresenter.regist). */
@RunWith(RobolectricTestRunner.class)
public class CodeSetActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start(null);
        XswApplication.APP.user = null;
        // The phone that every screen opened afterwards works on, until a test changes it.
        Constants.currentMobile = "13800000002";
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Passes the verification code and captcha id along with the flow code. open(0) gives a code
     * for which a confirm does nothing.
     */
    private CodeSetActivity open(int flowCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeSetActivity.class)
                .putExtra("flowCode", flowCode).putExtra("code", "1234").putExtra("captchaId", "1");
        return Robolectric.buildActivity(CodeSetActivity.class, intent).setup().get();
    }

    /**
     * Returns right after the tap, so callers wait for a finish or a toast themselves.
     */
    private void confirm(CodeSetActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.et_code_input)).setText(password);
        tap(activity.findViewById(R.id.bt_login_affirm));
    }

    @Test
    public void registeringSavesTheNewUserAndCloses() {
        CodeSetActivity activity = open(Constants.FLOW_CODE_REGIST);
        assertEquals("138****0002", ((TextView) activity.findViewById(R.id.tv_subhead)).getText().toString());
        confirm(activity, "abc12345");
        until(activity::isFinishing);
        assertEquals("13800000002", XswApplication.APP.user.getMobile());
    }

    /** 密码登录 with that mobile and password: the message it shows, else "" once it signs in. */
    private static String signIn(String mobile, String password) {
        XswApplication.APP.user = null;
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_code_input)).setText(password);
        // The toast count taken before the tap lets the wait ignore earlier toasts, since a
        // refusal can repeat the same text.
        int shown = ShadowToast.shownToastCount();
        tap(login.findViewById(R.id.bt_login_affirm));
        until(() -> login.isFinishing() || ShadowToast.shownToastCount() > shown);
        return login.isFinishing() ? "" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePasswordSetOrFoundIsTheOneThatSignsIn() throws Exception {
        // Starts the backend again, this time from the seed file, for the accounts used below.
        Backend.start("stubs/backend-seed.json");
        assertEquals("密码错误", signIn("13900000015", "abc12345")); // the seed's 小明 has his own
        assertEquals("", signIn("13900000015", "pass0015"));
        assertEquals(15, XswApplication.APP.user.getId());

        CodeSetActivity regist = open(Constants.FLOW_CODE_REGIST); // 注册 keeps the password set
        confirm(regist, "abc12345");
        until(regist::isFinishing);
        // Any password other than the one just set is refused.
        assertEquals("密码错误", signIn("13800000002", "abc99999"));

        Constants.currentMobile = "13800000009"; // 找回密码 for a phone nobody registered
        CodeSetActivity unknown = open(Constants.FLOW_CODE_FORGET);
        confirm(unknown, "new12345");
        until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        Constants.currentMobile = "13800000002";
        CodeSetActivity find = open(Constants.FLOW_CODE_FORGET);
        confirm(find, "new12345");
        until(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RegistActivity.class.getName(), nextStarted()); // whose 密码登录 signs in with the new one only
        // Both earlier passwords are now refused, and only the one set through the
        // forgotten-password flow signs in.
        assertEquals("密码错误", signIn("13800000002", "abc12345"));
        assertEquals("密码错误", signIn("13800000002", "abc99999"));
        assertEquals("", signIn("13800000002", "new12345"));
        assertEquals("13800000002", XswApplication.APP.user.getMobile());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        CodeSetActivity activity = open(Constants.FLOW_CODE_REGIST);
        confirm(activity, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aShortPasswordOrOneWithoutDigitsSendsNothing() {
        CodeSetActivity activity = open(Constants.FLOW_CODE_REGIST);
        // Three inputs in a row: seven characters, eight letters and eight digits. The form these
        // tests accept elsewhere is abc12345, eight characters with both letters and digits.
        confirm(activity, "abc1234");
        confirm(activity, "abcdefgh");
        confirm(activity, "12345678");
        // Runs the main looper's pending work, so anything a tap had queued gets the chance to act
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void withoutAFlowCodeConfirmDoesNothing() {
        CodeSetActivity activity = open(0);
        confirm(activity, "abc12345");
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }
}
