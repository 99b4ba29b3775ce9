/*
 * Checks RechargeActivity against a Backend seeded with 88 coins, two recharge goods and a rate of
 * 10 coins per yuan with a minimum of 1. open() waits for both goods rows and the balance text. An
 * order is placed with btn_recharge. orderTo() then polls for the started activity, checks that it
 * is WXPayEntryActivity and returns the RechargeOrder in its order extra. rows("RechargeOrder")
 * reads what the Backend stored, and the tests compare the two.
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
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: recharging coins: pick or type an amount, order it, go to the cashier (RechargeActivity, RechargePresenter). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private Backend backend;
    /**
     * Kept so the stored order's stuId can be compared with this user's id.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000103");
        backend.update("balance", map("coinOwn", "88"));
        // Expected at row 1, titled 10元=100学币, with the 50-yuan goods at row 0.
        backend.update("rechargegoods", map("recharge", 10, "comment", "100学币"));
        backend.update("rechargegoods", map("recharge", 50, "comment", "500学币"));
        // At 10 coins per yuan, a typed 36 previews as 360.0 coins.
        backend.update("rechargeset", map("coinsPerYuan", 10, "miniRecharge", 1));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private RechargeActivity open() {
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        RecyclerView goods = activity.findViewById(R.id.rvTop);
        until(() -> goods.getAdapter().getItemCount() == 2
                && ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString().equals("88"));
        return activity;
    }

    private static RechargeOrder orderTo(RechargeActivity activity) {
        // A one-element array lets the polling lambda keep the intent it found, since lambdas
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(activity)) != null);
        assertEquals(WXPayEntryActivity.class.getName(), next[0].getComponent().getClassName());
        return (RechargeOrder) next[0].getSerializableExtra("order");
    }

    @Test
    public void aPickedAmountIsOrderedAndTakenToTheCashier() {
        RechargeActivity activity = open();
        RecyclerView goods = activity.findViewById(R.id.rvTop);
        assertEquals("10元=100学币", ((TextView) row(goods, 1).findViewById(R.id.tvTitle)).getText().toString());
        tap(row(goods, 1));
        // Tapping a goods row marks its llItem selected.
        assertEquals(true, row(goods, 1).findViewById(R.id.llItem).isSelected());
        tap(activity.findViewById(R.id.btn_recharge));

        orderTo(activity);
        Map<String, Object> order = rows("RechargeOrder").get(0);
        // The stored recharge amount and stuId are strings.
        assertEquals("10", order.get("recharge"));
        assertEquals(String.valueOf(user.getId()), order.get("stuId"));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTypedAmountIsShownInCoinsAndOrderedAtThatPrice() {
        RechargeActivity activity = open();
        EditText other = activity.findViewById(R.id.etOther);
        other.requestFocus();
        other.setText("36");
        assertEquals("=360.0学币", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());
        tap(activity.findViewById(R.id.btn_recharge));
        RechargeOrder order = orderTo(activity);
        assertEquals("36", rows("RechargeOrder").get(0).get("recharge"));
        assertEquals("36", order.getPrice());
        // The order handed to the cashier carries the same orderNo as the stored row; the next
        // line rules out both being null.
        assertEquals(rows("RechargeOrder").get(0).get("orderNo"), order.getOrderNo());
        assertNotNull(order.getOrderNo());
    }

    @Test
    public void noAmountOrNoAgreementOrdersNothing() {
        RechargeActivity activity = open();
        // Nothing is picked or typed, so the amount check fires first.
        tap(activity.findViewById(R.id.btn_recharge));
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());

        // The agreement starts ticked, since the first test orders without touching it. This tap
        // unticks it, so the typed 36 is refused for the agreement instead.
        tap(activity.findViewById(R.id.ll_select));
        ((EditText) activity.findViewById(R.id.etOther)).setText("36");
        tap(activity.findViewById(R.id.btn_recharge));
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt stored an order.
        assertEquals(0, rows("RechargeOrder").size());
    }

    @Test
    public void theCoinRecordsOpenFromHere() {
        RechargeActivity activity = open();
        tap(activity.findViewById(R.id.tv_consume_log));
        assertEquals(CoinConsumeLogActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
