/*
 * Walks the SMS sign-in flow through SmsPresenter with an anonymous view that writes what it is
 * told into this test's fields: calls for timer, next-step and message events, captchaId for the
 * id a send returns, and closed for killMyself. Replies arrive asynchronously, so each step polls
 * with until before going on, and smsValidate and smsLogin reuse the captchaId the send produced.
 * A successful login sets XswApplication.APP.user, which setUp clears so every test starts as a
 * guest.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.contract.SmsContract;
import com.briletix.backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: log in (or register) by SMS code: send the code, check it, log in with it (SmsPresenter). */
@RunWith(RobolectricTestRunner.class)
public class SmsPresenterTest {
    /**
     * These fields are filled only by the view below; JUnit makes a new instance per test, so they
     * start empty, null and false.
     */
    private final List<String> calls = new ArrayList<>();
    private String captchaId;
    private boolean closed;

    /** The view is a screen, as RegistActivity is: a lifecycle owner, which the presenter binds its requests to. */
    private abstract static class Screen implements SmsContract.View, LifecycleOwner {
        /**
         * The presenter binds its requests to this lifecycle, which the constructor moves straight
         * to RESUMED since no activity ever shows this view.
         */
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public Lifecycle getLifecycle() { return lifecycle; }
    }

    private final SmsContract.View view = new Screen() {
        @Override public void startTimer() { calls.add("timer"); }
        @Override public void nextFlow() { calls.add("next"); }
        @Override public void setCaptchaId(String id) { captchaId = id; }
        // Builds a new layout on each call from the Robolectric application context.
        @Override public LinearLayout getShockView() { return new LinearLayout(RuntimeEnvironment.getApplication()); }
        @Override public void showMessage(String message) { calls.add("message:" + message); }
        @Override public void killMyself() { closed = true; }
    };

    @Before
    public void setUp() throws Exception {
        // Started with no seed file name, unlike the seeded starts used elsewhere.
        Backend.start(null);
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void sendCheckAndLogInWithTheCode() {
        SmsPresenter presenter = new SmsPresenter(null, view);
        presenter.sendSms("13800000003");
        // This is read before any wait, so startTimer is called within sendSms itself, ahead of
        // the reply.
        assertEquals("timer", calls.get(0));
        until(() -> captchaId != null);

        presenter.smsValidate("1234", captchaId);
        until(() -> calls.contains("next"));

        // Logs in with the same mobile and code that were validated, and passes the captcha id the
        // send returned.
        presenter.smsLogin("13800000003", "1234", captchaId);
        until(() -> closed);
        assertEquals("13800000003", XswApplication.APP.user.getMobile());
    }

    @Test
    public void theTimerStartsEvenWhenSendingFails() {
        // With the backend down, the timer still starts first, then the failure message arrives
        // and captchaId stays null.
        Backend.stop();
        SmsPresenter presenter = new SmsPresenter(null, view);
        presenter.sendSms("13800000003");
        assertEquals("timer", calls.get(0));
        until(() -> calls.contains("message:验证码发送失败，请稍后再试！"));
        assertNull(captchaId);
    }

    @Test
    public void aFailedCodeLoginKeepsTheGuestAndTheScreen() {
        Backend.stop();
        SmsPresenter presenter = new SmsPresenter(null, view);
        // Passes captcha id "1" without sending a code first; the failed login leaves closed false
        // and APP.user null.
        presenter.smsLogin("13800000003", "1234", "1");
        until(() -> calls.contains("message:验证码验证失败，请稍后再试！"));
        assertFalse(closed);
        assertNull(XswApplication.APP.user);
    }

    @Test
    public void theSameMobileGetsTheSameAccountEachTime() {
        SmsPresenter presenter = new SmsPresenter(null, view);
        // Logs in twice with one mobile and two different codes, both against captcha "1". The
        // user id must be positive and the same both times.
        presenter.smsLogin("13800000004", "1234", "1");
        until(() -> closed);
        int first = XswApplication.APP.user.getId();
        // Reset so that the second until waits for the second login rather than passing at once.
        closed = false;
        presenter.smsLogin("13800000004", "5678", "1");
        until(() -> closed);
        assertNotNull(XswApplication.APP.user);
        assertTrue(first > 0);
        assertEquals(first, XswApplication.APP.user.getId());
    }
}
