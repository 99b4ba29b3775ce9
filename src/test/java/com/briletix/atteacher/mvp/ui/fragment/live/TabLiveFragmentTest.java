/*
 * Walks home's 直播 tab against the shipped seed. Two lives are listed: the one on air opens the
 * player, the ended one opens its replay, and once priced the on-air one refuses entry until the
 * test marks its order paid. Each route goes through detail(), which taps a row, runs the started
 * LiveDetailActivity, waits for getDetail and taps 进入. started() pops Robolectric's queue of
 * started activities, so each call returns the next screen, or null once none is left. The order
 * of those calls therefore has to follow the order of the taps.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.palyback.LivePlaybackActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The shipped seed: 首页 › 直播 lists every teacher's kept previews (直播预告) with their author; 进入 opens the live on air's viewer and
 * the ended live's replay from its first clip; a priced one stays shut until its order is paid (by the test: nothing pays here).
 */
@RunWith(RobolectricTestRunner.class)
public class TabLiveFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
        // The signed-in user lives on the shared XswApplication.APP, so it is cleared along with
        // the backend.
        XswApplication.APP.user = null;
    }

    /** The screen that opens next. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // screen or null.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The detail page the list's row opens, once getDetail has answered, and what its 进入 does. */
    private static LiveDetailActivity detail(RecyclerView lives, int place) {
        tap(SocialTestSupport.item(lives, place));
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, started()).setup().get();
        // The status text stays empty until getDetail has answered.
        until(() -> ((TextView) detail.findViewById(R.id.tv_live_status)).getText().length() > 0);
        tap(detail.findViewById(R.id.btn_live_entry));
        // Returned after 进入 has been tapped, so the caller can read both the status and whatever
        // 进入 started.
        return detail;
    }

    @Test
    public void theSeedsLivesOpenTheirViewerAndReplayAndAPricedOneOnceItsOrderIsPaid() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000069");
        // Opens home, and the next line moves its pager to page 3, the live tab.
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(3);
        RecyclerView lives = SocialTestSupport.fragment(home, TabLiveFragment.class).getView().findViewById(R.id.recyclerView);
        // The seed keeps two lives: row 0 by 张老师, which is on air, and row 1 by 赵老师, which has
        // ended.
        until(() -> lives.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("张老师", "赵老师"), Arrays.asList(((TextView) SocialTestSupport.item(lives, 0).findViewById(R.id.tvName)).getText().toString(),
                ((TextView) SocialTestSupport.item(lives, 1).findViewById(R.id.tvName)).getText().toString()));

        assertEquals("正在直播", ((TextView) detail(lives, 0).findViewById(R.id.tv_live_status)).getText().toString());
        Intent viewer = started();
        assertEquals(LivePlayerActivity.class.getName(), viewer.getComponent().getClassName());
        // The player receives the room id as a String extra.
        assertEquals("8701", viewer.getStringExtra("roomId"));

        assertEquals("直播回放", ((TextView) detail(lives, 1).findViewById(R.id.tv_live_status)).getText().toString());
        LivePlaybackActivity replay = Robolectric.buildActivity(LivePlaybackActivity.class, started()).setup().get();
        RecyclerView clips = replay.findViewById(R.id.rcv_playback);
        until(() -> clips.getAdapter().getItemCount() == 2);
        TextView first = SocialTestSupport.item(clips, 0).findViewById(R.id.tv_playback_text);
        // The replay lists two clips, and the first clip's label carries the colour that marks the
        // clip being played.
        assertEquals(Arrays.asList("第1段", 0xFF6BF6F2), Arrays.asList(first.getText().toString(), first.getCurrentTextColor())); // played from the first clip

        // Giving preview 871, the live on air, a price of 30 makes its 进入 demand a purchase.
        backend.update("preview", row("id", 871L, "currentPrice", 30)); // the live on air, priced
        LiveDetailActivity priced = detail(lives, 0);
        assertEquals("请购买后进入", ShadowToast.getTextOfLatestToast());
        // Entry was refused, so no screen was started.
        assertNull(started());
        tap(priced.findViewById(R.id.tv_live_buy));
        // peek leaves the started intent in the queue, so started() on the next line can still
        // take it.
        until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The buy tap started a screen carrying the new orderId, and setting that order's status
        // to 1 pays it.
        backend.update("order", row("id", (long) started().getIntExtra("orderId", 0), "status", 1)); // paid
        // Reopened after payment, the live's buy button reads 已购买 and its 进入 opens the player.
        assertEquals("已购买", ((TextView) detail(lives, 0).findViewById(R.id.tv_live_buy)).getText().toString());
        assertEquals(LivePlayerActivity.class.getName(), started().getComponent().getClassName());
    }
}
