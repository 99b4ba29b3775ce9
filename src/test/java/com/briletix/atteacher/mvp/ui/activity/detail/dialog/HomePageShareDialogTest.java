/*
 * Drives the home-page share sheet end to end under Robolectric, against a local Backend that each
 * test starts and tearDown stops. Each test opens a home page, taps its share button and picks an
 * entry in the latest dialog. It then waits with until for the dialog to close before checking the
 * clipboard, the toast and the parameters the backend recorded. The last test feeds the copied
 * links back through GateActivity to see which screen each one opens. The helpers page, copied and
 * opened carry that flow, and opened clears earlier started activities first so that it reads only
 * the intents its own launch causes.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.dialog;

import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.GateActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: share a user's home page from its share button (HomePageShareDialog; app3/article/getShare, module 1004). */
@RunWith(RobolectricTestRunner.class)
public class HomePageShareDialogTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A null seed starts an empty backend; the sign-in and the stu row give the page a
        // signed-in viewer and a profile with id 9 to show.
        backend = Backend.start(null);
        AccountTestSupport.signIn(backend, "13800000013");
        backend.update("stu", SocialTestSupport.row("id", 9L, "nickName", "王老师", "code", "U9"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theHomePagesLinkIsCopied() {
        // The share row holds the link the dialog copies, and its id matches the profile 9 opened
        // below.
        backend.update("share", SocialTestSupport.row("id", 9L, "title", "王老师", "link", "https://share.example/u/9"));
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Builder starts the page from a plain host activity, and the captured intent is passed to
        // buildActivity, so the page gets the same extras a real launch gives it.
        new AllRoleHomePageActivity.Builder(9).startActivity(feed);
        Intent opened = Shadows.shadowOf(feed).getNextStartedActivity();
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, opened).setup().get();
        // Waiting for the name means the profile load has finished before share is tapped.
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));

        AccountTestSupport.tap(page.findViewById(R.id.tvShare));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_share_link).performClick();
        // The dialog closes only once the share response has arrived, so the clipboard is read
        // after this wait.
        until(() -> !dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/u/9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // received gives the parameters the backend last saw for getShare; for this user's page
        // the module is 1004.
        assertEquals("1004", backend.received("getShare").get("module"));
    }

    @Test
    public void aUsersAndAnOrganisationsPageShareToWeChat() throws Exception {
        // Replaces the empty backend from setUp with one loaded from the seed file, which holds
        // users 11 and 305.
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: its users, no share kept
        AccountTestSupport.signIn(backend, "13800000013");
        // Each entry is the user id, the title the page must show and the module getShare must
        // receive: 1004 for the teacher, 1005 for the organisation.
        for (String[] user : new String[][]{{"11", "王老师", "1004"}, {"305", "杭州启明教育", "1005"}}) { // a teacher's page, an organisation's
            AllRoleHomePageActivity page = SocialTestSupport.authorPage(Integer.parseInt(user[0]));
            until(() -> user[1].contentEquals(((TextView) page.findViewById(R.id.tvTitle)).getText())); // the page's title: the profile's name
            AccountTestSupport.tap(page.findViewById(R.id.tvShare));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ll_share_wechat).performClick(); // 分享微信, taken by WeChat
            // The wait also matches this user's id, so the second pass cannot succeed on the
            // submitShare the first pass left behind.
            until(() -> !dialog.isShowing() && backend.received("submitShare") != null && user[0].equals(backend.received("submitShare").get("id")));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertEquals(user[2], backend.received("getShare").get("module"));
        }
    }

    @Test
    public void aCopiedLinkOpensThePageShared() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: no share kept
        // Signs in through RichTextTestSupport, because this test also opens a rich-text video
        // page.
        RichTextTestSupport.signIn(backend, "13800000013");
        AllRoleHomePageActivity page = page(SocialTestSupport.authorPage(11)); // 王老师's page
        AccountTestSupport.tap(page.findViewById(R.id.tvShare));
        // Copies the home-page link first; the video link is copied second, and each is opened
        // later in the reverse order.
        String userLink = copied(ShadowDialog.getLatestDialog());
        RichTextVideoActivity video = RichTextTestSupport.open(RichTextVideoActivity.class,
                new RichTextNestedActivity.Builder().setModuleId("86").setRelateId("102").setAuthorId("12")); // 李老师's video 102
        RichTextTestSupport.findByText(video.getWindow().getDecorView(), "更多").performClick();
        String videoLink = copied(ShadowDialog.getLatestDialog());

        // The video link must open a screen whose rich_text_data Builder carries the same module,
        // relate and author ids the video was opened with, 86, 102 and 12.
        RichTextNestedActivity.Builder shown = (RichTextNestedActivity.Builder) opened(videoLink).getSerializableExtra("rich_text_data");
        assertEquals("86/102/12", shown.getModuleId() + "/" + shown.getRelateId() + "/" + shown.getAuthorId());
        Intent home = opened(userLink);
        // Running the launched intent as a visible activity and passing it to page checks that the
        // user link opens the same profile.
        page(Robolectric.buildActivity(AllRoleHomePageActivity.class, home).setup().visible().get());
    }

    /** 王老师's page opened, once it shows his name. */
    private AllRoleHomePageActivity page(AllRoleHomePageActivity page) {
        // There is no explicit assertion here; until fails if the title never shows the name.
        until(() -> "王老师".contentEquals(((TextView) page.findViewById(R.id.tvTitle)).getText()));
        return page;
    }

    /** 分享链接 tapped on the share sheet: the text it copied. */
    private static String copied(Dialog dialog) {
        dialog.findViewById(R.id.ll_share_link).performClick();
        until(() -> !dialog.isShowing());
        // Reads the application's clipboard, so the result does not depend on which activity owns
        // the dialog.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The screen a link opens, as the app takes it in (GateActivity, home first). */
    private static Intent opened(String link) {
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Robolectric.buildActivity(GateActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] started = new Intent[1];
        until(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null); // home, once the user is refreshed where due
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // Idling the main looper for two seconds lets delayed work after HomeActivity run, so the
        // next started intent is the link's own target.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        until(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
