/*
 * Tests the share-and-report sheet that a content detail page opens from its more button, against
 * a local Backend. setUp starts an unseeded backend and signs in. openShare opens an article
 * detail page for module 84 with the given id and returns the dialog its more icon shows. The
 * tests cover copying a link, a WeChat share from a seeded video, an unknown item that copies
 * nothing, and a report sent with and without a reason. Before asserting, each test uses until or
 * idleMainLooper so the asynchronous responses and posted UI work can land.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.dialog;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.findByText;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: share and report a content item from its detail page's "more" button (RichTextShareDialog;
 * app3/article/getShare, app3/article/submitShare, app3/home/submitReport).
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextShareDialogTest {
    private Backend backend;
    /**
     * Set by openShare; the tests read the clipboard and find the report fields through it.
     */
    private RichTextArticleActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The cast assumes the latest dialog is the share sheet; it throws if some other dialog was
     * shown last.
     */
    private RichTextShareDialog openShare(long articleId) {
        activity = open(RichTextArticleActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("84").setRelateId(String.valueOf(articleId)).setAuthorId("900")
                .setAuthorName("Teacher Li"));
        activity.ivMore.performClick();
        return (RichTextShareDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyingTheLinkPutsTheShareLinkOnTheClipboard() {
        // Seeds share 71 to match openShare(71), so the copy can succeed.
        seed(backend, "share", "id", 71L, "title", "Fractions", "link", "https://share.example/a/71");
        RichTextShareDialog dialog = openShare(71);
        dialog.findViewById(R.id.ll_share_link).performClick();
        until(() -> !dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/a/71", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareToWeChatCompletesAndIsKept() throws Exception {
        // Replaces the empty backend with the seeded one, which holds video 102.
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: its video 102, no share kept
        signIn(backend, "13800000007");
        RichTextVideoActivity page = open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder().setModuleId("86").setRelateId("102").setAuthorId("12"));
        findByText(page.getWindow().getDecorView(), "更多").performClick(); // the player's 更多: the share sheet
        RichTextShareDialog dialog = (RichTextShareDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_share_wechat).performClick(); // 分享微信, taken by WeChat
        until(() -> !dialog.isShowing() && backend.received("submitShare") != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The kept share carries the video's relate id, 102.
        assertEquals("102", backend.received("submitShare").get("id"));
    }

    @Test
    public void aShareOfAnUnknownItemCopiesNothing() {
        // No share row exists for 74, so the backend answers with a refusal.
        RichTextShareDialog dialog = openShare(74);
        dialog.findViewById(R.id.ll_share_link).performClick();
        // The wait is on the toast, not on the dialog closing, because a refused copy leaves the
        // sheet open.
        until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast())); // the refusal is in
        assertTrue(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void aReportIsSentWithItsReason() {
        RichTextShareDialog dialog = openShare(72);
        dialog.findViewById(R.id.ll_share_report).performClick();
        // Idling runs the posted work that shows the report input; its fields are then found
        // through the activity.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.etContent)).setText("spam");
        activity.findViewById(R.id.tvSure).performClick();
        until(() -> !dialog.isShowing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyReportReasonIsRefused() {
        RichTextShareDialog dialog = openShare(73);
        dialog.findViewById(R.id.ll_share_report).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms with etContent left empty.
        activity.findViewById(R.id.tvSure).performClick();
        // Idling lets the refusal toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
