package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        Backend.start(null);
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private LoginActivity submit(String mobile, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_code_input)).setText(password);
        tap(activity.findViewById(R.id.bt_login_affirm));
        return activity;
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        LoginActivity activity = submit("13800000001", "abc12345");
        until(activity::isFinishing);
        assertEquals("13800000001", XswApplication.APP.user.getMobile());
        assertTrue(XswApplication.APP.user.getId() > 0);
    }

    @Test
    public void theSameMobileLogsIntoTheSameAccount() {
        until(submit("13800000001", "abc12345")::isFinishing);
        int first = XswApplication.APP.user.getId();
        XswApplication.APP.user = null;
        until(submit("13800000001", "abc12345")::isFinishing);
        assertEquals(first, XswApplication.APP.user.getId());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = submit("13800000001", "  ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void aMobileThatIsNotElevenDigitsIsRefused() {
        LoginActivity activity = submit("1380000", "abc12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedRequestKeepsTheScreenOpen() {
        Backend.stop();
        LoginActivity activity = submit("13800000001", "abc12345");
        until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(XswApplication.APP.user);
    }
}
