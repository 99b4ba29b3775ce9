/*
 * Robolectric tests for the screens that show one wallet record and the list of all coin records.
 * Each test writes rows into a local Backend that setUp starts and signs in to, and tearDown stops
 * it. Each test then opens a screen with an intent that carries a module id and a record id.
 * Because the screen fills its views only after the backend answers, each test waits with until on
 * one view before it asserts the others.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet's record screens: a recharge, sign-in or purchase record, and all coin records (OrderDetailActivity, BillDetailActivity, CoinConsumeLogActivity). */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000106");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes a "bill" row from alternating key/value pairs and returns the id the backend
     * assigned. The id is read through Number, so an Integer or a Long both work. It needs the
     * backend field, so it can only run after setUp.
     */
    private int bill(Object... fields) {
        return ((Number) backend.update("bill", map(fields)).get("id")).intValue();
    }

    /**
     * Puts moduleId and the record id, under the key the screen reads ("orderId" or "id"), into
     * the intent. setup() then runs create, start and resume, so the screen's request has been
     * sent by the time this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, String idKey, int moduleId, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("moduleId", moduleId).putExtra(idKey, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRechargeRecordShowsTheMoneyTheCoinsAndTheWayOfPaying() {
        int id = bill("log", map("coinNo", "C9", "money", "10", "coin", 100, "append", 20, "payType", 2,
                "createTime", "2024-03-01 10:00:00"));
        OrderDetailActivity activity = open(OrderDetailActivity.class, "orderId", 1006, id);
        // The record number appears only once the backend has answered, so the later views are
        // read without waiting.
        until(() -> text(activity, R.id.tvCode).equals("流水号：C9"));
        assertEquals("支付成功！", text(activity, R.id.tvState));
        assertEquals("¥ 10", text(activity, R.id.tvNum));
        // 120.0 is coin 100 plus append 20, shown with one decimal.
        assertEquals("120.0学币", text(activity, R.id.tvGetCoin));
        // payType 2 is shown as 微信支付.
        assertEquals("微信支付", text(activity, R.id.tvPay));
        assertEquals("下单时间：2024-03-01 10:00:00", text(activity, R.id.tvTime));
    }

    @Test
    public void aSignInRecordShowsTheCreditAndNoPayment() {
        int id = bill("log", map("coinNo", "C8", "credit", "5"));
        OrderDetailActivity activity = open(OrderDetailActivity.class, "orderId", 1008, id);
        // Module 1008 shows the credit, not coins, so "5" becomes +5学分.
        until(() -> text(activity, R.id.tvNum).equals("+5学分"));
        assertEquals("签到成功", text(activity, R.id.tvState));
        // The bottom block, which holds the payment details, is hidden for a sign-in record.
        assertEquals(View.GONE, activity.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void aRecordWithoutModuleIsRefused() {
        open(OrderDetailActivity.class, "orderId", 0, bill("log", map("coinNo", "C7")));
        // No wait is needed because the module id 0 is rejected during setup, before any request
        // is made.
        assertEquals("模块参数不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseRecordShowsWhatWasBoughtFromWhom() {
        int id = bill("info", map("title", "函数入门"), "author", map("nickName", "王老师"),
                "log", map("coinNo", "C6", "coin", 30, "createTime", "2024-03-02 09:00:00"));
        BillDetailActivity activity = open(BillDetailActivity.class, "id", 86, id);
        until(() -> text(activity, R.id.tvTitle).equals("函数入门"));
        assertEquals("王老师", text(activity, R.id.tvAuthor));
        assertEquals("-30学币", text(activity, R.id.tvNum));
        assertEquals("流水号：C6", text(activity, R.id.tvCode));
    }

    @Test
    public void allCoinRecordsAreListedWithCoinsAndBonusAdded() {
        backend.update("log", map("recordType", "签到", "coin", 5));
        backend.update("log", map("recordType", "充值", "coin", 100, "append", 20));
        CoinConsumeLogActivity activity = Robolectric.setupActivity(CoinConsumeLogActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both log rows must appear in the list.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("充值", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        // Row 0 is the 充值 row, which was written second. Its 100 + 20 is shown as 120, with no
        // decimal as on the detail screen.
        assertEquals("120", ((TextView) row(list, 0).findViewById(R.id.tvPrice)).getText().toString());
    }
}
