/*
 * Publishes a post end to end: it opens the write dialog from the home screen and checks that its
 * entry starts PublishDynamicActivity, then drives that screen directly. An empty post must be
 * refused with a toast. Two real temporary image files are then fed in as a picker result, the
 * post is published, and the stored Submitsave row must hold the text, the author's id and both
 * uploaded photo paths in picking order.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/**
 * Job: publish a dynamic post, opened from the write dialog (GoWriteDialog, "动态"): the text goes
 * to apis/submitSave with the author and the uploaded photos; an empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {
    /**
     * Gives each test real files on disk, which the upload can read; JUnit deletes them after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppUser user;

    @Before
    public void setUp() throws Exception {
        // SocialTestSupport.start() returns the backend that signIn needs; the signed-in user's id
        // is later compared with the post's stuId.
        user = AccountTestSupport.signIn(SocialTestSupport.start(), "13800000031");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void aPostIsPublishedFromTheWriteDialog() throws Exception {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        // The popup's content is not there as soon as show() returns, so the test waits until the
        // entry view can be found before tapping it.
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvDongtai) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvDongtai));
        // nextStarted gives the class name of the next started activity, so this checks only that
        // the entry launches the publish screen.
        assertEquals(PublishDynamicActivity.class.getName(), SocialTestSupport.nextStarted());

        // Robolectric does not run the started intent, so the screen is built here; it needs no
        // extras.
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        // Publishing before any text is typed checks the empty-text refusal first.
        AccountTestSupport.tap(activity.findViewById(R.id.tvPublish));
        assertEquals("请写点什么吧...", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etContent)).setText("今天学了分数");
        ArrayList<LocalMedia> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) { // what the picture selector hands back
            File photo = folder.newFile(name);
            // Three bytes are enough: the upload needs a readable file, not a real image.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            photos.add(media);
        }
        // Delivers the picker result straight to onActivityResult with CHOOSE_REQUEST and
        // RESULT_OK, skipping the picker screen; two photos are handed over.
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the add item first
        AccountTestSupport.tap(activity.findViewById(R.id.tvPublish));
        AccountTestSupport.until(activity::isFinishing);
        // rows("Submitsave") returns the stored posts; this test publishes only once, so index 0
        // is this post.
        Map<String, Object> post = AccountTestSupport.rows("Submitsave").get(0);
        assertEquals("今天学了分数", post.get("title"));
        assertEquals(String.valueOf(user.getId()), post.get("stuId"));
        // cover holds the uploaded paths joined by commas; splitting gives two entries, and their
        // order must match the picking order, a before b.
        String[] covers = String.valueOf(post.get("cover")).split(",");
        assertEquals(2, covers.length);
        assertTrue(covers[0].endsWith("/a.jpg") && covers[1].endsWith("/b.jpg"));
    }
}
