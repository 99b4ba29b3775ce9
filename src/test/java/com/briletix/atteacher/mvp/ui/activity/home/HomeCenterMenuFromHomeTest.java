/*
 * Robolectric tests that drive HomeActivity against a local Backend and check where its taps lead.
 * One test taps the top bar's scan icon, then the centre tab's menu, and checks which activities
 * are started. The other test opens a rich-text post that has one seeded comment and reports the
 * comment through its more dialog. It then checks the toasts and the submitReport request the
 * Backend recorded. Before each test setUp starts the Backend and signs a user in, and tearDown
 * undoes both.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.briletix.atteacher.mvp.ui.activity.other.EasyCaptureActivity;
import com.company.component.comment.widget.UICommentMultiDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's centre tab opens the menu, whose 图文 opens the article area; the top bar's scan opens the scanner;
 * a module's report (a comment's 举报) goes through the report dialog Home registers for the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCenterMenuFromHomeTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Passing null instead of a seed file path, as other tests do, means the rows a test needs
        // are added by hand with seed.
        backend = Backend.start(null);
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        // XswApplication.APP.user is static application state set by signIn, so it is cleared here
        // or a later test expecting a guest would still see this user.
        XswApplication.APP.user = null;
    }

    @Test
    public void theCentreTabOpensTheMenuAndScanOpensTheScanner() {
        HomeActivity home = SocialTestSupport.openHome();
        tap(home.findViewById(R.id.iv_scan));
        assertEquals(EasyCaptureActivity.class.getName(), nextStarted());
        // 其他 is the centre tab's label here; tapping it shows the menu whose 图文 entry is tapped
        // next.
        tap(viewWithText(home, "其他"));
        tap(viewWithText(home, "图文"));
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllAreaActivity.class.getName(), next.getComponent().getClassName());
        // The article area must receive type 84, the value HomeCenterPopupViewTest pairs with
        // tvArt; a missing extra would read as the default 0 and fail.
        assertEquals(84, next.getIntExtra("type", 0));
    }

    @Test
    public void aCommentIsReportedThroughTheReportDialogHomeRegistersButNotWithoutAReason() {
        SocialTestSupport.openHome();
        // One circle post 81 by student 900 and one comment on it under module 91 by student 901,
        // so the post has a single comment to report.
        seed(backend, "circle", "id", 81L, "stuId", 900L, "likes", "0");
        seed(backend, "comment", "moduleId", 91L, "relateId", 81L, "comment", "广告链接", "stuId", 901L, "nickName", "Bo");
        RichTextDynamicActivity post = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("81").setAuthorId("900").setTitle("Trip"));
        // The comment list is filled asynchronously from the Backend, so the test waits for the
        // first comment item before tapping its more button.
        until(() -> post.findViewById(R.id.ui_comment_item) != null);
        tap(post.findViewById(R.id.ui_comment_item).findViewById(R.id.ll_comment_more));
        // Every dialog shown so far is scanned and the last UICommentMultiDialog still showing is
        // kept; if none matches, more stays null and the next line throws.
        Dialog more = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UICommentMultiDialog && d.isShowing()) more = d;
        }
        ListView actions = more.findViewById(R.id.lv_dialog_content);
        // The first action must be 举报, and clicking position 0 is what opens the report dialog
        // Home registered.
        assertEquals("举报", actions.getAdapter().getItem(0));
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        tap(viewWithText(post, "确定"));
        // Confirming with the reason field still empty must raise this toast.
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.etContent)).setText("广告");
        tap(viewWithText(post, "确定"));
        // The submission answers asynchronously, so the test waits for the success toast before
        // reading the recorded request.
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广告", backend.received("submitReport").get("des"));
        // The report must carry the typed reason as des, and moduleId 1022 rather than the
        // comment's module 91.
        assertEquals("1022", backend.received("submitReport").get("moduleId"));
    }
}
