/*
 * Checks MyWalletActivity under Robolectric against an in-process Backend that setUp seeds with
 * one balance row for the signed-in student and two coin records, a recharge and a purchase.
 * open() waits until the balance reads 120.5. records() then waits for the first tab's list to
 * hold both records, so tests that need rows call the two in that order. The tests cover the
 * credit text, the eight tab pages, per-tab loading, which detail activity a row starts, the month
 * picker and the invoice extras.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.atteacher.mvp.ui.adapter.MyCoinLogAdapter;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the coin wallet: balance, the coin records by module and month, their details, the invoice (MyWalletActivity, TabCoinWalletFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        int user = signIn(backend, "13800000105").getId();
        // All values are strings. coinOwn 120.50 is expected on screen as 120.5 and credit 30
        // fills tvCoupon. coinSpent, coinReceipt and coinSpentYuan come back unchanged as the
        // invoice extras.
        backend.update("balance", map("stuId", user, "coinOwn", "120.50", "credit", "30", "coinSpent", "300",
                "coinSpentYuan", "30", "coinReceiptWrited", "10", "coinReceipt", "20"));
        // The purchase (module 86, -30 coins) is expected as row 1 of the all tab and as the only
        // row of tab 5.
        backend.update("log", map("moduleId", 86, "comment", "购买视频", "coin", -30, "coinNo", "C2"));
        // The recharge (module 1006) is inserted second yet expected as row 0, showing 120.0,
        // which is coin 100 plus append 20. It is the only row of tab 1.
        backend.update("log", map("moduleId", 1006, "comment", "充值", "coin", 100, "append", 20, "coinNo", "C1"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static MyWalletActivity open() {
        // setupActivity runs the activity through resume, but the balance text fills later, so the
        // poll below is what makes the balance fields safe to read.
        MyWalletActivity activity = Robolectric.setupActivity(MyWalletActivity.class);
        until(() -> ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString().equals("120.5"));
        return activity;
    }

    /** The record list of the first tab ("全部"). */
    private static RecyclerView records(MyWalletActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        Fragment all = ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // The exact count of two ties this helper to the two seeded records; adding a record in
        // setUp means changing it here.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void theBalanceAndTheRecordsAreShown() {
        MyWalletActivity activity = open();
        assertEquals("30", ((TextView) activity.findViewById(R.id.tvCoupon)).getText().toString());
        // Eight pages: index 0 lists every record, and eachModuleTabHoldsItsOwnRecords reads
        // indexes 1 and 5 as single-module tabs.
        assertEquals(8, ((ViewPager) activity.findViewById(R.id.vpTabContent)).getAdapter().getCount());
        RecyclerView list = records(activity);
        assertEquals("120.0", ((TextView) row(list, 0).findViewById(R.id.tvCoin)).getText().toString());
        assertEquals("流水号: C1", ((TextView) row(list, 0).findViewById(R.id.tvOrderId)).getText().toString());
    }

    @Test
    public void anotherUsersNewerBalanceIsNotShown() {
        // The other student's balance is inserted after the signed-in one's, so reading the latest
        // balance row regardless of stuId would show credit 0 instead of 30.
        Object other = backend.update("stu", map("mobile", "13800000106")).get("id");
        backend.update("balance", map("stuId", other, "coinOwn", "3", "credit", "0"));
        assertEquals("30", ((TextView) open().findViewById(R.id.tvCoupon)).getText().toString()); // open waits for 120.5
    }

    @Test
    public void eachModuleTabHoldsItsOwnRecords() {
        ViewPager pager = open().findViewById(R.id.vpTabContent);
        BasePagerAdapter<?, ?> tabs = (BasePagerAdapter<?, ?>) pager.getAdapter();
        // The fragments' views are taken before their pages are shown; the lists fill only after
        // setCurrentItem, which is why the wait comes after both calls.
        RecyclerView recharge = tabs.getFragment(1).getView().findViewById(R.id.recyclerView);
        RecyclerView video = tabs.getFragment(5).getView().findViewById(R.id.recyclerView);
        pager.setCurrentItem(1); // each tab loads when shown
        pager.setCurrentItem(5);
        until(() -> recharge.getAdapter().getItemCount() == 1 && video.getAdapter().getItemCount() == 1);
        assertEquals("流水号: C1", ((TextView) row(recharge, 0).findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("流水号: C2", ((TextView) row(video, 0).findViewById(R.id.tvOrderId)).getText().toString());
    }

    @Test
    public void aRecordOpensTheDetailOfItsKind() {
        MyWalletActivity activity = open();
        RecyclerView list = records(activity);
        // Captured before tapping, so the ids expected in the extras are those of the bound rows.
        List<ItemCoinConsumeLog> logs = ((MyCoinLogAdapter) list.getAdapter()).getData();

        // Row 0 is the recharge; it passes its module and its record id under orderId.
        tap(row(list, 0));
        Intent recharge = started(activity);
        assertEquals(OrderDetailActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1006, recharge.getIntExtra("moduleId", 0));
        assertEquals(logs.get(0).getId(), recharge.getIntExtra("orderId", 0));

        // Row 1 is the purchase, which passes the record id under the key id instead.
        tap(row(list, 1));
        Intent purchase = started(activity);
        assertEquals(BillDetailActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(logs.get(1).getId(), purchase.getIntExtra("id", 0));
    }

    @Test
    public void aPickedMonthReloadsTheRecordsOfThatMonth() {
        MyWalletActivity activity = open();
        // The first load must finish before the picker is used, or the later records() call could
        // pass on the old list.
        records(activity);
        tap(activity.findViewById(R.id.tvTime));
        // The picker's confirm button sits in the activity window's decor view; confirming without
        // scrolling keeps the current month.
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_finish));
        Date now = new Date();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now),
                ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now) + "-01", activity.getCurDay());
        // Waits for the reloaded list to hold both records again, so the seeded records are
        // expected within the current month.
        records(activity);
    }

    @Test
    public void theInvoiceTakesTheSpentCoins() {
        MyWalletActivity activity = open();
        tap(activity.findViewById(R.id.tvInvoice));
        Intent invoice = started(activity);
        assertEquals(InvoicelActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("300", invoice.getStringExtra("coinSpent"));
        assertEquals("20", invoice.getStringExtra("coinReceipt"));
        assertEquals("30", invoice.getStringExtra("coinSpentYuan"));
    }
}
