package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped seed, as the start runner serves it: a signed-in user who follows 张老师 goes through every tab of home; 推荐's article opens whole. */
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
        until(() -> followed.getAdapter().getItemCount() == 1);
        TextView title = SocialTestSupport.item(followed, 0).findViewById(R.id.tvTitle);
        assertEquals("化学实验：焰色反应", title.getText().toString().trim());

        for (String tab : new String[]{"专辑", "发现", "我的", "首页"}) tap(SocialTestSupport.viewWithText(home, tab));
        RecyclerView videos = SocialTestSupport.fragment(home, GoFindFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> videos.getAdapter().getItemCount() == 1);
        SocialTestSupport.item(videos, 0);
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
