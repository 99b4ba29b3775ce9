/*
 * Opens home through SocialTestSupport.openHome, then checks its three feed tabs, the sign-in,
 * search and messages buttons, and where a guest is sent. setUp seeds two works in each feed
 * table, all written by user 9 in module 84. Each test then signs in and may add rows before
 * opening home, so the feeds' first load includes them. A feed is reached by finding its tab
 * fragment inside the opened HomeActivity and reading its list. Setting HomeNewFragment's
 * vpTabContent picks the follow tab at 0 and the news tab at 2.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.exchange.ExchangeManageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home's follow, recommended and news feeds (a recommended article opens), the sign-in popup, the notice and the top bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A null seed leaves the backend empty apart from the rows added here.
        backend = Backend.start(null);
        for (int i = 1; i <= 2; i++) {
            // The recommend rows get relateId 101 and 102 with titles 推荐1 and 推荐2; the recommended
            // feed shows the row added last at the top.
            backend.update("recommend", row("relateId", 100 + i, "moduleId", 84, "stuId", 9, "nickName", "王老师", "title", "推荐" + i, "cover", "c.png", "lastUpdateTime", 0));
            // The focus rows get relateId 201 and 202.
            backend.update("focus", row("relateId", 200 + i, "moduleId", 84, "stuId", 9, "title", "关注" + i, "cover", "c.png"));
            // The orgdraft rows get relateId 301 and 302 and feed the news tab.
            backend.update("orgdraft", row("relateId", 300 + i, "moduleId", 84, "stuId", 9, "title", "资讯" + i));
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * Every feed tab names its list recyclerViewContent, so this one lookup serves all three tabs.
     */
    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerViewContent);
    }

    @Test
    public void theThreeFeedsListTheirWorksAndTheRecommendedMoreMenuCollectsAndReports() {
        // Signs in and has the account follow user 9, the author of every seeded work, before home
        // opens.
        backend.update("follow", row("stuId", signIn(backend, "13800000007").getId(), "focusedId", 9));
        HomeActivity home = SocialTestSupport.openHome();
        HomeNewFragment page = SocialTestSupport.fragment(home, HomeNewFragment.class);
        RecyclerView recommended = list(SocialTestSupport.fragment(home, TabRecommendFragment.class));
        // Waits for both the two recommended works and the welcome line, which the notice area
        // shows while no notice is kept.
        until(() -> recommended.getAdapter().getItemCount() == 2 && texts(home).contains("欢迎使用@老师APP！")); // and the notices (none kept)
        // 推荐2, the row added last, is at position 0.
        assertTrue(((TextView) SocialTestSupport.item(recommended, 0).findViewById(R.id.tvTitle)).getText().toString().trim().equals("推荐2"));
        assertTrue(texts(home).contains("欢迎使用@老师APP！"));

        // The more icon opens a menu whose 添加收藏 entry stores one Collect row and shows a toast.
        tap(SocialTestSupport.item(recommended, 0).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(home, "添加收藏"));
        // The Collect row and the toast arrive asynchronously, so both are awaited before the
        // toast text is checked.
        until(() -> rows("Collect").size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(SocialTestSupport.item(recommended, 0).findViewById(R.id.ivMore));
        // The same menu's 举报 entry opens the complaint page.
        tap(SocialTestSupport.viewWithText(home, "举报"));
        assertEquals(ComplainDetailActivity.class.getName(), SocialTestSupport.nextStarted());
        // Position 1 holds 推荐1, whose relateId is 101.
        tap(SocialTestSupport.item(recommended, 1));
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(RichTextArticleActivity.class.getName(), article.getComponent().getClassName());
        // The started intent is run as a real activity to check that the article it names is the
        // one requested.
        RichTextArticleActivity opened = Robolectric.buildActivity(RichTextArticleActivity.class, article).setup().get();
        until(() -> backend.received("getArticleDetail") != null); // the tapped article is asked for
        // relateId 101 reaches getArticleDetail as the string "101".
        assertEquals("101", backend.received("getArticleDetail").get("id"));
        assertEquals("文章详情", ((TextView) opened.findViewById(R.id.tv_activity_title)).getText().toString());

        page.vpTabContent.setCurrentItem(0);
        RecyclerView followed = list(SocialTestSupport.fragment(home, TabFollowFragment.class));
        // Six works, because the followed user 9 wrote both rows in each of the three tables.
        until(() -> followed.getAdapter().getItemCount() == 6); // user 9's works in the three feeds
        // Tapping an author's head opens that user's home page.
        tap(SocialTestSupport.item(followed, 1).findViewById(R.id.rivHead));
        assertEquals(AllRoleHomePageActivity.class.getName(), SocialTestSupport.nextStarted());

        page.vpTabContent.setCurrentItem(2);
        RecyclerView news = list(SocialTestSupport.fragment(home, TabInfoFragment.class));
        // The news tab lists the two orgdraft rows.
        until(() -> news.getAdapter().getItemCount() == 2);
    }

    /** A live (module 87) in 推荐 reads its title, as the feed's other works do. */
    @Test
    public void aRecommendedLiveReadsItsTitle() {
        // A third work in module 87, added last so that it heads the feed at position 0.
        backend.update("recommend", row("relateId", 103, "moduleId", 87, "stuId", 9, "nickName", "王老师", "title", "直播课", "cover", "c.png", "lastUpdateTime", 0));
        signIn(backend, "13800000007");
        RecyclerView recommended = list(SocialTestSupport.fragment(SocialTestSupport.openHome(), TabRecommendFragment.class));
        until(() -> recommended.getAdapter().getItemCount() == 3);
        assertEquals("直播课", ((TextView) SocialTestSupport.item(recommended, 0).findViewById(R.id.tvTitle)).getText().toString().trim());
    }

    /** 推荐's 筛选: 文章 ticked lists the articles only; all unticked again lists every work. */
    @Test
    public void untickingEveryRecommendedTypeListsEveryWorkAgain() {
        // A module 86 work beside the two seeded module 84 articles, so the filter has a work to
        // drop.
        backend.update("recommend", row("relateId", 103, "moduleId", 86, "stuId", 9, "nickName", "王老师", "title", "视频", "cover", "c.png"));
        signIn(backend, "13800000007");
        View tab = SocialTestSupport.fragment(SocialTestSupport.openHome(), TabRecommendFragment.class).getView();
        RecyclerView recommended = tab.findViewById(R.id.recyclerViewContent);
        RecyclerView types = tab.findViewById(R.id.recyclerViewSelect);
        until(() -> recommended.getAdapter().getItemCount() == 3);
        // tvSelect opens the filter panel, its first type is 文章, and tvSubmit applies the choice.
        tap(tab.findViewById(R.id.tvSelect));
        tap(SocialTestSupport.item(types, 0)); // 文章
        tap(tab.findViewById(R.id.tvSubmit));
        // The request carries moduleIds "84", and only the two module 84 works remain.
        until(() -> "84".equals(backend.received("listRecommend").get("moduleIds")) && recommended.getAdapter().getItemCount() == 2);

        tap(tab.findViewById(R.id.tvSelect));
        // A second tap on the same type unticks it, and with nothing ticked all three works are
        // listed again.
        tap(SocialTestSupport.item(types, 0)); // 文章 unticked
        tap(tab.findViewById(R.id.tvSubmit));
        until(() -> recommended.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theTopBarSignsInOpensSearchAndMessagesAndSendsAGuestToRegister() {
        signIn(backend, "13800000007");
        HomeActivity home = SocialTestSupport.openHome();
        // iv_add signs the user in for the day and shows the success text.
        tap(home.findViewById(R.id.iv_add));
        assertTrue(texts(home).contains("恭喜您，签到成功！"));
        tap(home.findViewById(R.id.llSearch));
        assertEquals(HomeSearchActivity.class.getName(), SocialTestSupport.nextStarted());
        // ivNote opens the exchange list.
        tap(home.findViewById(R.id.ivNote));
        assertEquals(ExchangeManageActivity.class.getName(), SocialTestSupport.nextStarted());

        // With the user cleared, a second home opens as a guest, and its search tap leads to
        // registration instead.
        XswApplication.APP.user = null;
        HomeActivity guest = SocialTestSupport.openHome();
        tap(guest.findViewById(R.id.llSearch));
        assertEquals(RegistActivity.class.getName(), SocialTestSupport.nextStarted());
    }
}
