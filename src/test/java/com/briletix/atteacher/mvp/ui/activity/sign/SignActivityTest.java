/*
 * Robolectric tests cover the daily sign screen. Each test starts a Backend and signs a user in,
 * then inserts sign and reward rows through backend.update before opening SignActivity, because
 * the screen reads them when it is created. Work the screen finishes later is awaited with until,
 * and reward items are laid out by coin before they are tapped or read. The last three tests
 * restart the backend from a seed file and accept the agreement first, so they see the seeded
 * rules and rewards.
 */
package com.briletix.atteacher.mvp.ui.activity.sign;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.marked;
import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ListRewardBean;
import com.briletix.atteacher.mvp.ui.adapter.SignScoreAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: daily sign-in state and claiming the rewards for signing on in a row (SignActivity, SignPresenter). */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private Backend backend;
    /**
     * The signed-in account whose id every inserted sign row carries; one test reassigns it after
     * signing in a different user.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000010");
    }

    /** Today's sign and the rewards for signing on 1, 7 and 15 days in a row (kept newest first, so the row reads by day). */
    private void signedToday() {
        // The row is given no signDate, and the tests then find the button already disabled, so it
        // counts as today's sign.
        backend.update("sign", map("stuId", user.getId()));
        // Each pair is {day, credit}; three rewards give the three coins that open waits for.
        for (int[] reward : new int[][]{{15, 20}, {7, 10}, {1, 5}}) backend.update("reward", map("day", reward[0], "credit", reward[1]));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private SignActivity open() {
        signedToday();
        SignActivity activity = Robolectric.setupActivity(SignActivity.class);
        RecyclerView coins = activity.findViewById(R.id.rvCoin);
        // The rewards arrive after creation, so open returns only once all three coins are in the
        // adapter.
        until(() -> coins.getAdapter().getItemCount() == 3);
        return activity;
    }

    /** The reward at that place; the grid gets no height on the small test screen, so it is laid out in full first. */
    private static View coin(RecyclerView coins, int position) {
        // The grid is measured and laid out again on every call, so a holder read after a claim
        // shows the redrawn item; findViewHolderForAdapterPosition returns null for a position
        // that has not been laid out.
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        coins.layout(0, 0, 1080, 1080);
        return coins.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSignedDayShowsTheCountsAndTheRewards() {
        SignActivity activity = open();
        TextView sign = activity.findViewById(R.id.tvSign);
        assertEquals("已签到", sign.getText().toString());
        // A day already signed leaves the button disabled, and both counts read one day.
        assertFalse(sign.isEnabled());
        assertEquals("本月已签1天", ((TextView) activity.findViewById(R.id.tvHasSign)).getText().toString());
        assertEquals("最长连续签到1天", ((TextView) activity.findViewById(R.id.tvAllSign)).getText().toString());
    }

    @Test
    public void aNewDaySignsByItselfCountsTheRunAndTheCalendarMarksIt() {
        LocalDate today = LocalDate.now();
        // Only yesterday is signed, so opening the screen signs today by itself and the run
        // becomes two days.
        backend.update("sign", map("stuId", user.getId(), "signDate", today.minusDays(1).toString()));
        SignActivity activity = Robolectric.setupActivity(SignActivity.class);
        TextView sign = activity.findViewById(R.id.tvSign);
        until(() -> "已签到".equals(sign.getText().toString()));
        // On the first of a month yesterday falls in the month before, so the month count is 1; on
        // the 15th, yesterday is the 14th of the same month, so it is 2.
        assertEquals("本月已签" + (today.getDayOfMonth() == 1 ? 1 : 2) + "天", ((TextView) activity.findViewById(R.id.tvHasSign)).getText().toString());
        assertEquals("最长连续签到2天", ((TextView) activity.findViewById(R.id.tvAllSign)).getText().toString());

        SignActivity again = Robolectric.setupActivity(SignActivity.class); // opened again, its calendar reads today's sign
        // The calendar marks days as eight digits, so today's yyyy-MM-dd string is matched with
        // its dashes removed.
        until(() -> marked(again).contains(today.toString().replace("-", "")));
    }

    @Test
    public void aRewardIsClaimedOnceAndMarkedDrawn() {
        SignActivity activity = open();
        RecyclerView coins = activity.findViewById(R.id.rvCoin);
        tap(coin(coins, 0));
        // The claim completes later, so the test waits for the success toast before reading the
        // adapter.
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        ListRewardBean claimed = ((SignScoreAdapter) coins.getAdapter()).getItem(0);
        assertEquals(1, claimed.getDraw());
        // The stored SignContinue row holds the reward's id as a string, matching the adapter item
        // that was marked drawn.
        assertEquals(String.valueOf(claimed.getId()), rows("SignContinue").get(0).get("rewardId"));
        TextView drawn = coin(coins, 0).findViewById(R.id.tvOver); // marked; an undrawn one not
        assertEquals(Arrays.asList(View.VISIBLE, "已领取", View.GONE),
                Arrays.asList(drawn.getVisibility(), drawn.getText().toString(), coin(coins, 1).findViewById(R.id.tvOver).getVisibility()));

        // Tapping the drawn coin again must add no second SignContinue row.
        tap(coin(coins, 0));
        assertEquals(1, rows("SignContinue").size());
    }

    @Test
    public void aRewardWithoutAnIdCannotBeClaimed() {
        SignActivity activity = open();
        RecyclerView coins = activity.findViewById(R.id.rvCoin);
        tap(coin(coins, 2));
        tap(coin(coins, 2));
        // A null latest toast means no toast was shown at all, so neither tap reached a claim.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((SignScoreAdapter) coins.getAdapter()).getItem(2).getDraw());
    }

    @Test
    public void theSignRulesOfTheSyncedDictionaryAreShown() throws Exception {
        // The field now points to a backend loaded from the seed file, and agree() runs before
        // sign-in.
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000072");
        SignActivity activity = Robolectric.setupActivity(SignActivity.class);
        ViewGroup rules = activity.findViewById(R.id.llWeb);
        until(() -> rules.getChildCount() > 0); // the rules' web view is added once the dictionary's row is read
        // The web view sits one level down, inside the first child that is added to llWeb.
        WebView web = (WebView) ((ViewGroup) rules.getChildAt(0)).getChildAt(0);
        // getLastLoadData returns the HTML that was passed to loadData, so the seeded rule text is
        // found in it.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("每天可签到一次"));
    }

    @Test
    public void theSignsDialogSaysTheMonthsDaysSigned() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000073");
        SignActivity activity = Robolectric.setupActivity(SignActivity.class); // a first visit signs by itself
        until(() -> texts(activity).contains("恭喜您，签到成功！"));
        // The dialog's content view is looked up through the activity window's decor view.
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.tv_content);
        assertEquals("本月已签1天", message.getText().toString());
    }

    @Test
    public void aRewardReachedByDaysInARowIsClaimedAndStaysDrawn() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        user = signIn(backend, "13800000074");
        // Signs for the two previous days (d = 1 and 2), so today's automatic sign makes three
        // days in a row.
        for (int d = 1; d <= 2; d++) backend.update("sign", map("stuId", user.getId(), "signDate", LocalDate.now().minusDays(d).toString()));
        SignActivity activity = Robolectric.setupActivity(SignActivity.class); // today's sign makes 3 days in a row: the seed's first reward
        RecyclerView coins = activity.findViewById(R.id.rvCoin);
        // The seed file yields four rewards.
        until(() -> coins.getAdapter().getItemCount() == 4);
        tap(coin(coins, 0));
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        SignActivity again = Robolectric.setupActivity(SignActivity.class);
        SignScoreAdapter rewards = (SignScoreAdapter) ((RecyclerView) again.findViewById(R.id.rvCoin)).getAdapter();
        until(() -> rewards.getItemCount() == 4);
        // The reopened screen reads the drawn state back from the backend; the reward not yet
        // reached carries id 0.
        assertEquals(1, rewards.getItem(0).getDraw());
        assertEquals(0, rewards.getItem(1).getId()); // 7 days in a row not reached
    }
}
