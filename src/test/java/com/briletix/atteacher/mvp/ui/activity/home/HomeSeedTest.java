package com.briletix.atteacher.mvp.ui.activity.home;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped seed, as the start runner serves it: a signed-in user who follows 张老师 goes through every tab of home; 推荐's article opens whole, and + 关注 there brings its author's works to 关注. */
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
        backend.update("follow", row("stuId", signIn(backend, "13800000051").getId(), "focusedId", 13));
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        RecyclerView followed = SocialTestSupport.fragment(home, TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> followed.getAdapter().getItemCount() == 2); // his 关注 row and 推荐's short video
        TextView title = SocialTestSupport.item(followed, 0).findViewById(R.id.tvTitle);
        assertEquals("化学实验：焰色反应", title.getText().toString().trim());

        for (String tab : new String[]{"专辑", "发现", "我的", "首页"}) tap(SocialTestSupport.viewWithText(home, tab));
        RecyclerView videos = SocialTestSupport.fragment(home, GoFindFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> videos.getAdapter().getItemCount() == 1);
        SocialTestSupport.item(videos, 0);
    }

    @Test
    public void afterFollowingTheRecommendedArticlesAuthorTheFollowFeedListsHisWorksEachOnce() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000053");
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 0);
        tap(SocialTestSupport.item(recommended, 0)); // 王老师's article 101
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> texts(article).contains("+ 关注")); // the detail has answered
        tap(article.findViewById(R.id.ll_rich_text_focus));
        until(() -> texts(article).contains("已关注"));

        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        View tab = SocialTestSupport.fragment(home, TabFollowFragment.class).getView();
        RecyclerView followed = tab.findViewById(R.id.recyclerViewContent);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down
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
        assertEquals("128点击", ((TextView) SocialTestSupport.item(recommended, 0).findViewById(R.id.tvClickNum)).getText().toString());
        tap(SocialTestSupport.item(recommended, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, next).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        assertTrue(shadowOf(SocialTestSupport.web(article)).getLastLoadDataWithBaseURL().data.contains("配方法"));
        assertEquals("16", ((TextView) article.findViewById(R.id.tv_praise)).getText().toString());
        assertEquals("5", ((TextView) article.findViewById(R.id.tv_share)).getText().toString());
    }
}
