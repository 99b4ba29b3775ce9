/*
 * Runs the app against the Backend loaded from the seed file and checks the 我的 pages that list a
 * user's own activity: footprints, collects and paid purchases. It also checks the shopping cart
 * that turns album lines into orders. Tests act as users would: recommended opens a seeded work
 * from the 推荐 tab, so the app reports the view or offers collect and buy, and mine opens a page
 * from 我的's grid. Each helper that reads a started screen takes it from the application's queue
 * and builds it, so taps and reads must alternate one for one. Orders become paid only through
 * backend.update, and tests switch users by setting XswApplication.APP.user.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import static com.briletix.atteacher.AccountTestSupport.marked;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.item;
import static com.briletix.atteacher.SocialTestSupport.row;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.collect.MyCollectActivity;
import com.briletix.atteacher.mvp.ui.activity.course.AlreadyBuyCourseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.history.HisFootActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shipped seed: 我的's 历史足迹, 我的收藏 and 已购课程 list the signed-in user's own views, collects and paid purchases, as their works' rows that open them. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesSeedTest {
    /**
     * Titles of the seeded article and video that recommended opens at places 0 and 1; the lists
     * under test are checked against them.
     */
    private static final String ARTICLE = "初中数学：一元二次方程的三种解法", VIDEO = "英语音标精讲（一）";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the same seed, so the works and albums it names exist before
        // anything is tapped.
        backend = Backend.start("stubs/backend-seed.json");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** The screen that opened last, built. */
    private static <T extends Activity> T started(Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen opened since the previous call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup and visible carry the screen through creation and layout, so its views can be
        // found and tapped at once.
        return Robolectric.buildActivity(cls, next).setup().visible().get();
    }

    /** 推荐's row at that place (0: article 101, 1: video 102), tapped: its page once its detail has answered. */
    private static <T extends Activity> T recommended(int place, Class<T> cls) {
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView rows = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        // The list fills only after the backend answers, so the helper waits for the row at that
        // place to exist before tapping it.
        until(() -> rows.getAdapter().getItemCount() > place);
        tap(item(rows, place));
        T page = started(cls);
        // A page counts as ready once the article has its web view or the video shows a price,
        // since both appear only after the detail request returns.
        until(() -> place == 0 ? SocialTestSupport.web(page) != null : ((TextView) page.findViewById(R.id.tv_rich_video_price)).length() > 0);
        return page;
    }

    /** A user with a creator's certification (我的's grid opens its pages to the certified only), signed in. */
    private AppUser user(String mobile) {
        // signIn returns the AppUser, which a test can keep so it can switch back to that user
        // later.
        return signIn(backend, row("mobile", mobile, "certify", row("makId", 3)));
    }

    /** The page of 我的's grid with this label, tapped (the grid laid out first: the test screen is small). */
    private static <T extends Activity> T mine(String label, Class<T> cls) {
        HomeActivity home = SocialTestSupport.openHome();
        tap(viewWithText(home, "我的"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the user's refresh rebuilds the grid first
        RecyclerView grid = home.findViewById(R.id.recyclerView1);
        // Asking for item 0 lays the grid out before the search. findContainingItemView turns the
        // matched label into its whole row, and get(0) throws if the label is not in the grid.
        item(grid, 0);
        ArrayList<View> found = new ArrayList<>();
        grid.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        tap(grid.findContainingItemView(found.get(0)));
        return started(cls);
    }

    /** The titles of the list's rows once it holds that many. */
    private static List<String> titles(RecyclerView list, int count) {
        // The wait is for an exact count, so a list that fills past the expected number never
        // satisfies it.
        until(() -> list.getAdapter().getItemCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(((TextView) item(list, i).findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    /** The work (relateId) of the page the row opens when tapped. */
    private static String opened(RecyclerView list, int place, Class<? extends Activity> page) {
        tap(item(list, place));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // The page receives its work through the serializable rich_text_data extra, a
        // RichTextNestedActivity.Builder, and its relate id names the work.
        return ((RichTextNestedActivity.Builder) next.getSerializableExtra("rich_text_data")).getRelateId();
    }

    /** The pager's page at that place, shown. */
    private static View page(FragmentActivity screen, int place) {
        ((ViewPager) screen.findViewById(R.id.vpTabContent)).setCurrentItem(place);
        // FragmentPagerAdapter tags each page with "android:switcher:", the pager id and the
        // position, so place 2 finds the page whose tag ends in ":2". setCurrentItem runs first so
        // that page has been created.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent + ":" + place).getView();
    }

    private static RecyclerView tab(FragmentActivity screen, int place) {
        return page(screen, place).findViewById(R.id.recyclerView);
    }

    @Test
    public void footprintsAreTheWorksTheAskerOpenedTodayAndAreDeleted() {
        // The first user's view of the article must stay out of the second user's footprints; this
        // user is kept so the test can switch back at the end.
        AppUser other = user("13800000641");
        recommended(0, RichTextArticleActivity.class);
        user("13800000642");
        recommended(0, RichTextArticleActivity.class);
        recommended(1, RichTextVideoActivity.class);
        // The video (102) is viewed last, so once its view history has been received, both of the
        // second user's views are stored before the list is read.
        until(() -> "102".equals(backend.received("submitViewHistory").get("id")));

        HisFootActivity foot = mine("历史足迹", HisFootActivity.class);
        RecyclerView list = foot.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        // The video, viewed last, comes before the article.
        assertEquals(Arrays.asList(VIDEO, ARTICLE), titles(list, 2)); // not the other user's view
        // The page marks today's date in yyyyMMdd form, the one day on which these views were
        // made.
        assertEquals("[" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "]", marked(foot).toString());
        assertEquals("101", opened(list, 1, RichTextArticleActivity.class));
        // Everything is deleted through edit, select all and delete. The page is then reopened to
        // show that the deletion reached the backend, not only the list on screen.
        tap(foot.findViewById(R.id.tvFootEdit)); // 编辑 › 全选 › 删除
        tap(foot.findViewById(R.id.llPickAll));
        tap(foot.findViewById(R.id.tvDel));
        until(() -> list.getAdapter().getItemCount() == 0);
        HisFootActivity again = mine("历史足迹", HisFootActivity.class);
        until(() -> findByText(again.findViewById(R.id.viewState), "暂无数据") != null);

        // Assigning APP.user without signing in again shows that the deletion left the first
        // user's footprint untouched.
        XswApplication.APP.user = other;
        assertEquals(Arrays.asList(ARTICLE), titles(mine("历史足迹", HisFootActivity.class).findViewById(com.aliyun.vodplayer.R.id.recyclerview), 1));
    }

    @Test
    public void myCollectListsTheCollectedWorksByModuleButNotOneTakenBack() {
        user("13800000643");
        // tv_share is the collect button on both detail pages, and each collect waits for its
        // success toast before the test goes on.
        tap(recommended(0, RichTextArticleActivity.class).findViewById(R.id.tv_share)); // 收藏
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        RichTextVideoActivity video = recommended(1, RichTextVideoActivity.class);
        tap(video.findViewById(R.id.tv_share));
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        MyCollectActivity collect = mine("我的收藏", MyCollectActivity.class);
        // Tab 0 holds every module, and the video, collected second, comes first; tab 1 holds
        // articles only.
        assertEquals(Arrays.asList(VIDEO, ARTICLE), titles(tab(collect, 0), 2)); // 全部
        RecyclerView articles = tab(collect, 1); // 文章
        assertEquals(Arrays.asList(ARTICLE), titles(articles, 1));
        assertEquals("101", opened(articles, 0, RichTextArticleActivity.class));

        // Tapping the same button on the still-open video page takes the collect back, and a
        // freshly opened page then lists the article alone.
        tap(video.findViewById(R.id.tv_share)); // taken back
        until(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(ARTICLE), titles(tab(mine("我的收藏", MyCollectActivity.class), 0), 1));
    }

    @Test
    public void alreadyBoughtListsOnlyThePaidPurchasesOnTheirTabs() {
        user("13800000644");
        AlreadyBuyCourseActivity none = mine("已购课程", AlreadyBuyCourseActivity.class);
        // Before any purchase, all four tabs show the empty state.
        for (int place = 0; place < 4; place++) { // 全部, 一对一, 视频, 直播
            View page = page(none, place);
            until(() -> findByText(page, "暂无数据") != null);
        }

        RichTextVideoActivity video = recommended(1, RichTextVideoActivity.class); // 购买 › 是否购买该视频？ › 购买
        tap(video.findViewById(R.id.ll_rich_video_buy));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Buying creates an order, but while it is unpaid it must not appear in the list.
        until(() -> backend.received("submitAddOrder") != null);
        AlreadyBuyCourseActivity unpaid = mine("已购课程", AlreadyBuyCourseActivity.class);
        until(() -> findByText(page(unpaid, 0), "暂无数据") != null);

        Object order = AccountTestSupport.rows("Order").get(0).get("id");
        // The order counts as bought only with status 1, and the page is reopened so that it loads
        // again.
        backend.update("order", row("id", ((Number) order).longValue(), "status", 1)); // paid, by the test alone
        AlreadyBuyCourseActivity bought = mine("已购课程", AlreadyBuyCourseActivity.class);
        assertEquals(Arrays.asList(VIDEO), titles(tab(bought, 0), 1));
        // The paid video shows under 全部 and under the video tab, opens work 102, and leaves the
        // 一对一 tab empty.
        RecyclerView videos = tab(bought, 2);
        assertEquals(Arrays.asList(VIDEO), titles(videos, 1));
        assertEquals("102", opened(videos, 0, RichTextVideoActivity.class));
        until(() -> findByText(page(bought, 1), "暂无数据") != null); // 一对一
    }

    /** The album of that id › 加入购物车 (the whole album, a line of module 89): the 购物车 it opens, once it lists that many authors. */
    private static ShopCartActivity carted(int albumId, String title, int authors) {
        // The album is opened directly by its id; tapping llShop adds the whole album and leads to
        // the cart.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("albumId", albumId)).setup().get();
        until(() -> title.equals(((TextView) album.findViewById(R.id.tvAlbumName)).getText().toString()));
        tap(album.findViewById(R.id.llShop));
        Intent[] next = new Intent[1];
        // The cart intent is caught inside the wait through a one-slot array, because the lambda
        // can only capture effectively final variables.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ShopCartActivity.class.getName(), next[0].getComponent().getClassName());
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, next[0]).setup().visible().get();
        RecyclerView groups = cart.findViewById(R.id.recyclerView);
        // The cart groups its lines by author, so the count waited for is the number of authors in
        // it.
        until(() -> groups.getAdapter().getItemCount() == authors);
        return cart;
    }

    @Test
    public void aPaidAlbumStandsAsItsWorksOnTheirModulesTabs() {
        user("13800000646");
        // 古诗词诵读与赏析 (album 43, 9.9 学币) › 加入购物车 › 购物车 › 赵老师 › 结算: one line, the whole album (89)
        ShopCartActivity cart = carted(43, "古诗词诵读与赏析", 1);
        // Checking the group's box selects its line before 结算 is tapped.
        tap(item(cart.findViewById(R.id.recyclerView), 0).findViewById(R.id.ivCheck));
        tap(cart.findViewById(R.id.tvBuy));
        until(() -> backend.received("submitAddOrder") != null && !AccountTestSupport.rows("Order").isEmpty());

        Object order = AccountTestSupport.rows("Order").get(0).get("id");
        backend.update("order", row("id", ((Number) order).longValue(), "status", 1)); // paid, by the test alone
        AlreadyBuyCourseActivity bought = mine("已购课程", AlreadyBuyCourseActivity.class);
        // An album order appears in the list as its works, not as the album, and none of their
        // modules belong to the other three tabs.
        assertEquals(Arrays.asList("古诗词朗读：静夜思", "一分钟背会《春晓》"), titles(tab(bought, 0), 2)); // 全部: its audio (90) and short video (85)
        for (int place = 1; place < 4; place++) { // 一对一, 视频, 直播: none of its modules
            View page = page(bought, place);
            until(() -> findByText(page, "暂无数据") != null);
        }
    }

    @Test
    public void linesMadeIntoAnOrderLeaveTheCartAndItsPriceAddsUpToTheCent() {
        user("13800000647");
        // Two albums by different authors give two groups in the cart.
        carted(41, "初中数学思维训练", 1); // 19.9 学币, 王老师's
        ShopCartActivity cart = carted(43, "古诗词诵读与赏析", 2); // 9.9 学币, 赵老师's
        RecyclerView groups = cart.findViewById(R.id.recyclerView);
        tap(item(groups, 0).findViewById(R.id.ivCheck));
        tap(item(groups, 1).findViewById(R.id.ivCheck));
        tap(cart.findViewById(R.id.tvBuy)); // 结算
        until(() -> !AccountTestSupport.rows("Order").isEmpty());
        // The order price is compared as text, so 19.9 + 9.9 must read exactly 29.8 with no
        // trailing digits.
        assertEquals("29.8", AccountTestSupport.rows("Order").get(0).get("price"));

        // A new cart screen reloads from the backend, and the albums that were ordered no longer
        // appear in it.
        ShopCartActivity again = Robolectric.setupActivity(ShopCartActivity.class); // the albums ordered are out of 购物车
        until(() -> findByText(again.findViewById(R.id.viewState), "暂无数据") != null);
    }
}
