/*
 * Tests of the income overview against an in-process Backend seeded in setUp with three records of
 * the signed-in user: a sale of +60, and withdrawals of -50 (processState 2) and -4 (processState
 * 0). The screen works out its totals from these records and lists them in tab 0, whose rows open
 * IncomeDetailActivity for a sale or WithdrawDetailActivity for a withdrawal. The withdraw button
 * goes to WithdrawActivity when a WeChat union id is bound. sale and withdrawal keep the generated
 * ids that the opened screens must receive.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: income: the totals, the records by type, their details, and the way to a withdrawal (MyIncomeActivity, TabMyIncomefragment). */
@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {
    private Backend backend;
    private AppUser user;
    private int sale;
    private int withdrawal;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000107");
        // The nested info, user and logIncome maps hold what the sale's detail screen shows.
        sale = id(backend.update("income", map("stuId", user.getId(), "moduleId", 86, "coin", "60", "comment", "视频收益", "coinNo", "S1",
                "info", map("title", "函数入门"), "user", map("nickName", "小明"),
                "logIncome", map("coin", 60, "coinNo", "S1", "createTime", "2024-03-03 08:00:00"))));
        // money 40 is the amount paid out, shown as ¥ 40, with gainedTime as its 到账时间.
        withdrawal = id(backend.update("income", map("stuId", user.getId(), "moduleId", 100, "coin", "-50", "comment", "提现",
                "logIncome", map("processState", 2, "money", 40, "coinNo", "W1", "gainedTime", "2024-03-05 12:00:00"))));
        // Still pending with processState 0, so it counts as under review.
        backend.update("income", map("stuId", user.getId(), "moduleId", 100, "coin", "-4", "comment", "提现", "logIncome", map("processState", 0)));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static int id(java.util.Map<String, Object> row) {
        return ((Number) row.get("id")).intValue();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MyIncomeActivity open() {
        MyIncomeActivity activity = Robolectric.setupActivity(MyIncomeActivity.class);
        // Waits on 累计 showing 60, the sale alone.
        until(() -> text(activity, R.id.tvAllIncome).equals("60"));
        return activity;
    }

    /** The record list of the first tab ("全部"): the sale and the two withdrawals. */
    private static RecyclerView records(MyIncomeActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        Fragment all = ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // Waits for exactly three rows, so an extra record from another user would keep this wait
        // from ending.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void theTotalsAreWorkedOutFromTheRecordsWhichOpenTheirDetails() {
        MyIncomeActivity activity = open();
        // 6 = 60 - 50 - 4: the sale less both withdrawals, 4 being the pending one and 50 the
        // finished one.
        assertEquals("6", text(activity, R.id.tvMayWithdraw));
        assertEquals("4", text(activity, R.id.tvReview));
        assertEquals("50", text(activity, R.id.tvHasGet));

        RecyclerView list = records(activity);
        // The sale sits at position 2, below the two withdrawals, and its number comes from
        // coinNo.
        assertEquals("流水号: S1", ((TextView) row(list, 2).findViewById(R.id.tvOrderId)).getText().toString());
        tap(row(list, 2));
        Intent detail = started(activity);
        assertEquals(IncomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sale, detail.getIntExtra("incomeId", 0));

        tap(row(list, 1));
        Intent withdraw = started(activity);
        assertEquals(WithdrawDetailActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(withdrawal, withdraw.getIntExtra("incomeId", 0));
    }

    @Test
    public void anotherUsersIncomeIsNotCounted() {
        // A second student, whose 1000-coin sale must not be added to this user's totals.
        Object other = backend.update("stu", map("mobile", "13800000108")).get("id");
        backend.update("income", map("stuId", other, "moduleId", 86, "coin", "1000", "coinNo", "S9"));
        MyIncomeActivity activity = open(); // 累计 60, not 1060
        assertEquals("6", text(activity, R.id.tvMayWithdraw));
        records(activity); // the three records of this user
    }

    @Test
    public void aBoundWeChatGoesStraightToWithdrawing() {
        // The binding is read from the signed-in user object, so it is set before the screen
        // opens.
        user.setUnionId("wx-union-1");
        MyIncomeActivity activity = open();
        tap(activity.findViewById(R.id.tvTx));
        Intent withdraw = started(activity);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawable 6 is passed on as a String extra.
        assertEquals("6", withdraw.getStringExtra("coinWithdraw"));
    }

    @Test
    public void aSubmittedWithdrawalIsInReviewWhenBackOnTheTotals() {
        user.setUnionId("wx-union-1");
        // 10 coins per yuan, a fee and a minimum of 1 yuan, all read by the withdraw screen.
        backend.update("withdrawset", map("coinPerYuan", "10", "fee", 0.2, "min", 1));
        ActivityController<MyIncomeActivity> screen = Robolectric.buildActivity(MyIncomeActivity.class).setup();
        MyIncomeActivity activity = screen.get();
        until(() -> text(activity, R.id.tvMayWithdraw).equals("6"));
        tap(activity.findViewById(R.id.tvTx));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, started(activity)).setup().get();
        // tvMin showing the minimum means the settings have loaded before the amount is entered.
        until(() -> text(withdraw, R.id.tvMin).equals("提现最低额度为1元"));
        ((EditText) withdraw.findViewById(R.id.etCoin)).setText("6");
        tap(withdraw.findViewById(R.id.tvSubmit));
        until(withdraw::isFinishing);
        // Pausing and resuming makes the same totals screen load again, without building a new
        // activity.
        screen.pause().resume();
        // Under review grows from 4 to 10 with the 6 just asked for, and the withdrawable amount
        // drops from 6 to 0.
        until(() -> text(activity, R.id.tvReview).equals("10"));
        assertEquals("0", text(activity, R.id.tvMayWithdraw));
    }

    @Test
    public void withoutWeChatTheBindingIsTriedFirstAndFailsHere() {
        MyIncomeActivity activity = open();
        tap(activity.findViewById(R.id.tvTx));
        // Without a union id the tap shows the 请先绑定微信! prompt, found among the texts of the
        // activity's views.
        until(() -> texts(activity).contains("请先绑定微信!"));
        // The prompt's confirm button is found through the window's decor view.
        tap(activity.getWindow().getDecorView().findViewById(R.id.tv_sure));
        // WeChat authorization cannot succeed here, so the failure toast ends the attempt.
        until(() -> "微信授权失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // No withdraw screen was started.
        assertNull(started(activity));
    }

    @Test
    public void aSaleShowsWhatWasSoldToWhom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeDetailActivity.class)
                .putExtra("moduleId", 86).putExtra("incomeId", sale);
        IncomeDetailActivity activity = Robolectric.buildActivity(IncomeDetailActivity.class, intent).setup().get();
        until(() -> text(activity, R.id.tvTitle).equals("函数入门"));
        assertEquals("小明", text(activity, R.id.tvUser));
        // Shown as +60学币, from the record's coin.
        assertEquals("+60学币", text(activity, R.id.tvNum));
        // A full-width colon here, while the list row uses a half-width colon and a space.
        assertEquals("流水号：S1", text(activity, R.id.tvCode));
    }

    @Test
    public void aWithdrawalShowsItsState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDetailActivity.class)
                .putExtra("moduleId", 100).putExtra("incomeId", withdrawal);
        WithdrawDetailActivity activity = Robolectric.buildActivity(WithdrawDetailActivity.class, intent).setup().get();
        // processState 2 shows as 提现成功！.
        until(() -> text(activity, R.id.tvState).equals("提现成功！"));
        assertEquals("¥ 40", text(activity, R.id.tvNum));
        assertEquals("到账时间：2024-03-05 12:00:00", text(activity, R.id.tvApproveTime));
        assertEquals("流水号：W1", text(activity, R.id.tvCode));
    }
}
