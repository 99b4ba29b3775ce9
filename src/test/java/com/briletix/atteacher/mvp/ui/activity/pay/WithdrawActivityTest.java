/*
 * Robolectric tests for withdrawing coins as money. setUp stores withdraw settings (10 coins a
 * yuan, a fee rate of 0.2, a minimum of 10) and a receipt company. open() passes 200 available
 * coins and waits until the minimum line shows that the settings have loaded. The tests type a
 * coin amount and check the money it works out to. Then they submit and read the Withdraw rows the
 * backend received, or the toast that refused the amount.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: withdrawing income: the rules, the amount in money, the tax mode, the request (WithdrawActivity, WithdrawPresenter, TaxInfoDialog). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend backend = Backend.start(null);
        signIn(backend, "13800000108");
        // These three values drive every figure below. For example, 35 coins are 3.5 yuan, and 3.5
        // × (1 − 0.2) = 2.8.
        backend.update("withdrawset", map("coinPerYuan", "10", "fee", 0.2, "min", 10));
        backend.update("receiptcompany", map("name", "某某科技有限公司", "certificateCode", "91330100MA"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static WithdrawActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("coinWithdraw", "200");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // Every test starts only after this line shows the loaded minimum of 10.
        until(() -> text(activity, R.id.tvMin).equals("提现最低额度为10元"));
        return activity;
    }

    private static String text(WithdrawActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submit(WithdrawActivity activity, String coins) {
        ((EditText) activity.findViewById(R.id.etCoin)).setText(coins);
        tap(activity.findViewById(R.id.tvSubmit));
    }

    @Test
    public void anAmountWithinTheRulesIsRequested() {
        WithdrawActivity activity = open();
        assertEquals("200", text(activity, R.id.tvAllCoin));
        // The fee is shown exactly as it was stored.
        assertEquals("平台收取税费0.2", text(activity, R.id.tvRate));
        ((EditText) activity.findViewById(R.id.etCoin)).setText("35");
        until(() -> text(activity, R.id.tvMoney).equals("=￥2.8元")); // 35 coins at 10 a yuan, less the platform's 0.2
        ((EditText) activity.findViewById(R.id.etCoin)).setText("20");
        // 20 coins are 2 yuan, and 2 × 0.8 = 1.6.
        until(() -> text(activity, R.id.tvMoney).equals("=￥1.6元"));
        tap(activity.findViewById(R.id.tvSubmit));
        // The screen finishes only after the request succeeds.
        until(activity::isFinishing);
        Map<String, Object> request = rows("Withdraw").get(0);
        assertEquals("20", request.get("coin"));
        // The default tax mode is sent as taxType 825, and self-declared tax is sent as 824 (see
        // the next test).
        assertEquals("825", String.valueOf(request.get("taxType")));
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selfDeclaredTaxIsSentAsSuchAndNothingIsDeducted() {
        WithdrawActivity activity = open();
        // Switches to self-declared tax.
        tap(activity.findViewById(R.id.ivMe));
        ((EditText) activity.findViewById(R.id.etCoin)).setText("30");
        // 30 coins are 3 yuan, with no fee taken in this mode.
        until(() -> text(activity, R.id.tvMoney).equals("=￥3元"));
        submit(activity, "30");
        until(activity::isFinishing);
        assertEquals("824", String.valueOf(rows("Withdraw").get(0).get("taxType")));
    }

    /** 自主申报 once its two pictures are uploaded (as by an earlier try): one request, carrying both. */
    @Test
    public void picturesUploadedBeforeGoInOneRequest() throws Exception {
        WithdrawActivity activity = open();
        tap(activity.findViewById(R.id.ivMe));
        // The first entry has no path, like the adapter's add-picture slot. The two entries after
        // it already have server paths, so submitting does not need to upload them.
        List<PhotoUploadBean> pics = new ArrayList<>();
        pics.add(new PhotoUploadBean());
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            PhotoUploadBean pic = new PhotoUploadBean();
            pic.setLocalPath("/sdcard/" + name);
            pic.setPath("/upload/question/" + name);
            pics.add(pic);
        }
        // Replaces the adapter's data directly, without going through the picture picker.
        activity.picAdapter.setNewData(pics);
        submit(activity, "30");
        until(activity::isFinishing);
        // Waits 500 ms so that a second request would have time to arrive before the rows are
        // counted.
        Thread.sleep(500); // a second request would have come by now
        assertEquals(1, rows("Withdraw").size());
        // The server paths are joined, each followed by a comma, and the entry without a path adds
        // nothing.
        assertEquals("/upload/question/a.jpg,/upload/question/b.jpg,", rows("Withdraw").get(0).get("taxPic"));
    }

    @Test
    public void amountsOutsideTheRulesAreRefused() {
        WithdrawActivity activity = open();
        // Three refusals in turn: an empty field, 300 against the 200 available, and 5 under the
        // minimum, which is shown as the float 10.0.
        submit(activity, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        submit(activity, "300");
        assertEquals("已超过可提现数额", ShadowToast.getTextOfLatestToast());
        submit(activity, "5");
        assertEquals("最小提现金额：10.0", ShadowToast.getTextOfLatestToast());
        // None of the refused amounts reached the backend.
        assertEquals(0, rows("Withdraw").size());
    }

    @Test
    public void allTakesTheWholeAmountAndTheTitleShowsTheCompany() {
        WithdrawActivity activity = open();
        // 全部 copies all 200 available coins into the field.
        tap(activity.findViewById(R.id.tvAll));
        assertEquals("200", text(activity, R.id.etCoin));
        tap(activity.findViewById(R.id.tvTitle));
        // The company's name and tax number come from the receiptcompany row stored in setUp.
        until(() -> texts(activity).contains("企业名称：某某科技有限公司"));
        assertTrue(texts(activity).contains("纳税识别号：91330100MA"));
    }
}
