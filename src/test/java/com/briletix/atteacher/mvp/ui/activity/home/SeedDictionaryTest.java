/*
 * Robolectric tests that start the stub backend from the seed file, agree to the terms and sign
 * in, then pick a subject from a two-level picker whose entries come from that seed's dictionary.
 * The first test drives 写稿 › 文章 through the rich editor to the upload page. There it picks 数学 then
 * 初中数学, attaches a cover, submits and reads the stored Article rows back. The second test opens
 * 创建专辑's 分类 picker on a fixed screen size and collects the top-level rows that fit wholly in the
 * list. After each test the backend stops and the app's user is cleared, so no sign-in carries
 * into the next test.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.album.CreateAlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.article.UploadArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.editor.view.RichEditorView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The shipped seed's synced dictionary, as the start stores it after 同意: its 领域 tree fills 写稿's 分类 picker. */
@RunWith(RobolectricTestRunner.class)
public class SeedDictionaryTest {

    /**
     * Holds the cover image the upload test writes; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void anArticleIsPublishedUnderASubjectPickedFromTheSeedsDictionary() throws Exception {
        // The backend starts first, and agree and signIn then run against it, so the 分类 entries
        // later shown come from this seed.
        Backend backend = Backend.start("stubs/backend-seed.json");
        AccountTestSupport.agree();
        AccountTestSupport.signIn(backend, "13800000061");

        // 写稿 › 文章: the editor, whose 发布 opens the publishing page with the article
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog write = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(write).show();
        // The popup's views may not exist right after show(), so the test waits for the 文章 button
        // before tapping it.
        until(() -> write.findViewById(R.id.tvArticle) != null);
        tap(write.findViewById(R.id.tvArticle));
        // Tapping 文章 only records an intent on the application; the editor is built from that
        // intent so it gets whatever extras the tap set.
        RichEditorActivity editor = Robolectric.buildActivity(RichEditorActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RichEditorView view = editor.findViewById(R.id.ui_rich_text_editor);
        // Feeds the editor the URL-encoded title and body its web view would report; the title
        // decodes to Square roots, the value later used to find the stored row.
        view.onUrlLoadingCallbackScheme(view, RichEditorView.CALLBACK_SCHEME_TITLE_CHANGED + "Square%20roots");
        view.onUrlLoadingCallbackScheme(view, RichEditorView.CALLBACK_SCHEME_CONTENT_CHANGED + "%3Cp%3EHello%3C%2Fp%3E");
        tap(editor.findViewById(R.id.tv_rich_text_publish));
        // 发布's intent is taken from the editor's shadow and used to build the publishing page.
        Intent next = Shadows.shadowOf(editor).getNextStartedActivity();
        UploadArticleActivity upload = Robolectric.buildActivity(UploadArticleActivity.class, next).setup().get();

        tap(upload.findViewById(R.id.tv_upload_domain)); // 分类: the seed's subjects, then 数学's second level
        tap(SocialTestSupport.viewWithText(upload, "数学"));
        tap(SocialTestSupport.viewWithText(upload, "初中数学"));
        tap(SocialTestSupport.viewWithText(upload, "提交"));
        // The field shows only the last level picked, not the path 数学 › 初中数学.
        assertEquals("初中数学", ((TextView) upload.findViewById(R.id.tv_upload_domain)).getText().toString());

        File cover = folder.newFile("cover.png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getAbsolutePath());
        // Hands the page a picker result holding one local file, as if an image had been chosen.
        upload.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UploadCoverPreview preview = upload.findViewById(R.id.v_upload_cover);
        // Submitting is tried only once the preview reports a cover URL.
        until(() -> preview.getCoverUrl() != null);
        tap(upload.findViewById(R.id.btnSubmit));
        // The page finishing marks that the submit has completed.
        until(upload::isFinishing);

        List<List<Object>> published = new ArrayList<>(); // the seed's article 101 and this one
        for (Map<String, Object> kept : AccountTestSupport.rows("Article")) {
            if ("Square roots".equals(kept.get("title"))) published.add(Arrays.asList(kept.get("domain"), kept.get("domainIds")));
        }
        // Exactly one stored row must carry the title, holding the label and the id string of the
        // picked second level.
        assertEquals(Collections.singletonList(Arrays.asList("初中数学", "7111")), published);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSubjectPickerShowsTheSeedsFourTopSubjectsAtOnce() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        AccountTestSupport.agree();
        AccountTestSupport.signIn(backend, "13800000061");

        // visible() attaches the activity's window so the popup shown from it can lay out and
        // measure.
        CreateAlbumActivity album = Robolectric.buildActivity(CreateAlbumActivity.class).setup().visible().get();
        tap(album.findViewById(R.id.tvDomain)); // 创建专辑 › 分类
        View decor = album.getWindow().getDecorView();
        // The popup's list is looked up from the decor view and waited for, because it is added
        // only after the tap.
        until(() -> decor.findViewById(R.id.rvOne) != null);
        SocialTestSupport.viewWithText(album, "语文"); // lets the popup show and lay out
        RecyclerView top = decor.findViewById(R.id.rvOne);
        List<String> shown = new ArrayList<>(); // the rows wholly within the list's height
        // A row counts only if its bottom edge lies within the list's height, so a row cut off at
        // the bottom is left out and the assertion checks how many fit as well as their order.
        for (int i = 0; i < top.getChildCount(); i++) {
            View row = top.getChildAt(i);
            if (row.getBottom() <= top.getHeight()) shown.add(((TextView) row.findViewById(R.id.tvTag)).getText().toString());
        }
        assertEquals(Arrays.asList("语文", "数学", "英语", "化学"), shown);
    }
}
