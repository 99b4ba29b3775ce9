/*
 * Checks NowPayActivity, opened with an intent carrying price 30 and the id of a Backend order
 * whose two items cost 20 and 10. Each test sets the coin balance. A dynamicprice row gives the
 * price quoted once credit is used. open() waits for both item rows and for the balance text
 * before any assertion. The tests then check the remaining coins, the credit offer and its switch,
 * the unpaid result and the recharge prompt when coins fall short. The last test first passes
 * through MyWalletActivity and RechargeActivity for a user with no balance row.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: paying an order with coins, or coins and credit at the dynamic price (NowPayActivity, NowPayPresenter). */
@RunWith(RobolectricTestRunner.class)
public class NowPayActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000102");
        // Used only once credit is switched on. tvCoin then shows 26.0 and tvLast shows the
        // after-pay 74.0, which matches 100 - 26 with the 100 coins of
        // creditSwitchesToTheDynamicPriceAndBack.
        backend.update("dynamicprice", map("priceTotal", 26, "coinBalance", 100, "coinBalanceAfterPay", 74));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * creditCanPay 0 hides the credit choice and 5 shows it as 可用5.0学分抵用. creditCanPayCoin 4 shows
     * as 4学币. The id comes back as an Object and is read through Number.
     */
    private int order(double credit) {
        Object items = Arrays.asList(
                map("title", "函数入门", "price", 20, "author", map("nickName", "王老师")),
                map("title", "古诗直播", "price", 10, "author", map("nickName", "李老师")));
        return ((Number) backend.update("order", map("creditCanPay", credit, "creditCanPayCoin", "4", "list", items))
                .get("id")).intValue();
    }

    private NowPayActivity open(String coins, double credit) {
        // coinOwn must be written as tvBalance shows it, since open() compares that text with this
        // string.
        backend.update("balance", map("coinOwn", coins));
        // The price extra matches the items' 20 + 10. The screen echoes it as 30 until credit is
        // toggled; after that it reads 30.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NowPayActivity.class)
                .putExtra("price", "30").putExtra("orderId", order(credit));
        NowPayActivity activity = Robolectric.buildActivity(NowPayActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2 && text(activity, R.id.tvBalance).equals(coins));
        return activity;
    }

    private static String text(NowPayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderIsWeighedAgainstTheBalanceAndStaysUnpaid() {
        NowPayActivity activity = open("100", 5);
        assertEquals("30", text(activity, R.id.tvCoin));
        // tvLast is balance minus price: 100 - 30 = 70.0.
        assertEquals("70.0", text(activity, R.id.tvLast));
        assertEquals("可用5.0学分抵用", text(activity, R.id.tvBefore));
        assertEquals("4学币", text(activity, R.id.tvAfter));

        tap(activity.findViewById(R.id.tvPay));
        // Paying polls for a toast beginning 未支付, and the activity must stay open.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未支付"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void creditSwitchesToTheDynamicPriceAndBack() {
        NowPayActivity activity = open("100", 5);
        tap(activity.findViewById(R.id.llPick));
        until(() -> text(activity, R.id.tvCoin).equals("26.0"));
        assertEquals("74.0", text(activity, R.id.tvLast));

        tap(activity.findViewById(R.id.llPick));
        // Switching credit off needs no wait: the price returns to 30.0 and the remainder to 70.0
        // at once.
        assertEquals("30.0", text(activity, R.id.tvCoin));
        assertEquals("70.0", text(activity, R.id.tvLast));
    }

    @Test
    public void anOrderWithoutCreditHasNoCreditChoice() {
        NowPayActivity activity = open("100", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.llPick).getVisibility());
    }

    @Test
    public void tooFewCoinsOfferARechargeAndRefuseToPay() {
        NowPayActivity activity = open("10", 5);
        // 10 - 30 = -20.0, so the remainder can go negative, and the shortfall hint is shown.
        assertEquals("-20.0", text(activity, R.id.tvLast));
        assertTrue(texts(activity).contains("当前余额不足"));

        tap(activity.findViewById(R.id.tvPay));
        // Checked right after the tap, without polling.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());

        // The confirm button of the shortfall prompt is found through the window's decor view and
        // starts RechargeActivity.
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        assertEquals(RechargeActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void aUserWithNoCoinsHasZeroAndIsOfferedARecharge() {
        MyWalletActivity wallet = Robolectric.setupActivity(MyWalletActivity.class); // no balance kept for the user
        // With no balance row, the wallet shows 0 for both coins and credit, written 0 rather than
        // 0.0.
        until(() -> ((TextView) wallet.findViewById(R.id.tvCoin)).getText().toString().equals("0"));
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tvCoupon)).getText().toString());
        tap(wallet.findViewById(R.id.btnRecharge));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, started(wallet)).setup().get();
        until(() -> ((TextView) recharge.findViewById(R.id.tvBalance)).getText().toString().equals("0"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NowPayActivity.class)
                .putExtra("price", "30").putExtra("orderId", order(5));
        NowPayActivity activity = Robolectric.buildActivity(NowPayActivity.class, intent).setup().get();
        until(() -> text(activity, R.id.tvBalance).equals("0"));
        // 0 - 30 = -30.0, with both the shortfall hint and the recharge link.
        assertEquals("-30.0", text(activity, R.id.tvLast));
        assertTrue(texts(activity).containsAll(Arrays.asList("当前余额不足", "去充值")));
    }
}
