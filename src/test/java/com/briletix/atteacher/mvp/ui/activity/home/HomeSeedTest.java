/*
 * Robolectric tests that run home and the work pages against a Backend started from
 * stubs/backend-seed.json, so the expected titles, counts, prices and albums come from that seed
 * plus any follow rows a test adds. Each test signs in its own phone number, opens HomeActivity
 * through SocialTestSupport and waits with until for asynchronous answers. It then taps rows and
 * builds the started activity from the captured intent, because Robolectric only records a start
 * and does not launch the activity. The helpers recommended, recommendedVideo and playedShortVideo
 * reopen the screen they read from, so views, likes and follows made earlier in a test show in
 * what they return. tearDown stops the Backend and clears the static user after every test.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.video.ui.player.VideoPlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shipped seed, as the start runner serves it: a signed-in user who follows 张老师 goes through every tab of home; 推荐's article opens whole, and + 关注 there brings its author's works to 关注; its paid video opens at its price, from which it goes in 购物车; a work's page shows the counts of the row that opens it and, as the player does, its album, which the player's 专辑 row opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeSeedTest {

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void everyTabShowsTheSeededRows() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        // signIn returns the new user, and this follow row makes that user a follower of user 13,
        // which gives the 关注 tab its content.
        backend.update("follow", row("stuId", signIn(backend, "13800000051").getId(), "focusedId", 13));
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        // 关注 is page 0 of vpTabContent and is selected just above, before its list is read.
        RecyclerView followed = SocialTestSupport.fragment(home, TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> followed.getAdapter().getItemCount() == 3); // his 关注 row, 推荐's short video and his short video of 发现
        TextView title = SocialTestSupport.item(followed, 0).findViewById(R.id.tvTitle);
        assertEquals("化学实验：焰色反应", title.getText().toString().trim());

        // Each bottom tab is visited in turn, ending back on 首页, before GoFindFragment's list is
        // read.
        for (String tab : new String[]{"专辑", "发现", "我的", "首页"}) tap(SocialTestSupport.viewWithText(home, tab));
        RecyclerView videos = SocialTestSupport.fragment(home, GoFindFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> videos.getAdapter().getItemCount() == 3); // 发现 › 关注: his three short videos
        SocialTestSupport.item(videos, 0);
    }

    @Test
    public void afterFollowingTheRecommendedArticlesAuthorTheFollowFeedListsHisWorksEachOnce() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000053");
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 0);
        tap(SocialTestSupport.item(recommended, 0)); // 王老师's article 101
        // The intent recorded on home when the row was tapped is used to build the article screen.
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> texts(article).contains("+ 关注")); // the detail has answered
        // ll_rich_text_focus is the follow button; the label turning to 已关注 shows the follow
        // request has been answered.
        tap(article.findViewById(R.id.ll_rich_text_focus));
        until(() -> texts(article).contains("已关注"));

        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        View tab = SocialTestSupport.fragment(home, TabFollowFragment.class).getView();
        RecyclerView followed = tab.findViewById(R.id.recyclerViewContent);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down
        // Only two rows are wanted, the author's works each once and in the order asserted below;
        // a duplicate row would keep the count from settling at two.
        until(() -> followed.getAdapter().getItemCount() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) titles.add(((TextView) SocialTestSupport.item(followed, i).findViewById(R.id.tvTitle)).getText().toString().trim());
        assertEquals(Arrays.asList("初中数学：一元二次方程的三种解法", "今晚八点直播答疑，欢迎提问"), titles);
    }

    @Test
    public void theRecommendedArticleOpensWithItsBodyAndCounts() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000052");
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 0);
        // The first recommended row shows the seeded click count 128 followed by 点击.
        assertEquals("128点击", ((TextView) SocialTestSupport.item(recommended, 0).findViewById(R.id.tvClickNum)).getText().toString());
        tap(SocialTestSupport.item(recommended, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, next).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        // The body is loaded into the WebView through loadDataWithBaseURL, and the check looks for
        // a word of the seeded body in that data.
        assertTrue(shadowOf(SocialTestSupport.web(article)).getLastLoadDataWithBaseURL().data.contains("配方法"));
        // Praise and share counts must be the seeded 16 and 5.
        assertEquals("16", ((TextView) article.findViewById(R.id.tv_praise)).getText().toString());
        assertEquals("5", ((TextView) article.findViewById(R.id.tv_share)).getText().toString());
    }

    /** 推荐's row at that place, on the home screen opened anew. */
    private static View recommended(int place) {
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView rows = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        // Waits until the list holds more than place rows, so place is a zero-based index that
        // must exist.
        until(() -> rows.getAdapter().getItemCount() > place);
        return SocialTestSupport.item(rows, place);
    }

    /** The screen the row opens when tapped. */
    private static Intent tapped(View row) {
        tap(row);
        // The application's shadow is read instead of one activity's, so the helper serves rows on
        // any screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Reading from the window's decor view lets any view on the screen be found by id.
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void aWorksPageShowsTheCountsOfTheRowThatOpensIt() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000054");
        // Article 101 is opened from 推荐 and viewed, then liked, and video 102 is opened and
        // viewed, each through a freshly opened home.
        RichTextArticleActivity viewed = Robolectric.buildActivity(RichTextArticleActivity.class, tapped(recommended(0))).setup().get();
        until(() -> backend.received("submitViewHistory") != null); // 王老师's article 101, viewed
        tap(viewed.findViewById(R.id.tv_praise));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())); // and liked
        Robolectric.buildActivity(RichTextVideoActivity.class, tapped(recommended(1))).setup().get();
        until(() -> "102".equals(backend.received("submitViewHistory").get("id"))); // 李老师's video 102, viewed

        View row = recommended(0);
        // Home is reopened and must show the row's counts raised by one each: 128 clicks become
        // 129 after the view and 16 likes become 17 after the like.
        assertEquals(Arrays.asList("129点击", "17点赞"), Arrays.asList(text(row, R.id.tvClickNum), text(row, R.id.tvLikeNum)));
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, tapped(row)).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        String time = text(article, R.id.tv_rich_text_publish_time); // e.g. "3天前  ·129": its views
        // lastIndexOf('·') + 1 takes the text after the last dot of the publish line, so "3天前
        // ·129" yields "129", which must equal the row's clicks; the praise count must equal its
        // likes.
        assertEquals(Arrays.asList("129", "17"), Arrays.asList(time.substring(time.lastIndexOf('·') + 1), text(article, R.id.tv_praise)));
        row = recommended(1);
        assertEquals("343点击", text(row, R.id.tvClickNum));
        RichTextVideoActivity video = Robolectric.buildActivity(RichTextVideoActivity.class, tapped(row)).setup().get();
        until(() -> text(video, R.id.tv_rich_video_price).length() > 0); // the detail has answered
        // The video's watch count must match the 343 clicks its row showed.
        assertEquals("343", text(video, R.id.tv_rich_video_watch_count));
    }

    @Test
    public void aWorkInAnAlbumShowsItsAlbumOnItsPageAndInThePlayer() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000055");
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, tapped(recommended(0))).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail of article 101 has answered
        assertEquals("专辑·《初中数学思维训练》", text(article, R.id.tv_album_title));
        // tapped returns the intent started by the album row, whose albumId must be 41 for article
        // 101's album.
        assertEquals(41, tapped(article.findViewById(R.id.ll_rich_video_album)).getIntExtra("albumId", 0)); // the album opens
        assertEquals("专辑·《英语音标入门》", text(recommendedVideo(), R.id.tv_album_title)); // video 102's page
        // Video 102's page and the player's row for video 152 must both name the same album.
        assertEquals("专辑·《英语音标入门》", text(playedShortVideo(), R.id.tv_video_album));
    }

    /** The player opened from 李老师's 主页 › 短视频: its row of video 152 once getVod has answered. */
    private static View playedShortVideo() {
        // The list read here is the 短视频 tab of user 12's author page.
        RecyclerView works = SocialTestSupport.pageTab(SocialTestSupport.authorPage(12), "短视频", 2);
        until(() -> works.getAdapter().getItemCount() == 1);
        // PayTestSupport.row fetches the work's row, and the intent recorded when it is tapped
        // builds the player.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, tapped(PayTestSupport.row(works, 0))).setup().visible().get();
        RecyclerView list = player.findViewById(R.id.rv_video_list_player);
        // The album row only becomes shown once getVod has answered, so waiting on its visibility
        // waits for that answer.
        until(() -> SocialTestSupport.item(list, 0).findViewById(R.id.ll_video_album).isShown());
        return SocialTestSupport.item(list, 0);
    }

    @Test
    public void thePlayersAlbumRowOpensTheAlbumItShows() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000056");
        SocialTestSupport.openHome(); // the start screen, which hands the player's taps on
        View album = playedShortVideo().findViewById(R.id.ll_video_album); // 专辑·《英语音标入门》
        Intent opened = tapped(album);
        // The album row must open album 42, and AlbumActivity built from that intent must show the
        // same album's name.
        assertEquals(42, opened.getIntExtra("albumId", 0));
        AlbumActivity page = Robolectric.buildActivity(AlbumActivity.class, opened).setup().get();
        until(() -> "英语音标入门".contentEquals(((TextView) page.findViewById(R.id.tvAlbumName)).getText()));
    }

    /** Video 102's page, opened from 推荐. */
    private static RichTextVideoActivity recommendedVideo() {
        RichTextVideoActivity video = Robolectric.buildActivity(RichTextVideoActivity.class, tapped(recommended(1))).setup().get();
        until(() -> text(video, R.id.tv_rich_video_price).length() > 0); // the detail has answered
        return video;
    }

    @Test
    public void theVideoPageShowsItsVideoIdAndTheAskersOwnLikeAndFollow() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000056");
        RichTextVideoActivity video = recommendedVideo();
        assertEquals("v102", text(video, R.id.tv_rich_video_code)); // 视频Id
        tap(video.findViewById(R.id.tv_praise));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(video.findViewById(R.id.ll_rich_text_focus));
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        RichTextVideoActivity again = recommendedVideo(); // reopened: his ♥ and his follow of 李老师
        // tv_praise being selected reflects this user's own like, as the reopened detail reports
        // it.
        assertTrue(again.findViewById(R.id.tv_praise).isSelected());
        assertEquals("已关注", text(again, R.id.tv_rich_text_focus));
        // A second user is signed in on the same Backend; his view of the same video must show
        // neither like nor follow, so both are kept per user.
        signIn(backend, "13800000057");
        RichTextVideoActivity other = recommendedVideo(); // another user: neither
        assertFalse(other.findViewById(R.id.tv_praise).isSelected());
        assertEquals("+ 关注", text(other, R.id.tv_rich_text_focus));
    }

    /** The row of the list that shows this text, tapped (the list laid out whole). */
    private static void tapRow(RecyclerView list, String shown) {
        // Fetching the first row forces a layout so findViewsWithText can search the rows;
        // found.get(0) throws if no row shows the text.
        SocialTestSupport.item(list, 0);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        // findContainingItemView climbs from the matched text view up to its row, which is what
        // gets tapped.
        tap(list.findContainingItemView(found.get(0)));
    }

    /** The titles 首页 › 关注 lists once it has answered the filter picked (domain sent) with that many rows. */
    private static List<String> followed(Backend backend, View tab, String domain, int count) {
        // Tapping 确定 applies the picked filter, and the feed then sends listFocus with the picked
        // domain.
        tap(tab.findViewById(R.id.tvSubmit)); // 确定
        RecyclerView rows = tab.findViewById(R.id.recyclerViewContent);
        // Waiting on the recorded domain as well as the count tells this filter's answer apart
        // from the previous one, which could have the same number of rows.
        until(() -> domain.equals(backend.received("listFocus").get("domain")) && rows.getAdapter().getItemCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(((TextView) SocialTestSupport.item(rows, i).findViewById(R.id.tvTitle)).getText().toString().trim());
        return titles;
    }

    @Test
    public void theFollowFeedsFilterListsTheWorksOfThePickedDomainOrCity() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        agree();
        int me = signIn(backend, "13800000058").getId();
        backend.update("follow", row("stuId", me, "focusedId", 11)); // 王老师: his article of 初中数学 and his 动态
        backend.update("follow", row("stuId", me, "focusedId", 305)); // 杭州启明教育: its two articles of 杭州
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        View tab = SocialTestSupport.fragment(home, TabFollowFragment.class).getView();
        RecyclerView all = tab.findViewById(R.id.recyclerViewContent);
        // Unfiltered, the feed holds four rows: two from user 11 and two from user 305.
        until(() -> all.getAdapter().getItemCount() == 4);

        tap(tab.findViewById(R.id.rbScript)); // 普通 › 筛选 › 数学 › 初中数学
        tap(tab.findViewById(R.id.tvSelect));
        // The linkage picker has two columns, rvOne for the subject and rvTwo for the level; 数学
        // then 初中数学 must send domain math.junior.
        tapRow(tab.findViewById(R.id.linkage).findViewById(R.id.rvOne), "数学");
        tapRow(tab.findViewById(R.id.linkage).findViewById(R.id.rvTwo), "初中数学");
        assertEquals(Arrays.asList("初中数学：一元二次方程的三种解法"), followed(backend, tab, "math.junior", 1));
        tap(tab.findViewById(R.id.tvSelect)); // 高中数学: none
        tapRow(tab.findViewById(R.id.linkage).findViewById(R.id.rvTwo), "高中数学");
        // A domain with no followed works must leave the list empty once its request is recorded,
        // rather than keep the previous rows.
        assertEquals(Arrays.asList(), followed(backend, tab, "math.senior", 0));

        tap(tab.findViewById(R.id.rbNews)); // 专业 › 筛选 › 杭州
        tap(tab.findViewById(R.id.tvSelect));
        // Picking 杭州 in the city picker must send 7203 as the domain rather than the city's name.
        tapRow(tab.findViewById(R.id.cp).findViewById(R.id.recyclerview), "杭州");
        assertEquals(Arrays.asList("春季学期招生简章", "家长开放日邀请函"), followed(backend, tab, "7203", 2));
    }

    @Test
    public void theRecommendedPaidVideoOpensAtItsPriceAndGoesInTheCartUnderItsAuthor() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000053");
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        // More than one row is needed because the paid video sits at row 1.
        until(() -> recommended.getAdapter().getItemCount() > 1);
        tap(SocialTestSupport.item(recommended, 1)); // 英语音标精讲（一）
        RichTextVideoActivity video = Robolectric.buildActivity(RichTextVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView price = video.findViewById(R.id.tv_rich_video_price);
        until(() -> price.getText().length() > 0); // the detail has answered
        // A paid work shows its seeded price with 学币 and shows the shop icon.
        assertEquals("10学币", price.getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_rich_video_shop).getVisibility());

        tap(video.findViewById(R.id.iv_rich_video_shop)); // 商城 › 是否加入购物车？ › 加入
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent[] cart = new Intent[1];
        // The cart screen starts only after the add request answers, so the next started intent is
        // polled into a one-element array, which the lambda can assign.
        until(() -> (cart[0] = shadowOf(video).getNextStartedActivity()) != null);
        ShopCartActivity shop = Robolectric.buildActivity(ShopCartActivity.class, cart[0]).setup().get();
        RecyclerView groups = shop.findViewById(R.id.recyclerView);
        // The cart groups lines by author: one group for this author, whose first line holds the
        // title and the price 10 shown as 10.0.
        until(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("李老师", ((TextView) SocialTestSupport.item(groups, 0).findViewById(R.id.tvName)).getText().toString());
        View line = SocialTestSupport.item(SocialTestSupport.item(groups, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("英语音标精讲（一）", ((TextView) line.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("10.0", ((TextView) line.findViewById(R.id.tvCoin)).getText().toString());
    }
}
