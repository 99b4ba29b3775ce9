/*
 * Publishes an article through UploadArticleActivity and follows it to where it shows up: the
 * stored Article rows, the author's page, a follower's 关注 feed and its view and share counts. open
 * builds the activity from the editor's extras. publish taps any picks, feeds in a cover file as
 * the picker result, waits for the cover upload, submits and waits for the activity to finish.
 * Tests that publish first sign in a user whose certify holds orgId, and later sign-ins switch the
 * global user to a viewer or follower.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.article.RichTextClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: publish a written article (UploadArticleActivity, opened by the editor with the article):
 * a category and an uploaded cover are required before app3/article/submitSave, which saves it once.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadArticleActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept for the stored rows and the requests received that the tests read back.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start(); // requests run in line, so every save is in before a count
        AccountTestSupport.signIn(backend, "13800000010");
        // Done once the user has agreed to the protocol (GateActivity, XswApplication).
        RichTextClient.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /**
     * The title and content keys match those the editor test expects RichEditorActivity to send.
     */
    private UploadArticleActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadArticleActivity.class)
                .putExtra("rich_text_article_id", "d1")
                .putExtra("rich_text_article_title", "My first article")
                .putExtra("rich_text_article_content", "<p>Hello</p>");
        return Robolectric.buildActivity(UploadArticleActivity.class, intent).setup().get();
    }

    @Test
    public void anArticleNeedsACategoryFirst() {
        UploadArticleActivity activity = open();
        // The setUp user has no certify data, so submit stops at the category toast.
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleWithoutLocalMediaIsSavedOnce() throws Exception {
        // Signing in again on the same backend replaces the setUp user with one whose certify
        // holds orgId.
        AccountTestSupport.signIn(backend, PayTestSupport.map("mobile", "13800000011", "certify", PayTestSupport.map("orgId", 5)));
        publish();
        // Exactly one row must exist, so one submit must not save the article twice.
        assertEquals(1, AccountTestSupport.rows("Article").size());
    }

    @Test
    public void thePublishedArticleIsOnItsAuthorsPageAndOpensWithItsBody() throws Exception {
        int author = AccountTestSupport.signIn(backend, PayTestSupport.map("mobile", "13800000012", "certify", PayTestSupport.map("orgId", 5))).getId();
        publish();
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(author);
        RecyclerView articles = SocialTestSupport.pageTab(page, "文章", 1);
        AccountTestSupport.until(() -> articles.getAdapter().getItemCount() == 1);
        TextView time = PayTestSupport.row(articles, 0).findViewById(R.id.tvTime);
        // The row's time text must equal the stored createTime string as it is.
        assertEquals(AccountTestSupport.rows("Article").get(0).get("createTime"), time.getText().toString()); // published now: then
        AccountTestSupport.tap(PayTestSupport.row(articles, 0));
        // The intent started by the row tap builds the detail screen, whose web view must be
        // loaded with the article body.
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, PayTestSupport.started(page)).setup().get();
        AccountTestSupport.until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        assertTrue(Shadows.shadowOf(SocialTestSupport.web(article)).getLastLoadDataWithBaseURL().data.contains("Hello"));
    }

    @Test
    public void aFollowerSeesThePublishedArticleInHisFollowFeedUnderItsAuthorsNameWithItsCounts() throws Exception {
        int author = AccountTestSupport.signIn(backend, PayTestSupport.map("mobile", "13800000014", "nickName", "李老师", "certify", PayTestSupport.map("orgId", 5))).getId();
        publish();
        int follower = AccountTestSupport.signIn(backend, "13800000015").getId();
        // The follow is written straight into the backend instead of going through the UI.
        backend.update("follow", SocialTestSupport.row("stuId", follower, "focusedId", author)); // as + 关注 (requestFocus) keeps it
        // Once home is open, page 0 of its content pager is selected as the follow tab.
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0); // 首页 › 关注
        RecyclerView followed = SocialTestSupport.fragment(home, TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent);
        AccountTestSupport.until(() -> followed.getAdapter().getItemCount() == 1);
        // The title is trimmed before the comparison, so spaces around it do not matter.
        assertEquals("My first article", ((TextView) SocialTestSupport.item(followed, 0).findViewById(R.id.tvTitle)).getText().toString().trim());
        assertEquals("李老师", ((TextView) SocialTestSupport.item(followed, 0).findViewById(R.id.tvName)).getText().toString());
        for (int count : new int[]{R.id.tvClickNum, R.id.tvRemarkNum, R.id.tvLikeNum, R.id.tvShareNum}) { // views, comments, likes, shares: none kept
            assertEquals("0", ((TextView) SocialTestSupport.item(followed, 0).findViewById(count)).getText().toString());
        }
    }

    @Test
    public void eachViewAndShareOfAnArticleCounts() throws Exception {
        int author = AccountTestSupport.signIn(backend, PayTestSupport.map("mobile", "13800000016", "certify", PayTestSupport.map("orgId", 5))).getId();
        publish();
        // On each pass the user switches and opens the article from the feed. The test waits for
        // submitViewHistory and submitShare carrying this viewer's stuId, so a request from the
        // previous viewer is not mistaken for this one's.
        for (String viewer : new String[]{"13800000017", "13800000018", "13800000019"}) { // each opens it from 关注 and shares it
            RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class,
                    PayTestSupport.started(SocialTestSupport.tapFollowedWork(backend, viewer, author))).setup().get();
            String me = String.valueOf(XswApplication.APP.user.getId());
            AccountTestSupport.until(() -> backend.received("submitViewHistory") != null && me.equals(backend.received("submitViewHistory").get("stuId")));
            article.ivMore.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick(); // 分享微信, taken by WeChat
            AccountTestSupport.until(() -> backend.received("submitShare") != null && me.equals(backend.received("submitShare").get("stuId")));
        }
        // A fourth user reads the feed row: three viewers give 3 views and 3 shares.
        View row = SocialTestSupport.item(SocialTestSupport.fragment(SocialTestSupport.tapFollowedWork(backend, "13800000020", author),
                TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent), 0);
        assertEquals("3", ((TextView) row.findViewById(R.id.tvClickNum)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tvShareNum)).getText().toString());
    }

    @Test
    public void anArticleKeepsTheReprintPicked() throws Exception {
        AccountTestSupport.signIn(backend, PayTestSupport.map("mobile", "13800000013", "certify", PayTestSupport.map("orgId", 5)));
        // The declaration is picked by its visible text, and the stored reprint must be the string
        // "208".
        publish("未经授权不能转载");
        assertEquals("208", AccountTestSupport.rows("Article").get(0).get("reprint"));
    }

    /**
     * Publishes the open article with an uploaded cover, as the editor's 发布 does (an organisation's: no category asked),
     * after tapping the views showing these texts (e.g. a declaration).
     */
    private void publish(String... picks) throws Exception {
        UploadArticleActivity activity = open();
        // Picks are tapped before the cover is added, so they are already set when submit is
        // pressed.
        for (String pick : picks) AccountTestSupport.tap(SocialTestSupport.viewWithText(activity, pick));
        // TemporaryFolder.newFile throws if cover.png already exists, so publish can run only once
        // per test.
        File cover = folder.newFile("cover.png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getAbsolutePath());
        activity.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UploadCoverPreview preview = activity.findViewById(R.id.v_upload_cover);
        // Submit is tapped only once the preview holds the uploaded cover's URL.
        AccountTestSupport.until(() -> preview.getCoverUrl() != null);
        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        // The activity finishing is the sign that the save went through.
        AccountTestSupport.until(activity::isFinishing);
    }
}
