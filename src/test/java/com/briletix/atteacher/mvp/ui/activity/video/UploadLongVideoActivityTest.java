/*
 * Drives the long-video upload screen against a local backend: setUp starts the backend and signs
 * a user in, and each test builds UploadLongVideoActivity, fills its form through the views, and
 * feeds picked files straight into onActivityResult. Each test then checks the toasts, the
 * parameters the backend received for getUploadAuth and submitAdd, and the records
 * CreatorTestSupport reports as kept. Uploading and submitting finish asynchronously, so the tests
 * wait with until on the cover URL and on the activity finishing before asserting. Two tests sign
 * in a second time, as an organisation member, before building the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;


import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.CreatorTestSupport;
import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.widget.linkageLocal.RowUtils;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Job: upload a long course video (UploadLongVideoActivity, opened from the write dialog): the form
 * is checked field by field, then the video goes through the Aliyun VOD upload (its stand-in keeps
 * the file) and the app submits it (app3/video/getUploadAuth, app3/video/submitAdd).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLongVideoActivityTest {
    /**
     * Holds the files that pick writes; JUnit recreates the folder for each test, but within one
     * test newFile fails on a name already used, so each test picks each name once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The backend for the current test; received(name) gives the parameters a request to that
     * endpoint carried, and the short-video test relies on it being null before any such request
     * arrives.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started first because signing in goes through it.
        backend = SocialTestSupport.start();
        AccountTestSupport.signIn(backend, "13800000009");
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so the next test begins with a fresh backend.
        SocialTestSupport.stop();
    }

    /**
     * Returns the latest toast, which is that of an earlier action if this tap shows none, so
     * callers only assert on the result where the tap is expected to toast.
     */
    private static String submit(Activity activity) {
        tap(activity.findViewById(R.id.btnSubmit));
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the picture selector hands back for this file (request 1: the cover, 2: the video). */
    private File pick(UploadLongVideoActivity activity, int requestCode, String name, byte[] bytes) throws Exception {
        // The bytes go into a real file so that the activity can read and upload it.
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        // Both the plain path and the Android Q path are set to the same file, so whichever one
        // the activity reads leads to these bytes.
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        // Stands in for the selector returning: the request code decides which slot is filled, 2
        // for the video and 1 for the cover.
        activity.onActivityResult(requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return file;
    }

    /**
     * Follows the whole path: open the screen from the write dialog, fill title, intro and
     * category, see validation stop at the missing video, then pick the video and cover and
     * submit.
     */
    @Test
    public void aVideoIsUploadedThenSubmitted() throws Exception {
        // the subject dictionary the app syncs at start
        XswApplication.APP.getDaoSession().getAppSyncDataDao().insert(
                new AppSyncData(11L, 0L, 0, "领域", "math", "数学", null, null, null, 1, 1, 0));
        // Setting the static field to null by reflection drops the cached instance, so the
        // category list is read again and includes the row inserted above.
        Field rows = RowUtils.class.getDeclaredField("sInstance"); // a singleton keeps an earlier test's dao
        rows.setAccessible(true);
        rows.set(null, null);

        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        // The popup's views appear only after show, so the lookup waits before tapping tvVideo.
        until(() -> dialog.findViewById(R.id.tvVideo) != null);
        tap(dialog.findViewById(R.id.tvVideo));
        // The tap only records the start request, so the activity is built separately below.
        assertEquals(UploadLongVideoActivity.class.getName(), SocialTestSupport.nextStarted());
        UploadLongVideoActivity activity = Robolectric.buildActivity(UploadLongVideoActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.etTitle)).setText("Fractions, lesson 2");
        ((EditText) activity.findViewById(R.id.etIntro)).setText("Adding halves");
        // Opens the category picker, chooses the 数学 row inserted above and confirms it with 提交;
        // the label then shows that name.
        activity.findViewById(R.id.tv_upload_domain).performClick();
        tap(SocialTestSupport.viewWithText(activity, "数学"));
        SocialTestSupport.viewWithText(activity, "提交").performClick();
        assertEquals("数学", ((TextView) activity.findViewById(R.id.tv_upload_domain)).getText().toString());
        // Title, intro and category are now filled, so validation stops at the missing video.
        assertEquals("请先选择视频", submit(activity));

        // 200 KB filled with the pattern 0..255 repeated (byte 256 is 0 again), so a byte-for-byte
        // compare of the uploaded file shows any truncation or reordering.
        byte[] bytes = new byte[200 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        pick(activity, 2, "lesson2.mp4", bytes);
        pick(activity, 1, "cover.jpg", new byte[]{1, 2, 3, 4});
        // The cover URL appears asynchronously after the pick, and submitting before it arrives
        // would send no cover.
        until(() -> activity.mCoverPreview.getCoverUrl() != null);

        submit(activity);
        // The activity finishes only after a successful submission, so the toast and the requests
        // are read after this wait.
        until(activity::isFinishing);
        assertEquals("视频发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = backend.received("submitAdd");
        assertEquals("Fractions, lesson 2", sent.get("title"));
        assertEquals("数学", sent.get("domain"));
        assertEquals(activity.mCoverPreview.getCoverUrl(), sent.get("cover"));
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get((String) sent.get("url")))); // the upload kept the file
        // the video is the one the upload credential named, and is kept with the videos
        assertEquals(backend.received("getUploadAuth").get("fileName"), "lesson2.mp4");
        // Exactly one Video record is kept, and its videoId equals the one submitted, which ties
        // the upload to the submission.
        List<Map<String, Object>> videos = CreatorTestSupport.kept("Video");
        assertEquals(1, videos.size());
        assertEquals(sent.get("videoId"), videos.get(0).get("videoId"));
    }

    /**
     * An organisation member uploads without choosing a category; then a follower finds the work
     * in their feed and opens its detail page.
     */
    @Test
    public void theUploadedVideoIsOnItsAuthorsPageAndInAFollowersFeedWhenceItOpens() throws Exception {
        // a team member's upload has no category to pick
        int author = AccountTestSupport.signIn(backend, Map.of("mobile", "13800000016", "certify", Map.of("orgId", 3))).getId();
        // Built directly, since the first test already covers opening the screen from the dialog.
        UploadLongVideoActivity activity = Robolectric.buildActivity(UploadLongVideoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Fractions, lesson 3");
        ((EditText) activity.findViewById(R.id.etIntro)).setText("Adding thirds");
        pick(activity, 2, "lesson3.mp4", new byte[64 * 1024]);
        pick(activity, 1, "cover.jpg", new byte[]{1, 2, 3, 4});
        until(() -> activity.mCoverPreview.getCoverUrl() != null);
        submit(activity);
        until(activity::isFinishing);
        Map<String, Object> kept = CreatorTestSupport.kept("Video").get(0);

        // The author's page lists the work under the 视频 tab with the same createTime as the kept
        // record.
        assertEquals(kept.get("createTime"), SocialTestSupport.pageWorkTime(author, "视频", 3)); // published now: then
        // Signs in as a follower of the author and taps the work in the feed; the detail activity
        // is then built from the intent that home started.
        HomeActivity home = SocialTestSupport.tapFollowedWork(backend, "13800000017", author);
        RichTextVideoActivity video = Robolectric.buildActivity(RichTextVideoActivity.class, PayTestSupport.started(home)).setup().get();
        TextView price = video.findViewById(R.id.tv_rich_video_price);
        until(() -> price.getText().length() > 0); // the detail (app3/video/getDetail) has answered with the kept record
        assertEquals("免费", price.getText().toString());
    }

    /**
     * Each submit names only the first missing field, so filling one field at a time walks the
     * order title, intro, category.
     */
    @Test
    public void eachMissingFieldIsNamedInTurn() {
        UploadLongVideoActivity activity = Robolectric.setupActivity(UploadLongVideoActivity.class);
        assertEquals("发布视频", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("请填写标题", submit(activity));
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Fractions, lesson 1");
        assertEquals("请填写简介", submit(activity));
        ((EditText) activity.findViewById(R.id.etIntro)).setText("Halves and quarters");
        assertEquals("请选择分类", submit(activity));
        // No submission passed validation, so the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsRefused() {
        UploadLongVideoActivity activity = Robolectric.setupActivity(UploadLongVideoActivity.class);
        // The first submit, on an empty form, shows the missing-title toast; the next click
        // follows immediately, well inside the half-second window.
        submit(activity);
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debouncing re-enables clicks on the next loop
        assertEquals("请勿重复提交！", ShadowToast.getTextOfLatestToast());
    }
}
