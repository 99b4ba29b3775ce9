/*
 * Checks RichEditorActivity in two ways. The first reaches it from GoWriteDialog on the home
 * screen and passes a title and content on to UploadArticleActivity. The second applies a text
 * colour from the font panel. The editor page itself is not run: the tests call RichEditorView's
 * callback and page-finished hooks with what the page would send, and read the JavaScript sent
 * back from the HTML-API log tag.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.faqs.student.R;
import com.company.component.article.RichTextClient;
import com.company.component.editor.view.RichEditorView;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: write an article, opened from the write dialog (GoWriteDialog, "文章"): the editor needs a
 * title, then hands title and content to UploadArticleActivity for publishing.
 */
@RunWith(RobolectricTestRunner.class)
public class RichEditorActivityTest {

    @Before
    public void setUp() throws Exception {
        // SocialTestSupport.start supplies the backend that signIn uses, and tearDown stops it.
        AccountTestSupport.signIn(SocialTestSupport.start(), "13800000032");
        // Done once the user has agreed to the protocol (GateActivity, XswApplication).
        RichTextClient.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void anArticleGoesOnToPublishing() {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        // The popup's views are only there some time after show, so the test waits for tvArticle
        // before tapping it.
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvArticle) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvArticle));
        // The intent the dialog started is reused to build the editor, so the editor gets the same
        // extras.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RichEditorActivity.class.getName(), opened.getComponent().getClassName());

        RichEditorActivity editor = Robolectric.buildActivity(RichEditorActivity.class, opened).setup().get();
        AccountTestSupport.tap(editor.findViewById(R.id.tv_rich_text_publish));
        // Publishing before any title has been reported stops at a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // What the editor page reports as the user types.
        RichEditorView view = editor.findViewById(R.id.ui_rich_text_editor);
        // Each payload follows its scheme prefix URL-encoded: "My%20article" becomes "My article"
        // and the content becomes <p>Hello</p>, as the extras checked below show.
        view.onUrlLoadingCallbackScheme(view, RichEditorView.CALLBACK_SCHEME_TITLE_CHANGED + "My%20article");
        view.onUrlLoadingCallbackScheme(view, RichEditorView.CALLBACK_SCHEME_CONTENT_CHANGED + "%3Cp%3EHello%3C%2Fp%3E");
        AccountTestSupport.tap(editor.findViewById(R.id.tv_rich_text_publish));
        Intent next = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(UploadArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("My article", next.getStringExtra("rich_text_article_title"));
        assertEquals("<p>Hello</p>", next.getStringExtra("rich_text_article_content"));
    }

    @Test
    public void aColourTappedTwiceQuicklyIsApplied() {
        RichEditorActivity editor = Robolectric.buildActivity(RichEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RichEditorActivity.class)).setup().get();
        RichEditorView view = editor.findViewById(R.id.ui_rich_text_editor);
        // Reports the page as loaded first, so the colour taps act on a ready editor.
        view.showPageFinished(view, RichEditorView.RICH_EDITOR_HTML); // the editor page has loaded
        AccountTestSupport.tap(editor.findViewById(R.id.iv_rich_text_font)); // the font panel
        View swatch = SocialTestSupport.item(editor.findViewById(R.id.rv_rich_text_color), 0).findViewById(R.id.iv_rich_text_color);
        // Two clicks on swatch 0 with no layout pass between them. After idling, the last
        // JavaScript call logged must still set that swatch's colour.
        swatch.performClick();
        swatch.performClick(); // the second tap comes before the list is laid out again
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> js = ShadowLog.getLogsForTag("HTML-API"); // what the editor page was asked to run
        assertEquals("javascript:RichEditorContent.setTextColor('#222222');", js.get(js.size() - 1).msg);
    }
}
