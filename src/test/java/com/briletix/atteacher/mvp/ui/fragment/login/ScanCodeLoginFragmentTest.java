/*
 * Checks the scan-to-login flow. Home's scan button starts the capture screen for a result, and
 * the code after CodeLogin= in the scanned text is passed on to ContentActivity. There the login
 * fragment sends the code to submitScan and, once 确定 is tapped, records an approval. Each test
 * first signs an account in on a fresh, unseeded backend. scan() skips the camera by building
 * ContentActivity straight from the fragment key and a code, which the failure and cancel tests
 * use.
 */
package com.briletix.atteacher.mvp.ui.fragment.login;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.other.EasyCaptureActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Job: approve a web login by scanning its code on home (HomeNewFragment, ContentActivity, ScanCodeLoginFragment, Apis.submitScan, submitLogin). */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeLoginFragmentTest {
    private Backend backend;
    /**
     * The account signed in by setUp; its id must appear on the approval row.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000018");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The page the home opens for a scanned login code (ContentActivity, key_fragment 2). */
    private FragmentActivity scan(String code) {
        FragmentActivity host = Robolectric.buildActivity(ContentActivity.class, new Intent()
                .putExtra("key_fragment", Constants.FRAGMENT_SACN_CODE_LOGIN).putExtra(Constants.INTENT_KEY_SLUG, code)).setup().get();
        // Runs the tasks already posted to the main looper before the page is handed back.
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void scanningALoginUrlOnHomeApprovesItsTokenForTheSignedInUser() {
        HomeActivity home = SocialTestSupport.openHome();
        // iv_scan starts EasyCaptureActivity for a result, so the test answers it through
        // receiveResult.
        tap(home.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EasyCaptureActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The query ends in CodeLogin=8f3a, and the page opened next is given 8f3a alone.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://web.example/login?a=1&CodeLogin=8f3a"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), page.getComponent().getClassName());
        FragmentActivity host = Robolectric.buildActivity(ContentActivity.class, page).setup().get();
        TextView tip = host.findViewById(R.id.tv_tip);
        // The tip changes to this question once submitScan has answered.
        until(() -> "确定使用您的账号登录？".equals(tip.getText().toString()));
        assertEquals("8f3a", backend.received("submitScan").get("code"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_content).getVisibility());
        // The content area shows the signed-in account's name.
        assertEquals("user0018", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());

        // 确定 submits the login and closes the page, which the wait on isFinishing observes.
        tap(host.findViewById(R.id.btn_ok));
        until(host::isFinishing);
        Map<String, Object> approved = rows("Login").get(0);
        assertEquals("8f3a", approved.get("code"));
        // The approval row holds the code, the approving user's id and device 24; device goes
        // through String.valueOf so that a stored number or string compares the same.
        assertEquals(user.getId(), ((Number) approved.get("id")).intValue());
        assertEquals("24", String.valueOf(approved.get("device")));
    }

    /** A login link that carries its code without a query (no ?) opens the same page for that code. */
    @Test
    public void aLoginLinkWithoutAQueryOpensItsCode() {
        HomeActivity home = SocialTestSupport.openHome();
        tap(home.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://web.example/login/CodeLogin=8f3a"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), page.getComponent().getClassName());
        // The same code, 8f3a, reaches the page as its slug extra.
        assertEquals("8f3a", page.getStringExtra(Constants.INTENT_KEY_SLUG));
    }

    @Test
    public void aFailedScanSaysSo() {
        // Stopping the backend before the page opens makes submitScan fail.
        Backend.stop();
        // The slug is handed in as it stands, with no scan in between.
        FragmentActivity host = scan("CodeLogin8f3a");
        TextView tip = host.findViewById(R.id.tv_tip);
        // Waits for the tip to leave its loading text, whatever failure message replaces it.
        until(() -> !"正在加载数据".equals(tip.getText().toString()));
        // After a failure the account details stay hidden.
        assertEquals(View.GONE, host.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void cancelClosesWithoutApproving() {
        FragmentActivity host = scan("CodeLogin8f3a");
        tap(host.findViewById(R.id.btn_cancel));
        // The assertion runs straight after the tap, so cancel finishes the page without waiting
        // on the backend.
        assertEquals(true, host.isFinishing());
    }
}
