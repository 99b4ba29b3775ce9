/*
 * Checks where the account entries on HomeActivity's 我的 tab lead for three kinds of user: a
 * certified one, a signed-in one with no certification, and a guest. Each test starts a Backend
 * and may sign a user in through mine, then opens home, switches tab and taps. nextStarted gives
 * the screen each tap opened, or null when it opened none. The signed-in user is held on
 * XswApplication.APP, so tearDown clears it as well as stopping the Backend, and no user carries
 * into the next test.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
import com.briletix.atteacher.mvp.ui.activity.feedback.UserFeedbackActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.SettingActivity;
import com.briletix.atteacher.mvp.ui.activity.notice.CommuniqueActivity;
import com.briletix.atteacher.mvp.ui.activity.sign.SignActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job: the 我的 hub's account entries (MyFragment): sign-in, settings, notices, feedback, certification; a guest registers first. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentAccountEntriesTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Kept in a field because mine signs its users in against this same Backend.
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** Home's 我的 tab for a user with that certification record (no user when mobile is null). */
    private HomeActivity mine(String mobile, Object certify) {
        // A null mobile skips sign-in, so home opens with no user; the guest test is built this
        // way.
        if (mobile != null) AccountTestSupport.signIn(backend, map("mobile", mobile, "nickName", "小明", "certify", certify));
        HomeActivity home = SocialTestSupport.openHome();
        tap(viewWithText(home, "我的"));
        return home;
    }

    /** The service grid's row with that label (the grid is laid out first: the test screen is small). */
    private static View service(HomeActivity home, String label) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the user's refresh rebuilds the grid first
        RecyclerView grid = home.findViewById(R.id.recyclerView3);
        ArrayList<View> found = new ArrayList<>();
        // There is no upper bound: the label must be in the grid, as the loop ends only at the
        // first row that holds it.
        for (int i = 0; ; i++) {
            View item = row(grid, i);
            // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, and found
            // only grows, so the first row that adds a match is the one returned.
            item.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return item;
        }
    }

    @Test
    public void aCertifiedUserOpensSignInSettingsNoticesAndFeedback() {
        // A certification record with makId 3 counts as certified here, so each of the four
        // entries opens its own screen.
        HomeActivity home = mine("13800000031", map("makId", 3));
        tap(home.findViewById(R.id.tvSign));
        assertEquals(SignActivity.class.getName(), nextStarted());
        tap(home.findViewById(R.id.iv_sz));
        assertEquals(SettingActivity.class.getName(), nextStarted());
        tap(service(home, "公告活动"));
        assertEquals(CommuniqueActivity.class.getName(), nextStarted());
        tap(service(home, "反馈建议"));
        assertEquals(UserFeedbackActivity.class.getName(), nextStarted());
    }

    @Test
    public void feedbackAsksAnUncertifiedUserToCertify() {
        HomeActivity home = mine("13800000032", null);
        tap(service(home, "反馈建议"));
        // For an uncertified user the feedback tap starts nothing and shows the certification
        // prompt instead, and the prompt's tvGoApprove button then leads to IDApproveNewActivity.
        assertNull(nextStarted());
        assertTrue(texts(home).contains("当前按钮仅 实名认证 可以操作！"));
        tap(home.findViewById(R.id.tvGoApprove));
        assertEquals(IDApproveNewActivity.class.getName(), nextStarted());
    }

    @Test
    public void aGuestIsSentToRegister() {
        // With no user, both settings and feedback send the guest to RegistActivity instead of
        // their own screens.
        HomeActivity home = mine(null, null);
        tap(home.findViewById(R.id.iv_sz));
        assertEquals(RegistActivity.class.getName(), nextStarted());
        tap(service(home, "反馈建议"));
        assertEquals(RegistActivity.class.getName(), nextStarted());
    }
}
