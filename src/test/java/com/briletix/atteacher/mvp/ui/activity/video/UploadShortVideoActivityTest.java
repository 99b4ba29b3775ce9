/*
 * Exercises the short-video upload screen against a local backend: setUp signs a user in, and the
 * upload helper builds UploadShortVideoActivity, fills the title, taps any category or declaration
 * views given, feeds the video and cover into onActivityResult, and submits. Tests then check what
 * submitVod received, the kept Vod record, and how the author's page, a follower's feed and the
 * player show that record. The cover URL and the activity finishing both arrive asynchronously, so
 * each is awaited with until. One test replaces the backend with one seeded from a file, so that
 * its category list is available.
 */
package com.briletix.atteacher.mvp.ui.activity.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.CreatorTestSupport;
import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.video.api.UIVideoConstant;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.ui.player.VideoPlayerActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Job: upload a short video, opened from the write dialog (GoWriteDialog, "短视频"): the form
 * asks for a title, then a category, before any upload starts; the declaration's reprint choice
 * goes out with the video (app3/vod/getSts, app3/vod/submitVod), and the player shows the category and declaration kept.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadShortVideoActivityTest {
    /**
     * Holds the picked files; within one test each name can be created only once, so a test calls
     * upload at most once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Reassigned by the category test to a backend seeded from a file.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
        AccountTestSupport.signIn(backend, "13800000033");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /**
     * Validation order: the title is checked before the category, so filling only the title moves
     * the toast to the category.
     */
    @Test
    public void theFormAsksForTitleThenCategory() {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        // The popup's views appear after show, so the lookup waits before tapping tvShortVideo.
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvShortVideo) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvShortVideo));
        // The tap only records the start request; the activity is built by hand next.
        assertEquals(UploadShortVideoActivity.class.getName(), SocialTestSupport.nextStarted());

        UploadShortVideoActivity activity = Robolectric.buildActivity(UploadShortVideoActivity.class).setup().get();
        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etTitle)).setText("分数的加法");
        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }

    /** What the picture selector hands back for this file (request 1: the cover, 2: the video). */
    private void pick(UploadShortVideoActivity activity, int requestCode, String name, byte[] bytes) throws Exception {
        // A real file with both paths pointing at it, handed to onActivityResult as the selector
        // would hand it back.
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        activity.onActivityResult(requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Uploads a short video titled 分数的加法 through 写稿 › 短视频, after tapping the views showing these texts (e.g. a declaration). */
    private void upload(String... picks) throws Exception {
        // A fresh activity on each call, while the file names below are fixed, so a second call in
        // the same test would fail when creating the file.
        UploadShortVideoActivity activity = Robolectric.buildActivity(UploadShortVideoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etTitle)).setText("分数的加法");
        // The texts are tapped before any file is picked, so a category or declaration choice is
        // in place before the upload begins.
        for (String text : picks) AccountTestSupport.tap(SocialTestSupport.viewWithText(activity, text));
        pick(activity, 2, "fractions.mp4", new byte[64 * 1024]);
        pick(activity, 1, "cover.jpg", new byte[]{1, 2, 3, 4});
        // Submitting before the cover URL arrives would send no cover.
        AccountTestSupport.until(() -> activity.mCoverPreview.getCoverUrl() != null);

        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        // The activity finishes only after a successful submission, and the latest toast is then
        // the success message.
        AccountTestSupport.until(activity::isFinishing);
        assertEquals("短视频发布成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An organisation member needs no category; tapping the third declaration choice sends that
     * choice's code and tag with the video.
     */
    @Test
    public void theThirdReprintChoiceIsSubmitted() throws Exception {
        // a team member's upload has no category to pick
        AccountTestSupport.signIn(backend, Map.of("mobile", "13800000034", "certify", Map.of("orgId", 3)));
        upload("未经授权不能转载");
        Map<String, Object> sent = backend.received("submitVod");
        // The reprint code is sent as a string, and the tag joins 原创 with the chosen text.
        assertEquals("208", sent.get("reprint"));
        assertEquals("原创·未经授权不能转载", sent.get("originalTag"));
    }

    @Test
    public void theUploadedVideoIsOnItsAuthorsPageAndInAFollowersFeedWhenceItPlays() throws Exception {
        int author = AccountTestSupport.signIn(backend, Map.of("mobile", "13800000035", "certify", Map.of("orgId", 3))).getId();
        // No texts are tapped; this test only follows the work from the author's page and a
        // follower's feed to the player.
        upload();
        Map<String, Object> kept = CreatorTestSupport.kept("Vod").get(0);
        // The author's page lists the work under the 短视频 tab with the kept record's createTime.
        assertEquals(kept.get("createTime"), SocialTestSupport.pageWorkTime(author, "短视频", 2)); // published now: then
        HomeActivity home = SocialTestSupport.tapFollowedWork(backend, "13800000036", author);
        Intent opened = PayTestSupport.started(home);
        // The player receives a list and a position; the default of -1 makes get throw, which
        // fails the test if the position extra is missing.
        VideoSourceData video = opened.<VideoSourceData>getParcelableArrayListExtra(UIVideoConstant.VIDEO_LIST_DATA)
                .get(opened.getIntExtra(UIVideoConstant.VIDEO_LIST_POSITION, -1));
        assertEquals(((Number) kept.get("id")).intValue(), video.getId()); // the kept record, which the player asks for (app3/vod/getVod)
        assertEquals(kept.get("videoId"), video.getVideoId()); // and the video its upload named, which it plays
        // The player showing the title confirms that it loaded this work.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, opened).setup().get();
        AccountTestSupport.until(() -> SocialTestSupport.viewWithText(player, "分数的加法") != null);
    }

    /**
     * An author who is not an organisation member must choose a category: the picker opens from
     * 请选择分类, 化学 is chosen, and 提交 confirms it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // 分类's four subjects at once
    public void theVideoUploadedUnderACategoryShowsItInThePlayersTagLine() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed's 领域 for 分类
        AccountTestSupport.agree();
        int author = AccountTestSupport.signIn(backend, "13800000037").getId();
        upload("请选择分类", "化学", "提交");
        Object videoId = CreatorTestSupport.kept("Vod").get(0).get("videoId");
        // visible() attaches the window so that the player's list is laid out and row 0 exists.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                PayTestSupport.started(SocialTestSupport.tapFollowedWork(backend, "13800000038", author))).setup().visible().get();
        AccountTestSupport.until(() -> backend.received("getVod") != null); // the player has the work
        View row = SocialTestSupport.item(player.findViewById(R.id.rv_video_list_player), 0);
        // The tag line shows the category, then ·ID and the video id, then the declaration in 【】;
        // with no declaration tapped it reads 原创·禁止转载.
        assertEquals("化学·ID " + videoId + " 【原创·禁止转载】", ((TextView) row.findViewById(R.id.tv_video_tag)).getText().toString());
    }
}
