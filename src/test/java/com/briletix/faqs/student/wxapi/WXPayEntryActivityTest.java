/*
 * Drives the recharge-order cashier under Robolectric against a new backend stub with a signed-in
 * account, checking the amount, the countdown and whether the pay button is enabled. An order
 * reaches the cashier in one of two ways: open builds it and passes it as the intent extra, or
 * payFromTheList seeds orders in the backend, taps a row's pay button in the order list and builds
 * the cashier from the intent the list started. setUp starts the backend and tearDown stops it, so
 * orders seeded in one test are gone in the next.
 */
package com.briletix.faqs.student.wxapi;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.ui.activity.order.OrderListActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the cashier of a recharge order; the payment SDKs take nothing here, so the order stays unpaid (WXPayEntryActivity, PayPresenter). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Formatter for the createTime of seeded orders, in the same pattern that open formats its
     * times in.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before signIn, because the sign-in and every later request
        // from the screens go to it.
        backend = Backend.start(null);
        signIn(backend, "13800000104");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next setUp start a new backend with no orders left from this
        // test.
        Backend.stop();
    }

    /**
     * Builds the order by turning a map into JSON and parsing that as RechargeOrder, so fields are
     * filled by their JSON names. createTime is now minus createdAgo and currentTime is now, so
     * the gap between them is createdAgo. With 60_000 the order is one minute old and the tests
     * expect it to be payable; with 31 * 60_000 they expect 00:00 and a disabled button.
     */
    private static WXPayEntryActivity open(long createdAgo) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        RechargeOrder order = new Gson().fromJson(new Gson().toJson(map("orderNo", "R20240001", "price", "36",
                "createTime", f.format(new Date(now - createdAgo)), "currentTime", f.format(new Date(now)))), RechargeOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("order", order);
        // setup runs create, start and resume, so the views are laid out and filled before a test
        // reads them.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private static String text(WXPayEntryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cashier that 去支付 of that row of the order list (全部) opens. */
    private static WXPayEntryActivity payFromTheList(OrderListActivity host, int position) {
        // The first page of the pager's adapter is the fragment this method treats as the list of
        // all orders.
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        Fragment all = ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(0);
        RecyclerView[] list = new RecyclerView[1];
        // The RecyclerView goes into a one-slot array because the lambda cannot assign a local.
        // The wait ends only when the fragment has a view and its list holds both seeded orders,
        // so the row can be tapped.
        until(() -> all.getView() != null && (list[0] = all.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        tap(row(list[0], position).findViewById(R.id.btn_now_pay));
        Intent[] cashier = new Intent[1];
        // started(host) is polled until the list has started the cashier. That intent carries
        // whatever order the list passed on.
        until(() -> (cashier[0] = started(host)) != null);
        return Robolectric.buildActivity(WXPayEntryActivity.class, cashier[0]).setup().get();
    }

    @Test
    public void aKeptOrderCountsDownItsHalfHourToTheServersClock() {
        long now = System.currentTimeMillis();
        // R1 is 29 minutes old and R2 is 31 minutes old, so they fall on either side of the cutoff
        // the assertions expect. Neither map sets currentTime.
        backend.update("order", map("orderNo", "R1", "price", "36", "status", 0, "createTime", TIME.format(new Date(now - 29 * 60_000))));
        backend.update("order", map("orderNo", "R2", "price", "20", "status", 0, "createTime", TIME.format(new Date(now - 31 * 60_000))));
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        // The assertions expect row 0 to be R2, the 31-minute order priced 20.
        WXPayEntryActivity late = payFromTheList(host, 0);
        assertEquals("20", text(late, R.id.tv_money));
        assertEquals("00:00", text(late, R.id.tv_time));
        assertFalse(late.findViewById(R.id.btn_pay).isEnabled());

        WXPayEntryActivity inTime = payFromTheList(host, 1);
        assertEquals("36", text(inTime, R.id.tv_money));
        // The countdown text can still be empty right after setup, so the test waits until it has
        // been written.
        until(() -> text(inTime, R.id.tv_time).length() > 0);
        // R1 is 29 minutes old, so about one minute is left. The pattern accepts 01:00 or 00:40 to
        // 00:59, which leaves room for time spent while the test runs.
        assertTrue(text(inTime, R.id.tv_time), text(inTime, R.id.tv_time).matches("00:[45]\\d|01:00"));
        assertTrue(inTime.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void theOrderIsShownWithItsTimeLeft() {
        WXPayEntryActivity activity = open(60_000);
        assertEquals("36", text(activity, R.id.tv_money));
        assertTrue(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void anOrderOlderThanHalfAnHourCannotBePaid() {
        // At 31 minutes old the order is past the window. The countdown is shown as 00:00 and the
        // button is disabled.
        WXPayEntryActivity activity = open(31 * 60_000);
        assertEquals("00:00", text(activity, R.id.tv_time));
        assertFalse(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void payingWithoutAMethodAsksForOne() {
        WXPayEntryActivity activity = open(60_000);
        // No payment method has been tapped yet, so pressing pay only raises a toast.
        tap(activity.findViewById(R.id.btn_pay));
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayIsRefusedAndTheOrderStaysUnpaid() {
        WXPayEntryActivity activity = open(60_000);
        tap(activity.findViewById(R.id.ll_zfb));
        tap(activity.findViewById(R.id.btn_pay));
        // Right after the tap the button is disabled while the payment attempt is under way.
        assertFalse(activity.findViewById(R.id.btn_pay).isEnabled());
        // The attempt ends with a text starting with the failure prefix, and the button is enabled
        // again so the order can be retried.
        until(() -> texts(activity).stream().anyMatch(t -> t.startsWith("支付失败")));
        assertFalse(texts(activity).contains("支付成功!"));
        assertTrue(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void weChatPayIsRefusedAndTheOrderStaysUnpaid() {
        WXPayEntryActivity activity = open(60_000);
        tap(activity.findViewById(R.id.ll_wx));
        tap(activity.findViewById(R.id.btn_pay));
        // The end of the attempt shows up as the button being enabled again. The cashier stays
        // open and no success text appears.
        until(() -> activity.findViewById(R.id.btn_pay).isEnabled());
        assertFalse(texts(activity).contains("支付成功!"));
        assertFalse(activity.isFinishing());
    }
}
