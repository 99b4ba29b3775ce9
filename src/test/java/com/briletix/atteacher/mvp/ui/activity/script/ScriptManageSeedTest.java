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
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragment;
import com.briletix.atteacher.mvp.ui.fragment.dc.TabTwoLevelDCOverviewFragmentTest;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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

    /** The values of the points of the screen's chart series (the field holding its entries). */
    private static List<Float> ys(Object screen, String series) {
        List<Float> out = new ArrayList<>();
        for (Entry e : ReflectionHelpers.<List<Entry>>getField(screen, series)) out.add(e.getY());
        return out;
    }

    /** Opens 数据中心, 详情 › 文章, picks its first two works and taps 对比: the 数据详情 it opens. */
    private static DataDetailActivity compare(DataCenterActivity data) {
        ((ViewPager) data.findViewById(R.id.vpTabContent)).setCurrentItem(1);
        TabTwoLevelDCDetailFragment[] works = new TabTwoLevelDCDetailFragment[1];
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (works[0] = detail(data.getSupportFragmentManager())) != null
                && (list[0] = works[0].getView().findViewById(R.id.recyclerView)).getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
        tap(row(list[0], 0).findViewById(R.id.ivPick));
        tap(row(list[0], 1).findViewById(R.id.ivPick));
        tap(works[0].getView().findViewById(R.id.tvGoDetail));
        return Robolectric.buildActivity(DataDetailActivity.class, started(data)).setup().get();
    }

    @Test
    public void theFiguresByDayAreWorkedOutFromTheKeptRecords() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        long me = signIn(backend, "13800000623").getId();
        Object first = backend.update("article", map("stuId", me, "title", "函数入门", "watch", 5)).get("id");
        Object second = backend.update("article", map("stuId", me, "title", "函数图像")).get("id");
        String today = LocalDate.now() + " 08:00:00", yesterday = LocalDate.now().minusDays(1) + " 08:00:00";
        // as the app keeps them, each with the day it was made: views, a like, and his income (one 40 days ago)
        backend.update("viewhistory", map("module", 84, "relateId", first, "createTime", yesterday));
        backend.update("viewhistory", map("module", 84, "relateId", second, "createTime", LocalDate.now().minusDays(2) + " 08:00:00"));
        backend.update("viewhistory", map("module", 84, "relateId", second, "createTime", today));
        backend.update("like", map("stuId", me, "module", 84, "relateId", second, "like", 1, "createTime", today));
        backend.update("income", map("stuId", me, "moduleId", 84, "relateId", first, "coin", "60", "createTime", yesterday));
        backend.update("income", map("stuId", me, "moduleId", 84, "relateId", first, "coin", "20", "createTime", LocalDate.now().minusDays(40) + " 08:00:00"));

        DataCenterActivity data = Robolectric.setupActivity(DataCenterActivity.class);
        TabTwoLevelDCOverviewFragment overview = TabTwoLevelDCOverviewFragmentTest.articles(data); // 概览 › 文章: his two articles' views up to each day of the week
        until(() -> ys(overview, "allEntries").equals(Arrays.asList(5f, 5f, 5f, 5f, 6f, 7f, 8f)));

        DataDetailActivity detail = compare(data); // 函数图像 and 函数入门
        RecyclerView compared = detail.findViewById(R.id.rvItem);
        until(() -> compared.getAdapter().getItemCount() == 2 && Arrays.asList("allEntries1", "allEntries2", "addEntries2").stream().allMatch(s -> ys(detail, s).size() == 7)); // each chart's own answer
        assertEquals(Arrays.asList("函数图像", "函数入门"), texts(compared, R.id.tvName));
        assertEquals(Arrays.asList("2", "6"), texts(compared, R.id.tvClickNum));
        assertEquals(Arrays.asList("1", "0"), texts(compared, R.id.tvLikeNum));
        assertEquals(Arrays.asList("函数图像", "函数入门"), texts(detail.findViewById(R.id.rvLabel1), R.id.tvName));
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 1f, 1f, 2f), ys(detail, "allEntries1")); // 点击(总量): up to each day
        assertEquals(Arrays.asList(5f, 5f, 5f, 5f, 5f, 6f, 6f), ys(detail, "allEntries2"));
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 1f, 0f), ys(detail, "addEntries2")); // 点击(增量): made that day
        XAxis days = ((LineChart) detail.findViewById(R.id.lineChart)).getXAxis();
        assertEquals(today.substring(5, 10).replace('-', '.'), days.getValueFormatter().getAxisLabel(6, days));
        tap(detail.findViewById(R.id.t2)); // 点赞
        until(() -> ys(detail, "allEntries1").equals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 1f)));

        IncomeDataActivity income = Robolectric.setupActivity(IncomeDataActivity.class); // 收益数据: his income of the last 30 days
        until(() -> "60".equals(((TextView) income.findViewById(R.id.tvCoin)).getText().toString()));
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
