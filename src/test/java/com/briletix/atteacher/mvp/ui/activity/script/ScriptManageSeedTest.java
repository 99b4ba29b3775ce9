package com.briletix.atteacher.mvp.ui.activity.script;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataDetailActivity;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCDetailFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped seed: 稿件管理 lists the signed-in author's own works of each tab's module with their states and counts, narrowed by the state tabs; 数据中心's 作品 lists them too, and two are compared. */
@RunWith(RobolectricTestRunner.class)
public class ScriptManageSeedTest {

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** The list of the pager's page at that place, once it shows that many rows. */
    private static RecyclerView page(FragmentActivity screen, int place, int rows) {
        ((ViewPager) screen.findViewById(R.id.vpTabContent)).setCurrentItem(place);
        RecyclerView[] list = new RecyclerView[1];
        until(() -> {
            Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent + ":" + place);
            list[0] = tab == null ? null : tab.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    /** The texts of that view on each row. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(((TextView) row(list, i).findViewById(id)).getText().toString().trim());
        return out;
    }

    /** Taps that state tab of 稿件管理's articles and waits for these titles. */
    private static void state(ScriptManageActivity screen, RecyclerView articles, int tab, String... titles) {
        tap(screen.findViewById(tab));
        until(() -> texts(articles, R.id.tvTitle).equals(Arrays.asList(titles)));
    }

    /** The 数据中心 详情 page showing works, nested in the 详情 tab. */
    private static TabTwoLevelDCDetailFragment detail(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TabTwoLevelDCDetailFragment && f.getView() != null && f.getUserVisibleHint()) return (TabTwoLevelDCDetailFragment) f;
            TabTwoLevelDCDetailFragment inner = f.isAdded() ? detail(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theAuthorsOwnWorksAreListedByModuleAndStateAndTwoAreCompared() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        long me = signIn(backend, "13800000621").getId();
        // as 发布 and the uploads keep them (published, one timed for tomorrow), and two the review holds (审核中 160) or refused (未通过 162)
        backend.update("article", map("stuId", me, "title", "函数入门", "watch", 5));
        backend.update("article", map("stuId", me, "title", "函数图像"));
        backend.update("article", map("stuId", me, "title", "函数进阶", "publishTime", LocalDate.now().plusDays(1) + " 09:00:00"));
        backend.update("article", map("stuId", me, "title", "待审稿", "certifyState", 160));
        backend.update("article", map("stuId", me, "title", "退回稿", "certifyState", 162));
        backend.update("vod", map("stuId", me, "title", "一分钟函数"));
        backend.update("submitsave", map("stuId", me, "title", "今天讲函数")); // a post (发布动态)

        ScriptManageActivity scripts = Robolectric.buildActivity(ScriptManageActivity.class, new Intent(XswApplication.APP, ScriptManageActivity.class)).setup().get();
        RecyclerView articles = page(scripts, 0, 5); // his five, not 王老师's article 101
        assertEquals(Arrays.asList("未通过", "审核中", "定时中", "进行中", "进行中"), texts(articles, R.id.tvTip));
        assertEquals("5", texts(articles, R.id.tvClick).get(4));
        state(scripts, articles, R.id.rbIng, "函数图像", "函数入门");
        state(scripts, articles, R.id.rbTiming, "函数进阶");
        state(scripts, articles, R.id.rbNot, "退回稿");
        state(scripts, articles, R.id.rbCheck, "待审稿");
        assertEquals(Arrays.asList("一分钟函数"), texts(page(scripts, 1, 1), R.id.tvTitle));
        assertEquals(Arrays.asList("今天讲函数"), texts(page(scripts, 3, 1), R.id.tvTitle));

        DataCenterActivity data = Robolectric.setupActivity(DataCenterActivity.class);
        until(() -> backend.received("getSummary") != null); // 总览 has asked for its summary
        ((ViewPager) data.findViewById(R.id.vpTabContent)).setCurrentItem(1); // 详情 › 文章: those 进行中
        TabTwoLevelDCDetailFragment[] works = new TabTwoLevelDCDetailFragment[1];
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (works[0] = detail(data.getSupportFragmentManager())) != null
                && (list[0] = works[0].getView().findViewById(R.id.recyclerView)).getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("函数图像", "函数入门"), texts(list[0], R.id.tvTitle));
        tap(row(list[0], 0).findViewById(R.id.ivPick));
        tap(row(list[0], 1).findViewById(R.id.ivPick));
        tap(works[0].getView().findViewById(R.id.tvGoDetail)); // 对比
        assertEquals(DataDetailActivity.class.getName(), started(data).getComponent().getClassName());
    }
}
