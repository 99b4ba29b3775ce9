/*
 * Runs the article and organisation-notice detail screen under Robolectric against a Backend
 * started fresh for each test. Each test seeds rows, opens RichTextArticleActivity through a
 * serialized RichTextNestedActivity.Builder and waits with until for the asynchronous reply. It
 * then taps the praise, collect or follow views and checks labels, selection, toasts and what the
 * backend received. Some tests restart the backend from the seed file and sign in other readers,
 * which replaces XswApplication.APP.user for every registered id supplier. Cross-screen tests open
 * the user page, the video page and the team and editor pages to check that follows and published
 * notices reach them.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.signIn;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamManageActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.article.RichTextClient;
import com.company.component.editor.view.RichEditorView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: read an article or an organisation notice, like it, collect it, follow its author
 * (RichTextArticleActivity, RichTextPresenter; app3/article/getArticleDetail, submitLike,
 * submitCollect, submitFocus, app3/org/getNoticeDetail); a follow made here is the one the author's pages show, and a
 * collect made here is the reader's and counted when the article is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextArticleActivityTest {
    /**
     * Replaced by tests that call Backend.start again with the seed file. The static Backend.stop
     * in tearDown runs after every test either way.
     */
    private Backend backend;
    /**
     * The reader signed in by setUp. theAuthorCannotFollowThemself seeds an article whose author
     * id is this user's own id.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        // Passing null starts the backend with no seed file, so each test seeds the rows it reads.
        backend = Backend.start(null);
        // Besides signing in, signIn registers the user-id suppliers of the rich-text, comments
        // and video agents, so later requests carry this reader's id.
        user = signIn(backend, "13800000005");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Pairs the arguments as key, value, so map("a", 1, "b", 2) gives {a=1, b=2}. A repeated key
     * keeps its last value. An odd count throws ArrayIndexOutOfBoundsException, and a non-String
     * key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... fields) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) m.put((String) fields[i], fields[i + 1]);
        return m;
    }

    /**
     * Seeds one record of the given kind with likes 3 and collect 7, neither liked nor collected
     * by the reader. The author starts unfollowed with focus 0 and carries authorId as
     * certify.stuId, which is what the follow tests compare against the signed-in user.
     */
    private void seedArticle(String kind, long id, long authorId) {
        Map<String, Object> info = map("title", "How to learn fractions", "publishTime", "2024-01-02 10:00:00",
                "liked", 0L, "collected", 0L);
        seed(backend, kind, "id", id, "articleId", String.valueOf(id), "info", info, "likes", 3L, "collect", 7L, // its own counts, as its rows read them
                "article", map("title", "How to learn fractions", "content", "<p>Cut the cake in halves.</p>"),
                "author", map("nickName", "Teacher Li", "focus", 0L, "certify", map("stuId", authorId)),
                "categoryName", "Math", "categoryCode", "M1", "originalTag", "原创");
    }

    /**
     * The same id is passed as both relateId and id. The method waits until tvPraise is non-null
     * and has text, which happens only once the detail reply has been bound.
     */
    private RichTextArticleActivity openArticle(String module, long id, long authorId) {
        RichTextArticleActivity activity = open(RichTextArticleActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId(module).setRelateId(String.valueOf(id)).setId(String.valueOf(id))
                .setAuthorId(String.valueOf(authorId)));
        until(() -> activity.tvPraise != null && activity.tvPraise.getText().length() > 0);
        return activity;
    }

    @Test
    public void anArticleShowsItsCountsAndALikeIsCounted() {
        seedArticle("article", 51, 900);
        // The page title follows the module id: 84 gives 文章详情 here, and 1031 gives 组织公告 in the
        // notice test.
        RichTextArticleActivity activity = openArticle("84", 51, 900);
        assertEquals("文章详情", text(activity, R.id.tv_activity_title));
        assertEquals("3", activity.tvPraise.getText().toString());
        assertEquals("7", activity.tvCollect.getText().toString());
        // The history report is sent after the page opens, so the test waits for it before
        // comparing its module, id and authorId with the Builder's values.
        until(() -> backend.received("submitViewHistory") != null); // the view goes into the history
        assertEquals(Arrays.asList("84", "51", "900"), Arrays.asList(backend.received("submitViewHistory").get("module"),
                backend.received("submitViewHistory").get("id"), backend.received("submitViewHistory").get("authorId")));

        // A like raises the seeded 3 to 4 and selects the view, and the toast confirms the reply
        // came back.
        activity.tvPraise.performClick();
        until(() -> "4".contentEquals(activity.tvPraise.getText()));
        assertTrue(activity.tvPraise.isSelected());
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // Collect works the same way: the seeded 7 becomes 8 and the view is selected.
        activity.tvCollect.performClick();
        until(() -> "8".contentEquals(activity.tvCollect.getText()));
        assertTrue(activity.tvCollect.isSelected());
    }

    @Test
    public void followingTheAuthorRaisesTheFollowerCount() {
        seedArticle("article", 52, 900);
        RichTextArticleActivity activity = openArticle("84", 52, 900);
        // The seeded focus of 0 shows as an unfollowed author with "+ 关注" and a follower count of
        // 0.
        assertEquals("+ 关注", text(activity, R.id.tv_rich_text_focus));
        assertEquals("0", text(activity, R.id.tv_rich_text_focus_num));

        // The click goes to the container row rather than the label. The label becomes 已关注 and the
        // count goes from 0 to 1.
        activity.findViewById(R.id.ll_rich_text_focus).performClick();
        until(() -> "已关注".equals(text(activity, R.id.tv_rich_text_focus)));
        assertEquals("1", text(activity, R.id.tv_rich_text_focus_num));
    }

    @Test
    public void theFollowMadeHereIsShownWhenTheArticleIsOpenedAgain() {
        seedArticle("article", 56, 900);
        RichTextArticleActivity activity = openArticle("84", 56, 900);
        activity.findViewById(R.id.ll_rich_text_focus).performClick();
        until(() -> "已关注".equals(text(activity, R.id.tv_rich_text_focus)));
        // A second, separate activity instance reads the follow back from the backend, so the
        // follow is stored there and not only on the first screen.
        RichTextArticleActivity again = openArticle("84", 56, 900);
        assertEquals("已关注", text(again, R.id.tv_rich_text_focus));
        assertEquals("1", text(again, R.id.tv_rich_text_focus_num));
    }

    @Test
    public void theReadersCollectIsShownAndCountedWhenTheArticleIsOpenedAgain() throws Exception {
        // Replaces the empty backend from setUp. The reader signed in next must exist in this
        // seed.
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: 王老师's article 101, collected 5 times
        AppUser reader = signIn(backend, "13800000008");
        RichTextArticleActivity article = openArticle("84", 101, 11);
        assertEquals("5", article.tvCollect.getText().toString());
        article.tvCollect.performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        RichTextArticleActivity again = openArticle("84", 101, 11); // reopened: his collect, counted
        // The seeded 5 plus this reader's collect gives 6, and the view is selected for him.
        assertEquals("6", again.tvCollect.getText().toString());
        assertTrue(again.tvCollect.isSelected());
        // The registered suppliers read XswApplication.APP.user each time, so signing in another
        // reader changes the id that later requests send.
        signIn(backend, "13800000009");
        RichTextArticleActivity other = openArticle("84", 101, 11); // another reader: counted, not his
        // The total stays at 6 but is not selected, so the count is shared while the collected
        // flag belongs to each reader.
        assertEquals("6", other.tvCollect.getText().toString());
        assertFalse(other.tvCollect.isSelected());
        // Setting APP.user directly is enough, because the suppliers registered at sign-in read
        // this field.
        XswApplication.APP.user = reader; // the first reader takes his back
        // Clicking an already-selected collect removes it. Reopening then shows 6 - 1 = 5.
        again.tvCollect.performClick();
        until(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", openArticle("84", 101, 11).tvCollect.getText().toString());
    }

    /** The author's user page (AllRoleHomePageActivity), once it shows them. */
    private static AllRoleHomePageActivity userPage(int authorId) {
        // A bare Activity gives the Builder something to start from. Robolectric only records the
        // started Intent, so it is taken from the shadow and handed to buildActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(authorId).startActivity(from);
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // tvName fills only when the user's info reply has been bound.
        until(() -> text(page, R.id.tvName).length() > 0);
        return page;
    }

    @Test
    public void theAuthorFollowedHereIsFollowedOnTheirPagesUntilUnfollowedOnTheirVideoPage() {
        // Adds a stu row for 900 so the user page and the video page have a nickname to show and
        // wait for.
        backend.update("stu", map("id", 900L, "nickName", "Teacher Li"));
        seedArticle("article", 55, 900);
        RichTextArticleActivity activity = openArticle("84", 55, 900);
        activity.findViewById(R.id.ll_rich_text_focus).performClick();
        until(() -> "已关注".equals(text(activity, R.id.tv_rich_text_focus)));
        // A visible tvCancelFocus on a freshly opened user page shows that the follow made on the
        // article is seen there.
        assertEquals(View.VISIBLE, userPage(900).findViewById(R.id.tvCancelFocus).getVisibility());

        // MyVideoActivity takes the author's id from the "id" extra.
        Activity videos = Robolectric.buildActivity(MyVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyVideoActivity.class).putExtra("id", 900)).setup().get();
        until(() -> "Teacher Li".equals(text(videos, R.id.tv_nick_name)));
        AccountTestSupport.tap(videos.findViewById(R.id.iv_select)); // followed: it asks first
        AccountTestSupport.tap(SocialTestSupport.viewWithText(videos, "是"));
        until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the video page unfollows, a new user page shows tvFocus instead.
        assertEquals(View.VISIBLE, userPage(900).findViewById(R.id.tvFocus).getVisibility());
    }

    @Test
    public void theAuthorCannotFollowThemself() {
        // The author id equals the signed-in user's id.
        seedArticle("article", 53, user.getId());
        RichTextArticleActivity activity = openArticle("84", 53, user.getId());
        // The label drops the "+ " and the container is disabled.
        assertEquals("关注", text(activity, R.id.tv_rich_text_focus));
        assertFalse(activity.findViewById(R.id.ll_rich_text_focus).isEnabled());
    }

    @Test
    public void anOrganisationNoticeHasNoCommentsOrToolBar() {
        seedArticle("notice", 54, 900);
        seed(backend, "notice", "id", 54L, "stuId", 54L); // posted by the organisation the page asks for (its id)
        // Only id is set here, with no relateId.
        RichTextArticleActivity activity = open(RichTextArticleActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("1031").setId("54").setAuthorId("900"));
        // The test waits until the page has filled its Builder's relateId with 54, which shows
        // that the notice reply arrived.
        until(() -> "54".equals(activity.mBuilder.getRelateId()));
        assertEquals("组织公告", text(activity, R.id.tv_activity_title));
        // Notices hide the comment tool bar and never build a comments layout.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_comment_tool).getVisibility());
        assertNull(activity.mCommentsLayout);
    }

    @Test
    public void anOrganisationsLatestNoticeIsReadFromItsPagesHorn() throws Exception {
        // Restarts from the seed file so the organisation with id 305 exists.
        backend = Backend.start("stubs/backend-seed.json");
        // Signs in by a user map with id 305 instead of a mobile number.
        AccountTestSupport.signIn(backend, map("id", 305L)); // 杭州启明教育 posts two notices: 组织管理 › 公告编辑 › 发布
        RichTextClient.getInstance().init(RuntimeEnvironment.getApplication()); // as the consent in GateActivity does
        TeamManageActivity team = Robolectric.setupActivity(TeamManageActivity.class);
        // Each pair is a title and a URL-encoded HTML body, in the form the editor's callback
        // carries content. The second pair is published last, so it is the notice the horn must
        // open.
        for (String[] notice : new String[][]{{"开学通知", "%3Cp%3E9月1日报到%3C%2Fp%3E"}, {"寒假放假通知", "%3Cp%3E1月20日起放假%3C%2Fp%3E"}}) {
            // Tapping the edit entry starts RichEditorActivity, which is built from the captured
            // Intent.
            AccountTestSupport.tap(team.findViewById(R.id.tvNoticeEdit));
            RichEditorActivity editor = Robolectric.buildActivity(RichEditorActivity.class, Shadows.shadowOf(team).getNextStartedActivity()).setup().get();
            RichEditorView typed = editor.findViewById(R.id.ui_rich_text_editor); // what the editor page reports as the user types
            // Feeds title and content through the editor's callback-scheme handler, as the web
            // editor would report typing.
            typed.onUrlLoadingCallbackScheme(typed, RichEditorView.CALLBACK_SCHEME_TITLE_CHANGED + notice[0]);
            typed.onUrlLoadingCallbackScheme(typed, RichEditorView.CALLBACK_SCHEME_CONTENT_CHANGED + notice[1]);
            AccountTestSupport.tap(editor.findViewById(R.id.tv_rich_text_publish));
            // Waiting for the editor to finish makes sure each notice is published before the next
            // loop turn starts another editor.
            until(editor::isFinishing);
            assertEquals("公告发布成功", ShadowToast.getTextOfLatestToast());
        }

        // Switching to a reader leaves the published notices in the backend.
        signIn(backend, "13800000008"); // a reader opens its 个人主页 › 喇叭
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(305).startActivity(from);
        AllRoleHomePageActivity page = Robolectric.buildActivity(AllRoleHomePageActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().visible().get();
        until(() -> page.findViewById(R.id.ivHorn).isShown()); // an organisation's page
        // Each getNextStartedActivity call removes one queued Intent, and the loop ends when the
        // queue returns null.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what opened before the tap (the editor's permission asks) does not count
        }
        AccountTestSupport.tap(page.findViewById(R.id.ivHorn));
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it.
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null); // it has one
        RichTextArticleActivity notice = Robolectric.buildActivity(RichTextArticleActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The notice page has answered only once its web view has loaded data.
        until(() -> SocialTestSupport.web(notice) != null
                && Shadows.shadowOf(SocialTestSupport.web(notice)).getLastLoadDataWithBaseURL() != null); // the notice has answered
        assertEquals("组织公告", text(notice, R.id.tv_activity_title));
        // The later notice's title is shown, and its publish time reads 刚刚 because it was posted
        // moments before.
        assertEquals("寒假放假通知 刚刚", text(notice, R.id.tv_rich_article_title) + " " + text(notice, R.id.tv_rich_text_publish_time));
        String shown = Shadows.shadowOf(SocialTestSupport.web(notice)).getLastLoadDataWithBaseURL().data;
        // The body shows decoded, so %3Cp%3E arrives as <p>. Passing shown as the message prints
        // the loaded HTML if the check fails.
        assertTrue(shown, shown.contains("<p>1月20日起放假</p>"));
    }

    @Test
    public void countsFromTenThousandAreShownInWanAndNeverGoBelowZero() {
        // No screen is opened: replyData parses the counts straight into the Builder.
        RichTextNestedActivity.Builder builder = new RichTextNestedActivity.Builder();
        builder.replyData(new com.google.gson.Gson().fromJson(
                "{\"info\":{\"likes\":12345,\"collect\":9999,\"comment\":10000}}",
                com.company.component.article.model.RichTextDescribeData.class));
        // Counts from 10000 up are divided by 10000: 12345 gives "1.2345万" and 10000 gives "1.0万",
        // keeping one decimal. 9999 stays plain.
        assertEquals("1.2345万", builder.getPriseNum());
        assertEquals("9999", builder.getCollectNum());
        assertEquals("1.0万", builder.getCommentNum());

        // With no follower count in the reply, setFocus(false) shows "0" rather than going
        // negative.
        builder.setFocus(false);
        assertEquals("0", builder.getFocusNum());
    }
}
