package com.briletix.faqs.student.wxapi;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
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

    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000104");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static WXPayEntryActivity open(long createdAgo) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        RechargeOrder order = new Gson().fromJson(new Gson().toJson(map("orderNo", "R20240001", "price", "36",
                "createTime", f.format(new Date(now - createdAgo)), "currentTime", f.format(new Date(now)))), RechargeOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("order", order);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private static String text(WXPayEntryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrderIsShownWithItsTimeLeft() {
        WXPayEntryActivity activity = open(60_000);
        assertEquals("36", text(activity, R.id.tv_money));
        assertTrue(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void anOrderOlderThanHalfAnHourCannotBePaid() {
        WXPayEntryActivity activity = open(31 * 60_000);
        assertEquals("00:00", text(activity, R.id.tv_time));
        assertFalse(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void payingWithoutAMethodAsksForOne() {
        WXPayEntryActivity activity = open(60_000);
        tap(activity.findViewById(R.id.btn_pay));
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayIsRefusedAndTheOrderStaysUnpaid() {
        WXPayEntryActivity activity = open(60_000);
        tap(activity.findViewById(R.id.ll_zfb));
        tap(activity.findViewById(R.id.btn_pay));
        assertFalse(activity.findViewById(R.id.btn_pay).isEnabled());
        until(() -> texts(activity).stream().anyMatch(t -> t.startsWith("支付失败")));
        assertFalse(texts(activity).contains("支付成功!"));
        assertTrue(activity.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void weChatPayIsRefusedAndTheOrderStaysUnpaid() {
        WXPayEntryActivity activity = open(60_000);
        tap(activity.findViewById(R.id.ll_wx));
        tap(activity.findViewById(R.id.btn_pay));
        until(() -> activity.findViewById(R.id.btn_pay).isEnabled());
        assertFalse(texts(activity).contains("支付成功!"));
        assertFalse(activity.isFinishing());
    }
}
