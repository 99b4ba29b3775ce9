/*
 * Launches the gate screen with or without saved protocol consent and follows every screen it
 * starts through next(). Without consent it shows a dialog: the dialog's first link opens a
 * protocol page, and its buttons either save consent and go home or exit. With consent it goes
 * straight home, and a view link then opens its album once main-looper time has advanced. The last
 * two tests load the seeded backend and check that protocol pages reached from settings or from
 * the dialog show the synced title and text.
 */
package com.briletix.atteacher.mvp.ui.activity.login;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.ProListActivity;
import com.briletix.atteacher.mvp.ui.web.WebProtocolsActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GateActivityTest {

    @Before
    public void setUp() throws Exception {
        // Preferences are cleared, so each test starts without consent unless it saves one itself.
        Backend.start();
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        // ButterKnife's click guard re-opens on the main looper: let it, so the next test can click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.stop();
    }

    /**
     * Each call removes the intent it returns from the application's queue of started activities.
     * Successive calls therefore walk the starts in order, and null means none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheProtocolDialogAndItsLinksOpenTheProtocols() {
        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        assertNotNull(gate.findViewById(R.id.tvSubmit));
        assertNull(next());
        // The first clickable span in the dialog's text is the protocol link. Its onClick is
        // called directly, as a tap on the link would call it.
        TextView content = gate.findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent page = next();
        assertEquals(WebProtocolsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(6001, page.getIntExtra("id", 0));
    }

    @Test
    public void agreeingSavesConsentAndGoesHome() {
        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        gate.findViewById(R.id.tvSubmit).performClick();

        // The default of 0 makes an absent key read as no consent; agreeing writes 1.
        assertEquals(1, SPUtils.getInstance().getInt("SP_KEY_SYNC_PROTOCOL", 0));
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void consentSavedSkipsTheDialog() {
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);

        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        // No dialog is inflated when consent is already 1.
        assertNull(gate.findViewById(R.id.tvSubmit));
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void decliningExits() {
        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        gate.findViewById(R.id.tvCancel).performClick();

        assertTrue(gate.isFinishing());
        assertNull(next());
        // Declining saves nothing, so the next launch shows the dialog again.
        assertEquals(0, SPUtils.getInstance().getInt("SP_KEY_SYNC_PROTOCOL", 0));
    }

    @Test
    public void deepLinkOpensItsTargetAfterHome() {
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xswteacher://app/albumDetail?albumId=7"));

        Robolectric.buildActivity(GateActivity.class, link).setup();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // The album screen appears only after the main looper advances, and two seconds is enough
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent target = next();
        assertEquals(AlbumActivity.class.getName(), target.getComponent().getClassName());
        // The albumId query value arrives as an int extra, so 7 in the link reads back as 7.
        assertEquals(7, target.getIntExtra("albumId", 0));
    }

    /** A link whose album id is no number (here the album's code) opens home and nothing more. */
    @Test
    public void deepLinkWithANonNumericAlbumIdOpensHomeOnly() {
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xswteacher://app/albumDetail?albumId=ZJ0041"));

        Robolectric.buildActivity(GateActivity.class, link).setup();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(next());
    }

    /** A link of the app's scheme with no path (opaque) opens home and nothing more. */
    @Test
    public void deepLinkWithoutAPathOpensHomeOnly() {
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xswteacher:albumDetail?albumId=7"));

        Robolectric.buildActivity(GateActivity.class, link).setup();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(next());
    }

    @Test
    public void afterAgreeingTheProtocolPagesShowTheSyncedTitleAndText() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000071");
        ProListActivity list = Robolectric.buildActivity(ProListActivity.class).setup().get();
        while (next() != null) ; // the gate's start of HomeActivity

        // Each row is paired with the page at the same index: the policy row with the first title
        // and text, the agreement row with the second.
        String[][] pages = {{"隐私政策", "不会向第三方提供"}, {"用户协议", "注册或使用即表示你同意本协议"}};
        int[] rows = {R.id.rlPolicy, R.id.rlProtocol};
        for (int i = 0; i < rows.length; i++) {
            tap(list.findViewById(rows[i]));
            // The page is built from the intent that the row tap started, so it receives that
            // row's extras.
            WebProtocolsActivity page = Robolectric.buildActivity(WebProtocolsActivity.class, next()).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_activity_title)).getText().toString());
            WebView web = page.findViewById(R.id.webView);
            // The text is loaded as data with a base URL, so the check reads the last such load.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
        }
    }

    @Test
    public void beforeAgreeingTheDialogsUserAgreementShowsTheSyncedTitleAndText() throws Exception {
        Backend.start("stubs/backend-seed.json");
        Field reader = DBAllUtil.class.getDeclaredField("sInstance"); // it would keep an earlier test's database
        reader.setAccessible(true);
        reader.set(null, null);
        GateActivity gate = Robolectric.buildActivity(GateActivity.class).setup().get();

        TextView content = gate.findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        WebProtocolsActivity page = Robolectric.buildActivity(WebProtocolsActivity.class, next()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The page's text arrives after setup, so the test waits for the first data load before
        // reading it.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        // Before consent, the dialog's first link leads to the user agreement, so this checks that
        // page's title and text.
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_activity_title)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册或使用即表示你同意本协议"));
    }
}
