/*
 * Tests cover income data against an in-process Backend: the total and the two seven-point charts
 * of IncomeDataActivity, the per-module list of AllDataDetailActivity, and how its rows link back
 * to the data screen. setUp seeds two income records for the signed-in user. The last three tests
 * restart the Backend from the shipped seed file, sell a work through an order marked paid, and
 * follow the income on the author's 我的收益 screens. Screens fill asynchronously, so each step waits
 * with until before reading views or the activity's fields allEntries, addEntries, allIncomeLabel
 * and allYMax.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: income by time (the total and two charts) and by module (IncomeDataActivity, IncomDataPresenter, AllDataDetailActivity, TabDataDetailfragment). */
@RunWith(RobolectricTestRunner.class)
public class IncomeDataActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000110");
        // his income records, each kept with the day it was made: 800 yesterday of video 102, 80 today of an article
        backend.update("income", map("stuId", user.getId(), "moduleId", 86, "relateId", 102, "coin", "800", "createTime", LocalDate.now().minusDays(1) + " 08:00:00"));
        // Module 84 and relate 101 differ from the video's, so a view of module 86 counts only the
        // 800.
        backend.update("income", map("stuId", user.getId(), "moduleId", 84, "relateId", 101, "coin", "80"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Waits for the total text and for both charts to hold seven points, so callers can read index
     * 5 as yesterday and index 6 as today.
     */
    private IncomeDataActivity open(int moduleId, String total) {
        // anchorId is this user; moduleId 0 asks for all modules, any other id for that one
        // module.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeDataActivity.class)
                .putExtra("anchorId", user.getId()).putExtra("moduleId", moduleId);
        IncomeDataActivity activity = Robolectric.buildActivity(IncomeDataActivity.class, intent).setup().get();
        until(() -> ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString().equals(total)
                && activity.allEntries.size() == 7 && activity.addEntries.size() == 7);
        return activity;
    }

    @Test
    public void theTotalAndBothChartsAreFilled() {
        IncomeDataActivity activity = open(0, "880");
        // Labels read MM.dd: LocalDate.toString gives yyyy-MM-dd, substring(5) keeps MM-dd, and
        // the dash becomes a dot.
        assertEquals(LocalDate.now().minusDays(1).toString().substring(5).replace('-', '.'), activity.allIncomeLabel[5]);
        // allEntries hold running totals: 800 by yesterday, and 880 today once the 80 is added.
        assertEquals(800f, activity.allEntries.get(5).getY(), 0f);
        assertEquals(880f, activity.allEntries.get(6).getY(), 0f);
        // addEntries hold each day's own income, so only the 80 appears at index 6.
        assertEquals(80f, activity.addEntries.get(6).getY(), 0f);
        // 980 is 100 above the highest point, 880.
        assertEquals(980, activity.allYMax);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDetial).getVisibility());

        tap(activity.findViewById(R.id.rbYear)); // as a user taps it: one request (check() also sends one for the week it unchecks)
        // The year view labels months, the first being 01月.
        until(() -> activity.allIncomeLabel[0].equals("01月"));
    }

    @Test
    public void oneModulesDataHasNoWayToTheDetails() {
        IncomeDataActivity activity = open(86, "800");
        // Only the all-modules view (0) shows the way to the details.
        assertEquals(View.GONE, activity.findViewById(R.id.tvDetial).getVisibility());
    }

    @Test
    public void theDetailsListTheIncomeOfEachModuleAndOpenItsData() {
        IncomeDataActivity data = open(0, "880");
        tap(data.findViewById(R.id.tvDetial));
        // started reads back the Intent that the tap launched.
        assertEquals(AllDataDetailActivity.class.getName(), started(data).getComponent().getClassName());

        // The detail list reads incomebymodule rows; this row's generated id must come back as
        // relateId.
        int id = ((Number) backend.update("incomebymodule", map("moduleId", 86, "stuId", user.getId(),
                "title", "函数入门", "coin", "60")).get("id")).intValue();
        // Built on its own rather than from the Intent, so it runs without extras.
        AllDataDetailActivity activity = Robolectric.setupActivity(AllDataDetailActivity.class);
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        // Four tabs, of which tab 0 lists every module.
        assertEquals(4, pager.getAdapter().getCount());
        Fragment all = ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("函数入门", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());

        tap(row(list, 0));
        Intent next = started(activity);
        assertEquals(IncomeDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(86, next.getIntExtra("moduleId", 0));
        // The row's module and its id travel as extras to the data screen.
        assertEquals(id, next.getIntExtra("relateId", 0));
    }

    /** The shipped seed: 李老师's video 102 bought on its page (购买), the order paid by the test alone; his 我的收益 and 收益明细 name the sale's work and kind. */
    @Test
    public void aSalesRowNamesWhatWasSold() throws Exception {
        // Restarted from the shipped seed, which holds the video and its author.
        backend = Backend.start("stubs/backend-seed.json");
        RichTextTestSupport.signIn(backend, "13800000112");
        // Opens the video's page by module 86, relate 102 and author 12.
        RichTextVideoActivity video = RichTextTestSupport.open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("86").setRelateId("102").setAuthorId("12").setTitle("英语音标精讲（一）"));
        // The price shows only once the page's data has arrived, so buying waits for it.
        until(() -> RichTextTestSupport.text(video, R.id.tv_rich_video_price).length() > 0);
        tap(video.findViewById(R.id.ll_rich_video_buy)); // 购买 › 是否购买该视频？ › 购买
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The purchase writes one Order row; its payment is then set directly in the Backend.
        until(() -> rows("Order").size() == 1);
        backend.update("order", map("id", ((Number) rows("Order").get(0).get("id")).longValue(), "status", 1)); // paid, by the test alone
        signIn(backend, map("id", 12L)); // 李老师

        MyIncomeActivity income = Robolectric.setupActivity(MyIncomeActivity.class);
        RecyclerView records = ((BasePagerAdapter<?, ?>) ((ViewPager) income.findViewById(R.id.vpTabContent)).getAdapter()).getFragment(0).getView().findViewById(R.id.recyclerView);
        until(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        // The income row takes its title from the sold work, and its tip names the kind, 视频 for
        // module 86.
        assertEquals("英语音标精讲（一）", ((TextView) row(records, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("视频", ((TextView) row(records, 0).findViewById(R.id.tvTip)).getText().toString());

        AllDataDetailActivity details = Robolectric.setupActivity(AllDataDetailActivity.class);
        RecyclerView list = ((BasePagerAdapter<?, ?>) ((ViewPager) details.findViewById(R.id.vpTabContent)).getAdapter()).getFragment(0).getView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The detail list names the kind of the sale the same way.
        assertEquals("视频", ((TextView) row(list, 0).findViewById(R.id.tvTip)).getText().toString());
    }

    @Test
    public void aPaidOrdersLineIsItsAuthorsIncomeWhoseDetailRowOpensItsWork() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: 李老师's (12) video 102, 10 学币
        AppUser buyer = signIn(backend, "13800000111");
        // One order line whose authorId is 12 and whose price equals the order's, so the whole 10
        // becomes that author's income.
        Map<String, Object> order = backend.update("order", map("stuId", buyer.getId(), "price", "10", "list", List.of(map("authorId", 12, // as its page's 购买 posts it
                "moduleId", 86, "price", "10", "relateId", 102, "stuId", buyer.getId(), "title", "英语音标精讲（一）"))));
        backend.update("order", map("id", order.get("id"), "status", 1)); // paid, by the test alone
        user = signIn(backend, map("id", 12L)); // 李老师

        MyIncomeActivity income = Robolectric.setupActivity(MyIncomeActivity.class); // 我的收益: the sale, numbered as its order
        // 我的收益's total equals the order's price of 10.
        until(() -> ((TextView) income.findViewById(R.id.tvAllIncome)).getText().toString().equals("10"));
        RecyclerView records = ((BasePagerAdapter<?, ?>) ((ViewPager) income.findViewById(R.id.vpTabContent)).getAdapter()).getFragment(0).getView().findViewById(R.id.recyclerView);
        until(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        // The record is numbered by the order's orderNo, after a half-width colon and a space.
        assertEquals("流水号: " + order.get("orderNo"), ((TextView) row(records, 0).findViewById(R.id.tvOrderId)).getText().toString());

        AllDataDetailActivity details = Robolectric.setupActivity(AllDataDetailActivity.class); // 收益明细: its row opens 收益数据 of video 102
        RecyclerView list = ((BasePagerAdapter<?, ?>) ((ViewPager) details.findViewById(R.id.vpTabContent)).getAdapter()).getFragment(0).getView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("流水号: " + order.get("orderNo"), ((TextView) row(list, 0).findViewById(R.id.tvNum)).getText().toString());
        tap(row(list, 0));
        Intent next = started(details);
        // The detail row carries the work's id 102 as relateId.
        assertEquals(102, next.getIntExtra("relateId", 0));
        // Built from that Intent, so the data screen gets exactly the extras the tap gave.
        IncomeDataActivity data = Robolectric.buildActivity(IncomeDataActivity.class, next).setup().get();
        until(() -> ((TextView) data.findViewById(R.id.tvCoin)).getText().toString().equals("10")
                && data.allEntries.size() == 7 && data.addEntries.size() == 7);
        // One sale today, so the running total and the day's income are both 10 at index 6.
        assertEquals(10f, data.allEntries.get(6).getY(), 0f);
        assertEquals(10f, data.addEntries.get(6).getY(), 0f);
    }

    /** The shipped seed: 王老师's album 41 (19.9 学币) sold, the order paid by the test alone; his 我的收益 › 收益数据 plots the sale with its cents. */
    @Test
    public void anAlbumSaleIsPlottedWithItsCents() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        AppUser buyer = signIn(backend, "13800000111");
        // Album module 89, relate 41, author 11, at a price with cents.
        Map<String, Object> order = backend.update("order", map("stuId", buyer.getId(), "price", "19.9", "list", List.of(map("authorId", 11,
                "moduleId", 89, "price", "19.9", "relateId", 41, "stuId", buyer.getId(), "title", "初中数学思维训练"))));
        backend.update("order", map("id", order.get("id"), "status", 1)); // paid, by the test alone
        signIn(backend, map("id", 11L)); // 王老师

        MyIncomeActivity income = Robolectric.setupActivity(MyIncomeActivity.class);
        tap(income.findViewById(R.id.tvIncomeData)); // 数据
        // The tap on 数据 started IncomeDataActivity, which is built here from that Intent.
        IncomeDataActivity data = Robolectric.buildActivity(IncomeDataActivity.class, started(income)).setup().get();
        until(() -> ((TextView) data.findViewById(R.id.tvCoin)).getText().toString().equals("19.9") && data.allEntries.size() == 7); // 合计
        Field plotted = Chart.class.getDeclaredField("mData"); // what 总量's chart plots
        plotted.setAccessible(true);
        // The value read from the chart itself is 19.9, so the cents survive all the way to the
        // plot.
        assertEquals(19.9f, ((ChartData) plotted.get(data.findViewById(R.id.lineChart))).getDataSets().get(0).getEntries().get(6).getY(), 0f);
    }
}
